// Stand-in for the Google Mobile Ads SDK (not served): the interstitial load callback. b(ad) loaded,
// a(l) failed.
package com.google.android.gms.ads.a0;

public abstract class b_2 {
    public void b(a ad) {
    }

    public void a(com.google.android.gms.ads.l loadAdError) {
    }
}
