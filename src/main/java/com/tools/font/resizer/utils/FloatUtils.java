/*
 * Treats two floats as equal when they differ by less than 0.01.
 */
package com.tools.font.resizer.utils;

public class FloatUtils {
    public static boolean approximatelyEqual(float a, float b) {
        return Math.abs(a - b) < 0.01f;
    }
}
