package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that rounds its corners: its background and children are clipped to a rounded
 * rect of the current radius wherever it is drawn, the drawing cache of a saved image included.
 */
public class RoundKornerRelativeLayout extends RelativeLayout {
    private final Path clip = new Path();
    private float cornerRadius;

    public RoundKornerRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCornerRadius(float radius) {
        cornerRadius = radius;
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        clip.reset();
        clip.addRoundRect(0, 0, getWidth(), getHeight(), cornerRadius, cornerRadius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        super.draw(canvas);
        canvas.restore();
    }
}
