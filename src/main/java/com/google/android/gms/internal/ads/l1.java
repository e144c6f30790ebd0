/*
 * Binder stub for the video-controller interface. b5 turns an IBinder into an m1, and a5 unpacks
 * each incoming transaction code. It then calls the matching abstract method, which a subclass
 * supplies, and writes any result into the reply parcel.
 */
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class l1 extends fp2 implements m1 {
    public l1() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    /**
     * Returns null for a null binder. If the binder lives in this process and already implements
     * m1, it returns that object itself; otherwise it returns a k1 wrapper around the remote
     * binder.
     */
    public static m1 b5(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        if (queryLocalInterface instanceof m1) {
            return (m1) queryLocalInterface;
        }
        return new k1(iBinder);
    }

    /**
     * Codes 1 to 13 are handled and return true; any other code returns false. Cases that produce
     * a value write the no-exception marker and the value themselves, then return early. Cases
     * that return nothing break out to the shared marker at the end, so each reply carries the
     * marker exactly once.
     */
    @Override // com.google.android.gms.internal.ads.fp2
    protected final boolean a5(int code, Parcel data, Parcel reply, int flags) {
        p1 callbacks;
        float floatResult;
        boolean boolResult;
        switch (code) {
            case 1:
                b();
                break;
            case 2:
                d();
                break;
            case 3:
                boolean flag = gp2.a(data);
                X(flag);
                break;
            case 4:
                boolResult = e();
                reply.writeNoException();
                gp2.b(reply, boolResult);
                return true;
            case 5:
                int intResult = i();
                reply.writeNoException();
                reply.writeInt(intResult);
                return true;
            case 6:
                floatResult = f();
                reply.writeNoException();
                reply.writeFloat(floatResult);
                return true;
            case 7:
                floatResult = j();
                reply.writeNoException();
                reply.writeFloat(floatResult);
                return true;
            case 8:
                // A null binder passes null to C1. Otherwise the same local-or-wrapper choice as
                // in b5 is made, with n1 wrapping the remote callbacks binder.
                IBinder readStrongBinder = data.readStrongBinder();
                if (readStrongBinder == null) {
                    callbacks = null;
                } else {
                    IInterface queryLocalInterface = readStrongBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if (queryLocalInterface instanceof p1) {
                        callbacks = (p1) queryLocalInterface;
                    } else {
                        callbacks = new n1(readStrongBinder);
                    }
                }
                C1(callbacks);
                break;
            case 9:
                floatResult = m();
                reply.writeNoException();
                reply.writeFloat(floatResult);
                return true;
            case 10:
                boolResult = q();
                reply.writeNoException();
                gp2.b(reply, boolResult);
                return true;
            case 11:
                p1 current = r();
                reply.writeNoException();
                gp2.f(reply, current);
                return true;
            case 12:
                boolResult = n();
                reply.writeNoException();
                gp2.b(reply, boolResult);
                return true;
            case 13:
                l();
                break;
            default:
                return false;
        }
        reply.writeNoException();
        return true;
    }
}
