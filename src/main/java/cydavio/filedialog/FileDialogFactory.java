package cydavio.filedialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;

import cydavio.callback.BundleCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A file-open dialog. It starts at external storage and lists the root, the parent, the folders
 * and the files whose names end with one of the suffixes; tapping a folder opens it, and tapping a
 * file hands its path to the callback as "path" and dismisses the dialog.
 */
public class FileDialogFactory {

	/**
	 * images holds the icons by key: "/" the root entry, ".." the parent entry, "." a folder, an
	 * extension such as "xml" a file of it, and "" any other file.
	 */
	public static Dialog createDialog(int id, Activity activity, String title, BundleCallback callback,
			String suffixes, Map<String, Integer> images) {
		FileListView list = new FileListView(activity, id, callback, suffixes, images);
		return new AlertDialog.Builder(activity).setTitle(title).setView(list).create();
	}

	static class FileListView extends ListView implements AdapterView.OnItemClickListener {
		private final Activity activity;
		private final int dialogId;
		private final BundleCallback callback;
		private final String[] suffixes;
		private final Map<String, Integer> images;
		private final List<Map<String, Object>> entries = new ArrayList<Map<String, Object>>();
		private String path = Environment.getExternalStorageDirectory().getPath();

		FileListView(Activity activity, int dialogId, BundleCallback callback, String suffixes, Map<String, Integer> images) {
			super(activity);
			this.activity = activity;
			this.dialogId = dialogId;
			this.callback = callback;
			this.suffixes = suffixes.toLowerCase().split(";");
			this.images = images;
			setOnItemClickListener(this);
			refresh();
		}

		private void addEntry(String name, String entryPath, String imageKey) {
			Map<String, Object> entry = new HashMap<String, Object>();
			entry.put("name", name);
			entry.put("path", entryPath);
			Integer image = images.get(imageKey);
			entry.put("img", image == null ? images.get("") : image);
			entries.add(entry);
		}

		private boolean matches(String name) {
			String lower = name.toLowerCase();
			for (String suffix : suffixes) {
				if (suffix.length() > 0 && lower.endsWith(suffix)) return true;
			}
			return false;
		}

		private void refresh() {
			entries.clear();
			File folder = new File(path);
			addEntry("/", "/", "/");
			if (folder.getParent() != null) addEntry("..", folder.getParent(), "..");
			File[] files = folder.listFiles();
			if (files == null) files = new File[0];
			Arrays.sort(files);
			for (File file : files) {
				if (file.isDirectory()) addEntry(file.getName(), file.getPath(), ".");
			}
			for (File file : files) {
				String name = file.getName();
				if (file.isFile() && matches(name))
					addEntry(name, file.getPath(), name.substring(name.lastIndexOf('.') + 1).toLowerCase());
			}
			setAdapter(new SimpleAdapter(getContext(), entries, android.R.layout.activity_list_item,
					new String[] { "img", "name" }, new int[] { android.R.id.icon, android.R.id.text1 }));
		}

		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			String entryPath = (String) entries.get(position).get("path");
			File file = new File(entryPath);
			if (file.isDirectory()) {
				path = entryPath;
				refresh();
			} else {
				Bundle bundle = new Bundle();
				bundle.putString("path", file.getAbsolutePath());
				callback.onBundleReady(bundle);
				activity.dismissDialog(dialogId);
			}
		}
	}
}
