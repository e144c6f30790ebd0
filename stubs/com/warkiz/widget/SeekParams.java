// Working replacement for IndicatorSeekBar (not served): what onSeeking is given.
package com.warkiz.widget;

public class SeekParams {
    public int progress;
}
