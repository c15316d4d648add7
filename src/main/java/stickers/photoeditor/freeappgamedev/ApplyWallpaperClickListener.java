/*
 * Wallpaper button handler: takes the selected sticker and the selected frame out of edit mode,
 * then calls the activity's shareFile with the mode string "wallpaper".
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class ApplyWallpaperClickListener implements View.OnClickListener {
    final PhotoEditToolActivity activity;

    ApplyWallpaperClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.selectedStickerView.setInEdit(false);
        activity.selectedFrameView.setInEdit(false);
        activity.shareFile("wallpaper");
    }
}
