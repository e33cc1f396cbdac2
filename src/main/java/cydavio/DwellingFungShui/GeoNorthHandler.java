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
			
			north.sunDeclinationText.setText(strs[0]);
			north.hourAngleText.setText(strs[1]);
			north.altitudeText.setText(strs[2]);
			north.azimuthText.setText(strs[3]);
			north.tiltText.setText(strs[4]);

			float azimuth = north.normalizeAngle(north.rawAzimuth * -1.f);
			// Example: tiltAngle 10, azimuth 200 gives -190, which becomes 170 after the +360 below.
			// Only values under -180 are corrected.
			north.magneticDeclination = north.tiltAngle - azimuth;
			
			if (north.magneticDeclination < -180.f)
				north.magneticDeclination += 360.f;
			north.declinationText.setText(north.formatCoordinate(north.magneticDeclination));
			// While syncDeclination is on, the declination input mirrors the measured declination.
			if (north.syncDeclination)
				north.addressInput.setText(north.formatCoordinate(north.magneticDeclination));
			
			// Update date and time
			Calendar calendar = Calendar.getInstance();
			north.dateText.setText(north.formatDate(calendar));
			north.timeText.setText(north.formatTime(calendar));
		}
	}
}
