/*
 * Lists every sensor the SensorManager knows, of all types, each as its name followed by its
 * vendor in brackets. With no sensors, only the heading is shown.
 */
package com.ralbemex.cpu_z;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class SensorInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        StringBuilder text = new StringBuilder("Sensors:");
        for (Sensor sensor : ((SensorManager) getSystemService(SENSOR_SERVICE)).getSensorList(Sensor.TYPE_ALL)) {
            text.append("\n").append(sensor.getName()).append(" (").append(sensor.getVendor()).append(")");
        }
        ((TextView) findViewById(R.id.info)).setText(text);
    }
}
