/*
 * Wraps the AppLovin MAX SDK for two ad formats held in static fields. loadInterstitialAd creates
 * and loads an interstitial, isAdLoaded polls it and showCountAds shows it. bannerAds builds a
 * banner into a container the caller supplies. The fields are shared by every activity, so each
 * loader call replaces the previous instance, and loadInterstitialAd must run before either
 * interstitial query.
 */
package com.telrerix.app;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdViewAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.mediation.ads.MaxInterstitialAd;

public class AdsManager {
    static MaxInterstitialAd interstitialAd;
    static MaxAdView adView;
    private static int COUNTER =1,COUNTER1=1;
    private static final int INTERVAL = 2;
    public static void loadInterstitialAd(Activity activity) {

        interstitialAd = new MaxInterstitialAd(activity.getString(R.string.interstitial_ad), activity);
        interstitialAd.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {

            }

            @Override
            public void onAdDisplayed(MaxAd ad) {


            }

            @Override
            public void onAdHidden(MaxAd ad) {


            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            // A failed load starts another load straight away, so the instance keeps trying until
            // an ad is ready.
            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                interstitialAd.loadAd();
            }

            // After a failed show, a fresh load is queued so a later isAdLoaded check can succeed.
            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                interstitialAd.loadAd();
            }
        });
        interstitialAd.loadAd();
    }
    /**
     * Reports whether the interstitial has an ad ready; it throws if loadInterstitialAd has not
     * run yet, because the field is null until then.
     */
    public static boolean isAdLoaded(){
        return interstitialAd.isReady();
    }
    public static void showCountAds() {
        interstitialAd.showAd();
    }

    public static void bannerAds(Activity activity, ViewGroup bannerContainer) {

        adView = new MaxAdView(activity.getString(R.string.banner_id), activity);
        adView.setListener(new MaxAdViewAdListener() {
            @Override
            public void onAdExpanded(MaxAd ad) {

            }

            @Override
            public void onAdCollapsed(MaxAd ad) {

            }

            // The container turns visible when an ad loads; no other callback here changes its
            // visibility.
            @Override
            public void onAdLoaded(MaxAd ad) {
                bannerContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdDisplayed(MaxAd ad) {

            }

            @Override
            public void onAdHidden(MaxAd ad) {

            }

            @Override
            public void onAdClicked(MaxAd ad) {

            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {

            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {

            }
        });
        // The view is attached before loading starts, so it is already in the hierarchy when the
        // ad arrives.
        bannerContainer.addView(adView);
        adView.loadAd();
    }
}
