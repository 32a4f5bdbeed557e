/*
 * Shows a one-off battery report. Registering a null receiver for the battery-changed action
 * returns the last sticky battery intent without subscribing to later changes. Its extras become
 * text lines, and the integer codes are turned into words through the fixed tables and name().
 */
package com.ralbemex.cpu_z;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class BatteryActivity extends AppCompatActivity {
    // Indexed by the BatteryManager constants
    private static final String[] STATUS = {"Unknown", "Unknown", "Charging", "Discharging", "Not charging", "Full"};
    private static final String[] HEALTH = {"Unknown", "Unknown", "Good", "Overheat", "Dead", "Over voltage", "Failure", "Cold"};
    /**
     * Wireless sits at index 4 to match BATTERY_PLUGGED_WIRELESS, so index 3 only fills the gap;
     * 0, meaning not plugged in, reads as Battery.
     */
    private static final String[] SOURCE = {"Battery", "AC", "USB", "Unknown", "Wireless"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        TextView info = findViewById(R.id.info);
        if (battery == null) {
            info.setText("No battery information");
            return;
        }
        // Level becomes a percentage by integer division, e.g. level 21 of scale 50 gives 2100 /
        // 50 = 42. Temperature arrives in tenths of a degree, so 315 shows as 31.5.
        info.setText("Level: " + battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100) + " %"
                + "\nStatus: " + name(STATUS, battery.getIntExtra(BatteryManager.EXTRA_STATUS, 0))
                + "\nHealth: " + name(HEALTH, battery.getIntExtra(BatteryManager.EXTRA_HEALTH, 0))
                + "\nPower source: " + name(SOURCE, battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0))
                + "\nTemperature: " + battery.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0 + " °C"
                + "\nVoltage: " + battery.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0) + " mV"
                + "\nTechnology: " + battery.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY));
    }

    /**
     * Maps a code to its label and falls back to Unknown for a negative or too large code, e.g.
     * health 99 against the 8-entry table.
     */
    private static String name(String[] names, int value) {
        return value >= 0 && value < names.length ? names[value] : "Unknown";
    }
}
