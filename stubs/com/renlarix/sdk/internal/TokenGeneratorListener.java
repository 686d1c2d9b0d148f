package com.renlarix.sdk.internal;

/** Stand-in for the RenlaRix SDK: the outcome of a bidding token request. */
public interface TokenGeneratorListener {
    void onTokenGenerated(String token);

    void onTokenGenerationFailed(String error);
}
