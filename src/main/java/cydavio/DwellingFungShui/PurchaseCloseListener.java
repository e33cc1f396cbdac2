/*
 * Completes a points purchase made while another comment panel is expanded. It records the slot's
 * bit in bought, saves the mask to the current record, and snaps the old panel back to its stored
 * layout. It then starts the expand animation for the bought slot the same way SlotClickListener
 * does, and spends initialMode points.
 */
package cydavio.DwellingFungShui;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;
import android.widget.RelativeLayout;

import net.slidingmenu.tools.os.PointsManager;

 class PurchaseCloseListener implements android.content.DialogInterface.OnClickListener
{
	/**
	 * Bit per slot, as passed in by SlotClickListener: slot 0 is 16, down to slot 4 as 1.
	 */
	private final byte[] ITEMMAP;
	private final byte slotIndex;
	final SlotClickListener slotClickListener;
	
	PurchaseCloseListener(SlotClickListener sl,final byte[] bYTE,final byte index)
	{
		slotClickListener = sl;
		ITEMMAP = bYTE;
		slotIndex = index;
	}
	public void onClick(DialogInterface dialog, int which)
	{
		// ORing keeps earlier purchases; for example, bought 16 with slot 2 (bit 4) becomes 20.
		slotClickListener.activity.bought = slotClickListener.activity.bought | ITEMMAP[slotIndex];
		// A recordId of 0 or less means there is no saved row, so the mask stays only in memory.
		if ( slotClickListener.activity.recordId > 0 )
		{
			SQLiteDatabase mydatabase1 = slotClickListener.activity.openOrCreateDatabase("DwellingFungShuiRecords.db3", Context.MODE_PRIVATE, null);
			ContentValues cv = new ContentValues();
			cv.put("BOUGHT", Integer.valueOf(slotClickListener.activity.bought));
			mydatabase1.update("fungshuiRecord", cv, "ID='" + slotClickListener.activity.recordId + "'", new String[] {});
			mydatabase1.close();
		}
		// The old panel is reset while lastDirection still points at it; lastDirection is changed
		// only after that.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slotClickListener.activity.commentLayouts[slotClickListener.activity.lastDirection].getLayoutParams();
		layoutParams.height = slotClickListener.activity.commentHeights[slotClickListener.activity.lastDirection];
		layoutParams.width = slotClickListener.activity.commentWidths[slotClickListener.activity.lastDirection];
		layoutParams.leftMargin = slotClickListener.activity.commentLeftMargins[slotClickListener.activity.lastDirection];
		layoutParams.rightMargin = slotClickListener.activity.commentRightMargins[slotClickListener.activity.lastDirection];
		layoutParams.topMargin = slotClickListener.activity.commentTopMargins[slotClickListener.activity.lastDirection];
		layoutParams.bottomMargin = slotClickListener.activity.commentBottomMargins[slotClickListener.activity.lastDirection];
		slotClickListener.activity.commentLayouts[slotClickListener.activity.lastDirection].setLayoutParams(layoutParams);
		slotClickListener.activity.lastDirection = slotIndex;
		slotClickListener.activity.commentLayouts[slotClickListener.activity.lastDirection].bringToFront();
		// currentDirection 0 means expand, and spinDelay 500 sets N = 500 / spinStep frames. Each
		// step below is the distance to the rlComment size captured at click time, or to a zero
		// margin, divided by N.
		slotClickListener.activity.currentDirection = 0;
		slotClickListener.activity.spinDelay = 500;
		slotClickListener.activity.spareDoubleAg = (double) (slotClickListener.activity.spareIntAo - slotClickListener.activity.commentWidths[slotClickListener.activity.lastDirection]) / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAh = (double) (slotClickListener.activity.spareIntAp - slotClickListener.activity.commentHeights[slotClickListener.activity.lastDirection]) / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAi = (double) slotClickListener.activity.commentLeftMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAj = (double) slotClickListener.activity.commentTopMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAk = (double) slotClickListener.activity.commentRightMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAl = (double) slotClickListener.activity.commentBottomMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		// Resetting spinFrame and commentVisible lets the new tick thread loop until
		// AnimationHandler marks the panel visible.
		slotClickListener.activity.spinFrame = 0;
		slotClickListener.activity.commentVisible[slotClickListener.activity.lastDirection] = false;
		new Thread(new AnimationTickRunnable(slotClickListener.activity)).start();
		
		// Points are deducted after the animation starts, whether or not a record was saved.
		PointsManager.getInstance(slotClickListener.activity).spendPoints(slotClickListener.activity.initialMode);
	}
}
