package cydavio.DwellingFungShui;

import android.content.Intent;
import android.view.View;

 /**
  * Passes fate, degree and isSub to actSurround. Request code 10086 differs from the code 0 used
  * by gallery and camera.
  */
 class OpenSurroundListener implements android.view.View.OnClickListener
{
	final actResult activity;

	OpenSurroundListener(actResult mainScreen)
	{
		activity = mainScreen;
	}

	public void onClick(View v)
	{
		Intent intent = new Intent(activity.getBaseContext(), actSurround.class);
		intent.putExtra("fate", (int) activity.fate);
		intent.putExtra("degree", activity.degree);
		intent.putExtra("sub", activity.isSub);
		activity.startActivityForResult(intent, 10086);
	}
}
