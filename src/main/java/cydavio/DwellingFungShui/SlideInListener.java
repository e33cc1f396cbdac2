/*
 * On click, slides annotateLayout right by the display width over 300 ms.
 * SlideInAnimationListener2 then brings saveLayout in from the left and hides annotateLayout when
 * the slide ends.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.TranslateAnimation;

 class SlideInListener implements android.view.View.OnClickListener
{
	final actResult activity;
	private final WindowManager windowManager;
	
	SlideInListener(actResult mainScreen, final WindowManager wm)
	{
		activity = mainScreen;
		windowManager = wm;
	}
	
	public void onClick(View v)
	{
		TranslateAnimation translateAnimation = new TranslateAnimation(0F, windowManager.getDefaultDisplay().getWidth(), 0F, 0F);
		translateAnimation.setDuration(300L);
		translateAnimation.setAnimationListener(new SlideInAnimationListener2(this,windowManager));
		activity.annotateLayout.startAnimation(translateAnimation);
	}
}
