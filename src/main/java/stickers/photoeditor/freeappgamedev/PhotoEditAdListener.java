package stickers.photoeditor.freeappgamedev;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the interstitial; only onAdClosed does anything beyond the default, and it
 * starts loading a new interstitial.
 */
class PhotoEditAdListener extends AdListener {
final PhotoEditToolActivity activity;

PhotoEditAdListener(PhotoEditToolActivity activity) { this.activity = activity; } 
@Override
public void onAdLoaded() { super.onAdLoaded(); }

@Override
public void onAdFailedToLoad(int errorCode) { super.onAdFailedToLoad(errorCode); }

@Override
public void onAdOpened() { super.onAdOpened(); }

// request the next interstitial
@Override
public void onAdClosed() { activity.loadInterstitialAd(); }

@Override
public void onAdLeftApplication() { super.onAdLeftApplication(); }
}
