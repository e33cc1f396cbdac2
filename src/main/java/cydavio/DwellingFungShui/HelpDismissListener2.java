/*
 * Closes the result help overlay when clicked. If the do-not-show box is ticked, it first writes
 * notDisplayResultHelp = true to the private preferences with a blocking commit; an unticked box
 * writes nothing. It then stops the help animation, hides the help layout and its mask, and drops
 * the rotating image's background drawable.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

 class HelpDismissListener2 implements android.view.View.OnClickListener
{
	final actResult activity;
	private final AnimationDrawable animation;
	
	HelpDismissListener2(actResult a,final AnimationDrawable a_d)
	{
		activity = a;
		animation = a_d;
	}
	
	public void onClick(View v)
	{
		if ( activity.notDisplayHelp )
		{
			SharedPreferences sharedPreferences = activity.context.getSharedPreferences("DwellingFungShuiPreferences", Context.MODE_PRIVATE);
			SharedPreferences.Editor preferenceEditor = sharedPreferences.edit();
			preferenceEditor.putBoolean("notDisplayResultHelp", activity.notDisplayHelp);
			preferenceEditor.commit();
		}
		
		animation.stop();
		activity.findViewById(R.id.rlResultHelp).setVisibility(View.GONE);
		activity.helpRotateImage.setBackgroundDrawable(null);
		activity.helpMaskLayout.setVisibility(View.GONE);
		
	}
}
