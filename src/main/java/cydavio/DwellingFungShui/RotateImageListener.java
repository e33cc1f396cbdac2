/*
 * Rotates the actGraph bitmap by 90 degrees on each tap and shows the new bitmap; taps do nothing
 * while no bitmap is loaded.
 */
package cydavio.DwellingFungShui;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.view.View;

class RotateImageListener implements android.view.View.OnClickListener
{
  final actGraph graph;

  RotateImageListener( actGraph a )
  {
	  graph = a;
  }

  /**
   * Each tap builds a new bitmap rotated by 90 degrees, and rotation counts the taps.
   */
  public void onClick( View v )
  {
	if ( graph.bitmap != null )
	{
	  Matrix matrix = new Matrix();
      matrix.postRotate( 90 );
      int w = graph.bitmap.getWidth();
      int h = graph.bitmap.getHeight();
      Bitmap bitmap1 = graph.bitmap;
      graph.bitmap = Bitmap.createBitmap( bitmap1, 0, 0, w, h, matrix, true );
      // The old bitmap is recycled only after the rotated copy exists, and graph.bitmap already
      // points at that copy.
      bitmap1.recycle();
      graph.imageView.setImageBitmap( graph.bitmap );
      graph.rotation = (graph.rotation + 1);
	}

  }
}
