/*
 * Creates one banner view for the network chosen by the exact, case-sensitive string in
 * PerfectjamuApiRes.ads_home, adds it to the caller's container and starts its load, taking unit
 * ids from PerfectjamuApiRes. Every branch's failure callback captures that same container and
 * sets it GONE. The success callbacks are empty, so a filled banner simply shows in the container
 * as it stands. ads_home is read once per call and must not be null, since equals is called on it.
 */
package com.example.perfectjamu.utils;

import android.app.Activity;
import android.view.View;
import android.widget.RelativeLayout;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAdView;
import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.startapp.sdk.ads.banner.Banner;
import com.startapp.sdk.ads.banner.BannerListener;
import com.tapdaq.sdk.TMBannerAdView;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

/**
 * Puts the banner of the network that ads_home names into a container. The container is hidden
 * when the banner fails to load, and at once for any other ads_home value.
 */
public class Spanduk {

    /**
     * Each call adds a new child and never clears the container, so two calls on one container
     * leave two banners. The listeners run later, after this method has returned.
     */
    public static void showBanner(Activity activity, final RelativeLayout container) {
        String ads = PerfectjamuApiRes.ads_home;
        // The listener is set before the view is added and loaded, so a failure on the very first
        // load still reaches it.
        if (ads.equals("ad")) {
            AdView adView = new AdView(activity);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(PerfectjamuApiRes.id_banner_home);
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    container.setVisibility(View.GONE);
                }
            });
            container.addView(adView);
            adView.loadAd(new AdRequest.Builder().build());

        } else if (ads.equals("fb")) {
            // For this view the size goes into the constructor. The listener travels inside the
            // load config built from the view, not on the view itself.
            com.facebook.ads.AdView fanView = new com.facebook.ads.AdView(activity,
                    PerfectjamuApiRes.id_banner_home, com.facebook.ads.AdSize.BANNER_HEIGHT_50);
            container.addView(fanView);
            fanView.loadAd(fanView.buildLoadAdConfig().withAdListener(new com.facebook.ads.AdListener() {
                @Override
                public void onError(Ad ad, AdError adError) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdLoaded(Ad ad) {
                }
            }).build());

        } else if (ads.equals("mo")) {
            MoPubView moView = new MoPubView(activity);
            moView.setAdUnitId(PerfectjamuApiRes.id_banner_home);
            // onBannerFailed is the only callback that acts; a loaded banner needs nothing more.
            moView.setBannerAdListener(new MoPubView.BannerAdListener() {
                @Override
                public void onBannerLoaded(MoPubView banner) {
                }

                @Override
                public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
                    container.setVisibility(View.GONE);
                }
            });
            container.addView(moView);
            moView.loadAd();

        } else if (ads.equals("tap")) {
            TMBannerAdView tapView = new TMBannerAdView(activity);
            container.addView(tapView);
            // The placement comes from tapdaq_placement_tag rather than id_banner_home, and load
            // takes the activity a second time.
            tapView.load(activity, PerfectjamuApiRes.tapdaq_placement_tag, new TMAdListener() {
                @Override
                public void didFailToLoad(TMAdError error) {
                    container.setVisibility(View.GONE);
                }
            });

        } else if (ads.equals("stap")) {
            // A StartApp banner loads as soon as it is made.
            container.addView(new Banner(activity, new BannerListener() {
                @Override
                public void onReceiveAd(View banner) {
                }

                @Override
                public void onFailedToReceiveAd(View banner) {
                    container.setVisibility(View.GONE);
                }
            }));

        } else if (ads.equals("aplvn")) {
            // MaxAdView takes the unit id before the activity. Only onAdLoadFailed hides the
            // container; onAdDisplayFailed and onAdHidden do nothing, so a banner that loaded but
            // could not be displayed leaves the container visible.
            MaxAdView maxView = new MaxAdView(PerfectjamuApiRes.id_banner_home, activity);
            maxView.setListener(new MaxAdListener() {
                @Override
                public void onAdLoaded(MaxAd ad) {
                }

                @Override
                public void onAdHidden(MaxAd ad) {
                }

                @Override
                public void onAdLoadFailed(String adUnitId, MaxError error) {
                    container.setVisibility(View.GONE);
                }

                @Override
                public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                }
            });
            container.addView(maxView);
            maxView.loadAd();

        } else {
            // Any other value adds no child and hides the container at once; AdsTest checks this
            // with 'unknown'.
            container.setVisibility(View.GONE);
        }
    }
}
