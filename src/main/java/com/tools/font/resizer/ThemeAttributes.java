/*
 * Collects three gradient attribute resource ids into one public array, in a fixed order.
 */
package com.tools.font.resizer;

public final class ThemeAttributes {
    // Attribute resource ids.
    public static final int[] attributeIds =
            new int[] {
                    R.attr.gradientColors,
                    R.attr.gradientPadding,
                    R.attr.gradientDirection
            };
}
