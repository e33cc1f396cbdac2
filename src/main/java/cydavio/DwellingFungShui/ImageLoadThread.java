/*
 * Background thread that loads one drawable within the loader's size limits, caches it under its
 * URI, and posts it to the handler as a message with what 0.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.lang.ref.SoftReference;

class ImageLoadThread extends Thread {
     private final Uri uri;
     private final Handler handler;
	  final DrawableLoader loader;
	  
	  ImageLoadThread(DrawableLoader loader, Uri uri0, Handler handler0) {
		  this.loader = loader;
          this.uri = uri0;
          this.handler = handler0;
	  }

     public void run() {
         Drawable d = DrawableLoader.loadDrawable(this.uri, loader.maxWidth, loader.maxHeight);
         // A soft reference lets the system reclaim the cached drawable under memory pressure.
         loader.cache.put(this.uri, new SoftReference<Drawable>(d));
         Message msg = this.handler.obtainMessage(0, d);
         this.handler.sendMessage(msg);
     }
}
