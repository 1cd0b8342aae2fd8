/*
 * ColorSwatchAdapter hands the tapped swatch's colour to onColorPicked, which passes it to
 * setStrokeColor on each text sticker that BaseSticker.selected returns.
 */
package com.fenrolix.threedlogomaker.TextStrokeAdapter;

import android.content.Context;

import com.fenrolix.threedlogomaker.Extras.ColorSwatchAdapter;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.StickerView.BaseSticker;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import java.util.ArrayList;

/**
 * Stroke colour swatches: a tap sets the outline colour of the selected text stickers.
 */
public class TextStrokeColorAdapter extends ColorSwatchAdapter {

    public TextStrokeColorAdapter(ArrayList<Items> list, Context context) {
        super(list);
    }

    @Override
    protected void onColorPicked(int color) {
        // No colour is stored, so with no text sticker selected the tap has no effect.
        for (TextSticker textSticker : BaseSticker.selected(TextSticker.class)) {
            textSticker.setStrokeColor(color);
        }
    }
}
