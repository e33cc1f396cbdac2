/*
 * Recomputes the sun's position from the current clock time and actGeoNorth's longitude, latitude
 * and UTC offset. It formats five angles and hands them to uiHandler as message what 0, then
 * schedules sunRunnable again after sunDelay. Pausing skips only the computation; the rescheduling
 * goes on, so only removeCallbacks on uiHandler stops the loop.
 */
package cydavio.DwellingFungShui;

import android.os.Message;

import java.util.Calendar;

import cydavio.solar.SolarTimeCalculator;

class RefreshTask implements Runnable {
	final actGeoNorth geoNorth;

	RefreshTask(actGeoNorth north) {
		geoNorth = north;
	}

	@Override
	public void run() {
		if (!geoNorth.pausedFlag) {
			Calendar calendar = Calendar.getInstance();
			// MONTH is zero-based, hence month + 1 below.
			int year = calendar.get(Calendar.YEAR);
			int month = calendar.get(Calendar.MONTH);
			int day = calendar.get(Calendar.DAY_OF_MONTH);
			int hour = calendar.get(Calendar.HOUR_OF_DAY);
			int minute = calendar.get(Calendar.MINUTE);
			int second = calendar.get(Calendar.SECOND);
			// timeOffsetMinutes shifts the time in minutes. The sum may leave 0–59 and is passed through
			// as is.
			SolarTimeCalculator calculator = new SolarTimeCalculator(geoNorth.longitude, geoNorth.latitude, year, month + 1, day, hour, minute + geoNorth.timeOffsetMinutes, second, geoNorth.utcOffset);
			String declinationText = geoNorth.formatCoordinate((float) calculator.getDeclination());
			String hourAngleText = geoNorth.formatCoordinate((float) calculator.getHourAngle());
			String altitudeText = geoNorth.formatCoordinate((float) calculator.getAltitude());
			String azimuthText = geoNorth.formatCoordinate((float) calculator.getAzimuth());
			String tiltText = geoNorth.formatCoordinate((float) calculator.getTiltAngle());
			// The tilt is also kept as a number, because the other results leave only as formatted
			// text.
			geoNorth.tiltAngle = (float) calculator.getTiltAngle();
			// The handler receives the values in this order in message.obj: declination, hour
			// angle, altitude, azimuth, tilt.
			String[] values = new String[]{declinationText, hourAngleText, altitudeText, azimuthText, tiltText};
			Message message = geoNorth.uiHandler.obtainMessage(0, values);
			geoNorth.uiHandler.sendMessage(message);
		}

		// This runs even while paused, so the loop keeps ticking and computes again as soon as
		// pausedFlag clears.
		geoNorth.uiHandler.postDelayed(geoNorth.sunRunnable, geoNorth.sunDelay);
	}
}
