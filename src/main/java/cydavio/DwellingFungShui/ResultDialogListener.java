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
      Intent i = new Intent();
      i.putExtra( "degree", handler.main.heading );
      // The wheel index is shifted by one and wrapped to 0–8, so item 8 gives 0.
      i.putExtra( "fate", (handler.main.fateWheel.getCurrentItem() + 1) % 9 );
      i.putExtra( "sub", handler.main.isDragging );
      i.setClass( handler.main, actResult.class );
      handler.main.startActivity( i );
  }
}
