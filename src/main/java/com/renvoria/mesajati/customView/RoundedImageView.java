/*
 * ImageView that draws its picture clipped to a rectangle with 8 dp rounded corners, rebuilding
 * the clip path from the current size on every draw.
 */
package com.renvoria.mesajati.customView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RoundedImageView extends ImageView {
    private static final float RADIUS_DP = 8;
    /**
     * Path and RectF are reused fields, so onDraw allocates nothing each frame.
     */
    private final Path path = new Path();
    private final RectF rect = new RectF();

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Converts dp to pixels, e.g. at density 2.0 the radius is 16 px.
        float radius = RADIUS_DP * getResources().getDisplayMetrics().density;
        // Taken from the current size on each draw, so a resized view gets a matching clip.
        rect.set(0, 0, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        // The picture is drawn clipped to the rounded rectangle.
        int save = canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        // Restoring to the saved count removes the clip, so it does not stay on the canvas for
        // whatever draws after this view.
        canvas.restoreToCount(save);
    }
}
