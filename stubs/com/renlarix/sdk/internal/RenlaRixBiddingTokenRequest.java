package com.renlarix.sdk.internal;

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

/** Stand-in for the RenlaRix SDK: what a bidding token is built from. */
public final class RenlaRixBiddingTokenRequest {
    final RenlaRixPrivacyPreferences privacyPreferences;
    final boolean testing;

    public RenlaRixBiddingTokenRequest(RenlaRixPrivacyPreferences privacyPreferences, boolean testing) {
        this.privacyPreferences = privacyPreferences;
        this.testing = testing;
    }
}
