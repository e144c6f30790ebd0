// Stand-in for the Google Mobile Ads SDK (not served): a native ad. The blank ad it loads has no text,
// icon, price or rating, and media content without video.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;

public class b_2 {
    private final MediaContent mediaContent = new MediaContent();

    /** Destroys the ad. */
    public void a() {
    }

    /** Advertiser. */
    public String b() {
        return null;
    }

    /** Body. */
    public String c() {
        return null;
    }

    /** Call to action. */
    public String d() {
        return null;
    }

    /** Headline. */
    public String e() {
        return null;
    }

    /** Icon. */
    public b f() {
        return null;
    }

    public MediaContent g() {
        return mediaContent;
    }

    /** Price. */
    public String h() {
        return null;
    }

    /** Star rating. */
    public Double i() {
        return null;
    }

    /** Store. */
    public String j() {
        return null;
    }

    /** An image asset: a() its drawable. */
    public abstract static class b {
        public abstract Drawable a();
    }

    /** Called with each loaded native ad. */
    public interface c_2 {
        void a(b_2 nativeAd);
    }
}
