/*
 * Robolectric tests of the home screen and its tiles. Each test taps tiles with performClick and
 * reads which activity was started from the shadow's queue of started intents. The application's
 * timer string and shared interstitial decide whether a tap opens its screen at once or first
 * shows the ad, whose close then opens the screen. Tests run the paused main looper to deliver the
 * stub's close callback and to move time through the 20-second window.
 */
package com.ralbemex.cpu_z;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v7.app.ActionBar;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * TILES, LABELS and SCREENS match by index. The last tile, dataUsage, opens system settings,
     * so SCREENS is one entry shorter.
     */
    private static final int[] TILES = {R.id.device_info, R.id.chipset_info, R.id.system_info, R.id.os_info,
            R.id.memory_info, R.id.screen_info, R.id.battery_info, R.id.network_info, R.id.wifi_info,
            R.id.location, R.id.camera_info, R.id.sensor_info, R.id.dataUsage};
    private static final String[] LABELS = {"Device", "Chipset", "System", "OS", "Memory", "Screen", "Battery",
            "Network", "Wi-Fi", "Location", "Camera", "Sensors", "Data Usage"};
    private static final Class<?>[] SCREENS = {DeviceActivity.class, CPUActivity.class, SystemInfoActivity.class,
            OsInformationActivity.class, MemoryActivity.class, ScreenInfoActivity.class, BatteryActivity.class,
            NetworkActivity.class, WifiActivity.class, LocationActivity.class, CameraInfoActivity.class,
            SensorInfoActivity.class};

    /**
     * JUnit makes a new instance for each test, so every test starts from a freshly set up home
     * screen.
     */
    private final MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    private final GlobalClass app = (GlobalClass) activity.getApplication();

    private String tap(int tile) {
        activity.findViewById(tile).performClick();
        return started();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call gives the next queued
     * start, or null when none is left.
     */
    private String started() {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void homeIsFullScreenWithUpArrowBannerAndLabelledTiles() {
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
        assertNotEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        // With the stub AdView, this only shows that loadAd was called.
        assertTrue(((AdView) activity.findViewById(R.id.ad_view)).isLoading());
        for (int k = 0; k < TILES.length; k++) {
            assertEquals(LABELS[k], ((TextView) ((ViewGroup) activity.findViewById(TILES[k])).getChildAt(0)).getText());
        }
    }

    @Test
    public void eachTileOpensItsScreen() {
        // "false" closes the ad window, so every tap should open its screen at once.
        app.setTimer("false");
        for (int k = 0; k < SCREENS.length; k++) {
            assertEquals(SCREENS[k].getName(), tap(TILES[k]));
        }
    }

    @Test
    public void firstTapShowsTheAdAndItsCloseOpensTheScreenOnceAndLoadsAnother() {
        // The first tap uses up the loaded ad and starts nothing yet.
        assertNull(tap(R.id.memory_info));
        assertFalse(app.mInterstitialAd1.isLoaded());
        // Running the queued main-looper tasks delivers onAdClosed, which must start the screen
        // exactly once and load a new ad.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(MemoryActivity.class.getName(), started());
        assertNull(started());
        assertTrue(app.mInterstitialAd1.isLoaded());
    }

    @Test
    public void leavingHomeLetsGoOfTheAdListenerItsTapSet() {
        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        app.setTimer("false");
        home.get().findViewById(R.id.device_info).performClick();
        started();
        // Once the home screen is destroyed, closing an ad must start nothing, so the listener the
        // tap set must not outlive it.
        home.pause().stop().destroy();
        app.mInterstitialAd1.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(started());
    }

    @Test
    public void tapsInsideThe20sWindowOpenAtOnce() {
        tap(R.id.memory_info);
        // After nineteen seconds the window still holds, so the battery tap opens at once and the
        // new ad stays loaded. One more second reaches 20 s, after which a tap goes to the ad and
        // starts nothing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(19));
        started();
        assertEquals(BatteryActivity.class.getName(), tap(R.id.battery_info));
        assertTrue(app.mInterstitialAd1.isLoaded());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNull(tap(R.id.battery_info));
    }

    @Test
    public void withNoAdLoadedTheFirstTapOpensAtOnceAndUsesTheWindowUp() {
        // A new interstitial that was never loaded stands for a failed load. The tap opens at once
        // and still sets the timer to "false".
        app.mInterstitialAd1 = new InterstitialAd(app);
        assertEquals(DeviceActivity.class.getName(), tap(R.id.device_info));
        assertEquals("false", app.getTimer());
    }

    @Test
    public void dataUsageOpensSettingsOrSaysItIsNotSupported() {
        // checkActivities(true) makes startActivity throw when nothing matches, and the data-usage
        // tile answers with a toast.
        shadowOf(app).checkActivities(true);
        assertNull(tap(R.id.dataUsage));
        assertEquals("Data Settings usage Activity is not Supported", ShadowToast.getTextOfLatestToast());
        ComponentName settings = new ComponentName("com.android.settings",
                "com.android.settings.Settings$DataUsageSummaryActivity");
        // Registering the settings activity with a MAIN filter lets the intent resolve, so the
        // same tap now starts it.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings, new IntentFilter(Intent.ACTION_MAIN));
        assertEquals(settings.getClassName(), tap(R.id.dataUsage));
    }

    @Test
    public void upArrowActsAsBack() {
        // Clicking the home menu item must finish the home screen, as back would.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        assertTrue(activity.isFinishing());
    }
}
