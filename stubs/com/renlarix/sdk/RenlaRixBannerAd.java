package com.renlarix.sdk;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stand-in for the RenlaRix SDK: a banner view of a fixed size in dp. It is rendered when it is
 * attached to a window while loaded; a click on it is an ad click.
 */
public class RenlaRixBannerAd extends FrameLayout {
    public enum AdSize {
        BANNER_320x50(320, 50),
        BANNER_728x90(728, 90),
        BANNER_300x250(300, 250);

        final int widthDp;
        final int heightDp;

        AdSize(int widthDp, int heightDp) {
            this.widthDp = widthDp;
            this.heightDp = heightDp;
        }
    }

    public interface Listener extends AdCallbacks {
        void onAdRendered();

        void onAdClicked();

        void onAdExpanded();

        void onAdCollapsed();
    }

    private final AdLoader<Listener> loader;
    private boolean muted;

    public RenlaRixBannerAd(Context context, String placementId, AdSize adSize) {
        super(context);
        loader = new AdLoader<>(context, placementId);
        float density = context.getResources().getDisplayMetrics().density;
        setLayoutParams(new ViewGroup.LayoutParams(Math.round(adSize.widthDp * density),
                Math.round(adSize.heightDp * density)));
        setOnClickListener(view -> {
            if (loader.listener != null) {
                loader.listener.onAdClicked();
            }
        });
    }

    public void setListener(Listener listener) {
        loader.setListener(listener);
    }

    public void loadAd() {
        loader.loadAd();
    }

    public void loadAdFromBiddingToken(String bidResponse) {
        loader.loadAdFromBiddingToken(bidResponse);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public boolean isMuted() {
        return muted;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loader.isLoaded()) {
            loader.listener.onAdRendered();
        }
    }

    public void destroy() {
        loader.release();
        loader.listener = null;
    }
}
