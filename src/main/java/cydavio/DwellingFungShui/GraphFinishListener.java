/*
 * Closes the actGraph screen on click by calling finish, with no result set here.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class GraphFinishListener implements android.view.View.OnClickListener
{
  final actGraph graph;

  GraphFinishListener( actGraph a )
  {
	  graph = a;
  }

  public void onClick( View v )
  {
	  graph.finish();
  }
}
