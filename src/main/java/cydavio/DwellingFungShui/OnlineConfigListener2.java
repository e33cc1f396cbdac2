/*
 * Applies the result of an online-config fetch as the ad switch. On success the value goes into
 * adSwitchState, which SlotClickListener also checks before offering purchases. The llADres layout
 * is shown only for the value "1" and hidden otherwise. A failed fetch changes nothing.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.LinearLayout;

import net.slidingmenu.tools.onlineconfig.OnlineConfigCallBack;

 class OnlineConfigListener2 implements OnlineConfigCallBack{
	final actResult activity;

	OnlineConfigListener2(actResult act){
		activity = act;
	}

	@Override
	public void onGetOnlineConfigFailed(String s){

	}

	@Override
	public void onGetOnlineConfigSuccessful(String key, String value){
		activity.adSwitchState = value;

		LinearLayout mainLayout = (LinearLayout)activity.findViewById(R.id.llADres); 
		if((activity.adSwitchState).equals("1")){
			mainLayout.setVisibility(View.VISIBLE);
		}else{
			mainLayout.setVisibility(View.GONE);
		}
	}
}
