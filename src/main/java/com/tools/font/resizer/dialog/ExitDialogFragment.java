/*
 * Shows an exit confirmation as a bottom sheet that opens fully expanded. The okay action finishes
 * the hosting activity, and cancel only dismisses the sheet. When the three-argument constructor
 * supplies a b_2 ad and a NativeAdView, onCreateView binds the ad into that view and puts the view
 * in the placeholder frame; otherwise the frame is left as inflated. The supplied NativeAdView
 * must already contain children with the ad_* ids, because populateNativeAdView looks them up
 * inside it.
 */
package com.tools.font.resizer.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.ads.t;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.tools.font.resizer.R;

public class ExitDialogFragment extends BottomSheetDialogFragment {


    Activity activity;
    NativeAdView nativeAdView;
    com.google.android.gms.ads.nativead.b_2 nativeAd;

    private TextView okayView;
    private TextView cancelView;
    private FrameLayout placeholderLayout;

    /** Used when the sheet is recreated, for example after a rotation; it then shows no ad. */
    public ExitDialogFragment() {
    }

    public ExitDialogFragment(Activity activity, com.google.android.gms.ads.nativead.b_2 nativeAd, NativeAdView nativeAdView) {
        this.activity = activity;
        this.nativeAd = nativeAd;
        this.nativeAdView = nativeAdView;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);

        // The listener runs once the sheet is shown, when the design_bottom_sheet container exists
        // and can be restyled.
        bottomSheetDialog.setOnShowListener(di -> {


            FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);


            bottomSheet.setBackgroundResource(R.drawable.bg_exit_bt);

            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);

            // Skipping the collapsed state together with starting expanded makes the sheet open at
            // full height and go straight to hidden when dragged down, instead of stopping at the
            // peek height.
            behavior.setSkipCollapsed(true);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);


        });

        return bottomSheetDialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.exit_sheet_fragment, container, false);

        placeholderLayout = v.findViewById(R.id.fl_adplaceholder);

        okayView = v.findViewById(R.id.tv_okay);
        cancelView = v.findViewById(R.id.tv_cancel);



        okayView.setOnClickListener(v1 -> {
            onOkayClicked(v1);
        });


        cancelView.setOnClickListener(v1 -> {
            onCancelClicked(v1);
        });


        // Both the ad and its view are needed; with the no-argument constructor both are null and
        // the placeholder is left untouched.
        if ( nativeAd!= null && nativeAdView != null){

            populateNativeAdView(nativeAd,nativeAdView);


            placeholderLayout.setVisibility(View.VISIBLE);
            // Clearing the frame first leaves the ad view as its only child.
            placeholderLayout.removeAllViews();
            placeholderLayout.addView(nativeAdView);

        }



        // getDialog is not null here because a DialogFragment builds its dialog in onCreateDialog
        // before onCreateView runs; a tap outside the sheet dismisses it.
        getDialog().setCanceledOnTouchOutside(true);

        return v;
    }


    private void onOkayClicked(View v){
    // Finishes the activity hosting this fragment, not just the sheet.
    requireActivity().finish();
    }
    private void onCancelClicked(View v){
        dismiss();
    }


    /**
     * Each asset view is registered on the ad view before setNativeAd binds the ad to it. Optional
     * assets that are null are hidden as INVISIBLE, which keeps their layout space; only a missing
     * icon uses GONE and gives up its space.
     */
    private void populateNativeAdView(com.google.android.gms.ads.nativead.b_2 nativeAd, NativeAdView adView) {


        // Set the media view.
        MediaView mediaView = adView.findViewById(R.id.ad_media);
        adView.setMediaView(mediaView);

        // Set other ad assets.
        adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
        adView.setBodyView(adView.findViewById(R.id.ad_body));
        adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
        adView.setIconView(adView.findViewById(R.id.ad_app_icon));
        adView.setPriceView(adView.findViewById(R.id.ad_price));
        adView.setStarRatingView(adView.findViewById(R.id.ad_stars));
        adView.setStoreView(adView.findViewById(R.id.ad_store));
        adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

        // The headline and media content are set without checks.
        ((TextView) adView.getHeadlineView()).setText(nativeAd.e());

        adView.getMediaView().setMediaContent(nativeAd.g());


        // These assets may be missing from a native ad, so check
        // before trying to display them.
        if (nativeAd.c() == null) {
            adView.getBodyView().setVisibility(View.INVISIBLE);
        } else {
            adView.getBodyView().setVisibility(View.VISIBLE);
            ((TextView) adView.getBodyView()).setText(nativeAd.c());
        }

        if (nativeAd.d() == null) {
            adView.getCallToActionView().setVisibility(View.INVISIBLE);
        } else {
            adView.getCallToActionView().setVisibility(View.VISIBLE);
            ((Button) adView.getCallToActionView()).setText(nativeAd.d());
        }

        if (nativeAd.f() == null) {
            adView.getIconView().setVisibility(View.GONE);
        } else {
            ((ImageView) adView.getIconView()).setImageDrawable(
                    nativeAd.f().a());
            adView.getIconView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.h() == null) {
            adView.getPriceView().setVisibility(View.INVISIBLE);
        } else {
            adView.getPriceView().setVisibility(View.VISIBLE);
            ((TextView) adView.getPriceView()).setText(nativeAd.h());
        }

        if (nativeAd.j() == null) {
            adView.getStoreView().setVisibility(View.INVISIBLE);
        } else {
            adView.getStoreView().setVisibility(View.VISIBLE);
            ((TextView) adView.getStoreView()).setText(nativeAd.j());
        }

        if (nativeAd.i() == null) {
            adView.getStarRatingView().setVisibility(View.INVISIBLE);
        } else {
            ((RatingBar) adView.getStarRatingView())
                    .setRating(nativeAd.i().floatValue());
            adView.getStarRatingView().setVisibility(View.VISIBLE);
        }

        if (nativeAd.b() == null) {
            adView.getAdvertiserView().setVisibility(View.INVISIBLE);
        } else {
            ((TextView) adView.getAdvertiserView()).setText(nativeAd.b());
            adView.getAdvertiserView().setVisibility(View.VISIBLE);
        }



        // Bind the native ad to its view.
        adView.setNativeAd(nativeAd);

        // Get the video controller for the ad.
        t vc = nativeAd.g().getVideoController();


        // A t.a callback is registered only when vc.a() returns true; its a() only calls the
        // superclass method.
        if (vc.a()) {

            // Pass lifecycle callbacks to the video controller.
            vc.b(new t.a() {
                @Override
                public void a() {
                    super.a();
                }
            });

        }
    }


}
