/*
 * Caches a grid cell's root view and looks up its image child on the first request, so recycled
 * cells skip repeated findViewById searches.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.ImageView;

class GridItemHolder {
	final actGallery gallery;
	
	private View rootView;
	private ImageView imageView;

	public GridItemHolder(actGallery gallery, View root) {
		this.gallery = gallery;
		rootView = root;
	}

	public ImageView getImageView() {
		if (imageView == null) {
			imageView = (ImageView) rootView.findViewById(R.id.image);
		}
		return imageView;
	}
}
