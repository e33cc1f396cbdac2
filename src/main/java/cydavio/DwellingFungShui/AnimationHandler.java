/*
 * Advances the comment-panel resize animation by one frame for each message whose what is 1. It
 * runs on the looper the handler was built on, so the layout changes happen on that thread. Each
 * tick increments spinFrame and turns it into a progress value d. It then moves the panel's size
 * and margins away from their stored values by the per-frame steps spareDoubleAg to spareDoubleAl.
 * After the last frame it marks the panel visible, which ends the tick loop, and when collapsing
 * it also restores the stored layout and clears lastDirection.
 */
package cydavio.DwellingFungShui;

import android.os.Handler;
import android.os.Message;
import android.widget.RelativeLayout;

 class AnimationHandler extends Handler
{
	final actResult activity;
	
	AnimationHandler(actResult a)
	{
		activity = a;
	}
	@Override
	public void handleMessage(Message message)
	{
		super.handleMessage(message);
		// A lastDirection of -1 means no panel is selected, so ticks that arrive after a collapse
		// has finished are ignored.
		if ( activity.lastDirection > -1 )
		{
			if ( message.what == 1 )
			{
				RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.commentLayouts[activity.lastDirection].getLayoutParams();
				activity.spinFrame = activity.spinFrame + 1;
				// Progress counts up while expanding and down while collapsing
				double d = activity.spinDelay / activity.spinStep * activity.currentDirection + activity.currentDirection * -2 * activity.spinFrame + activity.spinFrame;
				// With N = spinDelay / spinStep, frames 1 to N draw and frame N+1 only ends the
				// run. An expanded panel keeps its frame-N layout. A collapse writes the stored
				// values and sets lastDirection to -1, which also stops AnimationTickRunnable.
				if ( activity.spinFrame > activity.spinDelay / activity.spinStep )
				{
					activity.commentVisible[activity.lastDirection] = true;
					if ( activity.currentDirection == 1 )
					{
						layoutParams.height = activity.commentHeights[activity.lastDirection];
						layoutParams.width = activity.commentWidths[activity.lastDirection];
						layoutParams.leftMargin = activity.commentLeftMargins[activity.lastDirection];
						layoutParams.rightMargin = activity.commentRightMargins[activity.lastDirection];
						layoutParams.topMargin = activity.commentTopMargins[activity.lastDirection];
						layoutParams.bottomMargin = activity.commentBottomMargins[activity.lastDirection];
						activity.commentLayouts[activity.lastDirection].setLayoutParams(layoutParams);
						activity.lastDirection = -1;
					}
				}
				else
				{
					// Width and height grow by step times d while the margins shrink by it. For
					// example, with N = 20, width 100 and target 300, the step is 10, so d = 5
					// gives a width of 150.
					layoutParams.height = (int) (activity.commentHeights[activity.lastDirection] + activity.spareDoubleAh * d);
					layoutParams.width = (int) (activity.commentWidths[activity.lastDirection] + activity.spareDoubleAg * d);
					layoutParams.leftMargin = (int) (activity.commentLeftMargins[activity.lastDirection] - activity.spareDoubleAi * d);
					layoutParams.rightMargin = (int) (activity.commentRightMargins[activity.lastDirection] - activity.spareDoubleAk * d);
					layoutParams.topMargin = (int) (activity.commentTopMargins[activity.lastDirection] - activity.spareDoubleAj * d);
					layoutParams.bottomMargin = (int) (activity.commentBottomMargins[activity.lastDirection] - d * activity.spareDoubleAl);
					activity.commentLayouts[activity.lastDirection].setLayoutParams(layoutParams);
				}
			}
		}

	}

}
