/*
 * Main screen that lists stored font-scale rows from FontSizeDatabase, previews a custom scale on
 * a seek bar, and writes the chosen scale to the system FONT_SCALE setting. onCreate fills the
 * list, seeding presets into an empty table. It then wires the seek bar and apply button, asks for
 * the write-settings grant with request 199, and requests banner and native ads. onResume syncs
 * the seek bar to the current system scale and, once the intro is done, asks for the grant with
 * request 100. onActivityResult reacts to those two codes, and back presses lead to an exit dialog
 * that shows the loaded native ad.
 */
package com.tools.font.resizer;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.e;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.u;
import com.tools.font.resizer.adapter.FontSizeAdapter;
import com.tools.font.resizer.dialog.ExitDialogFragment;
import com.tools.font.resizer.data.FontSizeDatabase;
import com.tools.font.resizer.model.FontSize;
import com.tools.font.resizer.utils.InterstitialAdManager;
import com.tools.font.resizer.utils.SettingsStore;
import com.warkiz.widget.IndicatorSeekBar;
import com.warkiz.widget.OnSeekChangeListener;
import com.warkiz.widget.SeekParams;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends androidx.appcompat.app.AppCompatActivity {

    private TextView smallText, mediumText, largeText, applyButton;
    private IndicatorSeekBar seekBar;
    // Advertisement
    private AdView adView;
    // Native Ads
    private com.google.android.gms.ads.nativead.b_2 nativeAd;

    /**
     * Created in onCreate before any list or button code uses it; every rebuild of the list reads
     * all rows through it.
     */
    private FontSizeDatabase sizeRepository;

    RecyclerView recyclerView;
    FontSizeAdapter adapter;

    /**
     * Replaced with a fresh list from the database each time the list is rebuilt.
     */
    List<Object> items = new ArrayList<>();

    /**
     * The intro_key value, read once in onCreate; onResume asks for the write grant only when it
     * is 1.
     */
    int introState;

    /**
     * Starts at 0, so the first back press always counts as more than 2000 ms after the previous
     * one.
     */
    private long lastBackPressTime = 0;

    private void loadNativeAd() {
        // The ad arrives later through the callback below; the load request itself is sent by the
        // last line of this method.
        e.a builder = new e.a(this, getResources().getString(R.string.admob_native_id));
        builder.c(new com.google.android.gms.ads.nativead.b_2.c_2() {
            @Override
            public void a(final com.google.android.gms.ads.nativead.b_2 unifiedNativeAd) {
                // An earlier ad has a() called on it before the field is replaced, so only the
                // newest one is kept.
                if (nativeAd != null) {
                    nativeAd.a();
                }
                nativeAd = unifiedNativeAd;
            }
        });
        // Video options built with b(true) are wrapped into the native ad options passed to the
        // builder.
        u.a videoOptionsBuilder = new u.a();
        videoOptionsBuilder.b(true);
        u videoOptions = videoOptionsBuilder.a();
        com.google.android.gms.ads.nativead.c_2.a adOptions = new com.google.android.gms.ads.nativead.c_2.a();
        adOptions.g(videoOptions);
        builder.g(adOptions.a());
        builder.e(new com.google.android.gms.ads.c_2() {
            @Override
            public void m(l errorCode) {
                super.m(errorCode);
            }
        });

        // Sends a single request. A failed load only reaches the override above, which just calls
        // its superclass, so nativeAd keeps its previous value.
        builder.a().b(new com.google.android.gms.ads.v.a.a_2().c());
    }

    /**
     * Requests a banner for the adView in the layout. Each listener override only calls its
     * superclass method, so no ad event changes this screen.
     */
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

    /**
     * Inserts the eight presets into an empty table only, then rebuilds the adapter from every
     * stored row, including custom ones.
     */
    public void loadSizes() {

        //Define different font scales
        FontSize smallFontSize = new FontSize(0, "75% (0.75x)", 22, 18, 14, 0.75f);
        // Each preset passes 0 and the same 22, 18 and 14 that the seek-bar preview uses as base
        // sizes; presets differ only in label and scale.
        FontSize normalFontSize = new FontSize(0, "85% (0.85x)", 22, 18, 14, 0.85f);
        FontSize largeFontSize = new FontSize(0, "90% (0.9x)", 22, 18, 14, 0.9f);
        FontSize xLargeFontSize = new FontSize(0, "Normal(1x)", 22, 18, 14, 1f);
        FontSize xSuperLargeFontSize = new FontSize(0, "130% (1.3x)", 22, 18, 14, 1.3f);
        FontSize doubleSizeFontSize = new FontSize(0, "200% (2x)", 22, 18, 14, 2f);
        FontSize doubleSizeBigSizeFontSize = new FontSize(0, "230% (2.3x)", 22, 18, 14, 2.3f);
        FontSize biggestFontSize = new FontSize(0, "250% (2.5x)", 22, 18, 14, 2.5f);

        // Call Methods in order to load data into your database tables
        if (sizeRepository.getFontSizes().size() == 0) {
            sizeRepository.insertFontSize(smallFontSize);
            sizeRepository.insertFontSize(normalFontSize);
            sizeRepository.insertFontSize(largeFontSize);
            sizeRepository.insertFontSize(xLargeFontSize);
            sizeRepository.insertFontSize(xSuperLargeFontSize);
            sizeRepository.insertFontSize(doubleSizeFontSize);
            sizeRepository.insertFontSize(doubleSizeBigSizeFontSize);
            sizeRepository.insertFontSize(biggestFontSize);
        }

        // Load all font sizes to the adapter
        items = sizeRepository.getFontSizes();
        // Position 0 is the adapter's header, so the rows start at 1.
        items.add(0, null);
        // A new adapter is built on every call and replaces the one on the RecyclerView; this is
        // how a newly inserted custom row becomes visible.
        adapter = new FontSizeAdapter(MainActivity.this, items);

        // Linear layout for recyclerview
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);

        // Set recyclerview to full width
        recyclerView.setLayoutManager(layoutManager);

        // Add adapter to recyclerview
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Below M nothing here runs. The grant is read from canWrite, not from resultCode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request 100 with the grant stores intro_key 1 and restarts this screen as a fresh
            // instance, so its onCreate reads the new state.
            if (requestCode == 100 && Settings.System.canWrite(this)) {
                SettingsStore settingsStore = SettingsStore.getInstance(this);
                settingsStore.putInt("intro_key", 1);

                Intent mainActivity = new Intent(MainActivity.this, MainActivity.class);
                startActivity(mainActivity);
                finish();
            } else if (requestCode != 199 || Settings.System.canWrite(this)) {
                Log.d("TAG", "CODE_WRITE_SETTINGS_PERMISSION Failed");
            } else {
                finish();
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Trace: with the last press at 0 and now at 10000, 10000 > 2000, so the dialog opens and
        // 10000 is stored. A press at 11500 gives 1500 and finishes. One at 13000 gives 3000 and
        // opens the dialog again.
        if (currentTimeMillis - lastBackPressTime > 2000) {
            if (nativeAd != null) {
                // The ad layout is inflated without a parent and handed, together with the ad, to
                // the dialog fragment.
                NativeAdView nativeAdView = (NativeAdView) getLayoutInflater().inflate(R.layout.ad_unified_2, null);
                ExitDialogFragment dialogFragment = new ExitDialogFragment(this, nativeAd, nativeAdView);
                dialogFragment.show(getSupportFragmentManager(), dialogFragment.getTag());
            } else {
                // Without a native ad, the first press already finishes the activity.
                finish();
            }

            // The timestamp is stored whether the dialog opened or the activity finished.
            lastBackPressTime = currentTimeMillis;
        } else {
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_three);

        // Match widgets to Java code
        sizeRepository = new FontSizeDatabase(this);

        // Read only here; a later grant through request 100 restarts the activity, which reads it
        // again.
        introState = SettingsStore.getInstance(this).getInt("intro_key");

        recyclerView = findViewById(R.id.fs_recycler_view);
        seekBar = findViewById(R.id.sb_custom_size);

        largeText = findViewById(R.id.tv_sb_large);
        mediumText = findViewById(R.id.tv_sb_medium);
        smallText = findViewById(R.id.tv_sb_small);


        // Set up new onSeekChange
        seekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {
                // Each sample scales its 22, 18 or 14 dp base by progress over 100; for example,
                // progress 150 gives 33, 27 and 21 dp.
                largeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (22 * seekParams.progress) / 100);
                mediumText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (18 * seekParams.progress) / 100);
                smallText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, (14 * seekParams.progress) / 100);
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });

        //depending on android version set range to max and min font scales
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            seekBar.setMin(80);
            seekBar.setMax(250);
        }

        applyButton = findViewById(R.id.tv_apply_custom_scale);
        applyButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Below M there is no check, database insert or settings write, yet loadSizes
                // still runs after this block.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (!Settings.System.canWrite(MainActivity.this)) {
                        Toast.makeText(MainActivity.this, "Error changing font size :(", Toast.LENGTH_SHORT).show();
                    } else {
                        // Scale is progress over 100, so progress 130 gives 1.3. That value is
                        // both saved as a new row and written to FONT_SCALE.
                        float fontScale = seekBar.getProgress() / 100f;

                        FontSize fontSize = new FontSize(
                                0,
                                seekBar.getProgress() + "% (" +fontScale+"x)",
                                22,
                                18,
                                14,
                                fontScale
                        );
                        try {
                            sizeRepository.insertFontSize(fontSize);
                            Settings.System.putFloat(getContentResolver(), Settings.System.FONT_SCALE, fontScale);
                            // The restart notice opens one second after the write. The
                            // interstitial logic sits in its positive button, so it runs only when
                            // the user confirms.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.this);
                                    dialogBuilder.title(R.string.important);
                                    dialogBuilder.content(R.string.need_to_restart);
                                    dialogBuilder.positiveText(R.string.okay);
                                    dialogBuilder.cancelable(true);
                                    dialogBuilder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

                                            int counter = ((MyApplication) getApplication()).getAdCounter();
                                            // Same cap as DetailsActivity, using the shared
                                            // MyApplication counter. Values 0 to 15 allow a show,
                                            // and a missing ad triggers a load without advancing
                                            // the counter.
                                            if (counter <= 15) {
                                                try {
                                                    com.google.android.gms.ads.a0.a mInterstitialAd = InterstitialAdManager.getInterstitialAd();
                                                    if (mInterstitialAd != null) {
                                                        mInterstitialAd.d(MainActivity.this);
                                                        counter += 1;
                                                        ((MyApplication) getApplication()).setAdCounter(counter);
                                                    } else {
                                                        InterstitialAdManager.loadInterstitial(MainActivity.this);
                                                    }
                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }
                                            }

                                        }
                                    });
                                    dialogBuilder.show();
                                }
                            }, 1000);
                        } catch (Exception e) {
                            Toast.makeText(MainActivity.this, "Error changing font size!", Toast.LENGTH_SHORT).show();
                        }

                    }
                }
                /**
                 * Load predefined font sizes
                 */
                loadSizes();
            }

        });

        /*
         * Check database table for rec
         * if no records, load size choices
         * if records exist, load records
         */

        if (sizeRepository.getFontSizes().size() == 0) {
            loadSizes();
        } else {
            items = sizeRepository.getFontSizes();
            items.add(0, null);

            // Load all font sizes to the adapter
            adapter = new FontSizeAdapter(MainActivity.this, items);

            // Linear layout for recyclerview
            recyclerView.setHasFixedSize(true);
            LinearLayoutManager layoutManager = new LinearLayoutManager(MainActivity.this);

            // Set recyclerview to full width
            recyclerView.setLayoutManager(layoutManager);

            // Add adapter to recyclerview
            recyclerView.setAdapter(adapter);
        }

        // Check if we are have permission to modify settings

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Request 199 is used here, so returning without the grant finishes the screen in
            // onActivityResult. cancelable false forces a choice, and Cancel finishes right away.
            if (!Settings.System.canWrite(MainActivity.this)) {
                com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.this);
                dialogBuilder.title(R.string.permissions);
                dialogBuilder.content(R.string.error_message);
                dialogBuilder.positiveText(R.string.okay);
                dialogBuilder.negativeText(R.string.cancel);
                dialogBuilder.cancelable(false);
                dialogBuilder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        // Enable settings change

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 199);
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(
                                    MainActivity.this,
                                    new String[]{Manifest.permission.WRITE_SETTINGS},
                                    199
                            );
                        }
                    }
                });
                dialogBuilder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        finish();
                    }
                });
                dialogBuilder.show();
            }
        }

        loadBannerAd();
        loadNativeAd();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reads the current system scale, defaulting to 1 when unset, and moves the seek bar to it
        // as a percentage; for example, 1.5 becomes 150.
        float fontScale = Settings.System.getFloat(getContentResolver(), Settings.System.FONT_SCALE, 1);
        seekBar.setProgress(fontScale * 100);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Unlike the prompt in onCreate, this one waits for intro_key 1 and uses request 100,
            // whose granted return restarts the screen; Cancel finishes it.
            if (!Settings.System.canWrite(MainActivity.this) && introState == 1) {
                com.afollestad.materialdialogs.MaterialDialog.Builder dialogBuilder = new com.afollestad.materialdialogs.MaterialDialog.Builder(MainActivity.this);
                dialogBuilder.title(R.string.permissions);
                dialogBuilder.content(R.string.error_message);
                dialogBuilder.positiveText(R.string.okay);
                dialogBuilder.negativeText(R.string.cancel);
                dialogBuilder.cancelable(false);

                dialogBuilder.onPositive(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {

                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);

                            intent.setData(Uri.parse("package:" + getPackageName()));
                            startActivityForResult(intent, 100);
                        } else {
                            androidx.core.app.ActivityCompat.requestPermissions(
                                    MainActivity.this,
                                    new String[]{Manifest.permission.WRITE_SETTINGS},
                                    100
                            );
                        }
                    }
                });

                dialogBuilder.onNegative(new com.afollestad.materialdialogs.MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(com.afollestad.materialdialogs.MaterialDialog dialog, com.afollestad.materialdialogs.DialogAction which) {
                        finish();
                    }
                });
                dialogBuilder.show();
            }
        }
    }
}
