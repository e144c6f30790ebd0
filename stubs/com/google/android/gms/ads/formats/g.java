// Stand-in for the Google Mobile Ads SDK (not served): the older native ad type.
package com.google.android.gms.ads.formats;

public abstract class g {
}
