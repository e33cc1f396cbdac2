/*
 * Completes a points purchase made when no comment panel is expanded. It ORs the slot's bit into
 * bought and saves the mask to the fungshuiRecord row when a record exists. It then starts the
 * expand animation for that slot and spends initialMode points. Unlike PurchaseCloseListener, it
 * has no previous panel to reset.
 */
package cydavio.DwellingFungShui;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.database.sqlite.SQLiteDatabase;

import net.slidingmenu.tools.os.PointsManager;

 class PurchaseOpenListener implements DialogInterface.OnClickListener
{
	private final byte[] ITEMMAP;
	private final byte slotIndex;
	final SlotClickListener slotClickListener;

	PurchaseOpenListener(SlotClickListener sl, final byte[] iTEMMAP, final byte index)
	{
		slotClickListener = sl;
		ITEMMAP = iTEMMAP;
		slotIndex = index;
	}

	public void onClick(DialogInterface dialog1, int which1)
	{
		// For example, bought 0 with slot 0 becomes 16; bits that are already set stay set.
		slotClickListener.activity.bought = slotClickListener.activity.bought | ITEMMAP[slotIndex];
		if ( slotClickListener.activity.recordId > 0 )
		{
			SQLiteDatabase mydatabase1 = slotClickListener.activity.openOrCreateDatabase("DwellingFungShuiRecords.db3", Context.MODE_PRIVATE, null);
			ContentValues cv = new ContentValues();
			cv.put("BOUGHT", Integer.valueOf(slotClickListener.activity.bought));
			// Only the BOUGHT column of the row whose ID matches recordId changes; an unmatched ID
			// updates nothing.
			mydatabase1.update("fungshuiRecord", cv, "ID='" + slotClickListener.activity.recordId + "'", new String[] {});
			mydatabase1.close();
		}
		slotClickListener.activity.currentDirection = 0;
		slotClickListener.activity.spinDelay = 500;
		// lastDirection must be set before the lines below, which all index the per-slot arrays
		// through it.
		slotClickListener.activity.lastDirection = slotIndex;
		slotClickListener.activity.commentLayouts[slotClickListener.activity.lastDirection].bringToFront();
		// Each step is the gap to the expanded state divided over N = spinDelay / spinStep frames.
		// Margins go to zero and the size goes to the rlComment size captured by
		// SlotClickListener.
		slotClickListener.activity.spareDoubleAg = (double) (slotClickListener.activity.spareIntAo - slotClickListener.activity.commentWidths[slotClickListener.activity.lastDirection]) / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAh = (double) (slotClickListener.activity.spareIntAp - slotClickListener.activity.commentHeights[slotClickListener.activity.lastDirection]) / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAi = (double) slotClickListener.activity.commentLeftMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAj = (double) slotClickListener.activity.commentTopMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAk = (double) slotClickListener.activity.commentRightMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spareDoubleAl = (double) slotClickListener.activity.commentBottomMargins[slotClickListener.activity.lastDirection] / (slotClickListener.activity.spinDelay / slotClickListener.activity.spinStep);
		slotClickListener.activity.spinFrame = 0;
		// Setting commentVisible to false keeps the tick thread's loop running until
		// AnimationHandler finishes the run.
		slotClickListener.activity.commentVisible[slotClickListener.activity.lastDirection] = false;
		new Thread(new AnimationTickRunnable(slotClickListener.activity)).start();

		PointsManager.getInstance(slotClickListener.activity).spendPoints(slotClickListener.activity.initialMode);
	}
}
