/*
 * Tests the menu tiles: the Camera tile's permission flow through Dexter, the four link tiles and
 * the About dialog. Dexter asks from its own DexterActivity, so each flow takes the intent the
 * menu started, builds that activity by hand and answers its permission request directly. A denial
 * has to finish it. Snackbar and dialogs are read from the menu activity and ShadowDialog. Link
 * URLs depend on the model, serial number and a system property, which the link tests set before
 * the menu opens.
 */
package com.selveno.demo.fragments;

import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.karumi.dexter.DexterActivity;
import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemProperties;

/**
 * Main menu: the permission flow through Dexter (Camera tile), the link tiles and About.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class MainListFragmentTest {

    /**
     * Adapter position of the Camera tile in the menu list.
     */
    private static final int CAMERA_TILE = 3;
    private static final String CAMERA = Manifest.permission.CAMERA;

    private MainActivity activity;

    @Before
    public void setUp() {
        // Only StandIns.install() runs here, so each test can set permissions, rationale or model
        // before it calls openMenu.
        StandIns.install();
    }

    private void openMenu() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private void clickTile(int position) {
        RecyclerView list = activity.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Dexter asks from its own activity: start the one the app asked for. */
    private DexterActivity startedDexter() {
        // getNextStartedActivity takes the recorded start, so a second call sees only a later
        // start, such as the one from the retry.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(DexterActivity.class, intent).setup().get();
    }

    /** The user denies the system request; this ends Dexter's flow. */
    private void deny(DexterActivity dexter) {
        // Sends Dexter's activity a camera denial as the system would; the helper then requires
        // that activity to be finishing.
        dexter.onRequestPermissionsResult(42, new String[]{CAMERA}, new int[]{PERMISSION_DENIED});
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dexter.isFinishing());
    }

    private void clickDialogButton(AlertDialog dialog, int which) {
        // getButton takes BUTTON_POSITIVE or BUTTON_NEGATIVE; the idle runs work the click posted.
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void allGrantedOpensTheScreen() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(CAMERA);
        openMenu();
        clickTile(CAMERA_TILE);
        // With the permission already granted, the tap opens the Camera screen directly.
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof CameraFragment);
    }

    @Test
    public void deniedShowsSnackbarWhoseRetryAsksWithoutRationale() {
        openMenu();
        clickTile(CAMERA_TILE);
        DexterActivity dexter = startedDexter();
        // Dexter asked for the camera permission before the denial below.
        assertEquals(CAMERA, shadowOf(dexter).getLastRequestedPermission().requestedPermissions[0]);
        deny(dexter);
        TextView message = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        TextView retry = activity.findViewById(com.google.android.material.R.id.snackbar_action);
        assertEquals(activity.getString(R.string.permission_denied_message), message.getText().toString());
        assertEquals(activity.getString(R.string.permission_denied_action), retry.getText().toString());

        // A rationale is due now, but the retry asks the system straight away
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        retry.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dexter = startedDexter();
        // No dialog appeared, so the retry skipped the rationale even though one is now due, and
        // went straight to the system request.
        assertNull(ShadowDialog.getLatestDialog());
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
        deny(dexter);
    }

    @Test
    public void rationaleOkContinuesAndCancelCancels() {
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setShouldShowRequestPermissionRationale(CAMERA, true);
        openMenu();
        clickTile(CAMERA_TILE);
        DexterActivity dexter = startedDexter();
        // With the rationale set before the tap, Dexter shows a dialog first and makes no system
        // request yet.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNull(shadowOf(dexter).getLastRequestedPermission());
        // OK goes on to the system request; on the second tap Cancel makes no request and finishes
        // Dexter.
        clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNotNull(shadowOf(dexter).getLastRequestedPermission());
        deny(dexter);

        // The rationale flag is still set, so the second tap shows the dialog again.
        clickTile(CAMERA_TILE);
        dexter = startedDexter();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        clickDialogButton(dialog, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(dexter).getLastRequestedPermission());
        assertTrue(dexter.isFinishing());
    }

    private void assertLink(int tile, String link) {
        clickTile(tile);
        // Each link tile must start an ACTION_VIEW intent whose data string equals the given link.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(link, intent.getDataString());
    }

    // LinkHelper reads Build.MODEL once, when it is loaded. Robolectric reuses a sandbox (and its
    // class loader) for every test with the same configuration, so each model gets a configuration
    // of its own: an instrumented package that matches no class.
    @Test
    @Config(instrumentedPackages = "sandbox.links.listed")
    public void linkTilesOfAListedModel() {
        // Model, serial, software property and the phone-state permission are all set before the
        // menu opens; the contact link carries the serial and software version as query
        // parameters.
        ShadowBuild.setModel("Nautiz X81");
        ShadowBuild.setSerial("X81-4711");
        ShadowSystemProperties.override("ro.amobile.software.version", "X81_1.2.3");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        openMenu();
        assertLink(6, "https://www.vendor.example/en/software");
        assertLink(7, "https://www.vendor.example/en/products/nautiz-x81/accessories");
        assertLink(8, "https://www.vendor.example/support/knowledge-base/products/nautiz-x81");
        assertLink(9, "https://www.vendor.example/en/support/contact-support?sn=X81-4711&os=X81_1.2.3");
    }

    @Test
    @Config(instrumentedPackages = "sandbox.links.unlisted")
    public void linkTilesOfAnUnlistedNonHandheldModel() {
        // No serial, property or permission is set here, and every link is the generic one with no
        // model part.
        ShadowBuild.setModel("Pixel 8");
        openMenu();
        assertLink(6, "https://www.vendor.example/en/software");
        assertLink(7, "https://www.vendor.example/en/products");
        assertLink(8, "https://www.vendor.example/support/knowledge-base");
        assertLink(9, "https://www.vendor.example/en/support/contact-support");
    }

    @Test
    public void aboutShowsNameAndVersionAndOkCloses() {
        openMenu();
        // About is the tile at position 11.
        clickTile(11);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView title = dialog.findViewById(androidx.appcompat.R.id.alertTitle);
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        // Only the start of the message is checked, so anything after the version number may
        // change.
        assertTrue(message.getText().toString().startsWith("Version 1.0"));
        clickDialogButton(dialog, DialogInterface.BUTTON_POSITIVE);
        assertFalse(dialog.isShowing());
    }
}
