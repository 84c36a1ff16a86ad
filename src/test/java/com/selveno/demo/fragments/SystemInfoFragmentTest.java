/*
 * Tests the System Info screen against shadowed system services. open grants the location and
 * phone-state permissions, starts the activity and taps tile 10, and each test then changes a
 * setting or a shadow, or sends a broadcast, and checks the texts and icons shown. Broadcasts go
 * through send, which idles the main looper so the screen's receivers have run before any
 * assertion. The screen keeps its sections current through broadcast receivers and a brightness
 * content observer; the last test checks that they are registered while the screen is open and
 * removed once it is left.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.CellInfoLteBuilder;
import org.robolectric.shadows.CellSignalStrengthLteBuilder;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowWifiInfo;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class SystemInfoFragmentTest {

    /**
     * The Robolectric application, which the activity, the broadcasts, the settings and the
     * permission grants all share.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by open and used afterwards for system services and started-activity checks.
     */
    private MainActivity activity;

    /** Opens System Info from its tile as a user does, its permissions granted. */
    private View open() {
        // Granted before the activity starts, so the screen has them when it first reads device,
        // phone and location data.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // Position 10 of the main list is the System Info tile; the idle commits the fragment
        // change before it is looked up.
        list.findViewHolderForAdapterPosition(10).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        SystemInfoFragment fragment = (SystemInfoFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        return fragment.requireView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private void assertText(View root, int id, int string) {
        assertEquals(app.getString(string), text(root, id));
    }

    private static int icon(View root, int id) {
        // getCreatedFromResId gives the drawable resource the image was made from, so icons are
        // compared by resource id.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String versionLine(String version) {
        // Builds the expected OS line from the running Build values, so the assertion holds on any
        // SDK the tests run on; only the trailing build id comes from the test.
        return String.format(" - Android %s (API: %d) - %s", Build.VERSION.RELEASE, Build.VERSION.SDK_INT, version);
    }

    @Test
    public void deviceSectionFromTheDeviceServices() {
        // Only this test in the class calls StandIns.install; the next test checks the same
        // section without it.
        StandIns.install();
        // DeviceApi would name this model "Nautiz X6" and take the unit serial.
        ShadowBuild.setModel("NAUTIZ_X6");
        ShadowBuild.setSerial("SN-SERVICES");
        // The unit serial property is set as well, yet the expected serial is the Build one.
        ShadowSystemProperties.override("ro.unistrong.serialno", "SN-UNIT");
        // The display id becomes the last part of the OS line.
        ShadowSystemProperties.override("ro.build.display.id", "FW-6.1");

        View root = open();
        assertEquals("NAUTIZ_X6", text(root, R.id.txtDeviceModel));
        assertEquals(versionLine("FW-6.1"), text(root, R.id.txtDeviceOsVersion));
        assertEquals("SN-SERVICES", text(root, R.id.txtDeviceSN));
    }

    @Test
    public void deviceSectionFallsBackToDeviceApiOnAnyDevice() {
        // Without the install call, the model, the OS line and the serial are still expected
        // straight from Build and the display id property.
        ShadowBuild.setModel("Pixel 8");
        ShadowBuild.setSerial("SN-BUILD");
        ShadowSystemProperties.override("ro.build.display.id", "FW-1.0");

        View root = open();
        assertEquals("Pixel 8", text(root, R.id.txtDeviceModel));
        assertEquals(versionLine("FW-1.0"), text(root, R.id.txtDeviceOsVersion));
        assertEquals("SN-BUILD", text(root, R.id.txtDeviceSN));
    }

    @Test
    public void batteryBroadcastFillsTheBatterySection() {
        View root = open();
        // 199 of 255 is 78.04 percent, shown as 78%; the temperature 315 is in tenths of a degree,
        // 31.5°C; the voltage passes through in mV. Nothing in the intent gives a capacity, and
        // the expected text is "-".
        send(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 199)
                .putExtra(BatteryManager.EXTRA_SCALE, 255)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 315)
                .putExtra(BatteryManager.EXTRA_VOLTAGE, 4123)
                .putExtra(BatteryManager.EXTRA_CYCLE_COUNT, 42)
                .putExtra(BatteryManager.EXTRA_HEALTH, BatteryManager.BATTERY_HEALTH_GOOD));

        assertText(root, R.id.txtBatteryStats, R.string.battery_charge);
        assertEquals("78%", text(root, R.id.txtBatteryPercent));
        assertEquals("31.5°C", text(root, R.id.txtBatteryTemperature));
        assertEquals("4123mV", text(root, R.id.txtBatteryVoltage));
        assertEquals("-", text(root, R.id.txtBatteryCapacity));
        assertEquals("42", text(root, R.id.txtBatteryCycleCount));
        assertEquals("Good", text(root, R.id.txtBatteryHealth));
    }

    @Test
    public void cycleCountReadFinishingAfterTheScreenIsLeftDoesNotCrash() throws Exception {
        AtomicReference<Throwable> crash = new AtomicReference<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        // A crash on a worker thread would not fail the test by itself, so the default handler
        // records any uncaught throwable for the check below; finally restores the earlier handler
        // for later tests.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.set(e));
        try {
            open();
            // A battery broadcast without the cycle count sends the count to a sysfs read on a
            // worker; the user leaves before that worker is done.
            app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED));
            // No idle runs between the broadcast and leaving the screen, so the screen is removed
            // while the broadcast's work is still queued.
            activity.getSupportFragmentManager().popBackStackImmediate();
            shadowOf(Looper.getMainLooper()).idle();
            // Gives the worker time to finish, or to crash, before the recorded throwable is
            // checked.
            Thread.sleep(500);
            assertNull(crash.get());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    @Test
    public void bluetoothStateAndItsBroadcasts() {
        // Bluetooth starts off, and the address written to the secure settings is expected only
        // while Bluetooth is on.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        Settings.Secure.putString(app.getContentResolver(), "bluetooth_address", "00:11:22:33:44:55");
        View root = open();
        assertText(root, R.id.txtBluetoothStatus, R.string.disabled_system_info);
        assertEquals("-", text(root, R.id.txtBluetoothMacAddress));
        assertEquals(R.drawable.ic_bluetooth_disabled_black_24dp, icon(root, R.id.imageViewBluetooth));

        // STATE_ON and STATE_OFF broadcasts switch the status, address and icon without the screen
        // being reopened.
        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        assertText(root, R.id.txtBluetoothStatus, R.string.enabled_system_info);
        assertEquals("00:11:22:33:44:55", text(root, R.id.txtBluetoothMacAddress));
        assertEquals(R.drawable.ic_bluetooth, icon(root, R.id.imageViewBluetooth));

        send(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_OFF));
        assertText(root, R.id.txtBluetoothStatus, R.string.disabled_system_info);
        assertEquals("-", text(root, R.id.txtBluetoothMacAddress));
        assertEquals(R.drawable.ic_bluetooth_disabled_black_24dp, icon(root, R.id.imageViewBluetooth));
    }

    /** TelephonyManager as Android has it: the cells may be read only with the location permission. */
    @Implements(TelephonyManager.class)
    public static class ShadowLocationCheckedTelephonyManager extends ShadowTelephonyManager {
        /**
         * Replaces getAllCellInfo while this shadow is configured and refuses the call unless
         * ACCESS_FINE_LOCATION is granted at call time, so revoking it mid-test affects the next
         * read.
         */
        @Implementation
        @Override
        protected List<CellInfo> getAllCellInfo() {
            if (RuntimeEnvironment.getApplication().checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION)
                    != PackageManager.PERMISSION_GRANTED) {
                throw new SecurityException("getAllCellInfo needs ACCESS_FINE_LOCATION");
            }
            // With the permission, the cells set through setAllCellInfo are returned as the stock
            // shadow returns them.
            return super.getAllCellInfo();
        }
    }

    /**
     * Uses the location-checked TelephonyManager shadow, so the later permission denial makes
     * reading cell info throw.
     */
    @Test
    @Config(shadows = ShadowLocationCheckedTelephonyManager.class)
    public void connectivityFillsWlanAndWwan() {
        View root = open();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);

        // A Wi-Fi connection: connection info on the WifiManager shadow plus an active TYPE_WIFI
        // network, then a connectivity broadcast so the screen reads them again.
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setSSID("Depot");
        shadowOf(wifiInfo).setBSSID("02:00:00:aa:bb:cc");
        shadowOf(wifiInfo).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifiInfo);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertText(root, R.id.txtWLANStatus, R.string.enabled_system_info);
        assertEquals("\"Depot\"", text(root, R.id.txtWLANSSID));
        // 2437 MHz is shown in GHz as 2.437Ghz; the expected SSID keeps its quotes.
        assertEquals("2.437Ghz", text(root, R.id.txtWLANFrequency));
        assertEquals("02:00:00:aa:bb:cc", text(root, R.id.txtWLANMacAddressAP));
        assertEquals(R.drawable.ic_wifi, icon(root, R.id.imageViewWLAN));
        // While on Wi-Fi, the mobile section's cellular line shows the Wi-Fi-connected text.
        assertText(root, R.id.txtWWANCellular, R.string.wifi_connected_system_info);

        TelephonyManager telephony = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setNetworkOperatorName("Carrier");
        // One registered LTE cell with RSRP -95 gives the strength text "-95 dBm".
        shadowOf(telephony).setAllCellInfo(Collections.singletonList(CellInfoLteBuilder.newBuilder().setRegistered(true)
                .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRsrp(-95).build()).build()));
        // Switching the active network to mobile LTE turns the WLAN section off; LTE is shown as
        // 4G.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED));
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertText(root, R.id.txtWWANStatus, R.string.connection_system_info);
        assertEquals("Carrier", text(root, R.id.txtWWANProvider));
        assertEquals("4G", text(root, R.id.txtWWANCellular));
        assertEquals("-95 dBm", text(root, R.id.txtWWANStrength));
        assertEquals(R.drawable.ic_signal_cellular_4_bar_black_24dp, icon(root, R.id.imageViewWWAN));
        assertText(root, R.id.txtWLANStatus, R.string.disabled_system_info);
        assertEquals(R.drawable.ic_signal_wifi_off_black_24dp, icon(root, R.id.imageViewWLAN));
        // Location taken back in the settings: the mobile section still shows, without a strength.
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertEquals("Carrier", text(root, R.id.txtWWANProvider));
        // The SecurityException from the custom shadow must not stop the update: the provider
        // still shows and the strength falls back to "-".
        assertEquals("-", text(root, R.id.txtWWANStrength));

        // With no active network at all, both sections report no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        send(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertText(root, R.id.txtWLANStatus, R.string.disabled_system_info);
        assertText(root, R.id.txtWWANStatus, R.string.wwan_no_connection_system_info);
        assertEquals(R.drawable.ic_signal_cellular_off_black_24dp, icon(root, R.id.imageViewWWAN));
    }

    @Test
    public void brightnessLevelAndModeFollowTheSettings() {
        // 128 of the full 255 is 50.2 percent, shown as 50%; mode 1 is automatic brightness.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 128);
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        View root = open();
        assertEquals("50%", text(root, R.id.txtBrightnessValue));
        assertText(root, R.id.txtAutoBrightness, R.string.auto_brightness_on_system_info);

        // Changed after the screen is open; the idle delivers the settings change to the screen's
        // observer, which then shows 255 as 100%.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS, 255);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("100%", text(root, R.id.txtBrightnessValue));
    }

    @Test
    public void buttonsStartTheirScreens() {
        View root = open();
        // Buttons and actions are paired by index; each click must start exactly one intent, since
        // getNextStartedActivity takes the next one off the queue.
        int[] buttons = {R.id.buttonDeviceSettings, R.id.buttonBatterySettings, R.id.buttonBluetoothSettings,
                R.id.buttonWLANSettings, R.id.buttonWWANSettings, R.id.buttonBrightnessSettings};
        String[] actions = {Settings.ACTION_DEVICE_INFO_SETTINGS, Settings.ACTION_BATTERY_SAVER_SETTINGS,
                Settings.ACTION_BLUETOOTH_SETTINGS, Settings.ACTION_WIFI_SETTINGS,
                Settings.ACTION_DATA_ROAMING_SETTINGS, Settings.ACTION_DISPLAY_SETTINGS};
        for (int i = 0; i < buttons.length; i++) {
            root.findViewById(buttons[i]).performClick();
            assertEquals(actions[i], shadowOf(activity).getNextStartedActivity().getAction());
        }
        // The battery-check download button opens a web link with ACTION_VIEW instead of a
        // settings screen.
        root.findViewById(R.id.buttonDownloadBatteryCheck).performClick();
        Intent link = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, link.getAction());
        assertEquals(Uri.parse("https://www.vendor.example/support/knowledge-base/battery-check-121"), link.getData());
    }

    @Test
    public void swipeToRefreshRebuildsAndDetachReleasesEverything() {
        // Both values are set to differ from what the refresh will find, so the test can see that
        // the refresh reads them again.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 1);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        View root = open();
        assertText(root, R.id.txtBluetoothStatus, R.string.enabled_system_info);

        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_BRIGHTNESS_MODE, 0);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(false);
        shadowOf(Looper.getMainLooper()).idle();
        SwipeRefreshLayout refresh = root.findViewById(R.id.refreshFragment);
        // setRefreshing(true) only shows the spinner; the listener is fetched by reflection and
        // called directly, and it must clear the refreshing state.
        refresh.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        assertFalse(refresh.isRefreshing());
        assertText(root, R.id.txtBluetoothStatus, R.string.disabled_system_info);
        assertEquals(R.drawable.ic_bluetooth_disabled_black_24dp, icon(root, R.id.imageViewBluetooth));
        assertText(root, R.id.txtAutoBrightness, R.string.auto_brightness_off_system_info);

        // While the screen is shown, each of these broadcasts has a receiver and the brightness
        // setting has an observer.
        String[] actions = {Intent.ACTION_BATTERY_CHANGED, BluetoothAdapter.ACTION_STATE_CHANGED, ConnectivityManager.CONNECTIVITY_ACTION};
        Uri brightness = Settings.System.getUriFor(Settings.System.SCREEN_BRIGHTNESS);
        for (String action : actions) {
            assertTrue(shadowOf(app).hasReceiverForIntent(new Intent(action)));
        }
        assertFalse(shadowOf(app.getContentResolver()).getContentObservers(brightness).isEmpty());

        // Back through the dispatcher returns to the main list; leaving must unregister every
        // receiver and the observer.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof MainListFragment);
        for (String action : actions) {
            assertFalse(action, shadowOf(app).hasReceiverForIntent(new Intent(action)));
        }
        assertTrue(shadowOf(app.getContentResolver()).getContentObservers(brightness).isEmpty());
    }
}
