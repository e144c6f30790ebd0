// Stand-in for the Google Mobile Ads SDK (not served): the video controller of a blank ad, which has
// no video.
package com.google.android.gms.ads;

public class t {
    public boolean a() {
        return false;
    }

    public void b(a callbacks) {
    }

    /** Video lifecycle callbacks: a() when the video ends. */
    public abstract static class a {
        public void a() {
        }
    }
}
