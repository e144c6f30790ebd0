// Stand-in for the Google Mobile Ads SDK's internals (not served): a consumer of one object.
package com.google.android.gms.internal.ads;

public interface zj1 {
    void a(Object obj);
}
