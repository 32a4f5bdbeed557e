// Stand-in for the ad service's interstitial (not served on the registry): fetches nothing.
// loadAd makes an ad ready; show() uses it up and, as if the user closed it at once, calls
// the listener's onAdClosed() on the main looper after the calling handler has returned.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private boolean loaded;
    private AdListener listener;

    /**
     * Ignores the context; the real class also needs an ad unit id set before loadAd.
     */
    public InterstitialAd(Context context) {
    }

    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setAdListener(AdListener adListener) {
        listener = adListener;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                if (listener != null) {
                    listener.onAdClosed();
                }
            }
        });
    }
}
