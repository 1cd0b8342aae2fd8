/*
 * Reuses the shared swatch row for font colours.
 */
package com.fenrolix.threedlogomaker.FontColorAdapters;

import android.content.Context;

import com.fenrolix.threedlogomaker.Extras.ColorSwatchAdapter;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.StickerView.BaseSticker;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import java.util.ArrayList;

/**
 * Font colour swatches: a tap colours the text of the selected text stickers.
 */
public class FontColorAdapter extends ColorSwatchAdapter {

    public FontColorAdapter(Context context, ArrayList<Items> list) {
        super(list);
    }

    @Override
    protected void onColorPicked(int color) {
        // Each picked colour goes to textViewArt of every TextSticker that BaseSticker.selected
        // returns. With none selected, nothing changes.
        for (TextSticker textSticker : BaseSticker.selected(TextSticker.class)) {
            textSticker.textViewArt.setTextColor(color);
        }
    }
}
