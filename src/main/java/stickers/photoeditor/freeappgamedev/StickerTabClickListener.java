/*
 * Handles taps on the sticker tab: requests an interstitial on early taps, counts the tap in
 * stickerStep, then shows only the sticker panel.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class StickerTabClickListener implements View.OnClickListener {
final PhotoEditToolActivity activity;

StickerTabClickListener(PhotoEditToolActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) {
    // Taps at stickerStep 0 through 3 request an ad; from the fifth tap on, stickerStep is 4 or
    // more and none is requested.
    if (activity.stickerStep == 1 ||activity.stickerStep == 2||activity.stickerStep == 0||activity.stickerStep == 3) {
        activity.showInterstitialAd();
    }
    activity.stickerStep = activity.stickerStep + 1;
    activity.mainLayout.setVisibility(View.GONE);
    activity.bottomFrameLayout.setVisibility(View.GONE);
    activity.backgroundLayout.setVisibility(View.GONE);
    activity.bottomStickersLayout.setVisibility(View.VISIBLE);
}
}
