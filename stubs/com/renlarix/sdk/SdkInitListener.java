package com.renlarix.sdk;

/** Stand-in for the RenlaRix SDK: the outcome of {@link RenlaRix#init}. */
public interface SdkInitListener {
    void onInitSuccess();

    void onInitError();
}
