/*
 * OK handler for the saved dialog: dismisses the dialog first, then asks the activity to show an
 * interstitial ad.
 */
package stickers.photoeditor.freeappgamedev;

import android.content.DialogInterface;

class SavedDialogOkListener implements DialogInterface.OnClickListener {
    final PhotoEditToolActivity activity;

    SavedDialogOkListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.showInterstitialAd();
    }
}
