/*
 * Stands in for the MAX host in the example and the tests. One mutable Parameters object serves at
 * once as initialization, response and signal-collection parameters, and callers change its fields
 * between adapter calls. A dynamic proxy implements every MAX listener interface through a single
 * handler. Each listener call is appended to the shared calls list as its method name followed by
 * its arguments, so tests can compare the whole sequence or pick out names and the last call's
 * first argument. The list only grows for the life of the MaxHost.
 */
package com.applovin.mediation.adapters;

import android.os.Bundle;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.mediation.adapter.listeners.MaxAdViewAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxInterstitialAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxRewardedAdapterListener;
import com.applovin.mediation.adapter.listeners.MaxSignalCollectionListener;
import com.applovin.mediation.adapter.parameters.MaxAdapterInitializationParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterResponseParameters;
import com.applovin.mediation.adapter.parameters.MaxAdapterSignalCollectionParameters;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Plays MAX's part for the example and the tests: the parameters that MAX hands the adapter, and one
 * listener for all of MAX's listener interfaces that records (and, if asked, prints) each call.
 */
class MaxHost {
    /** Public: the adapter reads isDoNotSell and isAgeRestrictedUser by reflection on its class. */
    public static class Parameters implements MaxAdapterInitializationParameters,
            MaxAdapterResponseParameters, MaxAdapterSignalCollectionParameters {
        /**
         * The field is final but the Bundle is mutable, and getServerParameters returns this same
         * instance. Keys that callers put in it, such as app_id and custom_parameters, therefore
         * reach every later adapter call.
         */
        final Bundle serverParameters = new Bundle();
        String placementId;
        String bidResponse;
        String consentString;
        Boolean doNotSell;
        Boolean ageRestrictedUser;
        boolean testing;

        public String getAdUnitId() { return "ad-unit"; }
        public Map<String, Object> getLocalExtraParameters() { return Map.of(); }
        public Bundle getServerParameters() { return serverParameters; }
        public Bundle getCustomParameters() { return new Bundle(); }
        /**
         * Consent is always unknown here; the per-call privacy inputs are doNotSell,
         * ageRestrictedUser, consentString and testing.
         */
        public Boolean hasUserConsent() { return null; }
        public Boolean isAgeRestrictedUser() { return ageRestrictedUser; }
        public Boolean isDoNotSell() { return doNotSell; }
        public String getConsentString() { return consentString; }
        public boolean isTesting() { return testing; }
        public String getThirdPartyAdPlacementId() { return placementId; }
        public String getBidResponse() { return bidResponse; }
        public long getBidExpirationMillis() { return 0; }
        public MaxAdFormat getAdFormat() { return null; }
    }

    /**
     * A single interface that extends every listener type lets one proxy be passed wherever the
     * adapter expects any of them.
     */
    interface Listener extends MaxAdapter.OnCompletionListener, MaxSignalCollectionListener,
            MaxInterstitialAdapterListener, MaxRewardedAdapterListener, MaxAdViewAdapterListener {}

    /** Each call: its method name, then its arguments. */
    final List<List<Object>> calls = new ArrayList<>();
    /**
     * Built once in the constructor and handed to every adapter call, so all callbacks land in the
     * one calls list.
     */
    final Listener listener;

    MaxHost(boolean print) {
        listener = (Listener) Proxy.newProxyInstance(Listener.class.getClassLoader(),
                new Class<?>[] {Listener.class}, (proxy, method, args) -> {
                    // The call list is mutable so the arguments can be added to it.
                    List<Object> call = new ArrayList<>(List.of(method.getName()));
                    // A proxy gets null args for a method with no parameters. Arrays.asList is
                    // used rather than List.of because arguments may be null, such as the message
                    // of a successful onCompletion, and List.of would throw on a null.
                    call.addAll(args == null ? List.of() : Arrays.asList(args));
                    calls.add(call);
                    if (print) {
                        System.out.println("MAX <- " + method.getName() + (args == null ? "" : Arrays.toString(
                                Arrays.stream(args).map(MaxHost::describe).toArray())));
                    }
                    return null;
                });
    }

    /**
     * Spells out a MaxReward by its label and amount; any other argument goes to Arrays.toString
     * unchanged.
     */
    private static Object describe(Object argument) {
        return argument instanceof MaxReward reward
                ? "reward label '" + reward.getLabel() + "', amount " + reward.getAmount() : argument;
    }

    /**
     * Method names in call order, so index i is the i-th listener call.
     */
    List<String> names() {
        return calls.stream().map(call -> (String) call.get(0)).toList();
    }

    /** The first argument of the last call. */
    Object lastArgument() {
        // Throws IndexOutOfBoundsException when no call has been recorded yet, or when the last
        // call had no arguments.
        return calls.get(calls.size() - 1).get(1);
    }
}
