/*
 * Shows whether Wi-Fi is on and details of the current connection: SSID, IP address and link
 * speed.
 */
package com.ralbemex.cpu_z;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.format.Formatter;
import android.widget.TextView;

public class WifiActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
        // formatIpAddress turns the int address from WifiInfo into dotted form. getSSID returns a
        // UTF-8 name wrapped in double quotes, which the test expects.
        WifiInfo connection = wifi.getConnectionInfo();
        ((TextView) findViewById(R.id.info)).setText("Wi-Fi: " + (wifi.isWifiEnabled() ? "On" : "Off")
                + "\nSSID: " + connection.getSSID()
                + "\nIP address: " + Formatter.formatIpAddress(connection.getIpAddress())
                + "\nLink speed: " + connection.getLinkSpeed() + " Mbps");
    }
}
