/*
 * One callback that hands over a loaded Drawable together with the Uri it was loaded from.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.Drawable;
import android.net.Uri;

public interface ImageLoadCallback {
	void onImageReady(Drawable d, Uri imageUri);
}
