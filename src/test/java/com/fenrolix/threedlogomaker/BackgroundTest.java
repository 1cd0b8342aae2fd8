/*
 * Robolectric tests with native graphics open the editor as EditorTest does and switch to the
 * backgrounds tab. They then drive the tab's swatch lists, buttons and seek bars, and check the
 * background image view, the gradient image view or the canvas as the save buttons capture it.
 */
package com.fenrolix.threedlogomaker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The backgrounds tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BackgroundTest extends EditorTest {
    private ImageView back;
    private int red;

    @Before
    public void openBackgroundsTab() {
        openEditor();
        click(R.id.backgroundsBtn);
        back = editor.findViewById(R.id.iv_main_Back);
        red = editor.getColor(R.color.red);
    }

    @Test
    public void templateAndColourTapsShowBehindCanvas() {
        // Position 2 is the third template, so the image should come from temp3.
        tapItem(R.id.templateColorOrImageHolderRV, 2);
        assertEquals(R.drawable.temp3, shadowOf(back.getDrawable()).getCreatedFromResId());
        click(R.id.templateColorBtn);
        tapItem(R.id.templateColorOrImageHolderRV, 3);
        // A colour swatch replaces the image: the drawable is cleared and the colour becomes a
        // ColorDrawable background.
        assertEquals(null, back.getDrawable());
        assertEquals(red, ((ColorDrawable) back.getBackground()).getColor());
    }

    @Test
    public void roundAndBorderShapeTheSavedCanvas() {
        click(R.id.templateRoundBtn);
        seek(R.id.templateRoundSb, 40);
        seek(R.id.templateBorderRadiusSb, 6);
        tapItem(R.id.templateBorderColorRv, 3);
        Bitmap picture = savedPicture();
        // Corner radius 40 rounds the corner away, so pixel (1, 1) is transparent, while (width /
        // 2, 3) lies inside the border of width 6 and shows its red.
        assertEquals(Color.TRANSPARENT, picture.getPixel(1, 1));
        assertEquals(red, picture.getPixel(picture.getWidth() / 2, 3));
        // Inside the ring, where the border's rounded corner runs, the canvas is rounded too.
        assertEquals(red, picture.getPixel(14, 14));
        // The middle of the canvas stays white, untouched by border and rounding.
        assertEquals(Color.WHITE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2));
    }

    @Test
    public void opacityFadesBackground() {
        click(R.id.templateOpacityBtn);
        seek(R.id.templateOpacitySb, 51);
        // The bar's 51 maps to alpha 51 / 255 = 0.2.
        assertEquals(0.2f, back.getAlpha(), 0.001);
    }

    @Test
    public void linearAndRadialShowGradientOfTwoColours() {
        click(R.id.templateGradientBtn);
        tapItem(R.id.tempGradientColor1Rv, 3);
        tapItem(R.id.tempGradientColor2Rv, 7);
        ImageView gradientImage = editor.findViewById(R.id.gradientImageView);
        click(R.id.btnLinearGradient);
        GradientDrawable linear = (GradientDrawable) gradientImage.getDrawable();
        assertEquals(GradientDrawable.LINEAR_GRADIENT, linear.getGradientType());
        assertArrayEquals(new int[]{red, editor.getColor(R.color.blue)}, linear.getColors());
        assertEquals(View.VISIBLE, gradientImage.getVisibility());
        // Showing the gradient hides the main background image instead of drawing over it.
        assertEquals(View.GONE, back.getVisibility());
        click(R.id.btnRadialGradient);
        GradientDrawable radial = (GradientDrawable) gradientImage.getDrawable();
        assertEquals(GradientDrawable.RADIAL_GRADIENT, radial.getGradientType());
        // Switching to radial keeps the two colours picked before.
        assertArrayEquals(linear.getColors(), radial.getColors());
    }
}
