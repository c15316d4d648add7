/*
 * Dialog button handler that restarts the app flow: it dismisses the dialog, launches
 * FirstActivity and finishes the current activity.
 */
package stickers.photoeditor.freeappgamedev;

import android.content.DialogInterface;
import android.content.Intent;

class RestartAppListener implements DialogInterface.OnClickListener {

    final PhotoEditToolActivity activity;

    RestartAppListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        // NEW_TASK together with CLEAR_TASK clears the task's existing activities before
        // FirstActivity starts, so Back cannot return to this screen.
        activity.startActivity(new Intent(activity,FirstActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
