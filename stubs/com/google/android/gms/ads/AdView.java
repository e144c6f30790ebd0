// Stand-in for the Google Mobile Ads SDK (not served): the banner view. A load needs no network: it
// reports the blank banner as loaded.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private c_2 adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdListener(c_2 adListener) {
        this.adListener = adListener;
    }

    public void b(f adRequest) {
        o.post(() -> {
            if (adListener != null) {
                adListener.p();
            }
        });
    }
}
