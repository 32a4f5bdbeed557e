/*
 * Shows the kernel version and the VM name and version from Java system properties, plus the time
 * since boot.
 */
package com.ralbemex.cpu_z;

import android.os.Bundle;
import android.os.SystemClock;
import android.support.v7.app.AppCompatActivity;
import android.text.format.DateUtils;
import android.widget.TextView;

public class SystemInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uptime comes from elapsedRealtime, which counts deep sleep, cut to whole seconds; two
        // hours shows as 2:00:00.
        setContentView(R.layout.info);
        ((TextView) findViewById(R.id.info)).setText("Kernel: " + System.getProperty("os.version")
                + "\nJava VM: " + System.getProperty("java.vm.name") + " " + System.getProperty("java.vm.version")
                + "\nUptime: " + DateUtils.formatElapsedTime(SystemClock.elapsedRealtime() / 1000));
    }
}
