/*
 * Receives the online configuration result. On success it stores keyType as the activity's
 * onlineFlag, which PopupItemClickListener compares with "1" before allowing export or import.
 */
package cydavio.DwellingFungShui;

import net.slidingmenu.tools.onlineconfig.OnlineConfigCallBack;

class OnlineConfigListener implements OnlineConfigCallBack {
	final actRecordList m;
	
	OnlineConfigListener(actRecordList M) {
		m = M;
	}
	
	@Override public void onGetOnlineConfigSuccessful(String xmlValue, String keyType) {
		m.onlineFlag = keyType;
	}
	/**
	 * On failure onlineFlag keeps whatever value it had.
	 */
	@Override public void onGetOnlineConfigFailed(String error) {
	}

}
