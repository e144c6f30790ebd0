// Stand-in for the Google Mobile Ads SDK's internals (not served): a flag with its default value.
package com.google.android.gms.internal.ads;

public class h3<T> {
    final T a;

    h3(T defaultValue) {
        this.a = defaultValue;
    }
}
