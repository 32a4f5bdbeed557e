/*
 * Application object that lives as long as the process. Its interstitial is therefore created, and
 * starts loading, once at start-up, and the timer string keeps its value as activities come and
 * go.
 */
package com.ralbemex.cpu_z;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Holds what outlives MainActivity: the ad-window flag ("true" while the next tile tap may show
 * an ad) and the interstitial shared by all tiles.
 */
public class GlobalClass extends Application {
    /**
     * Starts as "true", so the first tile tap after launch may show an ad.
     */
    private String timer = "true";
    InterstitialAd mInterstitialAd1;

    @Override
    public void onCreate() {
        super.onCreate();
        mInterstitialAd1 = new InterstitialAd(this);
        mInterstitialAd1.loadAd(new AdRequest.Builder().build());
    }

    public String getTimer() {
        return timer;
    }

    public void setTimer(String timer) {
        this.timer = timer;
    }
}
