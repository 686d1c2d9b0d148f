/*
 * Drives one adapter through the order of steps these files use for MAX: initialize, collect a
 * signal, load and show an interstitial, load and show a rewarded ad from a bid response, then
 * load an MREC, attach it, click it and destroy the adapter. A printing MaxHost writes each
 * listener call to standard output. One Parameters object is reused across the steps, so values
 * set earlier, such as app_id, consent and doNotSell, carry into later steps unless they are
 * overwritten.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the adapter as MAX would, with Robolectric as the Android host, and prints what MAX sees.
 * Not a test: run it with {@code mvn -B test -Dtest=RenlaRixAdapterExample}.
 */
@RunWith(RobolectricTestRunner.class)
public class RenlaRixAdapterExample {
    @Test
    public void run() throws Exception {
        // Routes Android Log output, including the verbose SDK logging switched on below, to
        // standard output next to the MAX lines.
        ShadowLog.stream = System.out;
        AppLovinSdk sdk = AppLovinSdk.getInstance(RuntimeEnvironment.getApplication());
        sdk.getSettings().setVerboseLogging(true);
        // The adapter is built through its public AppLovinSdk constructor, looked up by class
        // name, rather than with new.
        RenlaRixMediationAdapter adapter = (RenlaRixMediationAdapter)
                Class.forName("com.applovin.mediation.adapters.RenlaRixMediationAdapter")
                        .getConstructor(AppLovinSdk.class).newInstance(sdk);
        // setup() takes the activity to resumed with a window, so views added to it get attached
        // and can be clicked.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MaxHost host = new MaxHost(true);
        MaxHost.Parameters parameters = new MaxHost.Parameters();

        parameters.serverParameters.putString("app_id", "example-app-key");
        adapter.initialize(parameters, activity, host.listener);
        System.out.println("SDK version " + adapter.getSdkVersion() + ", adapter version " + adapter.getAdapterVersion());

        parameters.doNotSell = false;
        parameters.consentString = "CPexampleConsent";
        adapter.collectSignal(parameters, activity, host.listener);

        parameters.placementId = "example-interstitial";
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        adapter.showInterstitialAd(parameters, activity, host.listener);

        parameters.placementId = "example-rewarded";
        parameters.bidResponse = "example-bid-response";
        adapter.loadRewardedAd(parameters, activity, host.listener);
        adapter.showRewardedAd(parameters, activity, host.listener);

        parameters.placementId = "example-mrec";
        // Cleared so the rewarded step's bid response does not carry over to the MREC load.
        parameters.bidResponse = null;
        Bundle customParameters = new Bundle();
        customParameters.putBoolean("initially_muted", true);
        customParameters.putString("background_color", "#336699");
        parameters.serverParameters.putBundle("custom_parameters", customParameters);
        adapter.loadAdViewAd(parameters, MaxAdFormat.MREC, activity, host.listener);
        // Taken to be the view from the adapter's last listener call. Attaching it while loaded
        // makes the stub banner report rendered, and performClick then reports a click.
        View mrec = (View) host.lastArgument();
        activity.addContentView(mrec, mrec.getLayoutParams());
        mrec.performClick();

        // Destroys the adapter after the last step.
        adapter.onDestroy();
    }
}
