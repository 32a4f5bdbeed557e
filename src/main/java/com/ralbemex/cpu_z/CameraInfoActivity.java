/*
 * Lists every camera the legacy Camera API reports, with one line for each id from 0 to the count
 * minus one, marked front or back.
 */
package com.ralbemex.cpu_z;

import android.hardware.Camera;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

public class CameraInfoActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        int count = Camera.getNumberOfCameras();
        StringBuilder text = new StringBuilder("Cameras: " + count);
        // One CameraInfo is reused for every id, and getCameraInfo fills it again on each pass.
        // Any facing other than front is shown as back.
        Camera.CameraInfo camera = new Camera.CameraInfo();
        for (int id = 0; id < count; id++) {
            Camera.getCameraInfo(id, camera);
            text.append("\nCamera ").append(id).append(": ")
                    .append(camera.facing == Camera.CameraInfo.CAMERA_FACING_FRONT ? "front" : "back");
        }
        ((TextView) findViewById(R.id.info)).setText(text);
    }
}
