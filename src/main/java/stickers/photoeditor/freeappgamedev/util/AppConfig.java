package stickers.photoeditor.freeappgamedev.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * App-wide names and checks.
 */
public class AppConfig {

    /** Folder under external storage that edited pictures are saved in. */
    public static final String FOLDER_NAME = "PhotoStickers";

    /** Intent extra that carries the path of the photo to edit. */
    public static final String EXTRA_IMAGE_PATH = "image_path";

    public static boolean isOnline(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
