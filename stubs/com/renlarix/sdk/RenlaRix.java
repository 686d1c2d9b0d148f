package com.renlarix.sdk;

import android.content.Context;

/** Stand-in for the RenlaRix SDK (the maker's own, not to be had): refuses a blank app key. */
public final class RenlaRix {
    private RenlaRix() {}

    public static void init(Context context, String appKey, SdkInitListener listener) {
        if (appKey.trim().isEmpty()) {
            listener.onInitError();
        } else {
            listener.onInitSuccess();
        }
    }

    public static String getSdkVersion() {
        return "1.3.0";
    }
}
