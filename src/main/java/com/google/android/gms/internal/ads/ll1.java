/*
 * Callback that holds an xk and two strings; when applied to an object, it casts that object to yk
 * and passes the three values to w3.
 */
package com.google.android.gms.internal.ads;

final class ll1 implements zj1 {
    private final xk a;
    private final String b;
    private final String c;

    ll1(xk xkVar, String str, String str2) {
        this.a = xkVar;
        this.b = str;
        this.c = str2;
    }

    @Override // com.google.android.gms.internal.ads.zj1
    public final void a(Object obj) {
        ((yk) obj).w3(this.a, this.b, this.c);
    }
}
