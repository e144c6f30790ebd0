// Stand-in for the Google Mobile Ads SDK's internals (not served): a proxy for IVideoController over the binder it
// wraps. Each call is transacted under the code that l1 dispatches it under.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Builds each call's parcel with the interface token, transacts it with flag 0 so the caller waits
 * for the reply on the wrapped binder, reads the reply past its exception header and recycles both
 * parcels; a RemoteException comes back as an unchecked RuntimeException.
 */
final class k1 implements m1 {
    private static final String DESCRIPTOR = "com.google.android.gms.ads.internal.client.IVideoController";
    private final IBinder a;

    k1(IBinder binder) {
        this.a = binder;
    }

    @Override
    public IBinder asBinder() {
        return a;
    }

    private Parcel data() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(DESCRIPTOR);
        return data;
    }

    /** Sends data under code and returns the reply, read past its exception header. */
    private Parcel transact(int code, Parcel data) {
        Parcel reply = Parcel.obtain();
        try {
            a.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RemoteException e) {
            reply.recycle();
            throw new RuntimeException(e);
        } finally {
            data.recycle();
        }
    }

    private void call(int code) {
        transact(code, data()).recycle();
    }

    private boolean callBoolean(int code) {
        Parcel reply = transact(code, data());
        boolean result = gp2.a(reply);
        reply.recycle();
        return result;
    }

    private float callFloat(int code) {
        Parcel reply = transact(code, data());
        float result = reply.readFloat();
        reply.recycle();
        return result;
    }

    @Override
    public void b() {
        call(1);
    }

    @Override
    public void d() {
        call(2);
    }

    @Override
    public void X(boolean flag) {
        Parcel data = data();
        gp2.b(data, flag);
        transact(3, data).recycle();
    }

    @Override
    public boolean e() {
        return callBoolean(4);
    }

    @Override
    public int i() {
        Parcel reply = transact(5, data());
        int result = reply.readInt();
        reply.recycle();
        return result;
    }

    @Override
    public float f() {
        return callFloat(6);
    }

    @Override
    public float j() {
        return callFloat(7);
    }

    @Override
    public void C1(p1 callbacks) {
        Parcel data = data();
        gp2.f(data, callbacks);
        transact(8, data).recycle();
    }

    @Override
    public float m() {
        return callFloat(9);
    }

    @Override
    public boolean q() {
        return callBoolean(10);
    }

    @Override
    public p1 r() {
        Parcel reply = transact(11, data());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof p1 ? (p1) local : new n1(binder);
    }

    @Override
    public boolean n() {
        return callBoolean(12);
    }

    @Override
    public void l() {
        call(13);
    }
}
