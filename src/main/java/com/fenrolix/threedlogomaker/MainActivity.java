/*
 * Starts loading two interstitial ads at launch, then waits for a tap. The editor button opens
 * DrawingActivity with no extras, and a grid tap opens it with a template. The grid shows the same
 * template list as the backgrounds panel.
 */
package com.fenrolix.threedlogomaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenrolix.threedlogomaker.ButtonClickEvents.AddBackgroundSettings;
import com.fenrolix.threedlogomaker.Extras.FacebookInterstitialAds;
import com.fenrolix.threedlogomaker.Grid_View.CustomeGridView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * The launcher: opens the editor on a blank canvas, or on a template picked from the grid.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Loaded here; DrawingActivity shows it when the editor opens and when it is left.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Passed to FacebookInterstitialAds as its tag.
     */
    private final String TAG = MainActivity.class.getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ad object is static and replaced on each onCreate, so other screens read the one
        // made by the latest launch.
        interstitialAd = new InterstitialAd(this);
        // loadAd only starts loading; the ad can be shown later, once loading has finished.
        interstitialAd.loadAd(new AdRequest.Builder().build());
        new FacebookInterstitialAds(this, TAG,
                new com.facebook.ads.InterstitialAd(this, getString(R.string.facebook_InterstitialAd)));

        findViewById(R.id.btnStartEditor).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens without the "image" extra, and unlike a template tap in CustomeGridView it
                // leaves templateChosen unchanged.
                startActivity(new Intent(MainActivity.this, DrawingActivity.class));
            }
        });
        ((GridView) findViewById(R.id.templatesGridView))
                .setAdapter(new CustomeGridView(this, AddBackgroundSettings.mTemplates()));
    }
}
