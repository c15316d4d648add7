package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Click handler that only returns the screen to the main layout; it resets no editing state
 * itself.
 */
class ResetToolClickListener implements View.OnClickListener {
    final PhotoEditToolActivity activity;

    ResetToolClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showMainLayout();
    }
}
