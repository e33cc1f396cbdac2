/*
 * Loads images from content URIs as Drawables, downsampled by powers of two. The static
 * loadDrawable loads synchronously; load loads asynchronously. load first answers from a map of
 * soft references keyed by URI. On a miss it starts an ImageLoadThread, and the ImageLoadHandler
 * passes the result to the caller's callback. The constructor sets the static context used for
 * decoding, so an instance must exist before loadDrawable is called.
 */
package cydavio.DwellingFungShui;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.SoftReference;
import java.util.HashMap;

public class DrawableLoader {

	int maxWidth = 135;
	int maxHeight = 135;

	HashMap cache = new HashMap();

	public DrawableLoader(Context context, int mw, int mh) {
		appContext = context;
		maxWidth = mw;
		maxHeight = mh;
		

	}

	/**
	 * Shared by every instance and by the static loadDrawable; each new instance overwrites it.
	 */
	private static Context appContext;
	
	 protected static Bitmap decodeSampled(Uri uri, int reqWidth,int reqHeight, Context context) throws IOException {

	        // First decode with inJustDecodeBounds=true to check dimensions
	        BitmapFactory.Options options = new BitmapFactory.Options();
	        ContentResolver resolver = context.getContentResolver();
	        int sampleSize = 1;
	        
	        // When both requested sizes are zero or less, the bounds pass is skipped and the image
	        // is decoded at full size.
	        if (reqWidth > 0 || reqHeight > 0) {
	            options.inJustDecodeBounds = true;
	            InputStream in = resolver.openInputStream(uri);
	            BitmapFactory.decodeStream(new BufferedInputStream(in, 16 * 1024), null, options);
	            in.close();

	            // Calculate inSampleSize
	            int width = options.outWidth;
	            int height = options.outHeight;
	            // Halves while both halves still meet the request. A 4000x3000 image asked for
	            // 500x500 goes to 2000x1500 (2), then 1000x750 (4), then stops because 375 < 500,
	            // giving inSampleSize 4. A request of zero or less on one side leaves only the
	            // other side limiting.
	            while ((reqWidth <= 0 || width / 2 >= reqWidth) && (reqHeight <= 0 || height / 2 >= reqHeight)) {
	                width /= 2;
	                height /= 2;
	                sampleSize *= 2;
	            }
	        }

	        // Decode bitmap with inSampleSize set
	        options.inJustDecodeBounds = false;
	        options.inSampleSize = sampleSize;
	        InputStream in = resolver.openInputStream(uri);
	        Bitmap bitmap = BitmapFactory.decodeStream(new BufferedInputStream(in, 16 * 1024), null, options);
	        in.close();
	        
	        return bitmap;
	    }

	    public static Drawable loadDrawable(Uri uri, int reqWidth,int reqHeight) {
	    	Bitmap photoBitmap=null;
	        try {
	        	photoBitmap = decodeSampled(uri, reqWidth, reqHeight, appContext);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// On IOException photoBitmap stays null, and a drawable wrapping null is returned.
			return new BitmapDrawable(photoBitmap);
			
	    }

	public Drawable load(Uri path, ImageLoadCallback callback) {

		if (cache.containsKey(path)) {
			SoftReference ref = (SoftReference) cache.get(path);
			// The soft reference may already have been cleared, in which case the image is loaded
			// again below.
			Drawable drawable = (Drawable) ref.get();
			if (drawable != null)
				return drawable;
		}

		ImageLoadHandler msgHandler = new ImageLoadHandler(this, callback, path);
		ImageLoadThread ilt = new ImageLoadThread(this, path, msgHandler);
		ilt.start();
		// A null return means the drawable will arrive later through the callback.
		return null; 
	}

}
