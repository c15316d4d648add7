package stickers.photoeditor.freeappgamedev.callback;

/**
 * Told the list position of the sticker item that was tapped.
 */
public interface StickerSelectionListener {
    /**
     * The index counts from 0; item 0 is the first sticker.
     */
    void onStickerSelected(int index);
}
