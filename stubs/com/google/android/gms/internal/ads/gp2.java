// Stand-in for the Google Mobile Ads SDK's internals (not served): writes and reads booleans and interfaces in a Parcel.
package com.google.android.gms.internal.ads;

import android.os.IInterface;
import android.os.Parcel;

public final class gp2 {
    public static boolean a(Parcel parcel) {
        return parcel.readInt() != 0;
    }

    public static void b(Parcel parcel, boolean value) {
        parcel.writeInt(value ? 1 : 0);
    }

    public static void f(Parcel parcel, IInterface value) {
        parcel.writeStrongBinder(value == null ? null : value.asBinder());
    }
}
