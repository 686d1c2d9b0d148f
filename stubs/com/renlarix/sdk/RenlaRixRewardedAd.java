package com.renlarix.sdk;

import android.content.Context;

/**
 * Stand-in for the RenlaRix SDK: a rewarded ad whose show plays it through to the end, as a viewer
 * who watches it, earns the reward and closes it.
 */
public class RenlaRixRewardedAd extends AdLoader<RenlaRixRewardedAd.Listener> {
    public interface Listener extends AdCallbacks {
        void onAdRendered();

        void onAdClicked();

        void onUserEarnedReward();

        void onAdClosed();
    }

    public RenlaRixRewardedAd(Context context, String placementId) {
        super(context, placementId);
    }

    public void showAd() {
        if (!consume()) {
            listener.onAdError(new AdError(1, "No rewarded ad is loaded"));
            return;
        }
        listener.onAdRendered();
        listener.onUserEarnedReward();
        listener.onAdClosed();
    }
}
