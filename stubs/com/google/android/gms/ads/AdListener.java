// Stand-in for the ad service's AdListener (not served on the registry).
package com.google.android.gms.ads;

/**
 * The real AdListener also has other callbacks, such as onAdLoaded.
 */
public abstract class AdListener {
    public void onAdClosed() {
    }
}
