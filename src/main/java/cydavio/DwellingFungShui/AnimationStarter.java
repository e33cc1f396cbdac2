/*
 * Starts the given frame-by-frame drawable animation whenever it is run; the actResult reference
 * is only stored.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.AnimationDrawable;

 class AnimationStarter implements Runnable
{
	final actResult activity;
	private final AnimationDrawable animation;
	
	AnimationStarter(actResult a,final AnimationDrawable a_d)
	{
		activity = a;
		animation = a_d;
	}
	
	public void run()
	{
		animation.start();
	}
}
