/*
 * Click handler that closes the given actSurround activity by calling its finish on each tap.
 */
package cydavio.DwellingFungShui;

import android.view.View;

class BackClickListener implements View.OnClickListener {

    BackClickListener(actSurround actSurround) {
        this.surround = actSurround;
    } // BackClickListener
    
    final actSurround surround;

    public void onClick(View v) {
        surround.finish();
    }
}
