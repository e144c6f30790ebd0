// Stand-in for the Google Mobile Ads SDK's internals (not served): the IVideoLifecycleCallbacks interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface p1 extends IInterface {
}
