package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Click handler that only returns the screen to the main layout; it undoes no editing state
 * itself.
 */
class UndoToolClickListener implements View.OnClickListener {

    final PhotoEditToolActivity activity;

    UndoToolClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMainLayout();
    }
}
