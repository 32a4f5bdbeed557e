/*
 * Shows the pixel size, density and refresh rate of the default display.
 */
package com.ralbemex.cpu_z;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.TextView;

public class ScreenInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        // getRealMetrics measures the whole panel, including the system bars that getMetrics would
        // leave out.
        display.getRealMetrics(metrics);
        ((TextView) findViewById(R.id.info)).setText("Resolution: " + metrics.widthPixels + " x " + metrics.heightPixels + " px"
                + "\nDensity: " + metrics.densityDpi + " dpi"
                + "\nRefresh rate: " + Math.round(display.getRefreshRate()) + " Hz");
    }
}
