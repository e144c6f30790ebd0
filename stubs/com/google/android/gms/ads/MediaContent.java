// Stand-in for the Google Mobile Ads SDK (not served): an ad's media content.
package com.google.android.gms.ads;

public class MediaContent {
    private final t videoController = new t();

    public t getVideoController() {
        return videoController;
    }
}
