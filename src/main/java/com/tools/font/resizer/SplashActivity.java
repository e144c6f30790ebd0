/*
 * Splash screen that starts an interstitial load on every resume and opens the next screen when
 * ProgressTask calls onFinished.
 */
package com.tools.font.resizer;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ProgressBar;

import com.tools.font.resizer.data.ProgressTask;
import com.tools.font.resizer.utils.InterstitialAdManager;
import com.tools.font.resizer.utils.SettingsStore;

/**
 * Shows a progress bar while ProgressTask runs, then moves on to the intro until it has been
 * passed, and to MainActivity after that.
 */
public class SplashActivity extends androidx.appcompat.app.AppCompatActivity implements ProgressTask.TaskFinishedListener {

    @Override
    protected void onResume() {
        super.onResume();

        // Loading on each resume gives InterstitialAdManager a chance to have an ad ready for the
        // later getInterstitialAd checks in DetailsActivity and MainActivity.
        InterstitialAdManager.loadInterstitial(SplashActivity.this);
    }

    private void finishSplash() {
        openMainActivity();
        finish();
    }

    private void openMainActivity() {
        // intro_key is set to 1 either by IntroActivity.i0 or by MainActivity after a granted
        // request 100; any other value leads to the intro.
        Intent mainActivity = new Intent(SplashActivity.this,
                SettingsStore.getInstance(this).getInt("intro_key") == 1 ? MainActivity.class : IntroActivity.class);
        startActivity(mainActivity);
        finish();
    }

    @Override
    public void onFinished() {
        finishSplash();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        ProgressBar progressBar = findViewById(R.id.activity_splash_progress_bar);

        // Start the loading task
        new ProgressTask(progressBar, SplashActivity.this, SplashActivity.this).execute(new String[0]);
    }
}
