package com.renlarix.sdk;

import android.content.Context;

/**
 * Stand-in for the RenlaRix SDK: an interstitial whose show plays it through to the end, as a
 * viewer who watches it and closes it.
 */
public class RenlaRixInterstitialAd extends AdLoader<RenlaRixInterstitialAd.Listener> {
    public interface Listener extends AdCallbacks {
        void onAdRendered();

        void onAdClicked();

        void onAdClosed();
    }

    public RenlaRixInterstitialAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void showAd() {
        if (!consume()) {
            listener.onAdError(new AdError(1, "No interstitial ad is loaded"));
            return;
        }
        listener.onAdRendered();
        listener.onAdClosed();
    }
}
