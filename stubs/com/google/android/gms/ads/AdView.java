// Stand-in for the ad service's banner view (not served on the registry): a plain view that
// remembers it was asked to load and fetches nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {
    private boolean loading;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
        loading = true;
    }

    /**
     * Stays true forever here; the real view reports false once loading ends.
     */
    public boolean isLoading() {
        return loading;
    }
}
