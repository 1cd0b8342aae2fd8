/*
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): a banner view usable in
 * layouts. There is no ad network, so a load never fills and the view stays as the layout left it.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private AdListener adListener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        if (adListener != null) {
            adListener.onAdFailedToLoad(3);
        }
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
