/*
 * Grid adapter that lists image directories by name for actGallery. For each cell it reuses or
 * inflates a dirgriditem view with a ListItemHolder and queries the media store for that bucket's
 * images. It shows the image count and the newest image through a DrawableLoader, or a blank
 * picture when there is none. Each view is tagged with its directory path, which is also the key
 * given to TagImageTarget.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

class DirectoryGridAdapter extends ArrayAdapter
{
	final actGallery gallery;


	/**
	 * Built with the width and height passed to the constructor and shared by every cell this
	 * adapter draws.
	 */
	private DrawableLoader cache;
	GridView gridView;

	public DirectoryGridAdapter(actGallery actGallery, Activity context, List<String> directoryPath,
		GridView gridView, int width, int height)
	{
		super(context, 0, directoryPath);
		this.gallery = actGallery;
		this.gridView = gridView;
		cache = new DrawableLoader(actGallery.context, width, height);
	} // DirectoryGridAdapter

	public String getItemPath(int position)
	{
		return (String) super.getItem(position);
	} // getItemPath

	@Override
    public Object getItem(int position)
	{
		return this.getItemPath(position);
	} // getItem

	@Override
    public View getView(int position, View convertView, ViewGroup parent)
	{
		Activity context = (Activity) this.getContext();
		ListItemHolder listHolder;

		// A recycled view carries its holder in its tag, so the layout is inflated and a holder
		// built only for new cells.
		if (convertView == null)
		{
			convertView = context.getLayoutInflater().inflate(R.layout.dirgriditem, null);
			listHolder = new ListItemHolder(gallery, convertView);
			convertView.setTag(listHolder);
		}
		else listHolder = (ListItemHolder) convertView.getTag();

		String path = this.getItemPath(position);
		ImageView imageView = listHolder.getImageView();
		TextView textView = listHolder.getTextView();
		TextView textViewCount = listHolder.getCountView();
		imageView.setTag(path);
		textView.setTag(path);
		textViewCount.setTag(path);
		textView.setText(path);

		String[] projection = new String[] {MediaStore.Images.ImageColumns._ID,
			MediaStore.Images.ImageColumns.DISPLAY_NAME, MediaStore.Images.ImageColumns.DATA,
			MediaStore.Images.ImageColumns.SIZE};
		// The directory name is matched against the bucket display name as a bound argument, so
		// its characters are taken literally.
		String selection = MediaStore.Images.ImageColumns.BUCKET_DISPLAY_NAME + "=?";
		String[] selectionArgs = new String[] {path};
		// Rows come newest first by modification date, so row 0 is the latest image in the bucket.
		Cursor cursor = (((Activity) gallery.context).managedQuery(
			MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs,
			MediaStore.Images.ImageColumns.DATE_MODIFIED + " desc"));
		if (cursor != null)
		{
			// The count covers every image in the bucket; with a null cursor the count and picture
			// are left as they were.
			textViewCount.setText(cursor.getCount() + "");
			int image_id = cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID);
			// A directory with no images left has no row 0 and shows the blank placeholder.
			if (cursor.moveToPosition(0))
			{
				// The content URI is the external images URI with the row's id appended, so id 42
				// gives a URI ending in /42.
				Uri imageUri =
					Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getInt(image_id)
						+ "");
				
				// A null from load shows the blank placeholder instead of a picture.
				Drawable cachedImage = cache.load(imageUri, new TagImageTarget(this, path));
				if (cachedImage == null)
					imageView.setImageResource(R.drawable.imgblank);
				else
					imageView.setImageDrawable(cachedImage);
			}
			else imageView.setImageResource(R.drawable.imgblank);
		}
		
		return convertView;
	} // getView
}// DirectoryGridAdapter
