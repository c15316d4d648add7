package com.google.android.gms.ads;

/**
 * Stand-in for the ads SDK's listener (its obfuscated method names kept): every callback does
 * nothing.
 */
public class AdListener {
    public void a() {
    }

    public void b() {
    }

    public void c() {
    }

    public void d() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
