package stickers.photoeditor.freeappgamedev.callback;

/**
 * Told the list position of the background item that was tapped.
 */
public interface BackgroundSelectionListener {
    /**
     * The index counts from 0; item 0 is the first background.
     */
    void onBackgroundSelected(int index);
}
