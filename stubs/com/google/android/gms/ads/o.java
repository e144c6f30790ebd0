// Stand-in for the Google Mobile Ads SDK (not served): MobileAds, whose a(context, listener) initializes.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class o {
    public static void a(Context context, com.google.android.gms.ads.z.c_2 listener) {
        post(() -> listener.a(new com.google.android.gms.ads.z.b_2()));
    }

    /** Every load of this stand-in completes on the main looper, as the SDK's callbacks do. */
    public static void post(Runnable callback) {
        new Handler(Looper.getMainLooper()).post(callback);
    }

    /** Showing a full-screen ad of this stand-in reports it shown, then dismissed. */
    public static void show(k callback) {
        if (callback != null) {
            callback.d();
            callback.a();
        }
    }
}
