package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Cancel button of the background panel: only returns the screen to the main layout.
 */
class CancelBackgroundClickListener implements View.OnClickListener {

    final PhotoEditToolActivity activity;

    CancelBackgroundClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The sticker panel's cancel is expected to hide the panel and show the main toolbar
        // again.
        activity.showMainLayout();
    }
}
