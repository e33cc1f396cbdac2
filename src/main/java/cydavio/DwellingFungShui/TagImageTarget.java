/*
 * Callback that, once an image is ready, finds the owner's grid view carrying the stored tag and,
 * if that view is still present, shows the thumbnail cropped to fill it.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

class TagImageTarget implements ImageLoadCallback {
	final DirectoryGridAdapter owner; 
	private final String tag;

	TagImageTarget(DirectoryGridAdapter owner, String tag) {
		this.owner = owner;
		this.tag = tag;
	}

	@Override
	public void onImageReady(Drawable thumb, Uri uriPath) {
		ImageView iv = (ImageView) owner.gridView.findViewWithTag(this.tag);
		if (iv != null) {
			iv.setImageDrawable(thumb);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
		}
	}
}
