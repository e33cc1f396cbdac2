package cydavio.DwellingFungShui;

import android.os.Handler;
import android.os.Message;

import java.util.Calendar;

class GeoNorthHandler extends Handler {
	final actGeoNorth north;
	
	GeoNorthHandler(actGeoNorth n) { north = n; }
	
	public void handleMessage(Message m) {
		// what 0 carries a String[] of at least five entries: house, time angle, date, time, hint.
		if (m.what == 0) {
			String strs[] = (String[]) m.obj;
			
			north.houseLabel.setText(strs[0]);
			north.timeAngleText.setText(strs[1]);
			north.dateLabel.setText(strs[2]);
			north.timeLabel.setText(strs[3]);
			north.hintLabel.setText(strs[4]);

			float tilt = north.normalizeAngle(north.rawAzimuth * -1.f);
			// Example: tiltAngle 10, tilt 200 gives -190, which becomes 170 after the +360 below.
			// Only values under -180 are corrected.
			north.magneticDeclination = north.tiltAngle - tilt;
			
			if (north.magneticDeclination < -180.f)
				north.magneticDeclination += 360.f;
			north.declinationText.setText(north.formatCoordinate(north.magneticDeclination));
			// While locked, the address input mirrors the declination.
			if (north.locationLocked)
				north.addressInput.setText(north.formatCoordinate(north.magneticDeclination));
			
			// Update date and time
			Calendar calendar = Calendar.getInstance();
			north.directionLabel.setText(north.formatDate(calendar));
			north.dateText.setText(north.formatTime(calendar));
		}
	}
}
