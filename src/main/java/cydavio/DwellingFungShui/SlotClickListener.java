/*
 * Handles clicks on five comment slots, each unlocked by a bit in the activity's bought mask. The
 * clicked view is matched by id to a slot index, and the rlComment size is captured as the
 * expansion target. With nothing expanded, a bought slot expands; clicking the expanded slot
 * collapses it; clicking another slot snaps the old one back and expands the new one. When
 * adSwitchState is "1", an unbought slot leads to a dialog that either opens the offers wall or
 * sells the slot for initialMode points.
 */
package cydavio.DwellingFungShui;

import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import net.slidingmenu.tools.os.PointsManager;

 class SlotClickListener implements View.OnClickListener
{
	/**
	 * Slot views in index order. A click is matched by comparing view ids, so if two slots shared
	 * an id, the earlier slot would win.
	 */
	private final LinearLayout firstSlot;
	private final LinearLayout secondSlot;
	private final LinearLayout thirdSlot;
	private final LinearLayout fourthSlot;
	private final LinearLayout fifthSlot;
	final actResult activity;

	
	SlotClickListener(actResult a,final LinearLayout linearLayout1,final LinearLayout linearLayout2,final LinearLayout linearLayout3,final LinearLayout linearLayout4,final LinearLayout linearLayout5)
	{
		activity = a;
		firstSlot = linearLayout1;
		secondSlot = linearLayout2;
		thirdSlot = linearLayout3;
		fourthSlot = linearLayout4;
		fifthSlot = linearLayout5;
	}

	public void onClick(View slotLayout)
	{
		// Bit of each slot in the purchased mask
		final byte ITEMMAP[] = { 16, 8, 4, 2, 1 };
		// The index follows the constructor argument order, so the third slot is i = 2 and maps to
		// bit 4.
		int i = -1;
		if ( slotLayout.getId() == firstSlot.getId() )
		{
			i = 0;
		}
		else if ( slotLayout.getId() == secondSlot.getId() )
		{
			i = 1;
		}
		else if ( slotLayout.getId() == thirdSlot.getId() )
		{
			i = 2;
		}
		else if ( slotLayout.getId() == fourthSlot.getId() )
		{
			i = 3;
		}
		else if ( slotLayout.getId() == fifthSlot.getId() )
		{
			i = 4;
		}

		// Read on every click, so each expansion targets rlComment's current size.
		activity.spareIntAo = activity.findViewById(R.id.rlComment).getWidth();
		activity.spareIntAp = activity.findViewById(R.id.rlComment).getHeight();

		// A value of -1 means no slot is expanded or animating; AnimationHandler sets it back to
		// -1 after a collapse finishes.
		if ( activity.lastDirection == -1 )
		{
			// A non-zero AND means the slot is unlocked; for example, bought 20 (16 | 4) unlocks
			// slots 0 and 2.
			if ( (ITEMMAP[i] & activity.bought) > 0 )
			{
				activity.currentDirection = 0;
				activity.spinDelay = 500;
				activity.lastDirection = (byte) i;
				activity.commentLayouts[activity.lastDirection].bringToFront();
				// Per-frame steps over N = spinDelay / spinStep frames. The size steps cover the
				// gap to the rlComment size, and the margin steps remove the whole margin.
				activity.spareDoubleAg = (double) (activity.spareIntAo - activity.commentWidths[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAh = (double) (activity.spareIntAp - activity.commentHeights[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAi = (double) activity.commentLeftMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAj = (double) activity.commentTopMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAk = (double) activity.commentRightMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAl = (double) activity.commentBottomMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spinFrame = 0;
				activity.commentVisible[activity.lastDirection] = false;
				new Thread(new AnimationTickRunnable(activity)).start();
			}
			else
			{
				// When adSwitchState is anything but "1", clicking an unbought slot does nothing.
				int point_balance = PointsManager.getInstance(activity).queryPoints();
				if ( activity.adSwitchState.equals("1") )
				{
					// With too few points, the message gets AA = balance and BB = price, and OK
					// opens the offers wall.
					if ( point_balance < activity.initialMode )
					{
						String warning_pnt = activity.context.getResources().getString(R.string.ads02).replace("AA", Integer.toString(point_balance)).replace("BB", Integer.toString(activity.initialMode));
						new AlertDialog.Builder(activity.context).setMessage(warning_pnt).setPositiveButton(R.string.ok, new OffersWallFirstListener(this)).setNegativeButton(R.string.cancel, null).show();
					}
					else
					{
						// With enough points, the message gets AA = price, and OK buys the slot
						// and expands it through PurchaseOpenListener.
						String purchase_msg = activity.context.getResources().getString(R.string.ads03).replace("AA", (new StringBuilder(String.valueOf(activity.initialMode))).toString());
						new AlertDialog.Builder(activity.context).setMessage(purchase_msg).setPositiveButton(R.string.ok, new PurchaseOpenListener(this,ITEMMAP,(byte)i)).setNegativeButton(R.string.cancel, null).show();
					}
				}
			}
		}
		else
		{
			// Clicking the expanded slot collapses it. currentDirection 1 makes d count down from
			// N, and spinDelay 250 halves N, so the collapse takes half the ticks of an expansion.
			// The steps are recomputed for that N.
			if ( i == activity.lastDirection )
			{
				activity.currentDirection = 1;
				activity.spinDelay = 250;
				activity.spareDoubleAg = (double) (activity.spareIntAo - activity.commentWidths[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAh = (double) (activity.spareIntAp - activity.commentHeights[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAi = (double) activity.commentLeftMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAj = (double) activity.commentTopMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAk = (double) activity.commentRightMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spareDoubleAl = (double) activity.commentBottomMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
				activity.spinFrame = 0;
				activity.commentVisible[activity.lastDirection] = false;
				new Thread(new AnimationTickRunnable(activity)).start();
			}
			else if ( i != activity.lastDirection )
			{
				// Another slot was clicked while one is expanded. If the clicked slot is bought,
				// the old panel is restored at once without animation, then the clicked slot
				// expands as in the first branch.
				if ( (ITEMMAP[i] & activity.bought) > 0 )
				{
					// The restore uses the old index, so lastDirection is reassigned only after
					// it.
					RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) activity.commentLayouts[activity.lastDirection].getLayoutParams();
					layoutParams.height = activity.commentHeights[activity.lastDirection];
					layoutParams.width = activity.commentWidths[activity.lastDirection];
					layoutParams.leftMargin = activity.commentLeftMargins[activity.lastDirection];
					layoutParams.rightMargin = activity.commentRightMargins[activity.lastDirection];
					layoutParams.topMargin = activity.commentTopMargins[activity.lastDirection];
					layoutParams.bottomMargin = activity.commentBottomMargins[activity.lastDirection];
					activity.commentLayouts[activity.lastDirection].setLayoutParams(layoutParams);
					activity.lastDirection = (byte) i;
					activity.commentLayouts[activity.lastDirection].bringToFront();
					activity.currentDirection = 0;
					activity.spinDelay = 500;
					activity.spareDoubleAg = (double) (activity.spareIntAo - activity.commentWidths[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
					activity.spareDoubleAh = (double) (activity.spareIntAp - activity.commentHeights[activity.lastDirection]) / (activity.spinDelay / activity.spinStep);
					activity.spareDoubleAi = (double) activity.commentLeftMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
					activity.spareDoubleAj = (double) activity.commentTopMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
					activity.spareDoubleAk = (double) activity.commentRightMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
					activity.spareDoubleAl = (double) activity.commentBottomMargins[activity.lastDirection] / (activity.spinDelay / activity.spinStep);
					activity.spinFrame = 0;
					activity.commentVisible[activity.lastDirection] = false;
					new Thread(new AnimationTickRunnable(activity)).start();
				}
				else
				{
					// Same dialog flow as above, but buying goes through PurchaseCloseListener,
					// which also resets the expanded panel.
					int point_balance = PointsManager.getInstance(activity).queryPoints();

					if ( (activity.adSwitchState).equals("1") )
					{
						if ( point_balance < activity.initialMode )
						{
							String warning_pnt = activity.context.getResources().getString(R.string.ads02).replace("AA", Integer.toString(point_balance)).replace("BB", Integer.toString(activity.initialMode));
							new AlertDialog.Builder(activity.context).setMessage(warning_pnt).setPositiveButton(R.string.ok, new OffersWallSecondListener(this)).setNegativeButton(R.string.cancel, null).show();
						}
						else
						{
							String purchase_msg = activity.context.getResources().getString(R.string.ads03).replace("AA", new StringBuilder(String.valueOf(activity.initialMode)).toString());
							new AlertDialog.Builder(activity.context).setMessage(purchase_msg).setPositiveButton(R.string.ok, new PurchaseCloseListener(this,ITEMMAP,(byte)i)).setNegativeButton(R.string.cancel, null).show();
						}
					}
				}
			}
		}
	}
}
