// Stand-in for the Google Mobile Ads SDK (not served): video options, built by u.a.
package com.google.android.gms.ads;

public class u {
    public static class a {
        public a b(boolean startMuted) {
            return this;
        }

        public u a() {
            return new u();
        }
    }
}
