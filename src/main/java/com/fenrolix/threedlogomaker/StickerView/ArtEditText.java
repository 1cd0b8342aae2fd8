package com.fenrolix.threedlogomaker.StickerView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.Gravity;
import android.widget.EditText;

/**
 * The editable text of a TextSticker. Besides its colour and shadow it draws an outline stroke
 * under the text and can fill the text with a top-to-bottom gradient of three colours.
 */
public class ArtEditText extends EditText {
    int strokeWidth;
    int strokeColor = Color.BLACK;
    private int[] gradientColors;
    private boolean drawingStroke;

    public ArtEditText(Context context) {
        super(context);
        setBackground(null);
        setGravity(Gravity.CENTER);
        setTextSize(40);
        setTextColor(Color.BLACK);
        setHint("Text");
    }

    /**
     * Ends an edit of the text: the typed text stays, the cursor hides, focus is given up and the
     * view re-fits the text.
     */
    public void stopEditing() {
        setCursorVisible(false);
        clearFocus();
        reAdjust();
    }

    /**
     * Re-measures and redraws the view, for example after a new typeface or rotation.
     */
    public void reAdjust() {
        requestLayout();
        invalidate();
    }

    public void removeinnerstroke() {
        strokeWidth = 0;
        invalidate();
    }

    public void clearOuterShadows() {
        setShadowLayer(0, 0, 0, Color.TRANSPARENT);
    }

    /**
     * Sets one of the top (0), centre (1) and bottom (2) gradient colours; the others start as the
     * text colour.
     */
    void setGradientColor(int index, int color) {
        if (gradientColors == null) {
            int textColor = getCurrentTextColor();
            gradientColors = new int[]{textColor, textColor, textColor};
        }
        gradientColors[index] = color;
        applyGradient();
    }

    private void applyGradient() {
        getPaint().setShader(new LinearGradient(0, 0, 0, getHeight(), gradientColors, null, Shader.TileMode.CLAMP));
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The gradient spans the view's height, so it is rebuilt while one is shown.
        if (gradientColors != null && getPaint().getShader() != null) {
            applyGradient();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (strokeWidth > 0) {
            // The outline is drawn first in the stroke colour, then the text is drawn over it.
            int textColor = getCurrentTextColor();
            Shader shader = getPaint().getShader();
            drawingStroke = true;
            setTextColor(strokeColor);
            getPaint().setShader(null);
            getPaint().setStyle(Paint.Style.STROKE);
            getPaint().setStrokeWidth(strokeWidth);
            super.onDraw(canvas);
            getPaint().setStyle(Paint.Style.FILL);
            getPaint().setShader(shader);
            setTextColor(textColor);
            drawingStroke = false;
        }
        super.onDraw(canvas);
    }

    @Override
    public void invalidate() {
        // Changing colours while drawing the stroke must not ask for another draw.
        if (!drawingStroke) {
            super.invalidate();
        }
    }
}
