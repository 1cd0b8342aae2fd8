/*
 * Wraps an InterstitialAd that the caller created. The constructor attaches a listener that logs
 * each ad event under the caller's tag, and then starts the first load. Each time the ad is
 * dismissed, the listener loads the next one, so the same object is ready for the caller to show
 * again. A load error is only logged, and nothing in this class starts another load after it.
 */
package com.fenrolix.threedlogomaker.Extras;

import android.content.Context;
import android.util.Log;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookInterstitialAds {
    Context context;
    String TAG;
    InterstitialAd interstitialAd;

    public FacebookInterstitialAds(Context context, String TAG, InterstitialAd interstitialAd) {
        this.context = context;
        this.TAG = TAG;
        this.interstitialAd = interstitialAd;
        this.interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
                // Interstitial ad displayed callback
                Log.e(FacebookInterstitialAds.this.TAG, "Interstitial ad displayed.");
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Interstitial dismissed callback
                Log.e(FacebookInterstitialAds.this.TAG, "Interstitial ad dismissed.");
                // Reloading here prepares this object for its next showing without the caller
                // having to load it.
                FacebookInterstitialAds.this.interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // Ad error callback
                Log.e(FacebookInterstitialAds.this.TAG, "Interstitial ad failed to load: " + adError.getErrorMessage());
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Interstitial ad is loaded and ready to be displayed
                Log.d(FacebookInterstitialAds.this.TAG, "Interstitial ad is loaded and ready to be displayed!");
            }

            @Override
            public void onAdClicked(Ad ad) {
                // Ad clicked callback
                Log.d(FacebookInterstitialAds.this.TAG, "Interstitial ad clicked!");
            }

            @Override
            public void onLoggingImpression(Ad ad) {
                // Ad impression logged callback
                Log.d(FacebookInterstitialAds.this.TAG, "Interstitial ad impression logged!");
            }
        });
        // The listener is set before loadAd so that the onAdLoaded or onError callback of this
        // first load reaches it.
        this.interstitialAd.loadAd();
    }
}
