/*
 * Lets the user browse image folders (MediaStore buckets) and then the images inside one. onCreate
 * asks the media scanner to refresh external storage, then fills the folder grid. loadImages fills
 * the image grid for a given bucket name. Both grids use adapters that receive their list and
 * target thumbnail sizes. A successful result for request code 1 is passed unchanged to this
 * activity's caller, and the activity then finishes.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images;
import android.provider.MediaStore.Images.ImageColumns;
import android.util.Log;
import android.view.Window;
import android.widget.GridView;
import android.widget.ImageView;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class actGallery extends Activity {
	Context context;
	
	int selectedIndex;

	/**
	 * Bucket display names, refilled by loadBuckets and handed to DirectoryGridAdapter.
	 */
	final List buckets = new ArrayList();

	final void scanMedia() {

		// Before KitKat, a media-mounted broadcast for the storage root triggers a rescan. From
		// KitKat on, MediaScannerConnection.scanFile is invoked statically through reflection on
		// the DCIM folder, and any failure is only logged.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
			Intent intentBC = new Intent(Intent.ACTION_MEDIA_MOUNTED);
			intentBC.setData(Uri.fromFile(new File(Environment.getExternalStorageDirectory().getPath())));
			sendBroadcast(intentBC);

		} else {
			try {
				Class clazz = MediaScannerConnection.class;

				Method method = clazz.getMethod("scanFile", new Class[] { Context.class, String[].class, String[].class,
						MediaScannerConnection.OnScanCompletedListener.class });
				// 获取SD卡的根目录
				if (method != null) {
					method.invoke(null, this, new String[] { Environment.getExternalStorageDirectory().getPath()
							+ "/DCIM" }, new String[] { "image/*" }, null);
				}

			} catch (Exception e) {
				Log.e("Came_e", e.toString());
			}
		}

	}

	final void loadImages(String directoryName) {
		List images = new ArrayList();
		String[] img = { MediaStore.Images.ImageColumns._ID, MediaStore.Images.ImageColumns.DISPLAY_NAME,
				MediaStore.Images.ImageColumns.DATA, MediaStore.Images.ImageColumns.SIZE };

		String selection = null;
		String[] selectionArgs = null;

		// An empty name means no filter, so every external image is listed. Otherwise only images
		// whose bucket display name equals directoryName are listed.
		if (!directoryName.equals("")) {
			selection = ImageColumns.BUCKET_DISPLAY_NAME + "=?";
			selectionArgs = new String[] { directoryName };
		}

		Cursor cur = managedQuery(Images.Media.EXTERNAL_CONTENT_URI, img, selection, selectionArgs,
				ImageColumns.DATE_MODIFIED + " desc");
		if (cur != null) {
			int imageID = cur.getColumnIndexOrThrow(ImageColumns._ID);
			for (int i = 0; i < cur.getCount(); i++) {
				cur.moveToPosition(i);
				int idx = cur.getInt(imageID);
				// Builds a content URI from the row id: id 42 gives the external images URI with
				// /42 appended. Rows arrive newest-modified first.
				Uri uri = Uri.withAppendedPath(Images.Media.EXTERNAL_CONTENT_URI, "" + idx);
				images.add(uri);
			}
		}

		int targetWidth = getResources().getDimensionPixelSize(R.dimen.thum_targ_width);
		int targetHeight = getResources().getDimensionPixelSize(R.dimen.thum_targ_height);

		GridView gridview = (GridView) findViewById(R.id.gridview);
		gridview.setAdapter(new ImageGridAdapter(this, this, images, gridview, targetWidth, targetHeight));
		gridview.setOnItemClickListener(new PhotoItemClickListener(this,images));

	}

	final void loadBuckets() {
		// Cleared first so that a reload does not append duplicate names.
		buckets.clear();
		String[] proj = { MediaStore.Images.Media.BUCKET_DISPLAY_NAME };
		// the selection closes the WHERE clause early to append a GROUP BY
		Cursor cur = managedQuery(Images.Media.EXTERNAL_CONTENT_URI, proj, "1=1) group by "
				+ ImageColumns.BUCKET_DISPLAY_NAME + " -- (", null, ImageColumns.DATE_MODIFIED + " desc");
		if (cur != null) {
			for (int i = 0; i < cur.getCount(); i++) {
				cur.moveToPosition(i);
				// The GROUP BY yields one row per bucket name.
				buckets.add(cur.getString(cur.getColumnIndex(ImageColumns.BUCKET_DISPLAY_NAME)));
			}
		}

		int targetWidth = getResources().getDimensionPixelSize(R.dimen.dir_targ_width);
		int targetHeight = getResources().getDimensionPixelSize(R.dimen.dir_targ_height);

		GridView gridview = (GridView) findViewById(R.id.gridviewDir);
		gridview.setAdapter(new DirectoryGridAdapter(this, this, buckets, gridview, targetWidth, targetHeight));
		gridview.setOnItemClickListener(new DirectoryItemClickListener(this,gridview));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		if (requestCode == 1 && resultCode == RESULT_OK) {
			setResult(RESULT_OK, intent);
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.gallery);
		context = this;

		// Scanning is requested before the buckets are queried. The broadcast and scanFile calls
		// return without waiting, so newly added files may only appear after a refresh.
		scanMedia();
		loadBuckets();

		ImageView btnBack = (ImageView) findViewById(R.id.imgBack);
		ImageView btnRefresh = (ImageView) findViewById(R.id.imgRefresh);
		
		btnBack.setOnClickListener(new GalleryDirToggleClickListener(this));
		btnRefresh.setOnClickListener(new DirectoryToggleClickListener(this));
        
	}

}
