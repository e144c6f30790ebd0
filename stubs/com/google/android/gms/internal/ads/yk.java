// Stand-in for the Google Mobile Ads SDK's internals (not served): the receiver that ll1 hands its three values to.
package com.google.android.gms.internal.ads;

public interface yk {
    void w3(xk xkVar, String str, String str2);
}
