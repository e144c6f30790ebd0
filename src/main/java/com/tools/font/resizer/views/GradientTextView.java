/*
 * A text view that loads a bundled font and paints its text with a linear color gradient. The
 * constructor reads a color array, a direction index and a padding value from XML attributes.
 * onSizeChanged then builds a LinearGradient whose endpoints depend on the new width and height
 * and sets it as the paint's shader. Without a color array, the text keeps its normal color.
 */
package com.tools.font.resizer.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatTextView;

import com.tools.font.resizer.ThemeAttributes;

public class GradientTextView extends AppCompatTextView {

    public enum GradientDirection {
        /**
         * The values() order gives the index read from the XML attribute: 0 LEFT, 1 TOP, 2 RIGHT,
         * 3 BOTTOM.
         */
        LEFT(0), TOP(90), RIGHT(180), BOTTOM(270);

        GradientDirection(int degrees) {

        }
    }
    private static final String TAG = GradientTextView.class.getSimpleName();
    private int[] colors;
    private GradientDirection direction;
    private int padding = 0;
    private Typeface typeface;

    public GradientTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        readAttributes(context, attrs);
    }

    /**
     * Returns the gradient's start and end points as {x0, y0, x1, y1}. For LEFT with width 200
     * that is (200, 0) to (0, 0), so the first color sits at the right edge. A null direction
     * gives all zeros.
     */
    private int[] getGradientOffsets(int width, int height) {
        if(direction == null) {
            return new int[]{0, 0, 0, 0};
        }

        switch(direction) {
            case LEFT:
                return new int[]{width, 0, 0, 0};
            case TOP:
                return new int[]{0, height, 0, 0};
            case RIGHT:
                return new int[]{0, 0, width, 0};
            case BOTTOM:
                return new int[]{0, 0, 0, height};
        }

        return new int[]{0, 0, 0, 0};
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray attributeArray = context.obtainStyledAttributes(
                attrs,
                ThemeAttributes.attributeIds);

        try {
            // Indexes 0, 1 and 2 are positions within ThemeAttributes.attributeIds, not attribute
            // ids.
            int colorsId = attributeArray.getResourceId(0, 0);

            if(colorsId != 0) {
                this.colors = getResources().getIntArray(colorsId);
            }
            
            if(attributeArray.hasValue(2)) {
                int direction = attributeArray.getInt(2, 0);
                // An index outside 0 to 3 throws, and the catch below then skips the padding, font
                // and setTypeface steps.
                this.direction = GradientDirection.values()[direction];
            }

            if(attributeArray.hasValue(1)) {
                this.padding = attributeArray.getInt(1, 0);
            }

            if(this.typeface == null) {
                try {
                    // If the asset cannot be loaded, the error is logged, typeface stays null, and
                    // setTypeface(null) leaves the default font.
                    typeface = Typeface.createFromAsset(context.getAssets(), "fonts/SF_UI_Display_Medium.ttf");
                } catch(RuntimeException ex) {
                    Log.e(TAG, "Font awesome not loaded");
                }
            }

            setTypeface(typeface);
        } catch(Exception ex) {

        } finally {
            // recycle runs whether or not reading succeeded, and returns the TypedArray to the
            // system.
            attributeArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        if(this.colors != null) {
            int[] offsets = getGradientOffsets(w, h);
            // positions is null, so the colors are spaced evenly along the line, and CLAMP extends
            // the end colors past it. Rebuilding on each size change keeps the endpoints matched
            // to the current width and height.
            LinearGradient gradient = new LinearGradient(
                    offsets[0],
                    offsets[1],
                    offsets[2],
                    offsets[3],
                    colors,
                    null,
                    Shader.TileMode.CLAMP);

            getPaint().setShader(gradient);
        }
    }
}
