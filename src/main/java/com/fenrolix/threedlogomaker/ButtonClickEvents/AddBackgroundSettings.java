/*
 * Builds the backgrounds panel's behaviour once, in its constructor, by attaching listeners to the
 * given buttons, bars and colour rows. Four buttons choose which of the four panels is visible
 * through AddLogos.show. Two of those buttons also refill the shared grid with templates or
 * colours. The corner, border-width and border-colour controls each store their value in a field
 * and then call applyRoundBorder, which re-applies all three values together. Gradient swatches
 * only store a colour, and the gradient is built when the linear or radial button is tapped.
 */
package com.fenrolix.threedlogomaker.ButtonClickEvents;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.BackTemplatesHolder.BackTempsAdapter;
import com.fenrolix.threedlogomaker.BackgroundColorAdapter.BackColorAdapter;
import com.fenrolix.threedlogomaker.Extras.ColorSwatchAdapter;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.Extras.RoundKornerRelativeLayout;
import com.fenrolix.threedlogomaker.R;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Wires the backgrounds panel: template images and colours behind the canvas, rounded canvas
 * corners with a border, the background's opacity, and a linear or radial gradient of two colours
 * shown instead of the background image.
 */
public class AddBackgroundSettings {
    /**
     * Drawable ids of the ten background templates, in grid order; MainActivity's template grid
     * reads the same list through mTemplates.
     */
    private static final int[] TEMPLATES = {
            R.drawable.temp1, R.drawable.temp2, R.drawable.temp3, R.drawable.temp4, R.drawable.temp5,
            R.drawable.temp6, R.drawable.temp7, R.drawable.temp8, R.drawable.temp9, R.drawable.temp10};

    /**
     * The canvas and the layout around it. Both get the same corner radius, so their rounded
     * corners stay aligned.
     */
    private final RoundKornerRelativeLayout roundKorner, border;
    /**
     * Last values of the corner, border-width and border-colour controls. applyRoundBorder reads
     * all three on every change, so moving one control keeps the settings of the other two.
     */
    private int cornerRadius, borderWidth, borderColor = Color.BLACK;
    /**
     * The two ends of the gradient, white at the top and black at the bottom until a swatch is
     * tapped.
     */
    private int gradientColor1 = Color.WHITE, gradientColor2 = Color.BLACK;

    public AddBackgroundSettings(final Context context, Button imageBtn, Button colorBtn, Button roundBorderBtn,
                                 Button opacityBtn, Button gradientBtn, Button linearBtn, Button radialBtn,
                                 final LinearLayout roundBorderLay, final LinearLayout opacityLay,
                                 final LinearLayout gradientLay, DiscreteSeekBar roundSb, DiscreteSeekBar borderSb,
                                 DiscreteSeekBar opacitySb, final RecyclerView imageOrColorRv, RecyclerView borderColorRv,
                                 RecyclerView gradientColor1Rv, RecyclerView gradientColor2Rv,
                                 RelativeLayout roundKorner, RelativeLayout border, final ImageView backImage,
                                 final ImageView gradientImage) {
        // Both layouts passed in must be RoundKornerRelativeLayout instances, or these casts throw
        // ClassCastException while the panel is built.
        this.roundKorner = (RoundKornerRelativeLayout) roundKorner;
        this.border = (RoundKornerRelativeLayout) border;
        // The four panels that take turns on screen. The image and colour buttons share the first
        // panel and only swap its adapter.
        final View[] panels = {imageOrColorRv, roundBorderLay, opacityLay, gradientLay};

        imageBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLogos.show(panels, imageOrColorRv);
                // A new adapter is made on every tap, so the grid starts again from the first
                // template.
                imageOrColorRv.setAdapter(new BackTempsAdapter(context, mTemplates()));
                imageOrColorRv.setLayoutManager(new GridLayoutManager(context, 5));
            }
        });
        colorBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLogos.show(panels, imageOrColorRv);
                // The same five-column grid as the templates, now filled with one swatch per entry
                // of R.array.androidcolors.
                imageOrColorRv.setAdapter(new BackColorAdapter(context, ColorSwatchAdapter.androidColors(context)));
                imageOrColorRv.setLayoutManager(new GridLayoutManager(context, 5));
            }
        });
        roundBorderBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLogos.show(panels, roundBorderLay);
            }
        });
        opacityBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLogos.show(panels, opacityLay);
            }
        });
        gradientBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddLogos.show(panels, gradientLay);
            }
        });

        // The range is set before the start value so that the start value falls inside it. The
        // radius runs from 0 to 100 pixels.
        roundSb.setMax(100);
        roundSb.setProgress(0);
        roundSb.setOnProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                cornerRadius = progress;
                applyRoundBorder();
            }
        });
        // Border width runs from 0 to 30 pixels; at 0 there is no padding, so no border shows.
        borderSb.setMax(30);
        borderSb.setProgress(0);
        borderSb.setOnProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                borderWidth = progress;
                applyRoundBorder();
            }
        });
        borderColorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        borderColorRv.setAdapter(new ColorSwatchAdapter(ColorSwatchAdapter.androidColors(context)) {
            @Override
            protected void onColorPicked(int color) {
                borderColor = color;
                applyRoundBorder();
            }
        });

        // Full range is 0 to 255, starting at 255, which is fully opaque.
        opacitySb.setMax(255);
        opacitySb.setProgress(255);
        opacitySb.setOnProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                // Progress becomes the view's 0 to 1 alpha, so 128 gives about 0.5. Only the
                // background image fades; the gradient view is not changed.
                backImage.setAlpha(progress / 255f);
            }
        });

        gradientColor1Rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gradientColor1Rv.setAdapter(new ColorSwatchAdapter(ColorSwatchAdapter.androidColors(context)) {
            @Override
            protected void onColorPicked(int color) {
                // The colour is only stored. A gradient already on screen keeps its old colours
                // until linear or radial is tapped again.
                gradientColor1 = color;
            }
        });
        gradientColor2Rv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        gradientColor2Rv.setAdapter(new ColorSwatchAdapter(ColorSwatchAdapter.androidColors(context)) {
            @Override
            protected void onColorPicked(int color) {
                gradientColor2 = color;
            }
        });
        linearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradient(backImage, gradientImage, GradientDrawable.LINEAR_GRADIENT);
            }
        });
        radialBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showGradient(backImage, gradientImage, GradientDrawable.RADIAL_GRADIENT);
            }
        });
    }

    /**
     * Rounds the corners of the canvas and of its border, and draws the border as a ring of
     * borderWidth pixels in borderColor around the canvas.
     */
    private void applyRoundBorder() {
        // For example, width 5 and radius 20 give 5 pixels of borderColor on each side, with both
        // layouts rounded at 20 pixels.
        border.setBackgroundColor(borderColor);
        border.setPadding(borderWidth, borderWidth, borderWidth, borderWidth);
        border.setCornerRadius(cornerRadius);
        roundKorner.setCornerRadius(cornerRadius);
    }

    /**
     * Paints the gradient of the two chosen colours, top to bottom or from the centre out, and shows
     * it in place of the background image.
     */
    private void showGradient(ImageView backImage, ImageView gradientImage, int type) {
        // Top-to-bottom sets the direction of the linear type. For the radial type, colour 1 sits
        // at the centre and colour 2 at the edge.
        GradientDrawable gradient = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM,
                new int[]{gradientColor1, gradientColor2});
        gradient.setGradientType(type);
        // The radius matters only for the radial type. It is half the canvas's larger side, so a
        // 1080 by 720 canvas gives 540 pixels.
        gradient.setGradientRadius(Math.max(roundKorner.getWidth(), roundKorner.getHeight()) / 2f);
        // The gradient view takes the place of the background image, which is hidden but keeps its
        // drawable.
        gradientImage.setImageDrawable(gradient);
        gradientImage.setVisibility(View.VISIBLE);
        backImage.setVisibility(View.GONE);
    }

    /**
     * Builds a new list on each call, with one Items per template id, in order.
     */
    public static ArrayList<Items> mTemplates() {
        return AddLogos.items(TEMPLATES);
    }
}
