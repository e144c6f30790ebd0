// Stand-in for the Google Mobile Ads SDK (not served): native ad options, built by c_2.a.
package com.google.android.gms.ads.nativead;

public class c_2 {
    public static class a {
        public a g(com.google.android.gms.ads.u videoOptions) {
            return this;
        }

        public c_2 a() {
            return new c_2();
        }
    }
}
