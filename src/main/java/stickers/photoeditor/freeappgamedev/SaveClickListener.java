/*
 * Save button handler: takes the selected sticker and the selected frame out of edit mode, then
 * calls shareFile with an empty mode string.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class SaveClickListener implements View.OnClickListener {
    final PhotoEditToolActivity activity;

    SaveClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedStickerView.setInEdit(false);
        activity.selectedFrameView.setInEdit(false);
        activity.shareFile("");
    }
}
