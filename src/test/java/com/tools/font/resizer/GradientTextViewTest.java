/*
 * Checks that the splash title, a GradientTextView, takes its colors, direction and padding from
 * theme attributes and builds its shader once it has a size.
 */
package com.tools.font.resizer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.LinearGradient;
import android.view.ViewGroup;

import com.tools.font.resizer.views.GradientTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GradientTextViewTest {

    @Test
    public void splashTitleReadsItsAttributesThroughThePinnedIdsAndGetsAGradientWhenSized() throws Exception {
        // ThemeAttributes.attributeIds must hold exactly the three gradient attribute ids, in this
        // order.
        assertArrayEquals(new int[]{R.attr.gradientColors, R.attr.gradientPadding, R.attr.gradientDirection},
                ThemeAttributes.attributeIds);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The title is the first child of the layout root inside the content frame.
        GradientTextView title = (GradientTextView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertArrayEquals(splash.getResources().getIntArray(R.array.splash_title_colors), (int[]) TestState.getField(title, "colors"));
        assertEquals(GradientTextView.GradientDirection.RIGHT, TestState.getField(title, "direction"));
        assertEquals(8, TestState.getField(title, "padding"));
        assertNotNull(title.getTypeface());

        // Giving the view a 300 by 60 size is expected to install a LinearGradient shader on its
        // paint.
        title.layout(0, 0, 300, 60);
        assertTrue(title.getPaint().getShader() instanceof LinearGradient);
    }
}
