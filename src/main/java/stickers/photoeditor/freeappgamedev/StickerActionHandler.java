/*
 * Applies edit events from one sticker view to the activity's sticker state: the stickerViews
 * list, the drawing layout and selectedStickerView. It keeps the sticker it was created for, so
 * removal always targets that view, whichever sticker is selected at the time.
 */
package stickers.photoeditor.freeappgamedev;

import stickers.photoeditor.freeappgamedev.customclass.StickerEventListener;
import stickers.photoeditor.freeappgamedev.customclass.StickerView;

class StickerActionHandler implements StickerEventListener{

    final PhotoEditToolActivity activity;
    final StickerView sticker;

    StickerActionHandler(PhotoEditToolActivity activity, StickerView sticker){
        this.activity = activity;
        this.sticker = sticker;
    }

    @Override
    public void removeSticker() {
        activity.stickerViews.remove(sticker);
        activity.drawingLayout.removeView(sticker);
    }
    @Override
    public void setActiveSticker(StickerView sticker) {
        activity.selectedStickerView.setInEdit(false);
        activity.selectedStickerView = sticker;
        activity.selectedStickerView.setInEdit(true);
    }
    @Override
    public void bringToFront(StickerView sSticker) {
        // Moves the sticker to the end of stickerViews, e.g. index 1 in a list of 4 ends at index
        // 3; a sticker already last is left alone.
        int currentIndex = activity.stickerViews.indexOf(sSticker);
        if(currentIndex != activity.stickerViews.size()-1) {
            StickerView stickerView = activity.stickerViews.remove(currentIndex);
            activity.stickerViews.add(activity.stickerViews.size(), stickerView);
        }
    }
}
