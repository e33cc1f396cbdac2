/*
 * Starts actResult from the main screen's result dialog, passing the locked heading as degree, the
 * selected period as fate and the useSubstitute flag as sub.
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;
import android.content.Intent;

class ResultDialogListener implements android.content.DialogInterface.OnClickListener
{
  final MainMessageHandler handler;

  ResultDialogListener( MainMessageHandler a )
  {
    handler = a;
  }

  public void onClick( DialogInterface dialog, int which )
  {
      // The button index is not checked, so any click that reaches this listener opens the result
      // screen.
      Intent i = new Intent();
      i.putExtra( "degree", handler.main.heading );
      // The wheel's 27 items run through the nine periods three times; item 8 gives period 9.
      i.putExtra( "fate", handler.main.fateWheel.getCurrentItem() % 9 + 1 );
      i.putExtra( "sub", handler.main.useSubstitute );
      i.setClass( handler.main, actResult.class );
      handler.main.startActivity( i );
  }
}
