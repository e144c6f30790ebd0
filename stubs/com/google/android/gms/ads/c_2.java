// Stand-in for the Google Mobile Ads SDK (not served): the ad listener. C clicked, k closed,
// m(l) failed to load, n impression, p loaded, q opened.
package com.google.android.gms.ads;

public abstract class c_2 {
    public void C() {
    }

    public void k() {
    }

    public void m(l loadAdError) {
    }

    public void n() {
    }

    public void p() {
    }

    public void q() {
    }
}
