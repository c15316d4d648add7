package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Cancel button of the sticker panel: only returns the screen to the main layout.
 */
class CancelStickersClickListener implements View.OnClickListener {
    final PhotoEditToolActivity activity;

    CancelStickersClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The background panel's cancel is expected to hide the panel and show the main toolbar
        // again.
        activity.showMainLayout();
    }
}
