package com.renlarix.sdk;

import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the RenlaRix SDK: the load and expiry that the three ad classes share (the full-screen
 * ads extend it, the banner view holds one). A loaded ad expires one hour after it loaded, through a
 * task posted on the main looper.
 */
class AdLoader<L extends AdCallbacks> {
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expiry = this::expire;
    private final String placementId;
    private boolean loaded;
    L listener;

    AdLoader(String placementId) {
        this.placementId = placementId;
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    public void loadAd() {
        load(placementId);
    }

    public void loadAdFromBiddingToken(String bidResponse) {
        load(bidResponse);
    }

    private void load(String source) {
        if (source == null || source.isEmpty()) {
            listener.onAdNotFilled();
            return;
        }
        release();
        loaded = true;
        handler.postDelayed(expiry, EXPIRY_MILLIS);
        listener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    /** Uses the ad up; gives whether it was loaded. */
    boolean consume() {
        boolean wasLoaded = loaded;
        release();
        return wasLoaded;
    }

    void release() {
        loaded = false;
        handler.removeCallbacks(expiry);
    }

    private void expire() {
        loaded = false;
        listener.onAdExpired();
    }
}
