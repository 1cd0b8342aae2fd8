/*
 * Checks each text effect of the editor against two text stickers, asserting that the effect
 * reaches the selected one and leaves the other as it was. Colour rows are tapped mostly at index
 * 3 and the result compared with the app's red colour resource; seek bars are set to values, then
 * the text view's properties or its drawn pixels are read back. Drawn pixels come from rendering
 * the text view into a bitmap under Robolectric's native graphics mode.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import com.fenrolix.threedlogomaker.Extras.Rotate3dAnimation;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Each text effect changes the selected text and leaves the other. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TextTest extends EditorTest {
    /**
     * Both hold "Ab"; the second one added is the selected one when each test begins.
     */
    private TextSticker other, selected;
    /**
     * The red that index 3 of the colour rows is expected to apply.
     */
    private int red;

    @Before
    public void placeTwoTexts() {
        openEditor();
        click(R.id.textBtn);
        other = addText("Ab");
        selected = addText("Ab");
        red = editor.getColor(R.color.red);
    }

    private static Bitmap drawn(TextSticker sticker) {
        View text = sticker.textViewArt;
        // Sized to the view's own width and height, which must both be above zero or createBitmap
        // throws.
        Bitmap bitmap = Bitmap.createBitmap(text.getWidth(), text.getHeight(), Bitmap.Config.ARGB_8888);
        text.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** Whether any pixel of the text as drawn is close to the colour. */
    private static boolean drawsColor(TextSticker sticker, int color) {
        Bitmap bitmap = drawn(sticker);
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel matches when nearly opaque and its summed channel differences from the
                // colour are under 60, e.g. pixel (230, 20, 10) against (255, 0, 0) gives 25 + 20
                // + 10 = 55.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(color)) + Math.abs(Color.green(p) - Color.green(color))
                        + Math.abs(Color.blue(p) - Color.blue(color)) < 60) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void fontTapDrawsSelectedTextInThatFont() {
        Typeface before = other.textViewArt.getTypeface();
        click(R.id.btn_Fonts);
        tapItem(R.id.fontsOrFontColorRv, 2);
        Paint expected = new Paint(selected.textViewArt.getPaint());
        expected.setTypeface(Typeface.createFromAsset(editor.getAssets(), "f2.ttf"));
        // Compares widths of "Ab" under the expected font rather than the Typeface objects, so the
        // check rests on how the text measures.
        assertEquals(expected.measureText("Ab"), selected.textViewArt.getPaint().measureText("Ab"), 0.01);
        assertEquals(before, other.textViewArt.getTypeface());
    }

    @Test
    public void fontColorTapColoursSelectedText() {
        click(R.id.btn_Fonts_color);
        tapItem(R.id.fontsOrFontColorRv, 3);
        assertEquals(red, selected.textViewArt.getCurrentTextColor());
        assertEquals(Color.BLACK, other.textViewArt.getCurrentTextColor());
    }

    @Test
    public void threeDBarTurnsSelectedTextToTheBarsValue() {
        click(R.id.btn_Fonts_threeD);
        seek(R.id.xTextViewSB, 90);
        assertTurnedFlatOnX(selected.textViewArt);
        // X back to 0, Y to 90: the text is turned flat on Y, so a point right of the centre maps onto it.
        seek(R.id.xTextViewSB, 0);
        seek(R.id.yTextViewSB, 90);
        Rotate3dAnimation turn = (Rotate3dAnimation) selected.textViewArt.getAnimation();
        // Sized 100 by 100 so the centre is (50, 50); the point (90, 50) lies 40 to its right and,
        // with the text flat on Y, lands on x = 50.
        turn.initialize(100, 100, 100, 100);
        float[] point = {90, 50};
        turn.getMatrix().mapPoints(point);
        assertEquals(50, point[0], 0.5);
        assertFalse(other.textViewArt.getAnimation() instanceof Rotate3dAnimation);
    }

    @Test
    public void turnedTextIsDrawnBeyondItsUnturnedBox() {
        type("Turned");
        // The cursor is hidden so its dark line is not counted as turned text.
        selected.textViewArt.setCursorVisible(false);
        click(R.id.btn_Fonts_threeD);
        seek(R.id.zTextViewSB, 45);
        Rect box = new Rect(0, 0, selected.textViewArt.getWidth(), selected.textViewArt.getHeight());
        // Moves the unturned box into mSaveLay's coordinates so it can be compared with pixels of
        // the saved picture.
        DrawingActivity.mSaveLay.offsetDescendantRectToMyCoords(selected.textViewArt, box);
        Bitmap picture = savedPicture();
        boolean outside = false;
        for (int x = 0; x < picture.getWidth(); x++) {
            for (int y = 0; y < picture.getHeight(); y++) {
                int p = picture.getPixel(x, y);
                // Any dark pixel, with a channel sum under 100, outside the box shows that the 45
                // degree turn carried glyphs past the view's unturned bounds.
                outside |= !box.contains(x, y) && Color.red(p) + Color.green(p) + Color.blue(p) < 100;
            }
        }
        assertTrue(outside);
    }

    @Test
    public void shadowTakesRadiusAndColourAndRadiusZeroClearsIt() {
        click(R.id.btn_Fonts_Shadow);
        seek(R.id.textShadowRadiusSBar, 12);
        tapItem(R.id.shadowColorRv, 3);
        assertEquals(12, selected.textViewArt.getShadowRadius(), 0.01);
        assertEquals(red, selected.textViewArt.getShadowColor());
        assertEquals(0, other.textViewArt.getShadowRadius(), 0.01);
        // Radius 0 must clear the shadow rather than keep the last radius.
        seek(R.id.textShadowRadiusSBar, 0);
        assertEquals(0, selected.textViewArt.getShadowRadius(), 0.01);
    }

    @Test
    public void backgroundColourImageAndOpacity() {
        click(R.id.btn_Fonts_Backgrounds);
        tapItem(R.id.textBgColorRv, 3);
        assertEquals(red, ((ColorDrawable) selected.mTextBackColorHolder.getBackground()).getColor());
        // Choosing an image replaces the colour with a BitmapDrawable, and the opacity bar's 100
        // becomes that drawable's alpha of 100 out of 255.
        tapItem(R.id.textBgImageRv, 0);
        seek(R.id.textBackOpacity, 100);
        assertTrue(selected.mTextBackColorHolder.getBackground() instanceof BitmapDrawable);
        assertEquals(100, selected.mTextBackColorHolder.getBackground().getAlpha());
        assertEquals(Color.TRANSPARENT, ((ColorDrawable) other.mTextBackColorHolder.getBackground()).getColor());
    }

    @Test
    public void strokeOutlinesSelectedTextAndWidthZeroRemovesIt() {
        click(R.id.btn_Fonts_Stroke);
        seek(R.id.strokeRadiusSbar, 8);
        tapItem(R.id.textStrokeColorHolderRV, 3);
        // Red outline pixels must appear only on the selected text, and setting the width to 0
        // then removes them.
        assertTrue(drawsColor(selected, red));
        assertFalse(drawsColor(other, red));
        seek(R.id.strokeRadiusSbar, 0);
        assertFalse(drawsColor(selected, red));
    }

    @Test
    public void gradientRowsFillSelectedTextTopToBottom() {
        click(R.id.btn_Fonts_Gradient);
        tapItem(R.id.gradientColorOneRv, 3);
        tapItem(R.id.gradientColorTwo, 3);
        tapItem(R.id.gradientColorThree, 7);
        // The glyphs' topmost pixel is red, and the lowest one is bluer.
        selected.textViewArt.setCursorVisible(false);
        Bitmap bitmap = drawn(selected);
        int top = 0, bottom = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                if (Color.alpha(bitmap.getPixel(x, y)) == 255) {
                    // Keeps the first fully opaque pixel met scanning rows top down; 0 works as
                    // "not yet found" because an opaque pixel always has its alpha bits set.
                    top = top == 0 ? bitmap.getPixel(x, y) : top;
                    // Overwritten by each opaque pixel, so it ends as the last one in the lowest
                    // row with glyphs.
                    bottom = bitmap.getPixel(x, y);
                }
            }
        }
        assertEquals(red, top);
        assertTrue(Color.blue(bottom) > Color.blue(top));
        assertFalse(drawsColor(other, red));
    }

    @Test
    public void opacityBarFadesSelectedText() {
        click(R.id.btn_Fonts_Opacity);
        seek(R.id.textOpacitySb, 51);
        // The bar's 51 gives alpha 0.2, since 51 / 255 = 0.2.
        assertEquals(0.2f, selected.textViewArt.getAlpha(), 0.001);
        assertEquals(1f, other.textViewArt.getAlpha(), 0.001);
    }
}
