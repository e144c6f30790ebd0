// Stand-in for the Google Mobile Ads SDK (not served): the initialization completion listener.
package com.google.android.gms.ads.z;

public interface c_2 {
    void a(b_2 initializationStatus);
}
