/*
 * Shows the geomagnetic layout full screen without a title bar; the back image's
 * GeomagnetFinishListener receives this activity.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;

public class actGeomagnet extends Activity{
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.geomagnetic);
		
		ImageView finishImageView = (ImageView) findViewById(R.id.imgGMBack);
        finishImageView.setOnClickListener(new GeomagnetFinishListener(this));
        
	}
}
