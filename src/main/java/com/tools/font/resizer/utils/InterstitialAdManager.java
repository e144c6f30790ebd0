/*
 * Loads one object through com.google.android.gms.ads.a0.a, using the ad unit from
 * R.string.admob_interstitial_id, and keeps it in a static field that getInterstitialAd exposes.
 * Both fields are static, so every caller shares the same loaded object. The instance returned by
 * getInstance carries no state of its own.
 */
package com.tools.font.resizer.utils;

import android.content.Context;

import com.google.android.gms.ads.l;
import com.tools.font.resizer.R;

public class InterstitialAdManager {

    private static com.google.android.gms.ads.a0.a interstitialAd;
    private static InterstitialAdManager instance;

    public static void loadInterstitial(Context context) {
        String interstitialAdUnit = context.getResources().getString(R.string.admob_interstitial_id);
        com.google.android.gms.ads.f adRequest = new com.google.android.gms.ads.f.a().c();
        com.google.android.gms.ads.a0.a.a(context, interstitialAdUnit, adRequest,
                new com.google.android.gms.ads.a0.b_2() {

                    @Override
                    public void b(com.google.android.gms.ads.a0.a ad) {
                        // The object is stored before its callback is attached. The d override
                        // then resets the field to null, so getInterstitialAd returns null from
                        // then until another load.
                        interstitialAd = ad;
                        interstitialAd.b(new com.google.android.gms.ads.k() {

                            @Override
                            public void a() {}

                            @Override
                            public void b(com.google.android.gms.ads.a adError) {}

                            @Override
                            public void d() {
                                interstitialAd = null;
                            }

                        });
                    }

                    @Override
                    public void a(l loadAdError) {
                        // The field also stays null after this a override, so callers must check
                        // getInterstitialAd for null.
                        interstitialAd = null;
                    }

                });
    }

    public static InterstitialAdManager getInstance(){
        if (instance == null) {
            instance = new InterstitialAdManager();
        }
        return instance;
    }

    public static com.google.android.gms.ads.a0.a getInterstitialAd() {
        return interstitialAd;
    }
}
