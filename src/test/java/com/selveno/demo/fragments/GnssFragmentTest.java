/*
 * Opens the GNSS screen (tile 2) from a menu built through a controller kept between steps, so a
 * test can press back or recreate the activity. setUp calls StandIns.install() and grants both
 * location permissions before the activity exists. Tests check the add-on table for a listed and
 * an unlisted model, feed satellite status and locations through Robolectric's LocationManager
 * shadow and read the displayed texts, and revoke the permission to check the denied message after
 * recreation.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLocationManager;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class GnssFragmentTest {

    /**
     * Coarse and fine location are granted together in setUp and denied together when the
     * permission is revoked.
     */
    private static final String[] LOCATION = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION};

    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIns.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(LOCATION);
        // The controller is kept rather than the activity, because recreate() replaces the
        // instance and only controller.get() returns the current one.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Taps the GNSS tile (index 2); Dexter passes at once with the permissions granted. */
    private View openGnss() {
        RecyclerView list = controller.get().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The cast throws ClassCastException if the tap opened some other fragment.
        GnssFragment fragment = (GnssFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        return fragment.requireView();
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String firstRow(View screen) {
        TableLayout table = screen.findViewById(R.id.tableGnssAddOns);
        return ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    /**
     * Builds a status of `visible` GPS satellites with svids 1 upward, of which the first `used`
     * are marked used in the fix. status(3, 7) gives svids 1–7 with 1–3 used, shown as "3/7".
     */
    private static GnssStatus status(int used, int visible) {
        GnssStatus.Builder builder = new GnssStatus.Builder();
        for (int i = 0; i < visible; i++) {
            builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30f, 45f, 90f, true, true, i < used, false, 0f, false, 0f);
        }
        return builder.build();
    }

    @Test
    public void addOnTableListsTheModelOrTheFallback() {
        // The model is set after setUp built the menu but before the screen opens, so the screen
        // sees it.
        ShadowBuild.setModel("ALGIZ_RT10");
        View screen = openGnss();
        assertEquals("\u2022 Device: RT10-RF1-A0R (integrated ublox F9P)", firstRow(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutDownloadGnss).getVisibility());

        // Going back to the menu and idling lets the tile be tapped again after the model changes.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowBuild.setModel("Other Phone");
        screen = openGnss();
        assertEquals("\u2022 No integrated support or add-on available.", firstRow(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutDownloadGnss).getVisibility());
    }

    @Test
    public void satellitesAndLocationShowUntilTheScreenIsLeft() {
        View screen = openGnss();
        ShadowLocationManager locationManager = shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE));

        locationManager.sendGnssStatus(status(3, 7));
        // This location carries only a timestamp; with it the screen still shows the waiting text
        // and animation and keeps the data layout hidden.
        Location nowhere = new Location(LocationManager.GPS_PROVIDER);
        nowhere.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locationManager.simulateLocation(nowhere);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3/7", text(screen, R.id.tvSatellites));
        assertEquals("Waiting for satellits...", text(screen, R.id.tvLocationResult));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.locationAnimation).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.layoutLocationData).getVisibility());

        // GPS updates come once a second (the requested interval).
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        locationManager.sendGnssStatus(status(5, 9));
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(47.1234567);
        location.setLongitude(8.7654321);
        location.setAltitude(512.34);
        location.setAccuracy(3f);
        location.setVerticalAccuracyMeters(4.5f);
        location.setSpeed(1.25f);
        // The expected time string is formatted with the same pattern in the default time zone, so
        // the assertion holds in any zone.
        location.setTime(1709647629000L);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        locationManager.simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5/9", text(screen, R.id.tvSatellites));
        assertEquals("Fix", text(screen, R.id.tvLocationResult));
        assertEquals(View.GONE, screen.findViewById(R.id.locationAnimation).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutLocationData).getVisibility());
        // Latitude and longitude round to six decimals (47.1234567 becomes 47.123457), altitude to
        // one (512.34 becomes 512.3), and accuracies and speed to two.
        assertEquals("47.123457\u00b0", text(screen, R.id.tvLatitude));
        assertEquals("8.765432\u00b0", text(screen, R.id.tvLongitude));
        assertEquals("512.3m", text(screen, R.id.tvAltitude));
        assertEquals("3.00m", text(screen, R.id.tvHorizontalAccuracy));
        assertEquals("4.50m", text(screen, R.id.tvVerticalAccuracy));
        assertEquals("1.25m/s", text(screen, R.id.tvSpeed));
        assertEquals(new SimpleDateFormat("dd.MM.yyyy, HH:mm:ss").format(new Date(1709647629000L)), text(screen, R.id.tvTime));

        // Back removes both listeners: no location listener is left, and a late status reaches
        // no destroyed view.
        controller.get().getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // After back no location listener is left registered.
        assertTrue(locationManager.getLocationUpdateListeners().isEmpty());
        // The status sent after leaving must not update the destroyed view; the test fails only if
        // this idle throws.
        locationManager.sendGnssStatus(status(5, 9));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void withoutThePermissionTheDeniedTextShows() {
        openGnss();
        // Permission revoked in the system settings; the restored screen asks again and is denied.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(LOCATION);
        // recreate() destroys and restores the activity and its fragment, and the restored screen
        // checks the permission again.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        MainActivity activity = controller.get();
        // Only the first requested permission is checked, and the result array answers just that
        // one, with a denial.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions[0]);
        // The result goes straight to the activity because no system dialog is shown in the
        // sandbox.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView();
        assertEquals("Location permission denied", text(screen, R.id.tvLocationResult));
    }
}
