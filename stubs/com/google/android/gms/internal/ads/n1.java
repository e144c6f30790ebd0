// Stand-in for the Google Mobile Ads SDK's internals (not served): a proxy for IVideoLifecycleCallbacks over the binder
// it wraps.
package com.google.android.gms.internal.ads;

import android.os.IBinder;

final class n1 implements p1 {
    private final IBinder a;

    n1(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }
}
