package cydavio.DwellingFungShui;

class ElapsedTimeThread extends Thread {
	  final actMain activity;
	  
	  ElapsedTimeThread(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void run() {
		// Adds one to calibrationState roughly every 200 ms while isZooming stays true.
		while(activity.isZooming==true)
		{
    	try {
    		sleep(200);
    		activity.calibrationState++;
    	} catch (InterruptedException e) {
    		e.printStackTrace();
    	}
		}
	}
}
