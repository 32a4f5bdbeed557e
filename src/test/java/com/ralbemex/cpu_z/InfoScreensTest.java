/*
 * Robolectric tests for the info screens. Each test shapes the simulated device through shadows,
 * builds a screen through a full setup and checks that its single text view contains the expected
 * lines. All tests work on the application context held in app, so shadows of system services set
 * there are what the activities read. Only substrings are checked, so extra lines on a screen
 * never fail a test.
 */
package com.ralbemex.cpu_z;

import static android.content.Context.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.Display;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetAddress;
import java.time.Duration;

/**
 * The runner gives each test method a fresh simulated application and reset shadows, so settings
 * made in one test do not reach another.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoScreensTest {
    private final Context app = RuntimeEnvironment.getApplication();

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.info)).getText().toString();
    }

    /**
     * Builds the screen through setup(), so onCreate has run, then checks each fragment in turn.
     * The failure message is the whole shown text.
     */
    private static void assertShows(Class<? extends Activity> screen, String... lines) {
        String shown = text(Robolectric.buildActivity(screen).setup().get());
        for (String line : lines) {
            assertTrue(shown, shown.contains(line));
        }
    }

    @Test
    public void buildScreensShowBuildValues() {
        // Build values are set before any screen is built, because the activities read them only
        // in onCreate.
        ShadowBuild.setModel("Tester 7");
        ShadowBuild.setHardware("acmechip");
        ShadowBuild.setSupportedAbis(new String[]{"arm64-v8a", "x86_64"});
        ShadowBuild.setVersionSecurityPatch("2026-11-05");
        assertShows(DeviceActivity.class, "Model: Tester 7");
        assertShows(CPUActivity.class, "Hardware: acmechip", "ABIs: arm64-v8a, x86_64", "Cores: " + Runtime.getRuntime().availableProcessors());
        // The API level is not set above; 35 is what the simulated device reports under this
        // test's configuration.
        assertShows(OsInformationActivity.class, "API level: 35", "Security patch: 2026-11-05");
    }

    @Test
    public void systemScreenShowsKernelAndUptime() {
        // Advancing the paused main looper by two hours also moves the clock that elapsedRealtime
        // reads. Only the first digit of the seconds is pinned, which leaves room for the clock's
        // starting offset.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(2));
        assertShows(SystemInfoActivity.class, "Kernel: " + System.getProperty("os.version"), "Uptime: 2:00:0");
    }

    @Test
    public void memoryScreenShowsRamAndStorage() {
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 3L << 30 is 3 GiB; available RAM is left unset and not checked.
        memory.totalMem = 3L << 30;
        shadowOf((ActivityManager) app.getSystemService(ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // 2^18 blocks in total, 0 free and 2^18 available. With the shadow's 4096-byte blocks
        // (2^12), the available space is 2^30 bytes, the 1L << 30 expected below.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1 << 18, 0, 1 << 18);
        assertShows(MemoryActivity.class, "Total RAM: " + Formatter.formatFileSize(app, 3L << 30),
                "Free storage: " + Formatter.formatFileSize(app, 1L << 30));
    }

    @Test
    public void screenScreenShowsResolutionAndDensity() {
        // The values set on the default display's shadow are what the screen's getRealMetrics
        // later reports: 1080 by 2400 at 420 dpi.
        Display display = ((WindowManager) app.getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
        shadowOf(display).setRealWidth(1080);
        shadowOf(display).setRealHeight(2400);
        shadowOf(display).setDensityDpi(420);
        // The refresh rate is never set; 60 Hz is the shadow display's default after rounding.
        assertShows(ScreenInfoActivity.class, "Resolution: 1080 x 2400 px", "Density: 420 dpi", "Refresh rate: 60 Hz");
    }

    @Test
    public void batteryScreenShowsTheStickyIntentOrSaysThereIsNone() {
        // No battery broadcast exists yet, so registerReceiver returns null and the screen shows
        // the fallback text.
        assertShows(BatteryActivity.class, "No battery information");
        // A sticky broadcast stays in the simulated system, so the next screen's
        // registerReceiver(null, ...) returns this intent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 21).putExtra(BatteryManager.EXTRA_SCALE, 50)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_PLUGGED, BatteryManager.BATTERY_PLUGGED_WIRELESS)
                .putExtra(BatteryManager.EXTRA_HEALTH, 99).putExtra(BatteryManager.EXTRA_TEMPERATURE, 315));
        // Level 21 of scale 50 gives 42 %. Health 99 lies past the table, so it reads Unknown, and
        // 315 tenths gives 31.5 °C. Voltage and technology are left unset and not checked.
        assertShows(BatteryActivity.class, "Level: 42 %", "Status: Charging", "Power source: Wireless", "Health: Unknown",
                "Temperature: 31.5 °C");
    }

    @Test
    public void networkScreenShowsTheActiveConnectionOrSaysThereIsNone() {
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(CONNECTIVITY_SERVICE);
        shadowOf((TelephonyManager) app.getSystemService(TELEPHONY_SERVICE)).setNetworkOperatorName("TestTel");
        NetworkInfo network = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written straight into the NetworkInfo field so that getTypeName returns
        // WIFI.
        ReflectionHelpers.setField(network, "mTypeName", "WIFI");
        shadowOf(connectivity).setActiveNetworkInfo(network);
        assertShows(NetworkActivity.class, "Type: WIFI", "Connected: Yes", "Operator: TestTel");
        // With the active network cleared the fallback notice shows, and the operator line still
        // appears because it does not depend on the connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        assertShows(NetworkActivity.class, "No active connection", "Operator: TestTel");
    }

    @Test
    public void wifiScreenShowsTheConnection() throws Exception {
        WifiManager wifi = (WifiManager) app.getSystemService(WIFI_SERVICE);
        // This flips the flag that isWifiEnabled then reports on the shadow manager.
        wifi.setWifiEnabled(true);
        WifiInfo connection = ShadowWifiInfo.newInstance();
        shadowOf(connection).setSSID("HomeNet");
        // The address set here must come back in dotted form through the int the screen formats.
        shadowOf(connection).setInetAddress(InetAddress.getByName("192.0.2.7"));
        shadowOf(connection).setLinkSpeed(866);
        shadowOf(wifi).setConnectionInfo(connection);
        assertShows(WifiActivity.class, "Wi-Fi: On", "SSID: \"HomeNet\"", "IP address: 192.0.2.7", "Link speed: 866 Mbps");
    }

    @Test
    public void locationScreenAsksForPermissionThenShowsTheLastKnownLocation() {
        String permission = Manifest.permission.ACCESS_FINE_LOCATION;
        LocationManager locations = (LocationManager) app.getSystemService(LOCATION_SERVICE);
        // Only GPS is enabled here; passive is also reported as enabled, so the list reads gps,
        // passive.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Permission is not yet granted, so onCreate shows the placeholder and records a request
        // for fine location.
        LocationActivity screen = Robolectric.buildActivity(LocationActivity.class).setup().get();
        assertEquals("Location permission not granted", text(screen));
        assertEquals(permission, shadowOf(screen).getLastRequestedPermission().requestedPermissions[0]);
        // The permission is granted in the simulated app, then the callback is called directly, as
        // the system would after the dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        screen.onRequestPermissionsResult(1, new String[]{permission}, new int[]{PackageManager.PERMISSION_GRANTED});
        // No fix is stored yet, so the screen says there is no known location instead of giving
        // coordinates.
        assertEquals("Enabled providers: gps, passive\nNo known location", text(screen));
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(48.5);
        // A new screen is built to read the fix, because the first one re-reads only in the
        // permission callback. Permission is now held, so onCreate shows the fix at once.
        // Longitude was never set and shows as 0.0.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        assertShows(LocationActivity.class, "Latitude: 48.5", "Longitude: 0.0");
    }

    @Test
    public void cameraAndSensorScreensListWhatTheDeviceHas() {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // Camera 0 keeps the default facing, which is back, and camera 1 faces front.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        ShadowCamera.addCameraInfo(1, front);
        assertShows(CameraInfoActivity.class, "Cameras: 2", "Camera 0: back", "Camera 1: front");
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensor).setName("Test accelerometer");
        shadowOf((SensorManager) app.getSystemService(SENSOR_SERVICE)).addSensor(sensor);
        // Only the name and the opening bracket are checked, since the vendor is never set.
        assertShows(SensorInfoActivity.class, "Test accelerometer (");
    }
}
