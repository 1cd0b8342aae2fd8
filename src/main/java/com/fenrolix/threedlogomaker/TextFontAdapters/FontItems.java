package com.fenrolix.threedlogomaker.TextFontAdapters;

import com.fenrolix.threedlogomaker.Extras.Items;

/**
 * A font entry: the preview background and label of Items, plus the font's asset path.
 */
public class FontItems extends Items {
    private String style;

    public String getStyle() {
        return style;
    }

    public void setStyle(String style) {
        this.style = style;
    }
}
