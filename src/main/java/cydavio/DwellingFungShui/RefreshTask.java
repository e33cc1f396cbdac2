package cydavio.DwellingFungShui;

import android.os.Message;

import java.util.Calendar;

import cydavio.solar.SolarTimeCalculator;

/**
 * Recomputes sun position from the current time and location, then reschedules itself.
 */
class RefreshTask implements Runnable {
	final actGeoNorth geoNorth;

	RefreshTask(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void run() {
		if (!geoNorth.pausedFlag) {
			Calendar calendar = Calendar.getInstance();
			// Calendar fields YEAR, MONTH, DAY_OF_MONTH, HOUR_OF_DAY, MINUTE and SECOND. MONTH is
			// zero-based, hence month + 1 below.
			int year = calendar.get(1);
			int month = calendar.get(2);
			int day = calendar.get(5);
			int hour = calendar.get(11);
			int minute = calendar.get(12);
			int second = calendar.get(13);
			// turnCount shifts the time in minutes. The sum may leave 0–59 and is passed through
			// as is.
			SolarTimeCalculator calculator = new SolarTimeCalculator(geoNorth.longitude, geoNorth.latitude, year, month + 1, day, hour, minute + geoNorth.turnCount, second, geoNorth.utcOffset);
			String declinationText = geoNorth.formatCoordinate((float) calculator.getDeclination());
			String hourAngleText = geoNorth.formatCoordinate((float) calculator.getHourAngle());
			String altitudeText = geoNorth.formatCoordinate((float) calculator.getAltitude());
			String azimuthText = geoNorth.formatCoordinate((float) calculator.getAzimuth());
			String tiltText = geoNorth.formatCoordinate((float) calculator.getTiltAngle());
			// Raw value kept for later use. The text above is only for display.
			geoNorth.tiltAngle = (float) calculator.getTiltAngle();
			// The message receiver depends on this order.
			String[] values = new String[]{declinationText, hourAngleText, altitudeText, azimuthText, tiltText};
			Message message = geoNorth.uiHandler.obtainMessage(0, values);
			geoNorth.uiHandler.sendMessage(message);
		}

		// Reposted whether or not paused, so the loop keeps running and only the computation is
		// skipped.
		geoNorth.uiHandler.postDelayed(geoNorth.updateRunnable, geoNorth.delayMillis);
	}
}
