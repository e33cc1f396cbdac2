/*
 * Flips the activity's notDisplayHelp flag on each click and swaps the checkbox image to match the
 * new value: checked when help should no longer be shown, empty otherwise.
 */
package cydavio.DwellingFungShui;

import android.view.View;

 class CheckboxToggleListener implements android.view.View.OnClickListener
{
	final actResult activity;

	CheckboxToggleListener(actResult mainScreen)
	{
		activity = mainScreen;
	}

	public void onClick(View v)
	{
		if ( activity.notDisplayHelp )
		{
			activity.noMoreDisplayImage.setImageResource(R.drawable.checkbox_empty);
		}
		else
		{
			activity.noMoreDisplayImage.setImageResource(R.drawable.checkbox_check);
		}
		activity.notDisplayHelp = !activity.notDisplayHelp;
	}
}
