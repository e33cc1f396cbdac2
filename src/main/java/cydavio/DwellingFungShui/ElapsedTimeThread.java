package cydavio.DwellingFungShui;

class ElapsedTimeThread extends Thread {
	  final actMain activity;
	  
	  ElapsedTimeThread(actMain activity) {
		  this.activity = activity;
	  }
	  
	  public void run() {
		// Adds one to holdTicks roughly every 200 ms while touchHeld stays true.
		while(activity.touchHeld==true)
		{
    	try {
    		sleep(200);
    		activity.holdTicks++;
    	} catch (InterruptedException e) {
    		e.printStackTrace();
    	}
		}
	}
}
