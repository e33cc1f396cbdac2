/*
 * Self-rescheduling runnable that, unless skipRefresh is set, computes the shadow angle for the
 * activity's location and the current time plus a user offset, then turns the shadow compass and
 * refreshes the time and date labels.
 */
package cydavio.DwellingFungShui;

import java.util.Calendar;

class ClockUpdateTask implements Runnable{
	  final actMain activity;
	  
	  ClockUpdateTask(actMain activity) {
		  this.activity = activity;
	  }

    public void run(){
        if(activity.skipRefresh == false){
        	Calendar calendar = Calendar.getInstance();
        	
            int Y = calendar.get(Calendar.YEAR);
            // Calendar months are zero-based, so one is added: January gives 1.
            int M = calendar.get(Calendar.MONTH) + 1;
            int D = calendar.get(Calendar.DAY_OF_MONTH);
            int h = calendar.get(Calendar.HOUR_OF_DAY);
            // The offset is added without carrying into hours, so minute 55 with offset 10 passes
            // 65 to the calculator.
            int m = calendar.get(Calendar.MINUTE) + activity.timeOffsetMinutes;
            int s = calendar.get(Calendar.SECOND);
            cydavio.solar.SolarTimeCalculator shadowcalculator = new cydavio.solar.SolarTimeCalculator(activity.longitude, activity.latitude, Y, M, D, h, m, s, activity.timeZoneOffset);
            activity.shadowAngle = (float)shadowcalculator.getShadowAngle();
            
            activity.shadowCompassView.setBearing(activity.shadowAngle);
            
            activity.timeText.setText(actMain.formatTime(calendar));
            activity.dateText.setText(actMain.formatDate(calendar));
        }
        
    	// Reposts even while skipRefresh is set, so the loop keeps running and resumes updating
    	// once the flag clears.
    	activity.postHandler.postDelayed(activity.refreshRunnable, activity.sampleInterval);
    }
}
