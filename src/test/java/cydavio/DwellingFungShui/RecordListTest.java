/*
 * Robolectric tests for actRecordList, the screen that lists saved charts. save creates records
 * through actResult's onSave, and openList opens the list the way actMain's drawer entry launches
 * it. Small helpers drive the rows, the long-press context menu and the popup menu behind
 * imgRLmenu. Before each test, setUp adds the device sensors, mounts emulated external storage and
 * sets the TestPoints balance to 0, so export and import start behind the points prompt. Within a
 * test, records persist in the DwellingFungShuiRecords.db3 database, and exports persist in the
 * DWfungsui folder on external storage.
 */
package cydavio.DwellingFungShui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import net.slidingmenu.tools.os.PointsManager;
import net.slidingmenu.tools.os.TestPoints;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordListTest {

	@Before
	public void setUp() {
		Device.addSensors();
		// Mounted storage lets export write to the external directory and lets import browse it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// A zero balance keeps export and import behind the points prompt unless a test raises the
		// balance.
		TestPoints.setBalance(RuntimeEnvironment.getApplication(), 0);
	}

	/** Saves a chart under a name as actResult's Save does. */
	static void save(String name, float degree) {
		// Each saved chart gets the given facing degree and fate 9; its circumstances text holds &
		// and angle brackets, so an export has characters it must escape.
		actResult result = ResultTest.open(new Intent().putExtra("degree", degree).putExtra("fate", 9));
		((EditText) result.findViewById(R.id.edtSaveName)).setText(name);
		((EditText) result.findViewById(R.id.edtSaveCircum)).setText(name + " & <notes>");
		// onSave is called directly with a null view rather than through a button click.
		result.onSave(null);
	}

	/** The record list, opened from actMain's drawer. */
	static actRecordList openList() {
		actMain main = Robolectric.buildActivity(actMain.class).setup().get();
		main.findViewById(R.id.llArchive).performClick();
		// The click on llArchive starts actRecordList, and the intent the shadow recorded for that
		// launch builds the list.
		actRecordList list = Robolectric.buildActivity(actRecordList.class, shadowOf(main).getNextStartedActivity()).setup().get();
		// Device.idle runs work posted during setup before the list is inspected.
		Device.idle();
		return list;
	}

	private static ListView items(actRecordList list) {
		return (ListView) list.findViewById(R.id.list_items);
	}

	private static String nameAt(actRecordList list, int position) {
		ListAdapter adapter = items(list).getAdapter();
		// The row view is requested from the adapter directly, so a name can be read at any
		// position, whatever the ListView has laid out.
		View row = adapter.getView(position, null, items(list));
		return ((android.widget.TextView) row.findViewById(R.id.tvItemName)).getText().toString();
	}

	private static void popup(actRecordList list, int position) {
		list.findViewById(R.id.imgRLmenu).performClick();
		ListView menu = (ListView) list.popupWindow.getContentView().findViewById(R.id.listView);
		// Clicks the TextView of one popup entry; as the dialogs in these tests show, entry 0
		// clears all, entry 1 exports and entry 2 imports.
		menu.getAdapter().getView(position, null, menu).findViewById(R.id.textView).performClick();
	}

	@Test
	public void theListShowsNothingYetThenTheSavedRecordsNewestFirst() {
		actRecordList empty = openList();
		assertEquals(View.VISIBLE, empty.findViewById(R.id.tvNoRecord).getVisibility());
		// With no records, tvNoRecord is visible and shows the tips03 text.
		assertEquals(empty.getString(R.string.tips03), MainScreenTest.text(empty, R.id.tvNoRecord));
		save("Home", 30f);
		save("Shop", 90f);
		actRecordList list = openList();
		assertEquals(View.GONE, list.findViewById(R.id.tvNoRecord).getVisibility());
		assertEquals(2, items(list).getAdapter().getCount());
		// The list shows the newest record first, so Shop, saved second, heads it.
		assertEquals("Shop", nameAt(list, 0));
		assertEquals("Home", nameAt(list, 1));
	}

	/** A long press on a row, then the context menu's item. */
	private static void contextMenu(actRecordList list, int row, int item) {
		Device.wait(50);
		// getChildAt returns only rows the ListView has laid out, hence the wait before the long
		// press.
		items(list).getChildAt(row).performLongClick();
		Device.idle();
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		assertEquals(list.getString(R.string.del), menu.getListView().getAdapter().getItem(0).toString());
		// The menu holds delete at item 0 and enter at item 1, so a caller's item argument always
		// means the same action.
		assertEquals(list.getString(R.string.enter), menu.getListView().getAdapter().getItem(1).toString());
		// The item index is passed as both position and id.
		menu.getListView().performItemClick(null, item, item);
		Device.idle();
	}

	@Test
	public void aDeleteFromTheContextMenuLeavesTheTapsOnTheRightRecords() {
		save("Home", 30f);
		save("Shop", 90f);
		actRecordList list = openList();
		// Entering row 1, the older Home, starts a chart with Home's degree of 30.
		contextMenu(list, 1, 1);
		assertEquals(30f, shadowOf(list).getNextStartedActivity().getFloatExtra("degree", 0), 0f);
		// Deleting row 0, Shop, first asks for confirmation with the labels07 text.
		contextMenu(list, 0, 0);
		assertEquals(list.getString(R.string.labels07), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		assertEquals(1, items(list).getAdapter().getCount());
		// a tap on the row now first opens Home, not the deleted Shop
		items(list).performItemClick(null, 0, 0);
		Intent opened = shadowOf(list).getNextStartedActivity();
		// Charts opened from the list carry type -1.
		assertEquals(-1, opened.getByteExtra("type", (byte) 0));
		actResult result = ResultTest.open(opened);
		// The reopened chart shows Home's name, so row positions were refreshed after the delete.
		assertEquals("Home", MainScreenTest.text(result, R.id.edtSaveName));
		// the last one gone, the list says so
		contextMenu(list, 0, 0);
		MainScreenTest.confirm();
		// Deleting the last record brings back the empty-list notice.
		assertEquals(View.VISIBLE, list.findViewById(R.id.tvNoRecord).getVisibility());
	}

	@Test
	public void theSearchBarListsTheNamesWithTheTextAndClosesToAll() {
		save("Home", 30f);
		save("Shop", 90f);
		actRecordList list = openList();
		list.findViewById(R.id.imgRLSearch).performClick();
		assertEquals(View.VISIBLE, list.findViewById(R.id.llSearch).getVisibility());
		// The search icon swaps the top bar rltop for llSearch.
		assertEquals(View.GONE, list.findViewById(R.id.rltop).getVisibility());
		list.searchInput.setText("sh");
		list.findViewById(R.id.imgSearch).performClick();
		assertEquals(1, items(list).getAdapter().getCount());
		// Lower-case "sh" matches Shop, so the search ignores case, and Home drops out.
		assertEquals("Shop", nameAt(list, 0));
		list.findViewById(R.id.imgArBack).performClick();
		assertEquals(2, items(list).getAdapter().getCount());
		// Back restores both records and the top bar.
		assertEquals(View.VISIBLE, list.findViewById(R.id.rltop).getVisibility());
	}

	@Test
	public void clearAllEmptiesTheTableFree() {
		save("Home", 30f);
		actRecordList list = openList();
		popup(list, 0);
		assertEquals(list.getString(R.string.labels06), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		// Confirming clear-all with the labels06 prompt finishes the list, and a reopened list is
		// empty.
		assertTrue(list.isFinishing());
		assertEquals(View.VISIBLE, openList().findViewById(R.id.tvNoRecord).getVisibility());
	}

	@Test
	public void exportAndImportStayBehindTheGate() {
		save("Home", 30f);
		actRecordList list = openList();
		popup(list, 1);
		// In the prompt, AA carries the current balance of 0 and BB the price of 89; confirming
		// leads to the offers-wall message instead of an export.
		assertEquals(list.getString(R.string.ads02).replace("AA", "0").replace("BB", "89"), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		assertEquals("The offers wall is not available here.", MainScreenTest.dialogMessage());
		popup(list, 2);
		assertEquals(list.getString(R.string.ads02).replace("AA", "0").replace("BB", "89"), MainScreenTest.dialogMessage());
		// The import prompt also appears at zero balance, and no export file was written.
		assertFalse(new File(Environment.getExternalStorageDirectory(), "DWfungsui/files.xml").exists());
	}

	@Test
	public void anExportImportsIntoAnEmptyDatabase() throws Exception {
		save("Home", 30f);
		save("Shop", 90f);
		// an index, and a table the import doesn't take after the one it does
		android.database.sqlite.SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("DwellingFungShuiRecords.db3", 0, null);
		db.execSQL("create index byName on fungshuiRecord(NAME)");
		db.execSQL("create table estRecord(ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME VARCHAR (30))");
		db.execSQL("insert into estRecord(NAME) values ('Office')");
		db.close();
		actRecordList list = openList();
		// A balance of 200 covers the price of 89.
		TestPoints.setBalance(list, 200);
		popup(list, 1);
		assertEquals(list.getString(R.string.labels14), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		// After the export confirmation, the labels13 toast reports success.
		assertEquals(list.getString(R.string.labels13), ShadowToast.getTextOfLatestToast());
		File export = new File(Environment.getExternalStorageDirectory(), "DWfungsui/files.xml");
		// The exported XML escapes the &, < and > of the circumstances text.
		assertTrue(new String(Files.readAllBytes(export.toPath()), StandardCharsets.UTF_8).contains("Shop &amp; &lt;notes&gt;"));
		// The export cost 89 points: 200 - 89 = 111.
		assertEquals(111, PointsManager.getInstance(list).queryPoints());

		// a fresh install
		RuntimeEnvironment.getApplication().deleteDatabase("DwellingFungShuiRecords.db3");
		// After the database is deleted, the list opens on empty tables.
		list = openList();
		popup(list, 2);
		Dialog files = ShadowDialog.getLatestDialog();
		ListView entries = findList(files.getWindow().getDecorView());
		// The file dialog is walked into the DWfungsui folder, then files.xml is picked, each by
		// the name its adapter row holds.
		entries.performItemClick(null, position(entries, "DWfungsui"), 0);
		entries.performItemClick(null, position(entries, "files.xml"), 0);
		// This prompt shows the balance of 89 left after the export.
		assertEquals(list.getString(R.string.ads03).replace("AA", "89"), MainScreenTest.dialogMessage());
		MainScreenTest.confirm();
		assertEquals(2, items(list).getAdapter().getCount());
		assertEquals("Shop", nameAt(list, 0));
		// Both records return, newest first, and the toast counts the skipped estRecord table and
		// its one row; the byName index is not counted as a table.
		assertEquals("2 records imported\n1 tables and 1 rows skipped", ShadowToast.getTextOfLatestToast());
		items(list).performItemClick(null, 0, 0);
		actResult result = ResultTest.open(shadowOf(list).getNextStartedActivity());
		// The circumstances read back unescaped, matching what was saved.
		assertEquals("Shop & <notes>", MainScreenTest.text(result, R.id.edtSaveCircum));
	}

	/**
	 * Depth-first search through the view tree; it returns the first ListView found, or null if
	 * none exists.
	 */
	private static ListView findList(View view) {
		if (view instanceof ListView) return (ListView) view;
		if (view instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				ListView found = findList(((ViewGroup) view).getChildAt(i));
				if (found != null) return found;
			}
		return null;
	}

	/**
	 * Each adapter item is a Map whose "name" entry is compared with the name; the index of the
	 * first match is returned, or -1.
	 */
	private static int position(ListView list, String name) {
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			if (name.equals(((java.util.Map<?, ?>) list.getAdapter().getItem(i)).get("name"))) return i;
		return -1;
	}
}
