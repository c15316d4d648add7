/*
 * Frame tab handler: counts clicks in the activity's shared frameStep field and switches the
 * visible panel to the bottom frame panel.
 */
package stickers.photoeditor.freeappgamedev;

import android.view.View;

/**
 * Shows the interstitial on the first four clicks only, then switches to the frame panel.
 */
class FrameTabClickListener implements View.OnClickListener {
    final PhotoEditToolActivity activity;

    FrameTabClickListener(PhotoEditToolActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The check runs before the increment, so clicks seeing frameStep 0, 1, 2 and 3 show the
        // ad, and from the fifth click on the counter is 4 or more.
        if(activity.frameStep == 0 ||
                activity.frameStep == 1 ||
                activity.frameStep == 2 ||
                activity.frameStep == 3)
            activity.showInterstitialAd();

        activity.frameStep++;

        // Hides the sticker, main and background panels so the frame panel is the only one
        // visible.
        activity.bottomStickersLayout.setVisibility(View.GONE);
        activity.mainLayout.setVisibility(View.GONE);
        activity.backgroundLayout.setVisibility(View.GONE);
        activity.bottomFrameLayout.setVisibility(View.VISIBLE);
    }
}
