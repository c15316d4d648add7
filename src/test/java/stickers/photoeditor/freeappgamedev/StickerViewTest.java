/*
 * Drives the photo editor under Robolectric with native drawing, adding stickers and frames
 * through their pickers and checking selection, the drawn delete handle, dragging, scaling and
 * deletion. Each test starts from openEditor, which opens the sticker panel and records the
 * drawing layout's centre. Every coordinate below is an offset from that centre, sized by the 64
 * px sticker or the 240 px frame.
 */
package stickers.photoeditor.freeappgamedev;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.drag;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.pixel;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.tapItem;
import static stickers.photoeditor.freeappgamedev.EditorTestSupport.touch;

import android.graphics.Color;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.Arrays;

import stickers.photoeditor.freeappgamedev.customclass.StickerView;

/**
 * Stickers and frames as the editor adds them: the placeholder stickers are 64 px and the frames
 * 240 px squares, placed at the drawing layout's centre; a view in edit draws its red delete
 * handle on its top left corner.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerViewTest {

    private PhotoEditToolActivity editor;
    private View layout;
    private float cx, cy;

    @Before
    public void openEditor() {
        editor = EditorTestSupport.openEditor(null);
        editor.findViewById(R.id.btnSTICKERS).performClick();
        // Runs the work the click posted to the main looper, so it has finished before the
        // layout's size is read.
        shadowOf(Looper.getMainLooper()).idle();
        layout = editor.drawingLayout;
        cx = layout.getWidth() / 2f;
        cy = layout.getHeight() / 2f;
    }

    private StickerView addSticker(int index) {
        tapItem(editor, R.id.recleviewStickers, index);
        // New views are appended to the list, so its last entry is the sticker this tap created.
        return editor.stickerViews.get(editor.stickerViews.size() - 1);
    }

    private static boolean drawsDeleteHandle(StickerView view, float x, float y) {
        // Rounds to the nearest pixel and counts only pure red as the handle, so any other colour
        // there means no handle.
        return pixel(view, Math.round(x), Math.round(y)) == Color.RED;
    }

    @Test
    public void tappedStickersAreAddedSelectedAndTakeTheSelection() {
        StickerView first = addSticker(0);
        assertSame(layout, first.getParent());
        assertSame(first, editor.selectedStickerView);
        // A 64 px sticker centred at (cx, cy) has its top left corner 32 px up and to the left.
        assertTrue(drawsDeleteHandle(first, cx - 32, cy - 32));

        StickerView second = addSticker(1);
        assertSame(second, editor.selectedStickerView);
        assertEquals(Arrays.asList(first, second), editor.stickerViews);
        assertTrue(drawsDeleteHandle(second, cx - 32, cy - 32));
        // Only the selected view draws the handle, so the first sticker loses it once the second
        // is added.
        assertFalse(drawsDeleteHandle(first, cx - 32, cy - 32));
    }

    @Test
    public void stickerIsDraggedScaledAndDeletedByTouch() {
        StickerView sticker = addSticker(0);
        drag(layout, cx, cy, cx + 80, cy);
        // After the 80 px drag the sticker spans cx+48 to cx+112 across and cy-32 to cy+32 down.
        // The old centre and (cx+130, cy+50) lie off it, and cx+80 is its new centre.
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, cx, cy));
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, cx + 80, cy));
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, cx + 130, cy + 50));

        // The scale/rotate handle on the bottom right corner, dragged twice as far from the centre.
        drag(layout, cx + 112, cy + 32, cx + 144, cy + 64);
        // Measured from the moved centre cx+80, the corner went from 32 to 64 px away, so the
        // sticker is now 128 px. It spans cx+16 to cx+144 and cy-64 to cy+64, which takes in
        // (cx+130, cy+50).
        assertTrue(touch(sticker, MotionEvent.ACTION_DOWN, cx + 130, cy + 50));
        assertFalse(touch(sticker, MotionEvent.ACTION_DOWN, 2, 2));

        // This is the scaled sticker's new top left corner, where its delete handle sits.
        touch(layout, MotionEvent.ACTION_DOWN, cx + 16, cy - 64);
        assertNull(sticker.getParent());
        assertFalse(editor.stickerViews.contains(sticker));
    }

    @Test
    public void framesKeepTheirOwnSelectionAndTheDeleteHandleRemovesTheSelectedFrame() {
        StickerView sticker = addSticker(0);
        editor.findViewById(R.id.btnFRAME).performClick();
        tapItem(editor, R.id.recleviewTurban, 0);
        tapItem(editor, R.id.recleviewTurban, 1);
        StickerView first = editor.frameViews.get(0), second = editor.frameViews.get(1);
        assertSame(second, editor.selectedFrameView);
        // Adding frames leaves the sticker selection as it was.
        assertSame(sticker, editor.selectedStickerView);
        assertTrue(drawsDeleteHandle(second, cx - 120, cy - 120));
        // Both frames share the corner (cx-120, cy-120), but only the selected second frame draws
        // red there.
        assertNotEquals(Color.RED, pixel(first, Math.round(cx - 120), Math.round(cy - 120)));

        // A press on the shared corner deletes only the selected frame, and the sticker stays in
        // the layout.
        touch(layout, MotionEvent.ACTION_DOWN, cx - 120, cy - 120);
        assertEquals(Arrays.asList(first), editor.frameViews);
        assertNull(second.getParent());
        assertSame(layout, sticker.getParent());
    }
}
