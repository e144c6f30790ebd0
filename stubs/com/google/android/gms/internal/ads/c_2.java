// Stand-in for the Google Mobile Ads SDK's internals (not served): the flag values. b(flag) gives the value set for the
// flag, or else its default.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

public final class c_2 {
    private static final c_2 instance = new c_2();

    final Map<h3<?>, Object> a = new HashMap<>();

    public static c_2 c() {
        return instance;
    }

    @SuppressWarnings("unchecked")
    public <T> T b(h3<T> flag) {
        return a.containsKey(flag) ? (T) a.get(flag) : flag.a;
    }
}
