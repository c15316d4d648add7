package stickers.photoeditor.freeappgamedev.customclass;

/**
 * Told by a StickerView what its touches ask for.
 */
public interface StickerEventListener {
    /** The delete handle was touched. */
    void removeSticker();

    /** The sticker was touched and should become the selected one. */
    void setActiveSticker(StickerView sticker);

    /** The sticker was touched and should move to the top of its list. */
    void bringToFront(StickerView sticker);
}
