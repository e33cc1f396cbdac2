package cydavio.DwellingFungShui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	  final actMain activity;
	  
	  MessageHandler(actMain activity) {
		  this.activity = activity;
	  }

    /**
     * Reads the message code but takes no action for any message.
     */
    public void handleMessage(Message msg){
        int tag = msg.what;
    }
}
