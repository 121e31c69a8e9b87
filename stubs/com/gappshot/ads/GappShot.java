// Stand-in for the GappShot ad SDK (no ad network here): no interstitial is ever shown, and the
// callback says so.
package com.gappshot.ads;

import android.app.Activity;

public final class GappShot {

    public interface CallbackResponse {
        void onClose(boolean adNotDisplayed);
    }

    private GappShot() {
    }

    public static void init(Activity activity, String appKey, String a, String b, String c) {
    }

    public static void showInterstitial(Activity activity, CallbackResponse callback) {
        callback.onClose(true);
    }
}
