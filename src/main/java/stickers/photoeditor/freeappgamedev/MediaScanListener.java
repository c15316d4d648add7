/*
 * Completion callback for a media scanner request: when the scan finishes it only writes a verbose
 * log line with the scanned path and the resulting content Uri, under the activity's log tag.
 */
package stickers.photoeditor.freeappgamedev;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    final PhotoEditToolActivity activity;

    MediaScanListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
        Log.v(activity.logTag, "file " + path + " was scanned seccessfully: " + uri);
    }
}
