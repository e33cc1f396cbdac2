/*
 * Closes the main help overlay: it may save the don't-show choice, stops the three help
 * animations, hides the help layers and drops the image backgrounds.
 */
package cydavio.DwellingFungShui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;

class HelpDismissListener implements View.OnClickListener
{
  final actMain main;

  private final AnimationDrawable thirdAnim;

  private final AnimationDrawable secondAnim;

  private final AnimationDrawable firstAnim;

  HelpDismissListener( actMain a, AnimationDrawable ad, AnimationDrawable ad2, AnimationDrawable ad3 )
  {
    main = a;
    firstAnim = ad;
    secondAnim = ad2;
    thirdAnim = ad3;
  }

  public void onClick( View paramView )
  {
    // The preference is written only while helpDismissed is true, so leaving the box unchecked
    // never clears a true value saved earlier.
    if ( main.helpDismissed )
    {
      SharedPreferences.Editor editor = main.context.getSharedPreferences( "DwellingFungShuiPreferences", Context.MODE_PRIVATE ).edit();
      editor.putBoolean( "notDisplayMainHelp", main.helpDismissed );
      editor.commit();
    }

    firstAnim.stop();
    secondAnim.stop();
    thirdAnim.stop();

    main.findViewById( R.id.rlMainHelp ).setVisibility( View.GONE );
    
    // The backgrounds are cleared after the animations are stopped, which detaches the animation
    // drawables from the three image views.
    main.helpZoomImage.setBackgroundDrawable( null );
    main.helpSlideImage.setBackgroundDrawable( null );
    main.helpTapImage.setBackgroundDrawable( null );

    main.findViewById( R.id.llHelpMask ).setVisibility( View.GONE );
  }
}
