// Stand-in for the Google Mobile Ads SDK's internals (not served): the flags.
package com.google.android.gms.internal.ads;

public final class p3 {
    public static final h3<Boolean> Y2 = new h3<>(true);
}
