package com.renlarix.sdk.internal;

import android.content.Context;
import android.util.Base64;

import com.renlarix.sdk.privacy.RenlaRixPrivacyPreferences;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the RenlaRix SDK: a bidding token is Base64 of a JSON object with the app's package
 * name, the privacy values that are known and the test flag.
 */
public final class RenlaRixBiddingTokenProvider {
    private RenlaRixBiddingTokenProvider() {}

    public static void getToken(RenlaRixBiddingTokenRequest request, Context context,
                                TokenGeneratorListener listener) {
        if (context == null) {
            listener.onTokenGenerationFailed("No context to build a bidding token");
            return;
        }
        RenlaRixPrivacyPreferences privacy = request.privacyPreferences;
        try {
            JSONObject token = new JSONObject()
                    .put("app", context.getPackageName())
                    .putOpt("gdpr", privacy.getSubjectToGdpr())
                    .putOpt("coppa", privacy.getSubjectToCoppa())
                    .putOpt("us_privacy", privacy.getUsPrivacyConsentString())
                    .putOpt("iab_consent", privacy.getIabConsentString())
                    .put("test", request.testing);
            listener.onTokenGenerated(Base64.encodeToString(
                    token.toString().getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP));
        } catch (JSONException e) {
            listener.onTokenGenerationFailed(e.getMessage());
        }
    }
}
