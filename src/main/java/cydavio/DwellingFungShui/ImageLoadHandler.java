/*
 * Delivers a loaded drawable to its callback on this handler's thread, together with the URI the
 * handler was built with; message.obj must hold a Drawable or the cast fails.
 */
package cydavio.DwellingFungShui;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Message;

class ImageLoadHandler extends Handler
{
  final DrawableLoader loader;

  private final ImageLoadCallback target;

  private final Uri uri;

  ImageLoadHandler( DrawableLoader a, ImageLoadCallback t, Uri u )
  {
    loader = a;
    target = t;
    uri = u;
  }

  public void handleMessage( Message message )
  {
    target.onImageReady( (Drawable)message.obj , uri );
  }
}
