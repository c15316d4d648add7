package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener, which no registry here serves: every callback does nothing.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdLeftApplication() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
