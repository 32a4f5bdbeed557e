/*
 * Shows the Android release string, the numeric API level, the build ID and the security patch
 * level from Build and Build.VERSION, one per line, read once when the screen is created.
 */
package com.ralbemex.cpu_z;

import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class OsInformationActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        ((TextView) findViewById(R.id.info)).setText("Android version: " + Build.VERSION.RELEASE
                + "\nAPI level: " + Build.VERSION.SDK_INT
                + "\nBuild ID: " + Build.ID
                + "\nSecurity patch: " + Build.VERSION.SECURITY_PATCH);
    }
}
