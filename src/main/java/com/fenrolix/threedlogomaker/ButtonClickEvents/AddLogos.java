/*
 * Attaches listeners that switch among three panels and change the image stickers that
 * BaseSticker.selected returns for StickerImageView. Each bar or swatch applies its value to those
 * stickers at the moment it moves. Stickers selected later don't get that value until the control
 * moves again, and an empty selection changes nothing. AddBackgroundSettings reuses show and items
 * for its own panels and template list.
 */
package com.fenrolix.threedlogomaker.ButtonClickEvents;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenrolix.threedlogomaker.Extras.ColorSwatchAdapter;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.Extras.Rotate3dAnimation;
import com.fenrolix.threedlogomaker.LogosAdapter.LogosAdapter;
import com.fenrolix.threedlogomaker.R;
import com.fenrolix.threedlogomaker.StickerView.BaseSticker;
import com.fenrolix.threedlogomaker.StickerView.StickerImageView;

import java.util.ArrayList;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

/**
 * Wires the logos panel: the logos and shapes buttons fill the grid, the 3D button shows the X, Y
 * and Z bars and the settings button shows the resize and opacity bars and the colour row. Bars and
 * colours change the selected image stickers in DrawingActivity.stickerView.
 */
public class AddLogos {
    /**
     * Drawable ids for the logos grid, in display order.
     */
    private static final int[] LOGOS = {
            R.drawable.logo1, R.drawable.logo2, R.drawable.logo3, R.drawable.logo4, R.drawable.logo5,
            R.drawable.logo6, R.drawable.logo7, R.drawable.logo8, R.drawable.logo9, R.drawable.logo10};
    /**
     * Drawable ids for the shapes grid, in display order.
     */
    private static final int[] SHAPES = {
            R.drawable.shape1, R.drawable.shape2, R.drawable.shape3, R.drawable.shape4, R.drawable.shape5};

    public AddLogos(final Context context, Button logosBtn, Button shapesBtn, Button threeDBtn, Button settingsBtn,
                    final LinearLayout threeDLay, final LinearLayout settingsLay, DiscreteSeekBar xSb,
                    DiscreteSeekBar ySb, DiscreteSeekBar zSb, DiscreteSeekBar resizeSb, DiscreteSeekBar opacitySb,
                    final RecyclerView logosAndShapesRv, RecyclerView logoColorRv) {
        // The logos and shapes buttons share the first panel and differ only in the adapter they
        // set on it.
        final View[] panels = {logosAndShapesRv, threeDLay, settingsLay};

        logosBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(panels, logosAndShapesRv);
                logosAndShapesRv.setAdapter(new LogosAdapter(context, mLogosData()));
            }
        });
        shapesBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(panels, logosAndShapesRv);
                logosAndShapesRv.setAdapter(new LogosAdapter(context, mShapesData()));
            }
        });
        threeDBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(panels, threeDLay);
            }
        });
        settingsBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show(panels, settingsLay);
            }
        });

        // Each bar runs 0 to 180 degrees; a move turns the selected images to all three bars' angles.
        final DiscreteSeekBar[] axes = {xSb, ySb, zSb};
        for (DiscreteSeekBar axis : axes) {
            axis.setMax(180);
            axis.setProgress(0);
            axis.setOnProgressChangeListener(new ProgressListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                    // All three bars are read, not just the one that moved. Moving Y to 45 while X
                    // is 30 and Z is 0 turns the images to (30, 45, 0) instead of resetting the
                    // other two angles.
                    turnSelected(axes[0].getProgress(), axes[1].getProgress(), axes[2].getProgress());
                }
            });
        }

        // Size in percent of the sticker's own size.
        resizeSb.setMax(200);
        // 100 means a scale of 1.0; 150 gives 1.5, and 0 shrinks the sticker to nothing.
        resizeSb.setProgress(100);
        resizeSb.setOnProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                for (StickerImageView sticker : BaseSticker.selected(StickerImageView.class)) {
                    // The whole sticker view is scaled, while opacity and colour below act only on
                    // its inner image.
                    sticker.setScaleX(progress / 100f);
                    sticker.setScaleY(progress / 100f);
                }
            }
        });

        opacitySb.setMax(255);
        // setImageAlpha takes 0 to 255 directly, so the progress is passed on without conversion.
        opacitySb.setProgress(255);
        opacitySb.setOnProgressChangeListener(new ProgressListener() {
            @Override
            public void onProgressChanged(DiscreteSeekBar seekBar, int progress, boolean fromUser) {
                for (StickerImageView sticker : BaseSticker.selected(StickerImageView.class)) {
                    sticker.mImageView.setImageAlpha(progress);
                }
            }
        });

        logoColorRv.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        logoColorRv.setAdapter(new ColorSwatchAdapter(ColorSwatchAdapter.androidColors(context)) {
            @Override
            protected void onColorPicked(int color) {
                for (StickerImageView sticker : BaseSticker.selected(StickerImageView.class)) {
                    // setColorFilter with a colour tints the image's drawn pixels in SRC_ATOP
                    // mode, so transparent areas stay transparent.
                    sticker.mImageView.setColorFilter(color);
                }
            }
        });
    }

    /**
     * Shows one of the panels and hides the others.
     */
    static void show(View[] panels, View shown) {
        for (View panel : panels) {
            // Panels are compared by identity, so shown must be one of the array's own views; any
            // other view leaves every panel hidden.
            panel.setVisibility(panel == shown ? View.VISIBLE : View.GONE);
        }
    }

    private static void turnSelected(int x, int y, int z) {
        // Each from-angle equals its to-angle, so the animation holds one fixed turn instead of
        // moving between angles.
        Rotate3dAnimation animation = new Rotate3dAnimation(x, x, y, y, z, z);
        // Kept after its 1 ms run, so the turn stays on the image.
        animation.setFillAfter(true);
        animation.setDuration(1);
        // One animation object is started on every selected image.
        for (StickerImageView sticker : BaseSticker.selected(StickerImageView.class)) {
            sticker.mImageView.startAnimation(animation);
        }
    }

    public static ArrayList<Items> mLogosData() {
        return items(LOGOS);
    }

    public static ArrayList<Items> mShapesData() {
        return items(SHAPES);
    }

    /**
     * Makes one Items per id, in the array's order; an empty array gives an empty list.
     */
    static ArrayList<Items> items(int[] images) {
        ArrayList<Items> list = new ArrayList<>();
        for (int image : images) {
            list.add(new Items(image));
        }
        return list;
    }
}
