/*
 * Holds a list row's root view and finds its image, text and count children lazily. Each getter
 * calls findViewById once, stores the result in its field, and returns that cached view on later
 * calls.
 */
package cydavio.DwellingFungShui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ListItemHolder {
	final actGallery gallery;
	
	private View rootView;
	private ImageView imageView;
	private TextView textView;
	private TextView countView;

	public ListItemHolder(actGallery gallery, View root) {
		this.gallery = gallery;
		this.rootView = root;
	}

	public ImageView getImageView() {
		if (imageView == null) {
			imageView = (ImageView) rootView.findViewById(R.id.image);
		}
		return imageView;
	}

	public TextView getTextView() {
		if (textView == null) {
			textView = (TextView) rootView.findViewById(R.id.text);
		}
		return textView;
	}
	
	public TextView getCountView() {
		if (countView == null) {
			countView = (TextView) rootView.findViewById(R.id.count);
		}
		return countView;
	}
}
