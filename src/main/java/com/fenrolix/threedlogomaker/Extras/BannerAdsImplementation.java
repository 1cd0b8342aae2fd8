/*
 * Loads banner ads from the Google and Facebook ad SDKs into views the caller supplies.
 * GoogleBanner requests an ad into the given Google AdView. FacebookBanner builds a 50dp-high
 * Facebook banner and adds it to the given container. In both cases the hosting view is made
 * visible only from the loaded callback, so the caller's layout can keep it hidden until an ad
 * arrives. The two methods share no state, and a caller may use either or both.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.fenrolix.threedlogomaker.R;

public class BannerAdsImplementation {
    com.google.android.gms.ads.AdView googleAd;
    /**
     * Created by FacebookBanner and null until that method runs.
     */
    AdView facebookAd;
    Context context;
    LinearLayout facebookLayoutContainer;

    public BannerAdsImplementation(Context context, com.google.android.gms.ads.AdView googleAd, LinearLayout facebookLayoutContainer) {
        this.context = context;
        this.googleAd = googleAd;
        this.facebookLayoutContainer = facebookLayoutContainer;
    }
    public void GoogleBanner(){
        AdRequest adRequest = new AdRequest.Builder().build();
        googleAd.loadAd(adRequest);
        // Failure and the other events are left empty, so a banner that never loads keeps whatever
        // visibility the layout gave it.
        googleAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // Show the banner once an ad has loaded.
                googleAd.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdLeftApplication() {
            }

            @Override
            public void onAdClosed() {
            }
        });
    }
    public void FacebookBanner(){
        // The placement id comes from the facebook_BannerAd string resource.
        facebookAd= new AdView(context,context.getString(R.string.facebook_BannerAd),AdSize.BANNER_HEIGHT_50);
        facebookAd.setAdListener(new com.facebook.ads.AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                facebookLayoutContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        // Each call builds a new AdView and adds it to the container, so two calls leave two
        // banners in it.
        facebookAd.loadAd();
        facebookLayoutContainer.addView(facebookAd);
    }
}
