// Stand-in for AdMob's AdListener (no ad network here): only the callbacks the activities override.
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
