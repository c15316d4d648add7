package stickers.photoeditor.freeappgamedev.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Loads the photo to edit.
 */
public class BitmapLoader {

    /** Decodes the image file at path; null when it cannot be decoded. */
    public static Bitmap loadBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
