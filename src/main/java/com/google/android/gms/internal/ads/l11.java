/*
 * Delegates every mi call to one of two implementations: the first when the boolean flag p3.Y2,
 * read through c_2.c(), is true, and the second otherwise. The choice is made again on every call,
 * so a flag change takes effect on the next call without building a new object. The methods that
 * return a d.b.b.a.a.a wrapper also rewrite two of their string arguments before forwarding.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

public final class l11 implements mi {
    private final mi a;
    private final mi b;

    public l11(mi primary, mi fallback) {
        this.a = primary;
        this.b = fallback;
    }

    private final mi a() {
        h3<Boolean> flag = p3.Y2;
        if (c_2.c().b(flag).booleanValue()) {
            return this.a;
        }
        return this.b;
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final void E(d.b.b.a.a.a wrapper) {
        a().E(wrapper);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final String F(Context context) {
        return a().F(context);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final void k0(d.b.b.a.a.a wrapper) {
        a().k0(wrapper);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final d.b.b.a.a.a l0(String str, WebView webView, String str2, String str3, String str4, String str5, oi oiVar, ni niVar, String str6) {
        // The caller's third and fourth strings are dropped and replaced with "" and "javascript";
        // all other arguments pass through unchanged. m0, o0 and q0 below do the same.
        return a().l0(str, webView, "", "javascript", str4, str5, oiVar, niVar, str6);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final d.b.b.a.a.a m0(String str, WebView webView, String str2, String str3, String str4, oi oiVar, ni niVar, String str5) {
        return a().m0(str, webView, "", "javascript", str4, oiVar, niVar, str5);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final boolean n0(Context context) {
        return a().n0(context);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final d.b.b.a.a.a o0(String str, WebView webView, String str2, String str3, String str4) {
        return a().o0(str, webView, "", "javascript", str4);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final void p0(d.b.b.a.a.a wrapper, View view) {
        a().p0(wrapper, view);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final d.b.b.a.a.a q0(String str, WebView webView, String str2, String str3, String str4, String str5) {
        return a().q0(str, webView, "", "javascript", str4, str5);
    }

    @Override // com.google.android.gms.internal.ads.mi
    public final void r0(d.b.b.a.a.a wrapper, View view) {
        a().r0(wrapper, view);
    }
}
