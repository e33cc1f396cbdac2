package cydavio.DwellingFungShui;

 /**
  * While touchHeld is true, adds 1 to holdTicks every 200 ms.
  */
 class TimerThread extends Thread{
	final actResult activity;
	TimerThread(actResult act){
		super();
		activity = act;
	}

	public void run(){
		// An interrupt is only printed, and the loop keeps running.
		while(activity.touchHeld){
			try {
				Thread.sleep(200L);
				activity.holdTicks++;
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}
}
