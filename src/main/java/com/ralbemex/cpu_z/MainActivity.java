/*
 * Shows a home screen of device-information tiles and opens a detail activity for the tapped tile,
 * offering an interstitial ad at most once per 20-second window. The application object
 * (GlobalClass) holds both the interstitial and a "true"/"false" string flag. Each tap reads the
 * flag; if it is "true", the tap sets it to "false" and calls startAdTimer() to set it back later.
 * When the ad is shown, the tap does not open the detail screen itself; the ad listener's
 * onAdClosed does that and also requests the next ad. The data-usage tile skips all of this and
 * opens a system settings screen by its explicit component name.
 */
package com.ralbemex.cpu_z;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * One activity instance wires all thirteen tiles in onCreate. The ad-gated handlers share one flag
 * and one interstitial through the application object, so the 20-second window covers every tile,
 * not just one.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Banner at the bottom of the home layout. It is loaded once per onCreate and then left to the
     * ad view.
     */
    AdView adView;
    AdRequest adRequest1;
    Context context;
    /**
     * Set by casting getApplicationContext(). This requires the manifest to declare GlobalClass as
     * the application class; otherwise onCreate throws ClassCastException.
     */
    GlobalClass globalVariable;
    /**
     * Every handler and ad listener reassigns this just before startActivity. It therefore holds
     * only the most recent target and carries nothing over from one tap to the next.
     */
    Intent i;
    /**
     * Package and class of the system data-usage screen. On a device that lacks this exact class,
     * the dataUsage handler gets ActivityNotFoundException and shows a toast.
     */
    private static final String SETTINGS_PACKAGE = "com.android.settings";
    private static final String SETTINGS_CLASS_DATA_USAGE_SETTINGS = "com.android.settings.Settings$DataUsageSummaryActivity";


    /**
     * All of these are bound in onCreate. Every tile except dataUsage gets the same ad-gated
     * handler, which differs only in the activity it opens.
     */
    RelativeLayout     sensor_info,chipset_info,system_info,device_info,memory_info,os_info,wifi_info,network_info,battery_info,location,screen_info,dataUsage,camera_info;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        // Hides the status bar for this window. It is set before setContentView, so the layout is
        // inflated into the fullscreen window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.home);
        // Assumes the theme supplies an action bar, because getSupportActionBar() returns null
        // without one. The up arrow enabled here is handled in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        // Shared with every detail activity through the application object, so the timer flag and
        // the loaded interstitial survive when this activity is recreated.
        globalVariable = (GlobalClass) getApplicationContext();

                // The request marks the given device id for test ads. It is built fresh on each
                // onCreate, and the request field is not used again except by this banner load.
                adView = findViewById(R.id.ad_view);
                adRequest1 = new AdRequest.Builder()
                        .addTestDevice("TEST_DEVICE_ID_PLACEHOLDER")
                        .build();
                adView.loadAd(adRequest1);


        // Each id must exist in R.layout.home. A missing id returns null, and the matching
        // setOnClickListener call below throws.
        chipset_info = findViewById(R.id.chipset_info);
        system_info=findViewById(R.id.system_info);
        device_info=findViewById(R.id.device_info);
        memory_info=findViewById(R.id.memory_info);
        wifi_info=findViewById(R.id.wifi_info);
        network_info=findViewById(R.id.network_info);
        battery_info=findViewById(R.id.battery_info);
        screen_info=findViewById(R.id.screen_info);
        camera_info=findViewById(R.id.camera_info);
        sensor_info=findViewById(R.id.sensor_info);
        dataUsage=findViewById(R.id.dataUsage);
        location=findViewById(R.id.location);
        os_info=findViewById(R.id.os_info);



        // Example: a first tap at t=0 with the flag "true" and an ad loaded sets the flag to
        // "false", posts the 20 s reset and shows the ad. DeviceActivity opens only when the user
        // closes the ad. A second tap at t=10 s finds "false" and opens DeviceActivity at once. At
        // t=20 s the flag is back to "true".
        device_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (globalVariable.getTimer().equals("true")) {
                    // Cleared before startAdTimer() is scheduled, so taps within the next 20 s take the
                    // no-ad branch even if no ad was actually shown.
                    globalVariable.setTimer("false");
                    startAdTimer();
                    // isLoaded() is false while a request is still in flight or after it has
                    // failed. Navigation then happens immediately, so the user is never stuck
                    // waiting for an ad.
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,DeviceActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,DeviceActivity.class);
                    startActivity(i);
                }
                // Installed on every tap, after show(), and it replaces whatever listener the
                // previous tile left. The close callback arrives later, so the listener in place
                // at close time decides where the user goes, and that is this tile's target.
                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        // This local shadows the field of the same name, so the banner's request
                        // object is left untouched.
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        // Requests the next interstitial right after the current one closes, so
                        // isLoaded() can be true on the next tap the timer allows.
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,DeviceActivity.class);
                        startActivity(i);
                    }
                });


            }
        });

        // Same ad-gated flow as device_info, opening MemoryActivity. Its listener overwrites any
        // listener set by another tile.
        memory_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,MemoryActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,MemoryActivity.class);
                    startActivity(i);
                }
                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,MemoryActivity.class);
                        startActivity(i);
                    }
                });

            }
        });
        // Same flow, opening NetworkActivity. Taps within 20 s of any other tile's ad check also
        // skip the ad, because the flag is shared.
        network_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,NetworkActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,NetworkActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,NetworkActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening BatteryActivity either immediately or from onAdClosed.
        battery_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,BatteryActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,BatteryActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,BatteryActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening LocationActivity.
        location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,LocationActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,LocationActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,LocationActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening WifiActivity.
        wifi_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,WifiActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,WifiActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,WifiActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening CameraInfoActivity.
        camera_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,CameraInfoActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,CameraInfoActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,CameraInfoActivity.class);
                        startActivity(i);
                    }
                });
            }
        });

        // Same flow, opening SystemInfoActivity.
        system_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,SystemInfoActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,SystemInfoActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,SystemInfoActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening ScreenInfoActivity.
        screen_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,ScreenInfoActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,ScreenInfoActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,ScreenInfoActivity.class);
                        startActivity(i);
                    }
                });
            }
        });

        // Same flow for the chipset tile, opening CPUActivity.
        chipset_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,CPUActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,CPUActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,CPUActivity.class);
                        startActivity(i);
                    }
                });
            }
        });

        // Same flow, opening OsInformationActivity.
        os_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,OsInformationActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,OsInformationActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,OsInformationActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Same flow, opening SensorInfoActivity.
        sensor_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (globalVariable.getTimer().equals("true")) {
                    globalVariable.setTimer("false");
                    startAdTimer();
                    if (globalVariable.mInterstitialAd1.isLoaded()) {
                        globalVariable.mInterstitialAd1.show();
                    } else {
                        i= new Intent(context,SensorInfoActivity.class);
                        startActivity(i);
                    }
                } else {
                    i= new Intent(context,SensorInfoActivity.class);
                    startActivity(i);
                }

                globalVariable.mInterstitialAd1.setAdListener(new AdListener() {
                    public void onAdClosed() {
                        AdRequest adRequest1 = new AdRequest.Builder().build();
                        globalVariable.mInterstitialAd1.loadAd(adRequest1);
                        i= new Intent(context,SensorInfoActivity.class);
                        startActivity(i);
                    }
                });
            }
        });
        // Never checks or changes the timer flag and never touches the interstitial, so tapping it
        // neither shows an ad nor uses up the 20-second window.
        dataUsage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Uses ACTION_MAIN with a null data URI and an explicit component, so only
                    // that one settings activity can receive it; no chooser or implicit resolution
                    // is involved.
                    Intent intent = new Intent(Intent.ACTION_MAIN, null);
                    intent.setComponent(new ComponentName(SETTINGS_PACKAGE, SETTINGS_CLASS_DATA_USAGE_SETTINGS));
                    context.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Log.v("ABC", "Data settings usage Activity is not present");
                    Toast.makeText(context, "Data Settings usage Activity is not Supported", Toast.LENGTH_SHORT).show();
                }
            }

        });

    }
    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {

        // The home id is the up arrow enabled in onCreate. Treating it as back returns to the
        // previous screen rather than launching a parent activity.
        if (menuItem.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The item still reaches the superclass whether or not it was home, and the superclass
        // result is what gets returned.
        return super.onOptionsItemSelected(menuItem);

    }

    @Override
    protected void onDestroy() {
        // The interstitial lives in GlobalClass; its listener holds this activity, so let it go.
        globalVariable.mInterstitialAd1.setAdListener(null);
        // Runs after the listener is cleared, so the shared interstitial no longer calls back into
        // this activity after teardown.
        super.onDestroy();
    }

    // Re-enables interstitial ads 20 seconds after one was offered
    protected void startAdTimer(){
        // new Handler() binds to the looper of the calling thread. startAdTimer() is called only from
        // click handlers on the UI thread, so run() also runs there. The runnable is not cancelled
        // if this activity finishes, and it still resets the flag in the application object.
        new Handler().postDelayed(new Runnable(){
            // Runs once, 20000 ms after the tap that took the ad branch. Only that branch posts
            // it, so at most one reset is pending at a time.
            public void run(){
                // Reopens the window. The next tile tap on any screen sharing this flag may show
                // an interstitial again, provided one has loaded.
                globalVariable.setTimer("true");
            }
        }, 20000);

    }


}
