package dialog.adapter.core.util;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.view.View;

import java.util.List;

public final class ColorUtils {

    public static boolean isDisabled(int index, List<Integer> disabledIndices) {
        return disabledIndices != null && disabledIndices.contains(index);
    }

    /** The color with its alpha set to the given fraction of opaque. */
    public static int withAlpha(int color, float alpha) {
        return Color.argb(Math.round(255 * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /** Gives the row the theme's selectable-item background. */
    public static void applyTheme(View view, Context themeContext) {
        TypedArray a = themeContext.obtainStyledAttributes(new int[]{android.R.attr.selectableItemBackground});
        try {
            view.setBackground(a.getDrawable(0));
        } finally {
            a.recycle();
        }
    }
}
