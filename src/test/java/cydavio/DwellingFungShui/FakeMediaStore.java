package cydavio.DwellingFungShui;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore.Images.ImageColumns;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;

/**
 * The host's part in the photo tests: the system's image store, as a provider for the "media"
 * authority. Like the classic MediaStore it puts the selection in parentheses after WHERE, and it
 * keeps each image in a file.
 */
public class FakeMediaStore extends ContentProvider {
	private SQLiteDatabase db;
	private File folder;
	/** While set, a reader waits for it, at most five seconds, as a slow card would keep it. */
	volatile CountDownLatch slow;

	static FakeMediaStore install() {
		return Robolectric.buildContentProvider(FakeMediaStore.class).create("media").get();
	}

	@Override
	public boolean onCreate() {
		folder = new File(getContext().getCacheDir(), "media");
		folder.mkdirs();
		db = SQLiteDatabase.create(null);
		db.execSQL("create table images (_id integer primary key autoincrement, _display_name text, _data text,"
				+ " _size integer, bucket_display_name text, date_modified integer)");
		return true;
	}

	/** Adds an image file as a camera app or a download would, and returns its content Uri. */
	Uri add(File file, String bucket, long modified) {
		ContentValues values = new ContentValues();
		values.put(ImageColumns.DISPLAY_NAME, file.getName());
		values.put(ImageColumns.DATA, file.getPath());
		values.put(ImageColumns.SIZE, file.length());
		values.put(ImageColumns.BUCKET_DISPLAY_NAME, bucket);
		values.put(ImageColumns.DATE_MODIFIED, modified);
		return ContentUris.withAppendedId(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				db.insert("images", null, values));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
		String where = "(" + (selection == null ? "1=1" : selection) + ")";
		if (uri.getPathSegments().size() > 3) where += " and _id=" + ContentUris.parseId(uri);
		String sql = "select " + String.join(",", projection) + " from images where " + where
				+ (sortOrder == null ? "" : " order by " + sortOrder);
		return db.rawQuery(sql, args);
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		long id = db.insert("images", ImageColumns.DISPLAY_NAME, new ContentValues());
		ContentValues stored = new ContentValues();
		stored.put(ImageColumns.DATA, new File(folder, id + ".jpg").getPath());
		stored.put(ImageColumns.DISPLAY_NAME, values.getAsString(ImageColumns.DISPLAY_NAME));
		stored.put(ImageColumns.BUCKET_DISPLAY_NAME, "Pictures");
		stored.put(ImageColumns.DATE_MODIFIED, System.currentTimeMillis() / 1000);
		db.update("images", stored, "_id=" + id, null);
		return ContentUris.withAppendedId(uri, id);
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		try {
			if (slow != null) slow.await(5, TimeUnit.SECONDS);
		} catch (InterruptedException e) {
			throw new FileNotFoundException(e.toString());
		}
		Cursor cursor = db.rawQuery("select _data from images where _id=" + ContentUris.parseId(uri), null);
		if (!cursor.moveToFirst()) throw new FileNotFoundException(uri.toString());
		File file = new File(cursor.getString(0));
		cursor.close();
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return db.delete("images", "_id=" + ContentUris.parseId(uri), null);
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
