// Stand-in for the Google Mobile Ads SDK's internals (not served): the interface that l11 forwards.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;

/**
 * Lists ten abstract calls taking or giving wrapped objects, views, web views and strings; nothing
 * here runs.
 */
public interface mi {
    void E(d.b.b.a.a.a wrapper);

    String F(Context context);

    void k0(d.b.b.a.a.a wrapper);

    d.b.b.a.a.a l0(String str, WebView webView, String str2, String str3, String str4, String str5, oi oiVar, ni niVar, String str6);

    d.b.b.a.a.a m0(String str, WebView webView, String str2, String str3, String str4, oi oiVar, ni niVar, String str5);

    boolean n0(Context context);

    d.b.b.a.a.a o0(String str, WebView webView, String str2, String str3, String str4);

    void p0(d.b.b.a.a.a wrapper, View view);

    d.b.b.a.a.a q0(String str, WebView webView, String str2, String str3, String str4, String str5);

    void r0(d.b.b.a.a.a wrapper, View view);
}
