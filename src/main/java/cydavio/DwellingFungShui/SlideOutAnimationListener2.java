/*
 * Chains the second half of the slide started by SlideOutListener. As saveLayout begins sliding
 * out, annotateLayout gets a 300 ms slide from one display width to the right into place. That
 * slide is handled by AnnotateLayoutAnimationListener and plays on annotateLayout's next draw.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

 class SlideOutAnimationListener2 implements android.view.animation.Animation.AnimationListener
{
	final SlideOutListener slideOutListener;
	private final WindowManager windowManager;
	
	SlideOutAnimationListener2(SlideOutListener s_o_l,final WindowManager wm)
	{
		slideOutListener = s_o_l;
		windowManager = wm;
	}
	public void onAnimationEnd(Animation animation)
	{
		// After the slide the layout stops taking space.
		slideOutListener.activity.saveLayout.setVisibility(View.GONE);
	}

	public void onAnimationRepeat(Animation animation)
	{
	}

	public void onAnimationStart(Animation animation)
	{
		Animation anim = new TranslateAnimation(windowManager.getDefaultDisplay().getWidth(), 0F, 0F, 0F);
		anim.setDuration(300L);
		anim.setFillBefore(true);
		anim.setAnimationListener(new AnnotateLayoutAnimationListener(this));
		slideOutListener.activity.annotateLayout.setAnimation(anim);
	}
}
