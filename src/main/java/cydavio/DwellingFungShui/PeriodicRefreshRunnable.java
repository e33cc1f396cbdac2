/*
 * Refresh loop for actSurround: each run redraws unless paused, then reposts surround.refreshTask,
 * so the loop keeps ticking even while paused.
 */
package cydavio.DwellingFungShui;

 class PeriodicRefreshRunnable implements Runnable {
	 final actSurround surround;
	 
	 PeriodicRefreshRunnable(actSurround surr){
		 surround = surr;
	 }

	 @Override
	 public void run() {
		 if (!surround.paused){
			 surround.updateDisplay();
		 }

		 // 50 times per second
		 surround.handler.postDelayed(surround.refreshTask, 20);
	 }
}
