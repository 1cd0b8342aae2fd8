/*
 * Makes an ImageView a square whose side is half the screen width, with 5 px margins, and
 * stretches the image to fill that square without keeping its aspect ratio.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public class ImageDisplayMatrix {
    Context context;
    RelativeLayout.LayoutParams layoutParams;
    int newHeight = 0;

    public ImageDisplayMatrix(Context context) {
        this.context = context;
    }
    public void getDefaultDisplay(ImageView imageView){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        // Integer division rounds down: a 1080 px wide screen gives 540 x 540, and so does a 1081
        // px one.
        int halfWidth = displayMetrics.widthPixels/2;
        layoutParams = new RelativeLayout.LayoutParams(halfWidth,halfWidth);
        imageView.setLayoutParams(layoutParams);
        // The 5 px margins go on the params just assigned.
        layoutParams.setMargins(5,5,5,5);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Asks for a redraw so that the new size and scale type show.
        imageView.invalidate();
    }
}
