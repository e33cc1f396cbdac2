package cydavio.DwellingFungShui;

 /**
  * While adEnabled is true, adds 1 to adShownCount every 200 ms.
  */
 class TimerThread extends Thread{
	final actResult activity;
	TimerThread(actResult act){
		super();
		activity = act;
	}

	public void run(){
		// An interrupt is only printed, and the loop keeps running.
		while(activity.adEnabled){
			try {
				Thread.sleep(200L);
				activity.adShownCount++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
