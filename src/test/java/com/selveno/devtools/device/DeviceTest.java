/*
 * Exercises Device against a device-services provider registered under Robolectric: what it
 * reports about the device, how its calls reach the provider, and which authority it picks. Model,
 * serial and a property are set first so the answers can be compared with them, while status bar,
 * airplane mode and node files are read back through shadows and a temporary file.
 */
package com.selveno.devtools.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import com.selveno.demo.StandIns;

import java.io.File;
import java.io.FileNotFoundException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatusBarManager;
import org.robolectric.shadows.ShadowSystemProperties;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {

    /**
     * The Robolectric application, used as the context for each Device built here and for reading
     * settings and broadcasts back.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void queriesTheDeviceServicesOfTheDevice() {
        StandIns.install();
        ShadowBuild.setModel("Nautiz X10");
        ShadowBuild.setSerial("SN-4711");
        ShadowSystemProperties.override("ro.build.display.id", "FW-2.3");

        Device device = new Device(app);
        assertTrue(device.isSupported());
        assertEquals(Uri.parse("content://com.selveno.devtools.device"), device.getAuthority());
        assertEquals("Nautiz X10", device.getName());
        assertEquals("SN-4711", device.getSerial());
        assertEquals("FW-2.3", device.getCurrentVersion());
        // The device key is the model lowercased with spaces turned into underscores: "Nautiz X10"
        // becomes "nautiz_x10".
        assertEquals("nautiz_x10", device.getDeviceKey());

        Device.PlatformInfo platform = Device.getPlatform(app);
        assertEquals("com.selveno.devtools.device.services", platform.getPackageName());
        assertEquals(1, platform.getVersionCode());
        assertEquals("1.0", platform.getVersionName());
    }

    @Test
    public void callsReachTheProviderAndItsErrorIsRethrown() throws Exception {
        StandIns.install();
        Device device = new Device(app);
        ShadowStatusBarManager statusBar = Shadow.extract(app.getSystemService(Context.STATUS_BAR_SERVICE));

        device.statusBarDisable(StatusBarManager.DISABLE_EXPAND, StatusBarManager.DISABLE2_QUICK_SETTINGS);
        assertEquals(StatusBarManager.DISABLE_EXPAND, statusBar.getDisableFlags());
        assertEquals(StatusBarManager.DISABLE2_QUICK_SETTINGS, statusBar.getDisable2Flags());
        // With one argument only the first flag set is replaced; the second set keeps the quick
        // settings flag from the earlier call.
        device.statusBarDisable(StatusBarManager.DISABLE_NONE);
        assertEquals(StatusBarManager.DISABLE_NONE, statusBar.getDisableFlags());
        assertEquals(StatusBarManager.DISABLE2_QUICK_SETTINGS, statusBar.getDisable2Flags());

        // Turning airplane mode on writes 1 to the global setting and sends a changed broadcast
        // whose state extra is true.
        device.setAirplaneMode(true);
        assertEquals(1, Settings.Global.getInt(app.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON));
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_AIRPLANE_MODE_CHANGED, broadcast.getAction());
        assertTrue(broadcast.getBooleanExtra("state", false));

        // A temporary file serves as the power node: on writes "1", off writes "0", and reading
        // returns the written line.
        File node = File.createTempFile("node", null);
        node.deleteOnExit();
        device.setNodePower(node.getPath(), true);
        assertEquals("1", device.getNodeState(node.getPath()));
        device.setNodePower(node.getPath(), false);
        assertEquals("0", device.getNodeState(node.getPath()));

        // A path under a missing directory cannot be opened, so the write's error comes back as
        // FileNotFoundException while the read gives null instead of throwing.
        String missing = new File(node.getParent(), "no-such-dir/power").getPath();
        assertThrows(FileNotFoundException.class, () -> device.setNodePower(missing, true));
        assertNull(device.getNodeState(missing));
    }

    @Test
    public void theFirstAuthorityWins() {
        // With services installed under the other authority and package, the authority lookup,
        // name query and platform package all follow that authority.
        StandIns.installDeviceServices("com.dortarix.devtools.device", "com.dortarix.devtools.device.services");
        ShadowBuild.setModel("Nautiz X10");
        assertEquals(Uri.parse("content://com.dortarix.devtools.device"), Device.getAuthority(app));
        assertEquals("Nautiz X10", new Device(app).getName());
        assertEquals("com.dortarix.devtools.device.services", Device.getPlatform(app).getPackageName());

        // Installing with no arguments brings back the selveno authority and package.
        StandIns.installDeviceServices();
        assertEquals(Uri.parse("content://com.selveno.devtools.device"), Device.getAuthority(app));
        assertEquals("com.selveno.devtools.device.services", Device.getPlatform(app).getPackageName());
    }

    @Test
    public void unsupportedWithoutProvider() {
        // No services are installed in this test, so both support checks are false and both
        // lookups return null.
        assertFalse(Device.isSupported(app));
        assertFalse(new Device(app).isSupported());
        assertNull(Device.getAuthority(app));
        assertNull(Device.getPlatform(app));
    }
}
