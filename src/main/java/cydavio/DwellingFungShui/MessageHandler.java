/*
 * Handler bound to the main activity whose handleMessage ignores every message it receives.
 */
package cydavio.DwellingFungShui;

import android.os.Handler;
import android.os.Message;

class MessageHandler extends Handler {
	  final actMain activity;
	  
	  MessageHandler(actMain activity) {
		  this.activity = activity;
	  }

    /**
     * Takes no action for any message.
     */
    public void handleMessage(Message msg){
    }
}
