/*
 * Runs when a file chosen for import is confirmed. The bundle's "path" becomes the activity title.
 * That file's rows for table fungshuiRecord and the listed columns are merged into the app's
 * records database. The list is then reloaded, the inserted and skipped counts are shown, and the
 * cost is spent from the points balance.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.Toast;

import java.io.FileNotFoundException;

import cydavio.dbxml.DatabaseImporter;
import net.slidingmenu.tools.os.PointsManager;

class ShowResultClickListener implements DialogInterface.OnClickListener {
	final  RecordDeleteCallback showResultClickListener;
	private final Bundle bundle;
	ShowResultClickListener(RecordDeleteCallback callback, Bundle bundle) {
		showResultClickListener = callback;
		this.bundle = bundle;
	}
	@Override
	public void onClick(DialogInterface dialog, int which) {
		String path = bundle.getString("path");
		// The title is set before the import, so it stays even when the file is missing.
		showResultClickListener.activity.setTitle(path);
		try {
			// Only the constructor runs before the counts are read, and it is the call that throws
			// when the file cannot be found.
			DatabaseImporter importer =
				new DatabaseImporter(
						path,
						showResultClickListener.activity.getDatabasePath("DwellingFungShuiRecords.db3").getPath(),
						new String[] { "fungshuiRecord" },
						new String[] { "DTIME", "DEGREE", "MOUNT", "FATE", "ISSUB",
						"BOUGHT", "NAME", "CIRCUMSTANCES" }
				);
			
			showResultClickListener.activity.loadRecords("");
			
			
			String ta1 = showResultClickListener.activity.getResources().getString(R.string.tips07);
			String ta2 = showResultClickListener.activity.getResources().getString(R.string.tips08);
			// "NN" becomes the inserted row count; "MM" and "OO" become the skipped table and row
			// counts. replaceAll treats them as patterns, which match these plain letters
			// literally.
			String ta11 = ta1.replaceAll("NN", Integer.toString(importer.getInsertedRows()));
			String ta22 = ta2.replaceAll("MM", Integer.toString(importer.getSkippedTables())).replaceAll("OO", Integer.toString(importer.getSkippedRows()));
			Toast.makeText(showResultClickListener.activity, ta11 + "\n" + ta22, Toast.LENGTH_LONG).show();
			
			// Points are spent only after a successful import.
			PointsManager.getInstance(showResultClickListener.activity.context).spendPoints(showResultClickListener.activity.pointCost);
			
		} catch (FileNotFoundException e) {
			// A missing file only prints the trace: no reload, no toast and no points spent.
			e.printStackTrace();
		}
	}
}
