package com.renlarix.sdk;

import android.content.Context;

/**
 * Stand-in for the RenlaRix SDK: an interstitial whose show plays it through to the end, as a
 * viewer who watches it and closes it.
 */
public class RenlaRixInterstitialAd {
    public interface Listener extends AdCallbacks {
        void onAdRendered();

        void onAdClicked();

        void onAdClosed();

        void onAdError(AdError adError);
    }

    private final AdLoader<Listener> loader;

    public RenlaRixInterstitialAd(Context context, String placementId) {
        loader = new AdLoader<>(placementId);
    }

    public void setListener(Listener listener) {
        loader.listener = listener;
    }

    public void loadAd() {
        loader.loadAd();
    }

    public void loadAdFromBiddingToken(String bidResponse) {
        loader.loadAdFromBiddingToken(bidResponse);
    }

    public boolean isLoaded() {
        return loader.isLoaded();
    }

    public void showAd() {
        if (!loader.consume()) {
            loader.listener.onAdError(new AdError(1, "No interstitial ad is loaded"));
            return;
        }
        loader.listener.onAdRendered();
        loader.listener.onAdClosed();
    }
}
