/*
 * Describes the active connection, giving its type name and whether it is connected, followed by
 * the mobile operator name. With no active network the first part becomes a single notice, but the
 * operator line is still added.
 */
package com.ralbemex.cpu_z;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.widget.TextView;

public class NetworkActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.info);
        NetworkInfo network = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        String operator = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getNetworkOperatorName();
        ((TextView) findViewById(R.id.info)).setText((network == null ? "No active connection"
                : "Type: " + network.getTypeName() + "\nConnected: " + (network.isConnected() ? "Yes" : "No"))
                + "\nOperator: " + operator);
    }
}
