package com.renlarix.sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the RenlaRix SDK: the load and expiry that the three ad classes share (the full-screen
 * ads extend it, the banner view holds one). A load without a network connection is an error; a loaded
 * ad expires one hour after it loaded, through a task posted on the main looper.
 */
class AdLoader<L extends AdCallbacks> {
    private static final long EXPIRY_MILLIS = 60 * 60 * 1000L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable expiry = this::expire;
    private final ConnectivityManager connectivity;
    private final String placementId;
    private boolean loaded;
    L listener;

    AdLoader(Context context, String placementId) {
        connectivity = context.getSystemService(ConnectivityManager.class);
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
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        if (network == null || !network.isConnected()) {
            listener.onAdError(new AdError(2, "No network connection"));
            return;
        }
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
