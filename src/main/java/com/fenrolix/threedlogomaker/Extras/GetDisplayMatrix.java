/*
 * Sizes a RelativeLayout to the full screen width and to half the screen height plus 100 px, and
 * centres its children. It also records the screen width in a static field, which other code can
 * read once setImageDisplayMatrix has run.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class GetDisplayMatrix {
    Context context;
    RelativeLayout.LayoutParams layoutParams;
    int newHeight = 0;
    /**
     * Static and 0 until setImageDisplayMatrix runs; each call overwrites it.
     */
    public static int screenWidth;
    public GetDisplayMatrix(Context context) {
        this.context = context;
    }
    public void setImageDisplayMatrix(RelativeLayout relativeLayout){
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);

        int screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        // Example: a 1080 x 1920 px display gives 1920/2 + 100 = 1060 px of height.
        newHeight = (screenHeight/2)+100;
        // Fresh params replace the layout's old ones, so any margins or rules set on them earlier
        // are dropped.
        layoutParams = new RelativeLayout.LayoutParams(screenWidth,newHeight);
        relativeLayout.setLayoutParams(layoutParams);
        relativeLayout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        relativeLayout.setVerticalGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setGravity(Gravity.CENTER);
    }
}
