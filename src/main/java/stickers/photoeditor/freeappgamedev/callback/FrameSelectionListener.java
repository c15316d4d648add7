package stickers.photoeditor.freeappgamedev.callback;

/**
 * Told the list position of the frame item that was tapped.
 */
public interface FrameSelectionListener {
    /**
     * The index counts from 0, in the order the frame list shows.
     */
    void onFrameSelected(int index);
}
