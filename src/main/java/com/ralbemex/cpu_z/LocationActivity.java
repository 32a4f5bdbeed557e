/*
 * Shows the enabled location providers and the first last-known fix among them, but only while
 * fine-location permission is held. onCreate either shows them at once, or writes a placeholder
 * and asks for the permission. The permission callback then shows them if the first result was a
 * grant.
 */
package com.ralbemex.cpu_z;

import android.Manifest;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.widget.TextView;

import java.util.List;

public class LocationActivity extends AppCompatActivity {
    /**
     * Kept as a field so the permission callback, which runs after onCreate, can replace the
     * placeholder text.
     */
    TextView info;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        info = findViewById(R.id.info);
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            showLocation();
        } else {
            info.setText("Location permission not granted");
            // Request code 1 is never checked in onRequestPermissionsResult, which looks only at
            // the first grant result.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty results array, as for a cancelled request, or a denial leaves the placeholder
        // on screen.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            showLocation();
        }
    }

    private void showLocation() {
        LocationManager manager = (LocationManager) getSystemService(LOCATION_SERVICE);
        List<String> providers = manager.getProviders(true);
        Location last = null;
        // Providers are tried in getProviders order and the first non-null fix wins; once one is
        // found, later providers are not queried.
        for (String provider : providers) {
            if (last == null) {
                last = manager.getLastKnownLocation(provider);
            }
        }
        info.setText("Enabled providers: " + TextUtils.join(", ", providers)
                + (last == null ? "\nNo known location" : "\nLatitude: " + last.getLatitude() + "\nLongitude: " + last.getLongitude()));
    }
}
