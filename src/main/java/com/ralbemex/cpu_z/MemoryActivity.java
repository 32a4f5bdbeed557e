/*
 * Shows total and available RAM from ActivityManager and the size and free space of the data
 * partition from StatFs, each put into readable units by Formatter.
 */
package com.ralbemex.cpu_z;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.widget.TextView;

public class MemoryActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getMemoryInfo(memory);
        // Storage is measured on the filesystem that holds the data directory, not on external
        // storage. Free space is the count of bytes available to apps, not the raw count of free
        // blocks.
        StatFs storage = new StatFs(Environment.getDataDirectory().getPath());
        ((TextView) findViewById(R.id.info)).setText("Total RAM: " + Formatter.formatFileSize(this, memory.totalMem)
                + "\nAvailable RAM: " + Formatter.formatFileSize(this, memory.availMem)
                + "\nInternal storage: " + Formatter.formatFileSize(this, storage.getTotalBytes())
                + "\nFree storage: " + Formatter.formatFileSize(this, storage.getAvailableBytes()));
    }
}
