/*
 * Dialog button handler whose only action is dismissing the dialog that delivered the click; which
 * button was pressed is not consulted.
 */
package stickers.photoeditor.freeappgamedev;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PhotoEditToolActivity activity;

    DismissDialogListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
