/*
 * Adds or subtracts one from timeOffsetMinutes for the matching button and shows the signed offset
 * followed by the minute label.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class TimeAdjustListener implements View.OnClickListener
{
  final actGeoNorth geoNorth;

  TimeAdjustListener( actGeoNorth a )
  {
    geoNorth = a;
  }

  public void onClick(View paramView)
  {
    if (paramView.getId() == R.id.imgAddTime)
      geoNorth.timeOffsetMinutes = (geoNorth.timeOffsetMinutes + 1);
    else if (paramView.getId() == R.id.imgSubTime)
      geoNorth.timeOffsetMinutes = (geoNorth.timeOffsetMinutes - 1);
    // Zero and positive values get an explicit plus, so 0 shows as +0 while -3 keeps its own minus
    // sign.
    if (geoNorth.timeOffsetMinutes >= 0)
      geoNorth.timeOffsetText.setText("+" + geoNorth.timeOffsetMinutes + geoNorth.getResources().getString( R.string.minute ) );
    else
      geoNorth.timeOffsetText.setText(geoNorth.timeOffsetMinutes + geoNorth.getResources().getString( R.string.minute ) );
  }
}
