/*
 * Helpers that start the editor with a photo path, send it clicks, touches and drags, read the
 * colour a view draws, and write single-colour PNG photos to feed it. tapItem runs the main looper
 * after its click, so posted work is done before the test checks; touch and drag dispatch directly
 * and return at once.
 */
package stickers.photoeditor.freeappgamedev;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import stickers.photoeditor.freeappgamedev.util.AppConfig;

/** Opens the editor and acts on it as a user would; needs native graphics. */
final class EditorTestSupport {

    static PhotoEditToolActivity openEditor(String photoPath) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhotoEditToolActivity.class)
                .putExtra(AppConfig.EXTRA_IMAGE_PATH, photoPath);
        // setup takes the activity through create, start, resume and visible, so its views are
        // laid out for touches and drawing.
        return Robolectric.buildActivity(PhotoEditToolActivity.class, intent).setup().get();
    }

    /** Taps item index of the panel list with that id. */
    static void tapItem(PhotoEditToolActivity activity, int listId, int index) {
        ViewGroup list = activity.findViewById(listId);
        ((ViewGroup) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getChildAt(index).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static boolean touch(View view, int action, float x, float y) {
        // Down and event times are 0 and there is no meta state; the event is recycled even when
        // dispatch throws.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        try {
            return view.dispatchTouchEvent(event);
        } finally {
            event.recycle();
        }
    }

    static void drag(View view, float fromX, float fromY, float toX, float toY) {
        touch(view, MotionEvent.ACTION_DOWN, fromX, fromY);
        // One move carries the whole distance, so the view sees a single step from the start point
        // to the end point.
        touch(view, MotionEvent.ACTION_MOVE, toX, toY);
        touch(view, MotionEvent.ACTION_UP, toX, toY);
    }

    /** The colour that view draws at (x, y). */
    static int pixel(View view, int x, int y) {
        // The view must already be laid out, since createBitmap needs a size above zero.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(x, y);
    }

    static File writePhoto(int width, int height, int color) throws IOException {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = File.createTempFile("photo", ".png");
        // PNG is lossless, so decoding the file gives back exactly the colour.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
