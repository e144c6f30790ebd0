/*
 * Exercises four ad-client classes through the behaviour the tests expect of them. A binder stub
 * and its proxy round-trip each call of a recording controller. The stub's static converter picks
 * null, the local object or a proxy. A forwarder chooses between two recorders by a stored flag,
 * and a small holder passes its values to a callback. Every check goes through the calls list, and
 * JUnit builds a new instance for each test, so the list starts empty every time.
 */
package com.google.android.gms.internal.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Binder;
import android.os.Parcel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InternalAdsTest {
    private final List<String> calls = new ArrayList<>();

    /** A video controller that records its calls and answers with fixed values. */
    private class Controller extends l1 {
        @Override public void b() { calls.add("b"); }
        @Override public void d() { calls.add("d"); }
        @Override public void X(boolean flag) { calls.add("X " + flag); }
        @Override public boolean e() { return true; }
        @Override public int i() { return 42; }
        @Override public float f() { return 1.5f; }
        @Override public float j() { return 2.5f; }
        @Override public void C1(p1 callbacks) { calls.add("C1 " + callbacks); }
        @Override public float m() { return 3.5f; }
        @Override public boolean q() { return false; }
        @Override public p1 r() { return null; }
        @Override public boolean n() { return true; }
        @Override public void l() { calls.add("l"); }
    }

    @Test
    public void l1DispatchesEachTransactionToItsMethodAndWritesTheReply() throws Exception {
        // Each proxy call is expected to reach the matching Controller method, and the recorded
        // names show they arrived in call order.
        m1 proxy = new k1(new Controller());
        proxy.b();
        proxy.X(true);
        proxy.C1(null);
        proxy.l();
        assertEquals(List.of("b", "X true", "C1 null", "l"), calls);
        // Answers come back through the proxy too: the boolean, int and float values must equal
        // the Controller's fixed ones, and a null p1 stays null.
        assertTrue(proxy.e());
        assertEquals(42, proxy.i());
        assertEquals(2.5f, proxy.j(), 0);
        assertEquals(3.5f, proxy.m(), 0);
        assertFalse(proxy.q());
        assertNull(proxy.r());

        // The stub is expected not to handle transaction code 99: transact must return false and
        // leave the reply with no data.
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken("com.google.android.gms.ads.internal.client.IVideoController");
        Parcel reply = Parcel.obtain();
        assertFalse(new Controller().transact(99, data, reply, 0));
        assertEquals(0, reply.dataSize());
    }

    @Test
    public void b5GivesNullTheLocalObjectOrAProxy() {
        Controller local = new Controller();
        // The expected conversions are null for null, the Controller itself handed back unchanged,
        // and a plain Binder wrapped in a k1 whose asBinder is that same Binder.
        assertNull(l1.b5(null));
        assertSame(local, l1.b5(local));
        Binder remote = new Binder();
        m1 proxy = l1.b5(remote);
        assertTrue(proxy instanceof k1);
        assertSame(remote, proxy.asBinder());
    }

    /**
     * Builds an mi that logs each call as name, method and arguments, and answers false for
     * boolean methods and null for the rest. Both forwarder targets use it, so the log shows which
     * one was reached.
     */
    private mi recorder(String name) {
        return (mi) Proxy.newProxyInstance(mi.class.getClassLoader(), new Class<?>[]{mi.class},
                (self, method, args) -> {
                    calls.add(name + " " + method.getName() + " " + Arrays.toString(args));
                    return method.getReturnType() == boolean.class ? false : null;
                });
    }

    @Test
    public void l11FollowsItsFlagOnEveryCallAndPassesEmptyAndJavascript() {
        l11 forwarder = new l11(recorder("primary"), recorder("fallback"));
        // With no flag stored, this first call is expected to reach the primary target.
        forwarder.o0("a", null, "b", "c", "d");
        // Storing false under p3.Y2 is expected to send the second call to the fallback. The
        // finally block empties the map so later tests see no flag.
        c_2.c().a.put(p3.Y2, false);
        try {
            forwarder.o0("a", null, "b", "c", "d");
        } finally {
            c_2.c().a.clear();
        }
        // In both calls the third argument arrives as an empty string and the fourth as
        // javascript, replacing the b and c that were passed.
        assertEquals(List.of("primary o0 [a, null, , javascript, d]", "fallback o0 [a, null, , javascript, d]"), calls);
    }

    @Test
    public void ll1HandsItsThreeValuesToW3() {
        // An empty xk lets the receiver check by identity that this exact value is passed on.
        xk value = new xk() { };
        yk receiver = (x, first, second) -> calls.add((x == value) + " " + first + " " + second);
        new ll1(value, "one", "two").a(receiver);
        assertEquals(List.of("true one two"), calls);
    }
}
