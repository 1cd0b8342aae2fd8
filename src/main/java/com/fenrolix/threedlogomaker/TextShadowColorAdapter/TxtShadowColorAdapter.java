package com.fenrolix.threedlogomaker.TextShadowColorAdapter;

import android.content.Context;

import com.fenrolix.threedlogomaker.Extras.ColorSwatchAdapter;
import com.fenrolix.threedlogomaker.Extras.Items;
import com.fenrolix.threedlogomaker.StickerView.BaseSticker;
import com.fenrolix.threedlogomaker.StickerView.TextSticker;

import java.util.ArrayList;

/**
 * Shadow colour swatches: a tap keeps the colour in TxtShadowColorHolder.color and gives the
 * selected text stickers a shadow of that colour with the current radius.
 */
public class TxtShadowColorAdapter extends ColorSwatchAdapter {

    public TxtShadowColorAdapter(ArrayList<Items> list, Context context) {
        super(list);
    }

    @Override
    protected void onColorPicked(int color) {
        TxtShadowColorHolder.color = color;
        for (TextSticker textSticker : BaseSticker.selected(TextSticker.class)) {
            textSticker.setShadowColor(TxtShadowColorHolder.radius, TxtShadowColorHolder.color);
        }
    }
}
