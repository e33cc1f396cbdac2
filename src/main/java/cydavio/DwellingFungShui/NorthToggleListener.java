/*
 * Switches geographic-north mode on or off, taking the address field's enabled state as the
 * current state. Turning it on enables the field, shows the turn table with a scale-up overshoot
 * animation, reveals the panel for displayMode and posts sunRunnable and compassRunnable. Turning
 * it off reverses each of these steps and removes both callbacks.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.ScaleAnimation;

class NorthToggleListener implements View.OnClickListener
{
  final actGeoNorth geoNorth;

  NorthToggleListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onClick( View view )
  {
    if ( !geoNorth.addressInput.isEnabled() )
    {
      geoNorth.addressInput.setEnabled( true );
      geoNorth.useGeoNorth = true;

      geoNorth.checkImage.setImageResource( R.drawable.northchk_on );

      geoNorth.turnTableView.setVisibility( View.VISIBLE );
      // The animation scales from half size to full size around the view's centre over 300 ms, and
      // fillAfter keeps the final frame.
      ScaleAnimation animation = new ScaleAnimation( 0.5F, 1.0F, 0.5F, 1.0F,
          Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F );
      animation.setDuration( 300L );
      animation.setInterpolator( new OvershootInterpolator( 2.0F ) );
      animation.setFillAfter( true );
      geoNorth.turnTableView.startAnimation( animation );
      
      if ( geoNorth.displayMode == 0 ) 
    	  geoNorth.adjustPanel.setVisibility( View.VISIBLE );
      else if ( geoNorth.displayMode == 1 ) 
    	  geoNorth.coordinatesPanel.setVisibility( View.VISIBLE );
      else if ( geoNorth.displayMode == 2 ) 
        geoNorth.timeZonePanel.setVisibility( View.VISIBLE );

      // The two runnables are started here and removed in the off branch, so the branches must
      // stay paired.
      geoNorth.uiHandler.post( geoNorth.sunRunnable );
      geoNorth.compassHandler.post( geoNorth.compassRunnable );
    }
    else
    {
      // Disabling the field is what sends the next click down the on branch.
      geoNorth.addressInput.setEnabled( false );
      geoNorth.useGeoNorth = false;

      geoNorth.checkImage.setImageResource( R.drawable.northchk_off );

      ScaleAnimation animation = new ScaleAnimation( 1.0F, 0.5F, 1.0F, 0.5F,
          Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F );
      animation.setDuration( 300L );
      animation.setInterpolator( new AnticipateInterpolator( 2.0F ) );
      animation.setFillAfter( true );
      geoNorth.turnTableView.startAnimation( animation );
      geoNorth.turnTableView.setVisibility( View.GONE );
      
      // Only the panel for the current displayMode is hidden, which matches the one shown when the
      // mode was turned on.
      if ( geoNorth.displayMode == 0 ) 
      	geoNorth.adjustPanel.setVisibility( View.GONE );
      else if ( geoNorth.displayMode == 1 ) 
      	geoNorth.coordinatesPanel.setVisibility( View.GONE );
      else if ( geoNorth.displayMode == 2 ) 
    	geoNorth.timeZonePanel.setVisibility( View.GONE );

      geoNorth.uiHandler.removeCallbacks( geoNorth.sunRunnable );
      geoNorth.compassHandler.removeCallbacks( geoNorth.compassRunnable );
    }
  }
}
