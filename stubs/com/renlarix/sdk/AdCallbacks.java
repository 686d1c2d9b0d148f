package com.renlarix.sdk;

/** Stand-in for the RenlaRix SDK: the load and error callbacks that every ad's listener has. */
interface AdCallbacks {
    void onAdLoaded();

    void onAdNotFilled();

    void onAdExpired();

    void onAdError(AdError adError);
}
