/*
 * Checks the RenlaRix adapter against the stub SDK under Robolectric, asserting on the exact
 * sequence of MAX listener calls and their arguments that a non-printing MaxHost records. JUnit
 * builds a new instance per test, so host and parameters are fresh each time, and setUp adds a new
 * adapter and a resumed activity. The adapter's static initialized flag is the exception: it is
 * shared across the JVM. Ad expiry is triggered by idling Robolectric's main looper past the
 * stub's one-hour delay. Network loss is simulated by clearing the shadow ConnectivityManager's
 * active network.
 */
package com.applovin.mediation.adapters;

import static com.applovin.mediation.adapter.MaxAdapter.InitializationStatus.INITIALIZED_FAILURE;
import static com.applovin.mediation.adapter.MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;
import android.view.View;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.sdk.AppLovinSdk;
import com.renlarix.sdk.RenlaRixBannerAd;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

@RunWith(RobolectricTestRunner.class)
public class RenlaRixMediationAdapterTest {
    /**
     * Not printing keeps test output quiet; the calls are still recorded for the assertions.
     */
    private final MaxHost host = new MaxHost(false);
    private final MaxHost.Parameters parameters = new MaxHost.Parameters();
    private RenlaRixMediationAdapter adapter;
    private Activity activity;

    @Before
    public void setUp() {
        adapter = new RenlaRixMediationAdapter(AppLovinSdk.getInstance(RuntimeEnvironment.getApplication()));
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void initializeWaitsForRenlaRixAndRetriesAfterFailure() throws Exception {
        // The flag is static, shared by every adapter in the JVM: start from not initialized.
        Field initialized = RenlaRixMediationAdapter.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        ((AtomicBoolean) initialized.get(null)).set(false);

        // The first call has no app_id at all. The loop then tries a blank key, a real key, and a
        // blank key again. The expected outcomes, in order, are success, then failure, since the
        // stub init rejects a key that is empty after trim, then success, then success again once
        // an initialization has succeeded.
        adapter.initialize(parameters, activity, host.listener);
        for (String appKey : new String[] {" ", "app-key", " "}) {
            parameters.serverParameters.putString("app_id", appKey);
            adapter.initialize(parameters, activity, host.listener);
        }
        // Arrays.asList is needed because a successful completion carries a null message, which
        // List.of rejects.
        assertEquals(List.of(Arrays.asList("onCompletion", INITIALIZED_SUCCESS, null),
                Arrays.asList("onCompletion", INITIALIZED_FAILURE, "failed to initialize RenlaRix sdk"),
                Arrays.asList("onCompletion", INITIALIZED_SUCCESS, null),
                Arrays.asList("onCompletion", INITIALIZED_SUCCESS, null)), host.calls);
    }

    @Test
    public void signalCarriesPrivacySettingsAndReportsFailure() throws Exception {
        parameters.consentString = "iab-consent";
        parameters.ageRestrictedUser = true;
        parameters.testing = true;
        // The expected us_privacy string for each doNotSell value: true gives 1YY-, false gives
        // 1YN-, and null gives 1---.
        String[] usPrivacy = {"1YY-", "1YN-", "1---"};
        Boolean[] doNotSell = {true, false, null};
        for (int i = 0; i < doNotSell.length; i++) {
            parameters.doNotSell = doNotSell[i];
            adapter.collectSignal(parameters, activity, host.listener);
            assertEquals("onSignalCollected", host.names().get(i));
            // The stub token is Base64 without line wrapping of a JSON object, so decoding it
            // gives back the privacy fields and the test flag.
            JSONObject token = new JSONObject(new String(Base64.decode((String) host.lastArgument(), Base64.NO_WRAP)));
            assertEquals(usPrivacy[i], token.getString("us_privacy"));
            assertEquals("iab-consent", token.getString("iab_consent"));
            assertFalse(token.getBoolean("gdpr"));
            assertTrue(token.getBoolean("coppa"));
            assertTrue(token.getBoolean("test"));
        }
        // With no activity the stub token provider has no context and fails, so the fourth call
        // (index 3) is the failure.
        adapter.collectSignal(parameters, null, host.listener);
        assertEquals("onSignalCollectionFailed", host.names().get(3));
    }

    @Test
    public void interstitialShowsOnceAndReportsLoadFailures() {
        parameters.placementId = "interstitial";
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        // The stub show consumes the loaded ad and reports rendered then closed, which should map
        // to Displayed and Hidden. The second show finds nothing loaded and should fail with
        // AD_NOT_READY.
        adapter.showInterstitialAd(parameters, activity, host.listener);
        adapter.showInterstitialAd(parameters, activity, host.listener);
        assertEquals(List.of("onInterstitialAdLoaded", "onInterstitialAdDisplayed", "onInterstitialAdHidden",
                "onInterstitialAdDisplayFailed"), host.names());
        assertSame(MaxAdapterError.AD_NOT_READY, host.lastArgument());

        // An empty placement makes the stub report no fill, which is expected as NO_FILL.
        parameters.placementId = "";
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        assertSame(MaxAdapterError.NO_FILL, host.lastArgument());

        parameters.placementId = "interstitial";
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        // The stub posts expiry one hour after a load, so idling the main looper for an hour fires
        // it. The calls so far are loaded, displayed, hidden, display failed, load failed for no
        // fill and loaded, so the expiry failure is call 6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        assertEquals("onInterstitialAdLoadFailed", host.names().get(6));
        assertSame(MaxAdapterError.AD_EXPIRED, host.lastArgument());

        // Offline, the stub reports an error with code 2, expected as INTERNAL_ERROR at call 7.
        goOffline();
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        assertEquals(List.of("onInterstitialAdLoadFailed", MaxAdapterError.INTERNAL_ERROR), host.calls.get(7));
    }

    @Test
    public void rewardedFromBidResponseRewardsTheViewer() {
        // The placement id stays null, and the stub loadAd would give no fill for it, so a
        // successful load shows the adapter is expected to load from the bid response.
        parameters.bidResponse = "bid-response";
        adapter.loadRewardedAd(parameters, activity, host.listener);
        adapter.showRewardedAd(parameters, activity, host.listener);
        assertEquals(List.of("onRewardedAdLoaded", "onRewardedAdDisplayed", "onUserRewarded", "onRewardedAdHidden"),
                host.names());
        MaxReward reward = (MaxReward) host.calls.get(2).get(1);
        // The adapter is expected to pass a reward with an empty label and an amount of 0.
        assertEquals("", reward.getLabel());
        assertEquals(0, reward.getAmount());

        goOffline();
        adapter.loadRewardedAd(parameters, activity, host.listener);
        // Call 4 follows the loaded, displayed, rewarded and hidden calls.
        assertEquals(List.of("onRewardedAdLoadFailed", MaxAdapterError.INTERNAL_ERROR), host.calls.get(4));
    }

    private void goOffline() {
        // With no active network info, the stub loader reports its no-network error on the next
        // load.
        shadowOf(activity.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
    }

    @Test
    public void adViewTakesSizeByFormatAndCustomParameters() {
        parameters.placementId = "ad-view";
        // The stub scales dp by display density, so comparing the pixel sizes with these dp values
        // depends on Robolectric's default density of 1.
        Object[][] sizes = {{MaxAdFormat.LEADER, 728, 90}, {MaxAdFormat.MREC, 300, 250}, {MaxAdFormat.BANNER, 320, 50}};
        for (Object[] size : sizes) {
            adapter.loadAdViewAd(parameters, (MaxAdFormat) size[0], activity, host.listener);
            View view = (View) host.lastArgument();
            assertEquals(size[1], view.getLayoutParams().width);
            assertEquals(size[2], view.getLayoutParams().height);
        }

        Bundle customParameters = new Bundle();
        customParameters.putBoolean("initially_muted", true);
        parameters.serverParameters.putBundle("custom_parameters", customParameters);
        String[] colours = {"#336699", "0x80336699", "blue"};
        // #336699 is expected to get full alpha, giving 0xFF336699, which as a signed int is
        // -13408615. 0x80336699 is expected to keep its 0x80 alpha. "blue" is expected to leave no
        // background.
        Integer[] expected = {-13408615, 0x80336699, null};
        for (int i = 0; i < colours.length; i++) {
            customParameters.putString("background_color", colours[i]);
            adapter.loadAdViewAd(parameters, MaxAdFormat.MREC, activity, host.listener);
            // The cast expects the adapter to report the RenlaRixBannerAd itself rather than a
            // wrapper view.
            RenlaRixBannerAd banner = (RenlaRixBannerAd) host.lastArgument();
            assertTrue(banner.isMuted());
            ColorDrawable background = (ColorDrawable) banner.getBackground();
            assertEquals(expected[i], background == null ? null : background.getColor());
        }
    }

    @Test
    public void adViewReportsLoadedDisplayedAndClicked() {
        parameters.placementId = "ad-view";
        adapter.loadAdViewAd(parameters, MaxAdFormat.BANNER, activity, host.listener);
        View banner = (View) host.lastArgument();
        // Attaching the loaded stub banner reports rendered, expected as displayed; the click
        // reports a click.
        activity.addContentView(banner, banner.getLayoutParams());
        banner.performClick();
        assertEquals(List.of("onAdViewAdLoaded", "onAdViewAdDisplayed", "onAdViewAdClicked"), host.names());
    }

    @Test
    public void destroyStopsTheBannerAndReleasesFullScreenAds() {
        parameters.placementId = "placement";
        adapter.loadAdViewAd(parameters, MaxAdFormat.BANNER, activity, host.listener);
        View banner = (View) host.lastArgument();
        adapter.loadInterstitialAd(parameters, activity, host.listener);
        adapter.loadRewardedAd(parameters, activity, host.listener);
        // After destroy, both full-screen shows are expected to report AD_NOT_READY. The banner
        // must stay silent when it is attached, clicked, or when an hour passes that would
        // otherwise fire its expiry.
        adapter.onDestroy();

        adapter.showInterstitialAd(parameters, activity, host.listener);
        assertSame(MaxAdapterError.AD_NOT_READY, host.lastArgument());
        adapter.showRewardedAd(parameters, activity, host.listener);
        assertSame(MaxAdapterError.AD_NOT_READY, host.lastArgument());
        activity.addContentView(banner, banner.getLayoutParams());
        banner.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(1));
        // subList skips call 0, the banner's load from before destroy.
        assertFalse(host.names().subList(1, host.calls.size()).stream().anyMatch(name -> name.startsWith("onAdView")));
    }
}
