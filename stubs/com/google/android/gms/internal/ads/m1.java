// Stand-in for the Google Mobile Ads SDK's internals (not served): the IVideoController interface that l1 serves.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface m1 extends IInterface {
    void b();

    void d();

    void X(boolean flag);

    boolean e();

    int i();

    float f();

    float j();

    void C1(p1 callbacks);

    float m();

    boolean q();

    p1 r();

    boolean n();

    void l();
}
