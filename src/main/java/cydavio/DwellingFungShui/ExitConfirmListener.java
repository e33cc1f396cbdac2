/*
 * Positive-button handler for the exit dialog built by ExitDialogListener; choosing it ends the
 * whole process through System.exit(0).
 */
package cydavio.DwellingFungShui;

import android.content.DialogInterface;

class ExitConfirmListener implements DialogInterface.OnClickListener {
    final ExitDialogListener parent;
    
    ExitConfirmListener(ExitDialogListener parent) {
        this.parent = parent;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        System.exit(0);
    }
}
