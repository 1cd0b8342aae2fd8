/*
 * Exercises the stickers on the editor's canvas, DrawingActivity.stickerView, through taps,
 * touches and clicks, and reads each sticker's state from static fields of DrawingActivity and
 * from the canvas's child order. A sticker counts as selected when its bring-to-front control is
 * VISIBLE and as deselected when it is INVISIBLE.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.animation.ScaleAnimation;

import com.fenrolix.threedlogomaker.StickerView.StickerImageView;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Adding, typing, selecting, moving, raising and deleting stickers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StickerTest extends EditorTest {

    @Before
    public void open() {
        // Every test starts in a freshly opened editor with no stickers on the canvas.
        openEditor();
    }

    @Test
    public void addTextGivesSelectedStickerThatTakesTypingAndZooms() {
        editor.findViewById(R.id.btn_AddText).performClick();
        // Adding text starts a ScaleAnimation on the new text, the zoom in the test's name.
        assertTrue(DrawingActivity.textArt1.textViewArt.getAnimation() instanceof ScaleAnimation);
        TextSticker text = type("Logo");
        assertSame(text, DrawingActivity.stickerView.getChildAt(0));
        assertEquals("Logo", text.textViewArt.getText().toString());
        assertEquals(View.VISIBLE, text.mBringToFront.getVisibility());
    }

    @Test
    public void doubleTapOnTextOpensFontPanel() {
        TextSticker text = addText("Logo");
        click(R.id.logosBtn);
        long t = now();
        // Two touches 100 ms apart on the same text make a double tap; the first alone must leave
        // the text panel hidden, which the logos tab click above ensured.
        touch(text.textViewArt, t, 0, 0);
        assertEquals(View.GONE, editor.findViewById(R.id.textEditingLay).getVisibility());
        touch(text.textViewArt, t + 100, 0, 0);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.textEditingLay).getVisibility());
        assertEquals(View.VISIBLE, editor.findViewById(R.id.fontsOrFontColorRv).getVisibility());
    }

    @Test
    public void canvasTapDeselectsAllAndDropsEmptyText() {
        TextSticker kept = addText("Kept");
        tapItem(R.id.logosAndShapesRV, 0);
        StickerImageView logo = DrawingActivity.imageSticker;
        TextSticker empty = addText("");
        // The kept text, a logo from the first grid cell and the empty text make three children.
        assertEquals(3, DrawingActivity.stickerView.getChildCount());

        // A click on the canvas itself removes text stickers with no text and deselects the rest,
        // dropping the count from 3 to 2.
        DrawingActivity.stickerView.performClick();

        assertEquals(2, DrawingActivity.stickerView.getChildCount());
        assertEquals(null, empty.getParent());
        assertEquals(View.INVISIBLE, kept.mBringToFront.getVisibility());
        assertEquals(View.INVISIBLE, logo.mBringToFront.getVisibility());
    }

    @Test
    public void tapSelectsOnlyTheTappedSticker() {
        TextSticker first = addText("One");
        TextSticker second = addText("Two");
        touch(first.textViewArt, now(), 0, 0);
        assertEquals(View.VISIBLE, first.mBringToFront.getVisibility());
        assertEquals(View.INVISIBLE, second.mBringToFront.getVisibility());
    }

    @Test
    public void dragMovesSticker() {
        tapItem(R.id.logosAndShapesRV, 1);
        StickerImageView logo = DrawingActivity.imageSticker;
        float x = logo.getX();
        float y = logo.getY();
        // An offset of (40, 25) drags the logo and its position must shift by exactly that; offset
        // (0, 0) in the other tests is a plain tap.
        touch(logo.mImageView, now(), 40, 25);
        assertEquals(x + 40, logo.getX(), 0.01);
        assertEquals(y + 25, logo.getY(), 0.01);
        assertEquals(View.VISIBLE, logo.mBringToFront.getVisibility());
    }

    @Test
    public void bringToFrontMakesStickerLastAndDeleteRemovesIt() {
        TextSticker text = addText("Back");
        tapItem(R.id.logosAndShapesRV, 0);
        touch(text.textViewArt, now(), 0, 0);
        text.mBringToFront.performClick();
        // The text was added first, so it sat at index 0 beneath the logo until raised to index 1.
        assertSame(text, DrawingActivity.stickerView.getChildAt(1));

        View delete = text.findViewById(R.id.stickerDelete);
        assertNotNull(delete);
        // Deleting the text leaves only the logo on the canvas.
        delete.performClick();
        assertEquals(1, DrawingActivity.stickerView.getChildCount());
        assertTrue(DrawingActivity.stickerView.getChildAt(0) instanceof StickerImageView);
    }
}
