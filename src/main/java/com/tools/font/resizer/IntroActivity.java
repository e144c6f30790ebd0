/*
 * Intro flow made of a colored slide and a privacy slide. Finishing it records intro_key as 1,
 * which SplashActivity checks to skip the intro on later launches, and then opens MainActivity.
 */
package com.tools.font.resizer;

import agency.tango.materialintroscreen.k;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.tools.font.resizer.utils.SettingsStore;

public class IntroActivity extends agency.tango.materialintroscreen.a {
    /**
     * The intro activity is not finished here, so it stays on the back stack below MainActivity.
     */
    @Override
    public void i0() {
        super.i0();
        //load main activity
        SettingsStore settingsStore = SettingsStore.getInstance(this);
        settingsStore.putInt("intro_key", 1);

        Intent mainActivity = new Intent(IntroActivity.this, MainActivity.class);
        startActivity(mainActivity);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK moves on; any other result just logs, and the intro
        // stays open.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            Intent mainActivity = new Intent(IntroActivity.this, MainActivity.class);
            startActivity(mainActivity);
            finish();
        } else {
            Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION Failed");
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fade the background as the slides move
        e0().f(new agency.tango.materialintroscreen.m.a() {
            @Override
            public void a(View view, float offset) {
                // Alpha is set straight from the offset value, with no clamping or inversion.
                view.setAlpha(offset);
            }
        });

        k slide = new k();
        slide.a(R.color.intro_red);
        slide.c(R.color.green);
        slide.e(R.drawable.img_one);
        slide.f(getResources().getString(R.string.scale_fonts));
        slide.d(getResources().getString(R.string.scale_fonts_info));
        Z(slide.b());

        Z(new PrivacySlideFragment());
    }
}
