/*
 * Shows the device identity fields from Build, one per line in the shared info layout: model,
 * manufacturer, brand, device and board. They are read once in onCreate and never refreshed.
 */
package com.ralbemex.cpu_z;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class DeviceActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        ((TextView) findViewById(R.id.info)).setText("Model: " + Build.MODEL
                + "\nManufacturer: " + Build.MANUFACTURER
                + "\nBrand: " + Build.BRAND
                + "\nDevice: " + Build.DEVICE
                + "\nBoard: " + Build.BOARD);
    }
}
