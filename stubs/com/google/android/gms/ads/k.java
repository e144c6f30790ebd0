// Stand-in for the Google Mobile Ads SDK (not served): the full-screen content callback. a dismissed,
// b(a) failed to show, d shown.
package com.google.android.gms.ads;

public abstract class k {
    public void a() {
    }

    public void b(a adError) {
    }

    public void d() {
    }
}
