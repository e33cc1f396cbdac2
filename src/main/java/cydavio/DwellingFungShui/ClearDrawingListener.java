package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.ImageView;

 /**
  * Removes the house drawing and hides the clicked button with its word.
  */
 class ClearDrawingListener implements View.OnClickListener
{
	final actResult activity;

	ClearDrawingListener(actResult mainScreen)
	{
		activity = mainScreen;
	}
	public void onClick(View v)
	{
		((ImageView) activity.findViewById(R.id.imgHouseDrawing)).setImageBitmap(null);
		((View) v.getParent()).setVisibility(View.GONE);
	}
}
