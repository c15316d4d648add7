package stickers.photoeditor.freeappgamedev;

import com.google.android.gms.ads.AdListener;

/**
 * Ad listener for the interstitial; only c does anything beyond the default, and it starts loading
 * a new interstitial.
 */
class PhotoEditAdListener extends AdListener {
final PhotoEditToolActivity activity;

PhotoEditAdListener(PhotoEditToolActivity activity) { this.activity = activity; } 
@Override
public void a() { super.a(); }

@Override
public void onAdFailedToLoad(int errorCode) { super.onAdFailedToLoad(errorCode); }

@Override
public void b() { super.b(); }

// request the next interstitial
@Override
public void c() { activity.loadInterstitialAd(); }

@Override
public void d() { super.d(); }
}
