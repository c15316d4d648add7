/*
 * Runs the activity's saveImage on a background thread, then on the main thread chooses the
 * follow-up from the mode string, compared ignoring case. An empty or unknown mode leads to the
 * saved dialog.
 */
package stickers.photoeditor.freeappgamedev;

import android.os.AsyncTask;

class SaveImageTask extends AsyncTask<Void, Void, Void> {
    final PhotoEditToolActivity activity;
    final String mode;
    SaveImageTask(PhotoEditToolActivity activity, String mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    protected Void doInBackground(Void... params) {
        activity.saveImage();
        return null;
    }

    // After saving: set as wallpaper, share, or just report the save
    @Override
    protected void onPostExecute(Void aVoid) {
        // mode must be non-null because equalsIgnoreCase is called on it; savedFile is read only
        // after saveImage has run in doInBackground.
        if (mode.equalsIgnoreCase("wallpaper"))
            activity.setImageAs(activity.savedFile);
        else if (mode.equalsIgnoreCase("all")) {
            activity.shareImage();
        } else {
            activity.showSavedDialog();
        }
        super.onPostExecute(aVoid);
    }

    @Override
    protected void onPreExecute() {
    }
}
