/*
 * Adapts the RenlaRix ad SDK to AppLovin MAX. MAX calls initialize, collectSignal to get a bidding
 * token, then a load method per format followed by the matching show method. Each load builds a
 * new RenlaRix ad object and stores it in a field. It also attaches a listener that turns RenlaRix
 * callbacks into MAX listener calls. A non-empty bid response selects a token-based load instead
 * of a placement load. Show methods act only on the stored object, onDestroy releases it, and the
 * static initialized flag makes later initialize calls return at once after RenlaRix reports
 * success.
 */
package com.applovin.mediation.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdViewAdapter;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.MaxAdapterError;
import com.applovin.mediation.adapter.MaxInterstitialAdapter;
import com.applovin.mediation.adapter.MaxRewardedAdapter;
import com.applovin.mediation.adapter.MaxSignalProvider;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.applovin.sdk.AppLovinSdkUtils;
import com.renlarix.adapter.applovin.BuildConfig;
import com.renlarix.sdk.AdError;
import com.renlarix.sdk.RenlaRix;
import com.renlarix.sdk.RenlaRixBannerAd;
import com.renlarix.sdk.RenlaRixInterstitialAd;
import com.renlarix.sdk.RenlaRixRewardedAd;
import com.renlarix.sdk.SdkInitListener;
import com.renlarix.sdk.internal.RenlaRixBiddingTokenProvider;
import com.renlarix.sdk.internal.RenlaRixBiddingTokenRequest;
import com.renlarix.sdk.internal.TokenGeneratorListener;
import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

import java.lang.reflect.Method;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Mediation adapter that loads RenlaRix banner, leader, MREC, interstitial and rewarded ads for
 * MAX, either by placement or from a bid response, and supplies bidding tokens.
 */
public class RenlaRixMediationAdapter
        extends MediationAdapterBase
        implements MaxAdViewAdapter,
                                   MaxInterstitialAdapter,
                                   MaxRewardedAdapter,
                                   MaxSignalProvider {
    /**
     * Key of the RenlaRix app key in the server parameters; without it initialize skips
     * RenlaRix.init and reports success.
     */
    private static final String PARAM_NAME_APP_KEY = "app_id";
    /**
     * Key of a nested Bundle inside the server parameters; getServerCustomParams reads the banner
     * options below from it.
     */
    private static final String PARAM_NAME_CUSTOM_PARAMS_JSON = "custom_parameters";

    /**
     * Both keys are looked up inside the custom-parameters Bundle, not directly in the server
     * parameters, and only loadAdViewAd uses them.
     */
    private static final String PARAM_NAME_BG_COLOR = "background_color";
    private static final String PARAM_NAME_INITIALLY_MUTED = "initially_muted";

    /**
     * Static, so it is shared by every adapter instance; it is set only after RenlaRix reports
     * success, so a failed init is retried on the next initialize call.
     */
    private static final AtomicBoolean          initialized = new AtomicBoolean();
    /**
     * Each holds the ad from the latest load of its format; a new load overwrites it, and the show
     * methods and the banner listener read whatever is stored when they run.
     */
    private              RenlaRixBannerAd     bannerAd;
    private              RenlaRixInterstitialAd interstitialAd;
    private              RenlaRixRewardedAd   rewardedAd;

    public RenlaRixMediationAdapter(final AppLovinSdk sdk) {
        super(sdk);

        log("Create RenlaRix MAX adapter.");
    }

    /**
     * The already-initialized check comes first, so repeat calls report success without reading
     * parameters or calling RenlaRix again.
     */
    @Override
    public void initialize(final MaxAdapterInitializationParameters parameters,
                           final Activity activity,
                           final OnCompletionListener onCompletionListener) {
        log("Initializing SDK...");
        if (initialized.get()) {
            log("SDK is already initialized");
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
            return;
        }

        // getString with a null default returns null when the key is absent, which the next check
        // treats the same as an empty key.
        final Bundle serverParameters = parameters.getServerParameters();
        final String appKey = serverParameters.getString(PARAM_NAME_APP_KEY, null);

        // This path reports success but leaves initialized false, so a later call that does carry
        // an app key still starts RenlaRix.
        if (appKey == null || appKey.isEmpty()) {
            log("No app key is set for initialization, running with bidding support only");
            onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
            return;
        }

        // MAX learns the outcome only when RenlaRix calls back here; initialized is set before the
        // completion call, so any initialize that follows short-circuits.
        SdkInitListener listener = new SdkInitListener() {
            @Override
            public void onInitSuccess() {
                log("RenlaRix SDK initialized");
                initialized.set(true);
                onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_SUCCESS, null);
            }

            @Override
            public void onInitError() {
                log("RenlaRix SDK failed to initialize");
                onCompletionListener.onCompletion(MaxAdapter.InitializationStatus.INITIALIZED_FAILURE, "failed to initialize RenlaRix sdk");
            }
        };

        log("Initializing RenlaRix SDK with App Key: '" + appKey + "'...");
        // RenlaRix.init receives an application context through obtainApplicationContext rather
        // than the activity itself.
        RenlaRix.init(obtainApplicationContext(activity), appKey, listener);
    }

    @Override
    public String getSdkVersion() {
        return RenlaRix.getSdkVersion();
    }

    @Override
    public String getAdapterVersion() {
        return BuildConfig.VERSION_NAME;
    }

    /**
     * Only the banner is explicitly destroyed; the interstitial and rewarded objects are released
     * by clearing the references, after which their show calls report AD_NOT_READY.
     */
    @Override
    public void onDestroy() {
        log("Destroying adapter");
        if (bannerAd != null) {
            bannerAd.destroy();
            bannerAd = null;
        }
        interstitialAd = null;
        rewardedAd = null;
    }

    @Override
    public void collectSignal(final MaxAdapterSignalCollectionParameters parameters,
                              final Activity activity,
                              final MaxSignalCollectionListener callback) {
        // Throwable is caught so that any failure while building the privacy request or starting
        // token generation reaches MAX through onSignalCollectionFailed instead of escaping this
        // call.
        try {
            final RenlaRixBiddingTokenRequest tokenRequest = getBiddingTokenRequest(parameters);
            // The token or failure message is forwarded to MAX unchanged; MAX hears back only when
            // RenlaRix calls one of these two methods.
            RenlaRixBiddingTokenProvider.getToken(tokenRequest, activity, new TokenGeneratorListener() {
                public void onTokenGenerated(String token) {
                    callback.onSignalCollected(token);
                }

                public void onTokenGenerationFailed(String error) {
                    callback.onSignalCollectionFailed(error);
                }
            });
        } catch (final Throwable th) {
            callback.onSignalCollectionFailed("Failed to generate bidding token with internal error " + th);
        }
    }

    @Override
    public void loadInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {
        // isValidString decides the load path: a non-empty bid response means a bidding load from
        // that token, otherwise the placement ID alone is used.
        String bidResponse = parameters.getBidResponse();
        boolean isBidding = AppLovinSdkUtils.isValidString(bidResponse);
        String placementId = parameters.getThirdPartyAdPlacementId();

        log("Loading " + (isBidding ? "bidding " : "") + "interstitial ad for placement: '" + placementId + "'...");
        interstitialAd = new RenlaRixInterstitialAd(activity, placementId);
        // The listener is set before either load call, so load callbacks go to the MAX listener
        // passed in this call.
        interstitialAd.setListener(createRenlaRixAdListener(listener));

        if (isBidding) {
            interstitialAd.loadAdFromBiddingToken(bidResponse);
        } else {
            interstitialAd.loadAd();
        }
    }

    @Override
    public void showInterstitialAd(final MaxAdapterResponseParameters parameters,
                                   final Activity activity,
                                   final MaxInterstitialAdapterListener listener) {
        log("Showing interstitial ad: '" + parameters.getThirdPartyAdPlacementId() + "'...");
        // A show before load completes, or after a failed load, reports AD_NOT_READY instead of
        // calling into RenlaRix.
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.showAd();
            return;
        }

        log("Unable to show interstitial - no ad loaded");
        listener.onInterstitialAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
    }

    @Override
    public void loadRewardedAd(final MaxAdapterResponseParameters parameters,
                               final Activity activity,
                               final MaxRewardedAdapterListener listener) {
        // Same flow as the interstitial load: a new object replaces the stored one, its listener
        // is set, then a bidding or placement load starts.
        String bidResponse = parameters.getBidResponse();
        boolean isBidding = AppLovinSdkUtils.isValidString(bidResponse);
        String placementId = parameters.getThirdPartyAdPlacementId();

        log("Loading " + (isBidding ? "bidding " : "") + "rewarded ad for placement: '" + placementId + "'...");
        rewardedAd = new RenlaRixRewardedAd(activity, placementId);
        rewardedAd.setListener(createRenlaRixAdListener(listener));

        if (isBidding) {
            rewardedAd.loadAdFromBiddingToken(bidResponse);
        } else {
            rewardedAd.loadAd();
        }
    }

    @Override
    public void showRewardedAd(final MaxAdapterResponseParameters parameters,
                               final Activity activity,
                               final MaxRewardedAdapterListener listener) {
        log("Showing rewarded ad: '" + parameters.getThirdPartyAdPlacementId() + "'...");
        // The null check covers a show before any load or after onDestroy cleared the field;
        // isLoaded covers a load still in progress or one that failed.
        if (rewardedAd != null && rewardedAd.isLoaded()) {
            rewardedAd.showAd();
            return;
        }

        log("Unable to show rewarded ad - no ad loaded");
        listener.onRewardedAdDisplayFailed(MaxAdapterError.AD_NOT_READY);
    }

    /**
     * The size comes from convertMaxFormatToAdSize, and optional muting and background color from
     * the custom parameters are applied before the load begins.
     */
    @Override
    public void loadAdViewAd(final MaxAdapterResponseParameters parameters,
                             final MaxAdFormat             adFormat,
                             final Activity                activity,
                             final MaxAdViewAdapterListener listener) {
        String bidResponse = parameters.getBidResponse();
        boolean isBidding = AppLovinSdkUtils.isValidString(bidResponse);
        String placementId = parameters.getThirdPartyAdPlacementId();

        log("Loading " + (isBidding ? "bidding " : "") + adFormat.getLabel() + " for placement: '" + placementId + "'...");
        // The field is assigned before loading because the banner listener's onAdLoaded hands this
        // field to MAX as the ad view.
        bannerAd = new RenlaRixBannerAd(activity, placementId, convertMaxFormatToAdSize(adFormat));
        bannerAd.setListener(createRenlaRixAdListener(listener));

        Bundle serverParameters = parameters.getServerParameters();
        // A missing key leaves the RenlaRix default in place, because both helpers return null
        // when the custom-parameters Bundle or the key is absent.
        if (serverParameters != null) {
            Boolean initiallyMuted = getCustomParamBooleanValue(serverParameters, PARAM_NAME_INITIALLY_MUTED);
            if (initiallyMuted != null) {
                bannerAd.setMuted(initiallyMuted);
            }
            // A value that fails to parse also gives null and leaves the background unchanged;
            // "#00FF00", for instance, becomes an opaque green ColorDrawable.
            ColorDrawable customBackground = parseColor(getCustomParamStringValue(serverParameters, PARAM_NAME_BG_COLOR));
            if (customBackground != null) {
                bannerAd.setBackground(customBackground);
            }
        }

        if (isBidding) {
            bannerAd.loadAdFromBiddingToken(bidResponse);
        } else {
            bannerAd.loadAd();
        }
    }

    /**
     * Builds the privacy preferences that RenlaRix needs for a token. These are GDPR applicability
     * from the MAX consent dialog state, a US privacy string, the IAB consent string and the
     * age-restricted flag, wrapped together with the testing flag.
     */
    private RenlaRixBiddingTokenRequest getBiddingTokenRequest(final MaxAdapterParameters parameters) {
        RenlaRixPrivacyPreferences.Builder builder = new RenlaRixPrivacyPreferences.Builder();
        // GDPR applies only when the consent dialog state is exactly APPLIES; every other state
        // sets false.
        builder.setSubjectToGdpr(getWrappingSdk().getConfiguration().getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES);
        // The US privacy string is set only when VERSION_CODE is at least 91100: isDoNotSell true
        // gives "1YY-", false gives "1YN-", and null gives "1---".
        if (AppLovinSdk.VERSION_CODE >= 91100) {
            Boolean isDoNotSell = getPrivacySetting("isDoNotSell", parameters);
            if (isDoNotSell != null) {
                builder.setUsPrivacyConsentString(isDoNotSell ? "1YY-" : "1YN-");
            } else {
                builder.setUsPrivacyConsentString("1---");
            }
        }
        // The IAB consent string is read only when VERSION_CODE is at least 11040399, and a null
        // string leaves the builder's value unset.
        if (AppLovinSdk.VERSION_CODE >= 11040399) {
            String consentString = parameters.getConsentString();
            if (consentString != null) {
                builder.setIabConsentString(consentString);
            }
        }
        // The age-restricted flag is read with no version check; when it resolves to null,
        // setSubjectToCoppa is not called.
        Boolean tfua = getPrivacySetting("isAgeRestrictedUser", parameters);
        if (tfua != null) {
            builder.setSubjectToCoppa(tfua);
        }

        boolean isTesting = parameters.isTesting();
        return new RenlaRixBiddingTokenRequest(builder.build(), isTesting);
    }

    /**
     * Reads a privacy flag by reflectively invoking the public no-argument method of that name on
     * the parameters object. A missing method, an exception thrown by it, or a non-Boolean result
     * all land in the catch block.
     */
    private Boolean getPrivacySetting(final String privacySetting, final MaxAdapterParameters parameters) {
        try {
            Class<?> clazz = parameters.getClass();
            Method method = clazz.getMethod(privacySetting);
            return (Boolean) method.invoke(parameters);
        } catch (Exception exception) {
            log("Error getting privacy setting " + privacySetting + " with exception: ", exception);
            // On failure, a VERSION_CODE of at least 9140000 gives null, which callers treat as
            // unknown, and older versions give false.
            return AppLovinSdk.VERSION_CODE >= 9140000 ? null : false;
        }
    }

    /**
     * Returns the nested custom-parameters Bundle, or null when the key is absent; getBundle also
     * returns null when the value under the key is not a Bundle.
     */
    private Bundle getServerCustomParams(final Bundle serverParameters) {
        if (!serverParameters.containsKey(PARAM_NAME_CUSTOM_PARAMS_JSON)) return null;
        else return serverParameters.getBundle(PARAM_NAME_CUSTOM_PARAMS_JSON);
    }

    /**
     * Returns the trimmed string, or null when the Bundle or key is missing. A non-string value
     * makes getString return null, the trim then throws, and the catch turns that into null too.
     */
    private String getCustomParamStringValue(final Bundle serverParameters,
                                             final String customParamName) {
        try {
            Bundle customParams = getServerCustomParams(serverParameters);
            if (customParams == null) return null;
            if (!customParams.containsKey(customParamName)) return null;
            return customParams.getString(customParamName).trim();
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * Unlike the string helper, a value of the wrong type does not become null: Bundle.getBoolean
     * returns false for it, so the banner would be unmuted.
     */
    private Boolean getCustomParamBooleanValue(final Bundle serverParameters,
                                               final String customParamName) {
        try {
            Bundle customParams = getServerCustomParams(serverParameters);
            if (customParams == null) return null;
            if (!customParams.containsKey(customParamName)) return null;
            return customParams.getBoolean(customParamName);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        }
    }

    /**
     * LEADER maps to 728x90 and MREC to 300x250; every other format, including BANNER, falls
     * through to 320x50.
     */
    private RenlaRixBannerAd.AdSize convertMaxFormatToAdSize(final MaxAdFormat adFormat) {
        if (adFormat == MaxAdFormat.LEADER) {
            return RenlaRixBannerAd.AdSize.BANNER_728x90;
        } else if (adFormat == MaxAdFormat.MREC) {
            return RenlaRixBannerAd.AdSize.BANNER_300x250;
        } else {
            return RenlaRixBannerAd.AdSize.BANNER_320x50;
        }
    }

    /**
     * Falls back to the base adapter's application context when no activity is given.
     */
    private Context obtainApplicationContext(final Activity activity) {
        return activity != null ? activity.getApplicationContext() : getApplicationContext();
    }

    /**
     * Accepts hex with an optional "#" or "0x" prefix. Six or fewer digits get "ff" prepended as a
     * fully opaque alpha, while eight digits keep their own alpha.
     */
    private ColorDrawable parseColor(final String backgroundColorValue) {
        if (backgroundColorValue == null) return null;
        String javaColor = backgroundColorValue;
        if (javaColor.startsWith("#")) {
            javaColor = javaColor.substring(1);
        } else if (javaColor.startsWith("0x")) {
            javaColor = javaColor.substring(2);
        }

        if (javaColor.length() <= 6) {
            javaColor = "ff" + javaColor;
        }

        try {
            // Parsing as a long and then casting keeps the top alpha bit: "#00FF00" becomes
            // "ff00FF00", which is 4278255360 and too large for Integer.parseInt, and the cast
            // gives the ARGB int -16711936.
            return new ColorDrawable((int) Long.parseLong(javaColor, 16));
        } catch (final NumberFormatException e) {
            // Non-hex input, such as a color name, gives null, so no background is set.
            return null;
        }
    }

    /**
     * Maps RenlaRix interstitial callbacks onto MAX ones: rendered becomes displayed and closed
     * becomes hidden.
     */
    private RenlaRixInterstitialAd.Listener createRenlaRixAdListener(MaxInterstitialAdapterListener maxListener) {
        return new RenlaRixInterstitialAd.Listener() {
            @Override
            public void onAdClosed() {
                log("InterstitialAd::onAdClosed");
                maxListener.onInterstitialAdHidden();
            }

            @Override
            public void onAdLoaded() {
                log("InterstitialAd::onAdLoaded");
                maxListener.onInterstitialAdLoaded();
            }

            @Override
            public void onAdNotFilled() {
                log("InterstitialAd::onAdNotFilled");
                maxListener.onInterstitialAdLoadFailed(MaxAdapterError.NO_FILL);
            }

            @Override
            public void onAdRendered() {
                log("InterstitialAd::onAdRendered");
                maxListener.onInterstitialAdDisplayed();
            }

            @Override
            public void onAdClicked() {
                log("InterstitialAd::onAdClicked");
                maxListener.onInterstitialAdClicked();
            }

            // Expiry is reported to MAX as a load failure with AD_EXPIRED; there is no separate
            // expiry call.
            @Override
            public void onAdExpired() {
                log("InterstitialAd::onAdExpired");
                maxListener.onInterstitialAdLoadFailed(MaxAdapterError.AD_EXPIRED);
            }

            // Every error, whether during load or later, is sent as a load failure with
            // INTERNAL_ERROR; the AdError code and message appear only in the log.
            @Override
            public void onAdError(AdError adError) {
                if (adError != null) {
                    log("InterstitialAd::onAdError [adErrorCode" + adError.getErrorCode() + ", adErrorMsg: " + adError.getErrorMessage() + "]");
                } else {
                    log("InterstitialAd::onAdError");
                }
                maxListener.onInterstitialAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
            }
        };
    }

    /**
     * Mirrors the interstitial mapping and adds onUserEarnedReward, which fires the MAX reward
     * callback.
     */
    private RenlaRixRewardedAd.Listener createRenlaRixAdListener(MaxRewardedAdapterListener maxListener) {
        return new RenlaRixRewardedAd.Listener() {
            @Override
            public void onAdClosed() {
                log("RewardedAd::onAdClosed");
                maxListener.onRewardedAdHidden();
            }

            @Override
            public void onUserEarnedReward() {
                log("RewardedAd::onUserEarnedReward");
                // RenlaRix gives no reward details here, so MAX receives an empty label and an
                // amount of 0.
                maxListener.onUserRewarded(new MaxReward() {
                    @Override
                    public String getLabel() {
                        return "";
                    }

                    @Override
                    public int getAmount() {
                        return 0;
                    }
                });
            }

            @Override
            public void onAdLoaded() {
                log("RewardedAd::onAdLoaded");
                maxListener.onRewardedAdLoaded();
            }

            @Override
            public void onAdNotFilled() {
                log("RewardedAd::onAdNotFilled");
                maxListener.onRewardedAdLoadFailed(MaxAdapterError.NO_FILL);
            }

            @Override
            public void onAdRendered() {
                log("RewardedAd::onAdRendered");
                maxListener.onRewardedAdDisplayed();
            }

            @Override
            public void onAdClicked() {
                log("RewardedAd::onAdClicked");
                maxListener.onRewardedAdClicked();
            }

            @Override
            public void onAdExpired() {
                log("RewardedAd::onAdExpired");
                maxListener.onRewardedAdLoadFailed(MaxAdapterError.AD_EXPIRED);
            }

            // As for interstitials, each error becomes a load failure with INTERNAL_ERROR,
            // whatever stage it happens in.
            @Override
            public void onAdError(AdError adError) {
                if (adError != null) {
                    log("RewardedAd::onAdError [adErrorCode" + adError.getErrorCode() + ", adErrorMsg: " + adError.getErrorMessage() + "]");
                } else {
                    log("RewardedAd::onAdError");
                }
                maxListener.onRewardedAdLoadFailed(MaxAdapterError.INTERNAL_ERROR);
            }
        };
    }

    /**
     * Banner callbacks also cover expand and collapse, which pass straight through to MAX.
     */
    private RenlaRixBannerAd.Listener createRenlaRixAdListener(MaxAdViewAdapterListener listener) {
        return new RenlaRixBannerAd.Listener() {
            @Override
            public void onAdExpanded() {
                log("BannerAd::onAdExpanded");
                listener.onAdViewAdExpanded();
            }

            @Override
            public void onAdCollapsed() {
                log("BannerAd::onAdCollapsed");
                listener.onAdViewAdCollapsed();
            }

            // Hands MAX the bannerAd field as it stands when the callback runs, which is the
            // banner from the latest loadAdViewAd.
            @Override
            public void onAdLoaded() {
                log("BannerAd::onAdLoaded");
                listener.onAdViewAdLoaded(bannerAd);
            }

            @Override
            public void onAdNotFilled() {
                log("BannerAd::onAdNotFilled");
                listener.onAdViewAdLoadFailed(MaxAdapterError.NO_FILL);
            }

            @Override
            public void onAdRendered() {
                log("BannerAd::onAdRendered");
                listener.onAdViewAdDisplayed();
            }

            @Override
            public void onAdClicked() {
                log("BannerAd::onAdClicked");
                listener.onAdViewAdClicked();
            }

            // Expiry is reported as a load failure with AD_EXPIRED, as for the full-screen
            // formats.
            @Override
            public void onAdExpired() {
                log("BannerAd::onAdExpired");
                listener.onAdViewAdLoadFailed(MaxAdapterError.AD_EXPIRED);
            }

            @Override
            public void onAdError(AdError adError) {
                if (adError != null) {
                    log("BannerAd::onAdError [adErrorCode" + adError.getErrorCode() + ", adErrorMsg: " + adError.getErrorMessage() + "]");
                } else {
                    log("BannerAd::onAdError");
                }
                // For banners, any RenlaRix error is reported as a display failure with
                // INTERNAL_ERROR, whether or not an AdError was supplied.
                listener.onAdViewAdDisplayFailed(MaxAdapterError.INTERNAL_ERROR);
            }
        };
    }
}
