// Stand-in for the Google Mobile Ads SDK (not served): an app-open ad. A load hands a blank ad to the
// callback on the main looper; showing it reports it shown, then dismissed.
package com.google.android.gms.ads.w;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;

public class a {
    private k callback;

    public static void a(Context context, String adUnitId, f adRequest, int orientation, a_2 loadCallback) {
        com.google.android.gms.ads.o.post(() -> loadCallback.b(new a()));
    }

    public void b(k callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        com.google.android.gms.ads.o.show(callback);
    }

    /** The load callback: b(ad) loaded, a(l) failed. */
    public abstract static class a_2 {
        public void b(a ad) {
        }

        public void a(com.google.android.gms.ads.l loadAdError) {
        }
    }
}
