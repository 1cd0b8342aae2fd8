package com.fenrolix.threedlogomaker.TextShadowColorAdapter;

import android.graphics.Color;

/**
 * Holds the text shadow shared by the radius bar and the shadow colour swatches.
 */
public class TxtShadowColorHolder {
    /**
     * The shadow radius; it starts at the radius bar's start value.
     */
    public static int radius = 5;
    public static int color = Color.BLACK;
}
