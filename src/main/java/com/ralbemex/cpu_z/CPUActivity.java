/*
 * Shows CPU facts in the shared info layout: the hardware name from Build, the supported ABIs
 * joined by commas in Build's order, and the processor count the runtime reports.
 */
package com.ralbemex.cpu_z;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

public class CPUActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        ((TextView) findViewById(R.id.info)).setText("Hardware: " + Build.HARDWARE
                + "\nSupported ABIs: " + TextUtils.join(", ", Build.SUPPORTED_ABIS)
                + "\nCores: " + Runtime.getRuntime().availableProcessors());
    }
}
