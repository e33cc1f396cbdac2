/*
 * Chains the second half of the slide started by SlideInListener. When annotateLayout's slide-out
 * begins, saveLayout gets a 300 ms slide from one display width left of its place into place. That
 * slide is attached with setAnimation, so it plays when saveLayout is next drawn. When the
 * slide-out ends, annotateLayout is set to GONE.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

 class SlideInAnimationListener2 implements android.view.animation.Animation.AnimationListener
{
	final SlideInListener slideInListener;
	private final WindowManager windowManager;
	
	SlideInAnimationListener2(SlideInListener s_i_l,final WindowManager wm)
	{
		slideInListener = s_i_l;
		windowManager = wm;
	}

	public void onAnimationEnd(Animation animation)
	{
		slideInListener.activity.annotateLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{

		Animation anim = new TranslateAnimation(windowManager.getDefaultDisplay().getWidth() * -1, 0F, 0F, 0F);
		anim.setDuration(300L);
		anim.setAnimationListener(new SaveLayoutAnimationListener(this));
		slideInListener.activity.saveLayout.setAnimation(anim);
	}
}
