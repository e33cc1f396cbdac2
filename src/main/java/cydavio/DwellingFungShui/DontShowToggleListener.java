/*
 * Each click flips actMain's helpDismissed flag and sets the checkbox image to the state it is
 * about to take: checked when the flag turns true, empty when it turns false.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class DontShowToggleListener implements View.OnClickListener
{
  final actMain main;

  DontShowToggleListener( actMain a )
  {
    main = a;
  }

  public void onClick( View paramView )
  {
    if ( main.helpDismissed )
    {
      main.noMoreDisplayImage.setImageResource( R.drawable.checkbox_empty );
    }
    else
    {
      main.noMoreDisplayImage.setImageResource( R.drawable.checkbox_check );
    }

    main.helpDismissed = !main.helpDismissed;
  }
}
