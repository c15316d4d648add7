/*
 * Handles taps on the background tab: asks PhotoEditToolActivity for an interstitial on early
 * taps, counts the tap in backgroundStep, then shows only the background panel.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

class BackgroundTabClickListener implements View.OnClickListener {
final PhotoEditToolActivity activity;

BackgroundTabClickListener(PhotoEditToolActivity activity) { this.activity = activity; } 
@Override
public void onClick(View view) {
    // Taps at backgroundStep 0, 1 and 2 request an ad; from the fourth tap on, backgroundStep is 3
    // or more and no ad is requested.
    if (activity.backgroundStep == 0 ||activity.backgroundStep == 2||activity.backgroundStep == 1) {
        activity.showInterstitialAd();
    }
    activity.backgroundStep = activity.backgroundStep + 1;
    activity.mainLayout.setVisibility(View.GONE);
    activity.bottomFrameLayout.setVisibility(View.GONE);
    activity.bottomStickersLayout.setVisibility(View.GONE);
    activity.backgroundLayout.setVisibility(View.VISIBLE);
}
}
