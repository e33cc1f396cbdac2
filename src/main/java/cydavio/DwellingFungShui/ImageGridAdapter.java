/*
 * Backs the gallery grid with a list of URIs. Each cell is inflated or recycled, tagged with its
 * URI, and filled from DrawableLoader. It shows a blank placeholder until GridImageCallback
 * delivers a drawable for the matching tag.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import java.util.List;

class ImageGridAdapter extends ArrayAdapter {
	final actGallery gallery;
	
	public ImageGridAdapter(actGallery gallery, Activity activity, List items, GridView grid, int w, int h) {
		super(activity, 0, items);
		this.gallery = gallery;
		
		this.gridView = grid;
		
		imageCache = new DrawableLoader(gallery.context, w, h);
	}
	
	public Uri getUri(int position) {
		return (Uri) super.getItem(position);
	}
	
	public Object getItem(int position) {
		return getUri(position);
	}
	
	GridView gridView;
	private DrawableLoader imageCache;
	
	public View getView(int position, View convertView, ViewGroup parent) {	
		Activity activity = (Activity) getContext();
		
		GridItemHolder holder;
		
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.griditem, null);
			
			holder = new GridItemHolder(gallery, convertView);
			
			convertView.setTag(holder);
		} else {
			holder = (GridItemHolder) convertView.getTag();
		}
		
		Uri uri = getUri(position);
		
		ImageView iv = holder.getImageView();
		// The tag lets the callback find this cell later; a recycled cell that has been re-tagged
		// with another URI no longer matches the older load.
		iv.setTag(uri);
		
		ImageLoadCallback callback = new GridImageCallback(this);	
		
		Drawable drawable = imageCache.load(uri, callback);
		// On a null result the placeholder replaces any image left over from the cell's previous
		// position.
		if (drawable == null) {
			iv.setImageResource(R.drawable.imgblank);
		} else {
			iv.setImageDrawable(drawable);
		}
		
		return convertView;
	}
}
