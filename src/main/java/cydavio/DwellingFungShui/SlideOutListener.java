/*
 * Mirror of SlideInListener: on click, slides saveLayout left by the display width over 300 ms.
 * SlideOutAnimationListener2 then brings annotateLayout back in from the right.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

 class SlideOutListener implements android.view.View.OnClickListener
{
	final actResult activity;
	private final WindowManager windowManager;
	
	SlideOutListener(actResult mainScreen, final WindowManager wm)
	{
		activity = mainScreen;
		windowManager = wm;
	}
	
	public void onClick(View v)
	{
		Animation translateAnimation = new TranslateAnimation(0F, windowManager.getDefaultDisplay().getWidth() * -1,0F, 0F);
		translateAnimation.setDuration(300L);
		translateAnimation.setFillBefore(true);
		translateAnimation.setAnimationListener(new SlideOutAnimationListener2(this,windowManager));
		activity.saveLayout.startAnimation(translateAnimation);
	}
}
