// Stand-in for the Google Mobile Ads SDK (not served): an ad error.
package com.google.android.gms.ads;

public class a {
}
