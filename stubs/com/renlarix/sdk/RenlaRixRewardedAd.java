package com.renlarix.sdk;

import android.content.Context;

/**
 * Stand-in for the RenlaRix SDK: a rewarded ad whose show plays it through to the end, as a viewer
 * who watches it, earns the reward and closes it.
 */
public class RenlaRixRewardedAd {
    public interface Listener extends AdCallbacks {
        void onAdRendered();

        void onAdClicked();

        void onUserEarnedReward();

        void onAdClosed();

        void onAdError(AdError adError);
    }

    private final AdLoader<Listener> loader;

    public RenlaRixRewardedAd(Context context, String placementId) {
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
            loader.listener.onAdError(new AdError(1, "No rewarded ad is loaded"));
            return;
        }
        loader.listener.onAdRendered();
        loader.listener.onUserEarnedReward();
        loader.listener.onAdClosed();
    }
}
