/*
 * Track screens set the static interIntent and then call showInter, which picks one Show method by
 * the ads_home setting. Each Show method asks due first. When an ad is due, it builds a fresh ad
 * object, loads it and shows it from the load callback, and every closing or failing callback ends
 * in next. The tap count lives in PerfectjamuApiRes, so taps on every screen share one cycle. next
 * reads interIntent only when it runs, so a tap made while an ad is loading replaces the player
 * that opens.
 */
package com.example.perfectjamu.utils;

import android.app.Activity;
import android.content.Intent;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.example.perfectjamu.Iteams.PerfectjamuApiRes;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.startapp.sdk.adsbase.StartAppAd;
import com.startapp.sdk.adsbase.StartAppSDK;
import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;
import com.tapdaq.sdk.Tapdaq;
import com.tapdaq.sdk.common.TMAdError;
import com.tapdaq.sdk.listeners.TMAdListener;

/**
 * Interstitials between a tap on a track and the player. Each tap counts in adClick; when it
 * reaches adShow the count starts again and the network's interstitial is loaded. interIntent
 * starts when the ad closes, when it fails to load or show, and at once when no ad is due.
 */
public class PopUp {

    /**
     * Has to be set before showInter. It is not cleared after use, so a later showInter without a
     * new value opens the same player again.
     */
    public static Intent interIntent;

    // Counts the tap; true when an interstitial is due.
    private static boolean due() {
        PerfectjamuApiRes.adClick++;
        // With adShow 3, the first and second taps return false, and the third resets the count to
        // 0 and returns true. An adShow of 1 or less makes every tap due.
        if (PerfectjamuApiRes.adClick >= PerfectjamuApiRes.adShow) {
            PerfectjamuApiRes.adClick = 0;
            return true;
        }
        return false;
    }

    // Opens what the tap asked for, the player.
    private static void next(Activity activity) {
        // null means no tap has set a target yet, so nothing is started.
        if (interIntent != null) {
            activity.startActivity(interIntent);
        }
    }

    /**
     * Routes a tap the way the Download screen does: the interstitial of the network that ads_home
     * names, or the player at once when offline or for any other value.
     */
    public static void showInter(Activity activity) {
        // Offline forces the empty string, which matches no network and goes straight to next, so
        // no ad SDK is touched.
        String ads = MyApps.offlineMode ? "" : PerfectjamuApiRes.ads_home;
        if (ads.equals("ad")) {
            ShowInterMediationAds(activity);
        } else if (ads.equals("fb")) {
            ShowFanAds(activity);
        } else if (ads.equals("mo")) {
            ShowMopubAds(activity);
        } else if (ads.equals("tap")) {
            ShowTapdaq(activity);
        } else if (ads.equals("stap")) {
            showStartAppInter(activity);
        } else if (ads.equals("aplvn")) {
            showApplovinInter(activity);
        } else {
            next(activity);
        }
    }

    public static void ShowInterMediationAds(final Activity activity) {
        // A tap that is not due still passes through due, so it counts toward the next ad.
        if (!due()) {
            next(activity);
            return;
        }
        // A new ad is loaded with id_inter_home on each due tap; nothing is preloaded, so the
        // player waits for this load.
        InterstitialAd.load(activity, PerfectjamuApiRes.id_inter_home, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The callback is set before show, so both a dismissal and a failure to
                        // show reach next.
                        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                next(activity);
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(com.google.android.gms.ads.AdError adError) {
                                next(activity);
                            }
                        });
                        interstitialAd.show(activity);
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        next(activity);
                    }
                });
    }

    public static void ShowFanAds(final Activity activity) {
        if (!due()) {
            next(activity);
            return;
        }
        final com.facebook.ads.InterstitialAd fanInter =
                new com.facebook.ads.InterstitialAd(activity, PerfectjamuApiRes.id_inter_home);
        fanInter.loadAd(fanInter.buildLoadAdConfig().withAdListener(new InterstitialAdListener() {
            @Override
            public void onAdLoaded(Ad ad) {
                // A false from show is treated like a failure and goes straight to next.
                if (!fanInter.show()) {
                    next(activity);
                }
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                next(activity);
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                next(activity);
            }
        }).build());
    }

    public static void ShowMopubAds(final Activity activity) {
        if (!due()) {
            next(activity);
            return;
        }
        MoPubInterstitial moInter = new MoPubInterstitial(activity, PerfectjamuApiRes.id_inter_home);
        moInter.setInterstitialAdListener(new MoPubInterstitial.InterstitialAdListener() {
            @Override
            public void onInterstitialLoaded(MoPubInterstitial interstitial) {
                // Same rule as the other networks: a false from show goes on to next at once, and
                // a true waits for the dismissal.
                if (!interstitial.show()) {
                    next(activity);
                }
            }

            @Override
            public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
                next(activity);
            }

            @Override
            public void onInterstitialDismissed(MoPubInterstitial interstitial) {
                next(activity);
            }
        });
        moInter.load();
    }

    public static void ShowTapdaq(final Activity activity) {
        if (!due()) {
            next(activity);
            return;
        }
        // Final, so the load and the show in the listener use the same placement tag.
        final String tag = PerfectjamuApiRes.tapdaq_placement_tag;
        Tapdaq.getInstance().loadInterstitial(activity, tag, new TMAdListener() {
            @Override
            public void didLoad() {
                // The same listener is passed to show, so its didClose and didFailToDisplay calls
                // are the ones that reach next.
                Tapdaq.getInstance().showInterstitial(activity, tag, this);
            }

            @Override
            public void didFailToLoad(TMAdError error) {
                next(activity);
            }

            @Override
            public void didClose() {
                next(activity);
            }

            @Override
            public void didFailToDisplay(TMAdError error) {
                next(activity);
            }
        });
    }

    public static void showStartAppInter(final Activity activity) {
        if (!due()) {
            next(activity);
            return;
        }
        // The SDK is initialized with id_startapp on every due tap, right before the ad object is
        // made.
        StartAppSDK.init(activity, PerfectjamuApiRes.id_startapp);
        final StartAppAd startAppAd = new StartAppAd(activity);
        startAppAd.loadAd(new AdEventListener() {
            @Override
            public void onReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                // Showing from the receive callback keeps load and show in order; adHidden and
                // adNotDisplayed both end in next.
                startAppAd.showAd(new AdDisplayListener() {
                    @Override
                    public void adHidden(com.startapp.sdk.adsbase.Ad ad) {
                        next(activity);
                    }

                    @Override
                    public void adNotDisplayed(com.startapp.sdk.adsbase.Ad ad) {
                        next(activity);
                    }
                });
            }

            @Override
            public void onFailedToReceiveAd(com.startapp.sdk.adsbase.Ad ad) {
                next(activity);
            }
        });
    }

    public static void showApplovinInter(final Activity activity) {
        if (!due()) {
            next(activity);
            return;
        }
        final MaxInterstitialAd maxInter = new MaxInterstitialAd(PerfectjamuApiRes.id_inter_home, activity);
        maxInter.setListener(new MaxAdListener() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                // Shown from onAdLoaded, so it runs only once the ad is ready; onAdHidden or
                // onAdDisplayFailed then reaches next.
                maxInter.showAd();
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                next(activity);
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                next(activity);
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                next(activity);
            }
        });
        // The load starts after the listener is set, so every callback reaches that listener.
        maxInter.loadAd();
    }
}
