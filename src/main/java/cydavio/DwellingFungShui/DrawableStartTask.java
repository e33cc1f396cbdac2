package cydavio.DwellingFungShui;

import android.graphics.drawable.AnimationDrawable;

/**
 * Runnable that starts the AnimationDrawable it was built with; run reads only the drawable, not
 * the stored activity.
 */
class DrawableStartTask implements Runnable{
	  final actMain activity;
     private final AnimationDrawable drawable;
	  
	  DrawableStartTask(actMain activity, AnimationDrawable animation) {
		  this.activity = activity;
          this.drawable = animation;
	  }

    public void run(){
        drawable.start();
    }
}
