/*
 * Application object that keeps the interstitial counter shared by MainActivity and
 * DetailsActivity. On creation it calls o.a with an empty callback and constructs an
 * AppOpenManager.
 */
package com.tools.font.resizer;

import android.app.Application;

import com.google.android.gms.ads.o;
import com.google.android.gms.ads.z.c_2;
import com.tools.font.resizer.utils.AppOpenManager;

public class MyApplication extends Application {

    /**
     * Kept only in memory and starting at 0, so the cap starts over with each new process.
     */
    private int adCounter;

    public int getAdCounter() {
        return adCounter;
    }

    public void setAdCounter(int counter) {
        this.adCounter = counter;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        o.a(this, new c_2() {
            @Override
            public void a(com.google.android.gms.ads.z.b_2 initializationStatus) {
            }
        });

        new AppOpenManager(this);

    }
}
