/*
 * Share button handler: takes the selected sticker and frame out of edit mode, then calls
 * shareFile with mode "all", which SaveImageTask maps to sharing.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class ShareClickListener implements View.OnClickListener{

    final PhotoEditToolActivity activity;

    ShareClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.selectedStickerView.setInEdit(false);
        activity.selectedFrameView.setInEdit(false);
        activity.shareFile("all");
    }
}
