/*
 * Robolectric tests open the editor and add two logos by tapping the first two items of the logos
 * grid. They check that a new logo becomes the selected sticker, and that the 3D, resize, opacity
 * and tint controls change the selected logo and leave the other as it was.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.graphics.PorterDuffColorFilter;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.StickerView.StickerImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Adding logos and shapes, and turning, sizing, fading and tinting the selected one. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LogosTest extends EditorTest {
    private StickerImageView other, selected;

    @Before
    public void placeTwoLogos() {
        openEditor();
        tapItem(R.id.logosAndShapesRV, 0);
        // DrawingActivity.imageSticker points at the latest added sticker, so it is read right
        // after each tap.
        other = DrawingActivity.imageSticker;
        tapItem(R.id.logosAndShapesRV, 1);
        selected = DrawingActivity.imageSticker;
    }

    @Test
    public void tappingLogoAddsImageSticker() {
        assertEquals(2, DrawingActivity.stickerView.getChildCount());
        // The newer logo is the last child, so it draws on top.
        assertSame(selected, DrawingActivity.stickerView.getChildAt(1));
        assertEquals(View.VISIBLE, selected.mBringToFront.getVisibility());
        // Adding a logo deselects the earlier one.
        assertEquals(View.INVISIBLE, other.mBringToFront.getVisibility());
        assertEquals(96, selected.mImageView.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void shapesButtonFillsGridWithShapes() {
        click(R.id.btn_shapes);
        RecyclerView grid = editor.findViewById(R.id.logosAndShapesRV);
        // The shapes button swaps the grid's items for five shapes; tapping one adds a third
        // sticker.
        assertEquals(5, grid.getAdapter().getItemCount());
        tapItem(R.id.logosAndShapesRV, 2);
        assertEquals(3, DrawingActivity.stickerView.getChildCount());
    }

    @Test
    public void threeDBarsTurnOnlySelectedLogo() {
        click(R.id.btn_threeDegree);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.threeDegreeLinearLayout).getVisibility());
        seek(R.id.xViewSB, 90);
        seek(R.id.zViewSB, 30);
        // Even with the Z bar moved, the X bar at 90 lays the image flat on the X axis; the other
        // logo gets no animation at all.
        assertTurnedFlatOnX(selected.mImageView);
        assertNull(other.mImageView.getAnimation());
    }

    @Test
    public void settingsResizeFadeAndTintOnlySelectedLogo() {
        click(R.id.btn_logoSettings);
        assertEquals(View.VISIBLE, editor.findViewById(R.id.logosSettingsLayout).getVisibility());
        seek(R.id.resizeSB, 150);
        seek(R.id.logosOpacitySB, 100);
        tapItem(R.id.logosColorRV, 3);

        // Resize 150 gives scale 1.5, opacity 100 becomes the image alpha directly on the 0 to 255
        // scale, and swatch 3 tints red; the other logo keeps scale 1, alpha 255 and no filter.
        assertEquals(1.5f, selected.getScaleX(), 0.001);
        assertEquals(100, selected.mImageView.getImageAlpha());
        assertEquals(editor.getColor(R.color.red), ((PorterDuffColorFilter) selected.mImageView.getColorFilter()).getColor());
        assertEquals(1f, other.getScaleX(), 0.001);
        assertEquals(255, other.mImageView.getImageAlpha());
        assertNull(other.mImageView.getColorFilter());
    }
}
