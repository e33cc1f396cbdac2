/*
 * Runs FileDialogFactory inside an activity built by Robolectric. HostActivity creates the dialog
 * in onCreateDialog with a ".xml;" filter and an icon map, and its BundleCallback records each
 * chosen path. The test makes a folder and files under the emulated external storage, finds the
 * list in the dialog's view tree and drives it with simulated clicks.
 */
package cydavio.filedialog;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cydavio.callback.BundleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FileDialogFactoryTest {
	/**
	 * Static because the callback lives inside the activity Robolectric builds, so the test can
	 * read results only through shared state; it is never cleared, so the test reads its last
	 * entry.
	 */
	static final List<String> chosen = new ArrayList<String>();

	public static class HostActivity extends Activity {
		@Override
		protected Dialog onCreateDialog(int id) {
			Map<String, Integer> images = new HashMap<String, Integer>();
			images.put("/", android.R.drawable.ic_menu_revert);
			images.put("..", android.R.drawable.ic_menu_revert);
			images.put(".", android.R.drawable.ic_menu_more);
			images.put("xml", android.R.drawable.ic_menu_edit);
			images.put("", android.R.drawable.ic_menu_help);
			// The test expects the ".xml;" filter to ignore case, since "files.XML" is listed
			// while "notes.txt" is not.
			return FileDialogFactory.createDialog(id, this, "Open", new BundleCallback() {
				public void onBundleReady(Bundle bundle) {
					chosen.add(bundle.getString("path"));
				}
			}, ".xml;", images);
		}
	}

	/**
	 * Reads the "name" value of each adapter item, so it relies on every item being a map that
	 * holds that key.
	 */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++)
			names.add((String) ((Map<?, ?>) list.getAdapter().getItem(i)).get("name"));
		return names;
	}

	@Test
	public void listsFoldersAndMatchingFilesOpensAFolderAndHandsBackAFile() throws Exception {
		File storage = Environment.getExternalStorageDirectory();
		File folder = new File(storage, "DWfungsui");
		folder.mkdirs();
		new File(storage, "notes.txt").createNewFile();
		File export = new File(folder, "files.XML");
		export.createNewFile();

		HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
		activity.showDialog(7);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ListView list = (ListView) find(dialog.getWindow().getDecorView());
		List<String> shown = names(list);
		assertTrue(shown.contains("DWfungsui"));
		assertFalse(shown.contains("notes.txt"));
		// The "/" and ".." rows are expected first, ahead of the folder's contents.
		assertEquals("/", shown.get(0));
		assertEquals("..", shown.get(1));

		// A click on a folder refills the same ListView with that folder's entries, so the names
		// are read again afterwards.
		list.performItemClick(null, shown.indexOf("DWfungsui"), 0);
		shown = names(list);
		assertTrue(shown.contains("files.XML"));
		list.performItemClick(null, shown.indexOf("files.XML"), 0);
		// A click on a file hands its absolute path to the callback under "path" and dismisses the
		// dialog.
		assertEquals(export.getAbsolutePath(), chosen.get(chosen.size() - 1));
		assertFalse(dialog.isShowing());
	}

	/**
	 * Searches the view tree depth first and returns the first FileListView, or null if there is
	 * none; the caller casts the result to ListView.
	 */
	private static View find(View view) {
		if (view instanceof FileDialogFactory.FileListView) return view;
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				View found = find(group.getChildAt(i));
				if (found != null) return found;
			}
		}
		return null;
	}
}
