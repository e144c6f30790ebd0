// Stand-in for the Google Mobile Ads SDK's internals (not served): a type that l11 and ll1 pass on.
package com.google.android.gms.internal.ads;

public interface ni {
}
