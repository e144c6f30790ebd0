/*
 * Keeps at most one object obtained through com.google.android.gms.ads.w.a and passes it to the
 * current activity whenever the app process comes to the foreground. The constructor registers the
 * manager for per-activity callbacks, which track currentActivity, and for process lifecycle
 * events, whose ON_START runs showAdIfAvailable. loadAd fills appOpenAd and loadTime through its
 * callback. isAdAvailable treats that object as usable for four hours, and showAdIfAvailable
 * either hands it on or starts a new load. isShowingAd is static, so all instances share it.
 */
package com.tools.font.resizer.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.k;
import com.google.android.gms.ads.l;
import com.tools.font.resizer.MyApplication;

import java.util.Date;

public class AppOpenManager implements LifecycleObserver, Application.ActivityLifecycleCallbacks {

    private com.google.android.gms.ads.w.a appOpenAd = null;
    private com.google.android.gms.ads.w.a.a_2 loadCallback;
    private final MyApplication application;
    private Activity currentActivity;
    private static boolean isShowingAd = false;
    private long loadTime = 0;

    public AppOpenManager(MyApplication myApplication) {
        this.application = myApplication;
        this.application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    private f createAdRequest() {
        return new f.a().c();
    }

    private boolean wasLoadTimeLessThanNHoursAgo(long n_hour){
        // This is the elapsed time in milliseconds since the last stored load. n hours is n ×
        // 3,600,000 ms, so for n = 4 the limit is 14,400,000 ms. While loadTime is still 0, the
        // difference is the whole epoch time and the check is false.
        long date_difference = (new Date()).getTime() - this.loadTime;
        long n_hour_millisecs = n_hour * 3600000;
        return (date_difference < n_hour_millisecs);
    }

    public void loadAd() {
        // The request is skipped while a stored object is still inside its four-hour window, so a
        // usable one is not replaced.
        if (isAdAvailable()){
            return;
        }

        loadCallback = new com.google.android.gms.ads.w.a.a_2() {
            @Override
            public void b(com.google.android.gms.ads.w.a ad) {
                super.b(ad);
                // Only this b override sets appOpenAd and loadTime, which isAdAvailable later
                // reads together.
                appOpenAd = ad;
                loadTime = (new Date()).getTime();
            }

            @Override
            public void a(l loadAdError) {
                // Handle the error.
                super.a(loadAdError);
                Log.d("AppOpenManager", "failed to load");
            }
        };

        com.google.android.gms.ads.w.a.a(application, "ca-app-pub-0000000000000000/0000000000", createAdRequest(), 1 ,loadCallback);
    }

    public boolean isAdAvailable(){
        return (appOpenAd != null) && (wasLoadTimeLessThanNHoursAgo(4));
    }

    public void showAdIfAvailable() {
        // isShowingAd is set by the callback's d override and cleared by its a override; while it
        // is set, no second presentation starts.
        if (!isShowingAd && isAdAvailable()) {
            Log.d("AppOpenManager", "Will show ad.");

            k fullScreenContentCallback =
                    new k() {
                        @Override
                        public void a() {
                            // After the a override runs, the stored object is dropped and a fresh
                            // load begins, ready for the next foreground event.
                            appOpenAd = null;
                            isShowingAd = false;
                            loadAd();
                        }

                        @Override
                        public void b(com.google.android.gms.ads.a adError) {

                        }

                        @Override
                        public void d() {
                            isShowingAd = true;
                        }
                    };
            appOpenAd.b(fullScreenContentCallback);
            appOpenAd.c(currentActivity);
        } else {
            Log.d("AppOpenManager", "Can not show ad.");
            // A miss still starts a load, so a later foreground event can find an object ready.
            loadAd();
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) { }

    @Override
    public void onActivityStarted(Activity activity) {
        // currentActivity follows the most recently started or resumed activity, and it is what
        // showAdIfAvailable passes on.
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) { }

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        // This runs on the process-wide ON_START, when the app's first activity starts after all
        // of them were stopped.
        showAdIfAvailable();
        Log.d("AppOpenManager", "onStart");
    }
}
