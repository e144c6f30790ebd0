/*
 * Preview screen for one font scale passed in the intent extra selected_scale. It sizes three
 * sample texts and a label from that scale, labels the avatar with the percentage, may show an
 * interstitial, and lets the user write the scale to the system FONT_SCALE setting. The
 * interstitial count lives in MyApplication and is shared with MainActivity, so both screens draw
 * on the same limit. A banner ad is requested at the end of onCreate whether or not extras are
 * present.
 */
package com.tools.font.resizer;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import cn.carbs.android.avatarimageview.library.AvatarImageView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;

import com.tools.font.resizer.utils.InterstitialAdManager;

public class DetailsActivity extends androidx.appcompat.app.AppCompatActivity {
    // Advertisement
    private AdView adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);

        TextView smallTextSample = findViewById(R.id.tv_small);
        TextView mediumTextSample = findViewById(R.id.tv_medium);
        TextView largeTextSample = findViewById(R.id.tv_large);
        AvatarImageView avi = findViewById(R.id.avatar);
        Button btn = findViewById(R.id.btn_apply);

        avi.setImageResource(R.drawable.ic_default_avi);

        Bundle extras = getIntent().getExtras();

        // Without extras nothing is sized or labeled, no interstitial is tried, and the apply
        // button does nothing.
        if (extras != null) {
            // A missing key yields scale 1. The 14, 18 and 22 dp bases are multiplied by the
            // scale, so scale 1.5 gives 21, 27 and 33 dp.
            float fontSize = extras.getFloat("selected_scale", 1);

            smallTextSample.setText(getResources().getString(R.string.text_size_small));
            smallTextSample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14 * fontSize);

            mediumTextSample.setText(getResources().getString(R.string.text_size_medium));
            mediumTextSample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * fontSize);

            largeTextSample.setText(getResources().getString(R.string.text_size_large));
            largeTextSample.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22 * fontSize);

            TextView currentSizeTV = findViewById(R.id.tv_current_size);
            currentSizeTV.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18 * fontSize);
            // The label is the float text plus a percent sign; for example, scale 2 gives 200.0%.
            avi.k((fontSize * 100) + "%", AvatarImageView.v[0]);

            int counter = ((MyApplication) getApplication()).getAdCounter();
            // With the counter starting at 0, values 0 to 15 allow a show, so 16 interstitials can
            // appear in all before the cap stops them.
            if (counter <= 15) {
                try {
                    com.google.android.gms.ads.a0.a mInterstitialAd = InterstitialAdManager.getInterstitialAd();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.d(DetailsActivity.this);
                        counter += 1;
                        ((MyApplication) getApplication()).setAdCounter(counter);
                    } else {
                        // When no ad is ready, a load is started instead and the counter is not
                        // advanced, so this visit does not count toward the cap.
                        InterstitialAdManager.loadInterstitial(DetailsActivity.this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extras != null) {
                    float fontSize = extras.getFloat("selected_scale", 1);

                    try {
                        // Writing FONT_SCALE needs the write-settings grant. A refused write
                        // throws, which lands in the catch below and shows the error toast.
                        Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, fontSize);
                        // The restart notice appears one second after the write; its
                        // positive-button callback is empty.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(DetailsActivity.this);
                                dialogBuilder.title(R.string.important);
                                dialogBuilder.content(R.string.need_to_restart);
                                dialogBuilder.positiveText(R.string.okay);
                                dialogBuilder.cancelable(true);
                                dialogBuilder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                                    }
                                });
                                dialogBuilder.show();
                            }
                        }, 1000);
                    } catch (Exception e) {
                        Toast.makeText(DetailsActivity.this, "Error changing font size :(", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });

        loadBannerAd();
    }

    public void loadBannerAd() {
        /// AdMob
        adView = findViewById(R.id.adView);
        f adRequest = new f.a().c();
        adView.b(adRequest);
        adView.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void C() {
                super.C();
            }

            @Override
            public void k() {
                super.k();
            }

            @Override
            public void m(l loadAdError) {
                super.m(loadAdError);
            }

            @Override
            public void n() {
                super.n();
            }

            @Override
            public void p() {
                super.p();
            }

            @Override
            public void q() {
                super.q();
            }
        });
    }

    // Handle onClick on the view
    public void onCloseClick(View view) {
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Shows Success! for any configuration change this activity receives, not only one caused
        // by the font write.
        Toast.makeText(this, "Success!", Toast.LENGTH_SHORT).show();
        super.onConfigurationChanged(newConfig);
    }
}
