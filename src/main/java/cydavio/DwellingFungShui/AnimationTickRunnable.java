package cydavio.DwellingFungShui;

import android.os.Message;

public class AnimationTickRunnable implements Runnable
{
	final actResult activity;
	
	public AnimationTickRunnable(actResult a)
	{
		activity = a;
	}
	/**
	 * Sends a frame tick every spinStep ms. The loop ends once no slot is open or the open panel's
	 * commentVisible becomes true.
	 */
	public void run()
	{
		// lastDirection is read once a pass: the UI thread may set it to -1 in between.
		int direction;
		while ( ( direction = activity.lastDirection ) > -1 && !activity.commentVisible[direction] )
		{
			try
			{
				Thread.sleep(activity.spinStep);
				Message message = new Message();
				message.what = 1;
				activity.refreshHandler.sendMessage(message);
			}
			catch (InterruptedException e)
			{
				e.printStackTrace();
			}
		}
	}
}
