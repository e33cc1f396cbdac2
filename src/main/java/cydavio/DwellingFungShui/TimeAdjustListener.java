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
      geoNorth.turnCount = (geoNorth.turnCount + 1);
    else if (paramView.getId() == R.id.imgSubTime)
      geoNorth.turnCount = (geoNorth.turnCount - 1);
    // Non-negative counts get an explicit "+", while negative ones already carry "-", as in +3 or
    // -2.
    if (geoNorth.turnCount >= 0)
      geoNorth.elementLabel.setText("+" + geoNorth.turnCount + geoNorth.getResources().getString( R.string.minute ) );
    else
      geoNorth.elementLabel.setText(geoNorth.turnCount + geoNorth.getResources().getString( R.string.minute ) );
  }
}
