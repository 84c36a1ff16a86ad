package com.selveno.demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Size;

import androidx.core.content.FileProvider;

import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.selveno.devtools.device.services.DeviceServicesProvider;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Arrays;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Installs into Robolectric what the device itself would bring: the stand-ins from stubs/ and the
 * hardware that Robolectric plays. The start run and the tests call it before the app starts.
 */
public final class StandIns {

    /**
     * Used in place of ImageFormat.JPEG, because the stream map builder takes the HAL's formats.
     */
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

    /**
     * Only static installers, no instances.
     */
    private StandIns() {
    }

    public static void install() {
        installDeviceServices();
        installManifestProviders();
        installBackCamera();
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
        // FLAG_SYSTEM marks the hosting package as a system app.
        provider.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;

        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        packageInfo.versionCode = 1;
        packageInfo.versionName = "1.0";
        packageInfo.applicationInfo = provider.applicationInfo;
        packageInfo.providers = new ProviderInfo[]{provider};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(provider);

        // Creating the provider with this ProviderInfo registers it with the content resolver
        // under the authority. Without this step the resolver finds no provider there.
        Robolectric.buildContentProvider(DeviceServicesProvider.class).create(provider);
    }

    /**
     * The app's own content providers from the manifest (the FileProvider, ML Kit's init provider),
     * created in init order as Android does when the process starts; Robolectric leaves them out.
     * Each test is a new process for the app, but statics outlive it in Robolectric's sandbox: what
     * an earlier test left is dropped, FileProvider's roots (under that test's folders) and ML Kit's
     * context (its init provider would refuse to start again).
     */
    static void installManifestProviders() {
        Application app = RuntimeEnvironment.getApplication();
        try {
            // sCache is FileProvider's private static map of path strategies. If the field is
            // renamed, the lookup throws and install fails with IllegalStateException.
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            // Every static field of type MlKitContext is cleared, so this step does not depend on
            // the field's name.
            for (Field field : MlKitContext.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == MlKitContext.class) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
            // GET_META_DATA is needed because FileProvider reads its path configuration from the
            // provider's meta-data when it is attached.
            ProviderInfo[] providers = app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers;
            // Higher initOrder goes first, as Android does it. Arrays.sort on objects is stable,
            // so equal orders keep their manifest order.
            Arrays.sort(providers, (a, b) -> Integer.compare(b.initOrder, a.initOrder));
            for (ProviderInfo provider : providers) {
                // Every manifest provider class must be on the test classpath. One missing class
                // fails the whole install.
                Robolectric.buildContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class))
                        .create(provider);
            }
        } catch (PackageManager.NameNotFoundException | ReflectiveOperationException e) {
            // Any failure stops the test here instead of starting the app without its providers.
            throw new IllegalStateException(e);
        }
    }

    /**
     * The device's back camera, played by Robolectric's camera shadows: camera "0" facing back with
     * the characteristics CameraX reads when it starts (hardware level, capabilities, orientation,
     * output sizes), and the camera features a handheld declares.
     */
    static void installBackCamera() {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics camera = Shadow.extract(characteristics);
        camera.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        camera.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        camera.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        camera.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        // The builder takes the HAL's formats: PRIVATE and YUV_420_888 keep their values, JPEG is BLOB.
        // Sizes down to one that fits the screen, as CameraX's preview streams need.
        StreamConfigurationMapBuilder sizes = StreamConfigurationMapBuilder.newBuilder();
        // Largest size first. Each size is offered in all three formats, so preview, analysis and
        // capture each find a matching stream.
        for (Size size : new Size[]{new Size(1280, 720), new Size(640, 480), new Size(320, 240)}) {
            sizes.addOutputSize(ImageFormat.PRIVATE, size)
                    .addOutputSize(ImageFormat.YUV_420_888, size)
                    .addOutputSize(HAL_PIXEL_FORMAT_BLOB, size);
        }
        camera.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build());

        CameraManager cameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        shadowOf(cameraManager).addCamera("0", characteristics);
        // Both features are set, because FEATURE_CAMERA_ANY and FEATURE_CAMERA are checked
        // separately and FEATURE_CAMERA stands for a back-facing camera.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA_ANY, true);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
    }
}
