/*
 * Paints a loaded image into its grid cell by finding the ImageView whose tag is the same URI that
 * ImageGridAdapter set on it.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

class GridImageCallback implements ImageLoadCallback {
	final ImageGridAdapter adapter;
	
	GridImageCallback(ImageGridAdapter a) {
		adapter = a;
	}
	
	public void onImageReady(Drawable result, Uri key) {
		ImageView iv = (ImageView) adapter.gridView.findViewWithTag(key);
		if (iv != null) {
			iv.setImageDrawable(result);
			iv.setScaleType(ImageView.ScaleType.CENTER_CROP);	
		}
	}
}
