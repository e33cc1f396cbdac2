/*
 * Wraps AnimationDrawable.start in a Runnable so the start can be queued and run later.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.AnimationDrawable;

class StartAnimationRunnable implements Runnable
{
  final actMain main;

  private final AnimationDrawable animation;

  StartAnimationRunnable( actMain a, AnimationDrawable ad )
  {

    main = a;
    animation = ad;
  }

  public void run()
  {
    animation.start();
  }
}
