// Stand-in for the Google Mobile Ads SDK (not served): the ad manager request, built by a_2().c().
package com.google.android.gms.ads.v;

public class a extends com.google.android.gms.ads.f {
    public static class a_2 {
        public com.google.android.gms.ads.v.a c() {
            return new com.google.android.gms.ads.v.a();
        }
    }
}
