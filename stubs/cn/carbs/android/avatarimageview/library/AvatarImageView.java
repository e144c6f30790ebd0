// Working replacement for AvatarImageView (not served): an image view that, once k(text, colour) is
// called, draws the text on a circle of that colour instead of its image.
package cn.carbs.android.avatarimageview.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ImageView;

public class AvatarImageView extends ImageView {
    /** Background colours to choose from. */
    public static int[] v = {0xFF3F51B5, 0xFFE91E63, 0xFF009688, 0xFFFF9800};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text;
    private int color;

    public AvatarImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void k(String text, int color) {
        this.text = text;
        this.color = color;
        // The drawn text is what the view shows, so it is what it reads out too.
        setContentDescription(text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (text == null) {
            super.onDraw(canvas);
            return;
        }
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        paint.setColor(color);
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
        paint.setColor(Color.WHITE);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(radius / 2);
        canvas.drawText(text, getWidth() / 2f, (getHeight() - paint.ascent() - paint.descent()) / 2f, paint);
    }
}
