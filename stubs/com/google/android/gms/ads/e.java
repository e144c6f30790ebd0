// Stand-in for the Google Mobile Ads SDK (not served): the ad loader. A load hands a blank native ad
// to the native ad listener on the main looper.
package com.google.android.gms.ads;

import android.content.Context;

public class e {
    private final com.google.android.gms.ads.nativead.b_2.c_2 nativeAdListener;

    e(a builder) {
        this.nativeAdListener = builder.nativeAdListener;
    }

    public void b(f adRequest) {
        o.post(() -> {
            if (nativeAdListener != null) {
                nativeAdListener.a(new com.google.android.gms.ads.nativead.b_2());
            }
        });
    }

    public static class a {
        private com.google.android.gms.ads.nativead.b_2.c_2 nativeAdListener;

        public a(Context context, String adUnitId) {
        }

        public a c(com.google.android.gms.ads.nativead.b_2.c_2 listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public a g(com.google.android.gms.ads.nativead.c_2 options) {
            return this;
        }

        public a e(c_2 adListener) {
            return this;
        }

        public e a() {
            return new e(this);
        }
    }
}
