/*
 * Applies edit events from frame views to the activity's frame state: the frameViews list, the
 * drawing layout and the selectedFrameView field. Removal acts on whichever frame is currently
 * selected rather than on a frame passed in, so selectedFrameView must already point at the
 * intended view before removeSticker runs.
 */
package stickers.photoeditor.freeappgamedev;

import stickers.photoeditor.freeappgamedev.customclass.StickerEventListener;
import stickers.photoeditor.freeappgamedev.customclass.StickerView;

class FrameActionHandler implements StickerEventListener {
    final PhotoEditToolActivity activity;

    FrameActionHandler(PhotoEditToolActivity activity){
        this.activity = activity;
    }


    @Override
    public void removeSticker() {
       activity. frameViews.remove(activity.selectedFrameView);
        activity.drawingLayout.removeView(activity.selectedFrameView);
    }

    @Override
    public void setActiveSticker(StickerView sticker) {
        activity.selectedFrameView.setInEdit(false);
      activity.selectedFrameView = sticker;
        activity.selectedFrameView.setInEdit(true);
    }

    @Override
    public void bringToFront(StickerView sSticker) {
        // Moves the frame to the end of frameViews, e.g. index 0 in a list of 3 ends at index 2; a
        // frame already last is left alone, and only the list order changes here.
        int currentIndex = activity.frameViews.indexOf(sSticker);
        if (currentIndex != activity.frameViews.size() - 1) {
            StickerView stickerView = activity.frameViews.remove(currentIndex);
            activity.frameViews.add(activity.frameViews.size(), stickerView);
        }
    }
}
