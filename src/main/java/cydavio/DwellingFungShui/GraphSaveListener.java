/*
 * Sends the photo URI and the count of quarter turns back as the activity result, then closes; it
 * does nothing while no bitmap is loaded.
 */
package cydavio.DwellingFungShui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class GraphSaveListener implements android.view.View.OnClickListener
{
  final actGraph graph;

  GraphSaveListener( actGraph a )
  {
	  graph = a;
  }

  public void onClick( View v )
  {
	if ( graph.bitmap != null )
	{
	  Intent intent = new Intent();
	  intent.putExtra( "uri", graph.photoUri );
      // Taps beyond four wrap around, so six rotate taps send 6 % 4 = 2.
      intent.putExtra( "rotate", graph.rotation % 4 );
      graph.setResult( Activity.RESULT_OK, intent );
      graph.finish();
	}
  }
}
