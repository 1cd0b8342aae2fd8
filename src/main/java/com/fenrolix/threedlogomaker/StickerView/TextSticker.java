/*
 * The sticker's content is a frame holding the edit text, but BaseSticker's touch listener sits on
 * the edit text itself, so drags and taps start on the text. Each tap runs BaseSticker's selection
 * first, then focuses the text and asks for the soft keyboard, and being attached to a window does
 * the same. The styling setters hand their values to ArtEditText, as fields it reads when drawing
 * or through its own calls.
 */
package com.fenrolix.threedlogomaker.StickerView;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

/**
 * A text sticker: the editable textViewArt over mTextBackColorHolder, whose background is the
 * text's background colour or image. A tap starts editing; two taps in quick succession also tell
 * the DoubleTapListener.
 */
public class TextSticker extends BaseSticker {
    public ArtEditText textViewArt;
    public FrameLayout mTextBackColorHolder;
    private DoubleTapListener doubleTapListener;
    /**
     * -1 marks that no tap has been seen yet, so the first tap can never complete a double tap.
     */
    private long lastTapTime = -1;

    public interface DoubleTapListener {
        void onDoubleTap();
    }

    public TextSticker(Context context) {
        this(context, new FrameLayout(context), new ArtEditText(context));
    }

    private TextSticker(Context context, FrameLayout backHolder, ArtEditText text) {
        // backHolder becomes the content in the sticker frame and text the touch target; text
        // joins backHolder only after this call.
        super(context, backHolder, text);
        mTextBackColorHolder = backHolder;
        // Always a background, so the background opacity bar has one to fade.
        backHolder.setBackgroundColor(Color.TRANSPARENT);
        backHolder.setClipChildren(false);
        backHolder.addView(text);
        textViewArt = text;
    }

    public void setOnDoubleTapListener(DoubleTapListener listener) {
        doubleTapListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startEditing();
    }

    @Override
    void onTap(long eventTime) {
        // The gap is measured before lastTapTime moves on: with a 300 ms timeout, taps at 1000 and
        // 1200 ms count as a double tap, and a third at 1400 ms counts again.
        boolean doubleTap = lastTapTime >= 0 && eventTime - lastTapTime <= ViewConfiguration.getDoubleTapTimeout();
        lastTapTime = eventTime;
        super.onTap(eventTime);
        startEditing();
        if (doubleTap && doubleTapListener != null) {
            doubleTapListener.onDoubleTap();
        }
    }

    private void startEditing() {
        textViewArt.setCursorVisible(true);
        textViewArt.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(textViewArt, InputMethodManager.SHOW_IMPLICIT);
    }

    public void setShadowColor(int radius, int color) {
        textViewArt.setShadowLayer(radius, 0, 0, color);
    }

    public void setStrokeSize(int width) {
        // strokeWidth is a plain field, so invalidate() is what makes the text redraw with it.
        textViewArt.strokeWidth = width;
        textViewArt.invalidate();
    }

    public void setStrokeColor(int color) {
        textViewArt.strokeColor = color;
        textViewArt.invalidate();
    }

    public void setGradientTop(int color) {
        textViewArt.setGradientColor(0, color);
    }

    public void setGradientCenter(int color) {
        textViewArt.setGradientColor(1, color);
    }

    public void setGradientBottom(int color) {
        textViewArt.setGradientColor(2, color);
    }
}
