package com.selveno.demo;

import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ProviderInfo;

import com.selveno.devtools.device.services.DeviceServicesProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Installs into Robolectric what the device itself would bring: the stand-ins from stubs/ and the
 * hardware that Robolectric plays. The start run and the tests call it before the app starts.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void install() {
        installDeviceServices();
    }

    /**
     * The device's service app with its device-services provider (stubs/DeviceServicesProvider).
     */
    public static void installDeviceServices() {
        installDeviceServices("com.selveno.devtools.device", "com.selveno.devtools.device.services");
    }

    /**
     * Registers the device-services provider under the authority with the content resolver and
     * installs the package that hosts it, so that PackageManager.resolveContentProvider finds it.
     */
    public static void installDeviceServices(String authority, String packageName) {
        ProviderInfo provider = new ProviderInfo();
        provider.authority = authority;
        provider.packageName = packageName;
        provider.name = DeviceServicesProvider.class.getName();
        provider.exported = true;
        provider.applicationInfo = new ApplicationInfo();
        provider.applicationInfo.packageName = packageName;
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionCode = 1;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = provider.applicationInfo;
        packageInfo.providers = new ProviderInfo[]{provider};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);

        Robolectric.buildContentProvider(DeviceServicesProvider.class).create(provider);
    }
}
