// Stand-in for the Google Mobile Ads SDK (not served): the initialization status.
package com.google.android.gms.ads.z;

public class b_2 {
}
