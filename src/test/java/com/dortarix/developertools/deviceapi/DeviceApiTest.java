/*
 * Each test sets up a Robolectric device through shadows (Build fields via ShadowBuild, system
 * properties via ShadowSystemProperties, secure settings, telephony and the app's permissions) and
 * then reads what the object from DeviceApi.get reports. Build fields and properties can change
 * between calls to get, so one test covers several models and products. The serial tests depend on
 * READ_PHONE_STATE: without it the generic serial is expected as "unknown", and that is what lets
 * the ANDROID_ID and random replacements take effect.
 */
package com.dortarix.developertools.deviceapi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.dortarix.developertools.deviceapi.DeviceApi.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowSystemProperties;
import org.robolectric.util.ReflectionHelpers;

/**
 * DeviceApi.get on a Robolectric device: the class per Build.MODEL, the fallback, and the rules for
 * version, device key, serial and scanner type. Each test passes its own Config (DEFAULT is shared).
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceApiTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The model is set right before get, because get chooses the class from Build.MODEL at that
     * call; other Build fields and properties stay as the test last set them.
     */
    private DeviceApi get(String model, Config config) {
        ShadowBuild.setModel(model);
        return DeviceApi.get(context, config);
    }

    /**
     * Turns the unit serial off for all products; a test switches one product back on with
     * useUnitSerial(key, true), so only that product's vendor serial is read.
     */
    private static Config noUnitSerial() {
        return new Config().useUnitSerial(false);
    }

    @Test
    public void eachListedModelGetsItsClassNameVersionKeyAndScanner() {
        // Each model reads one of three version properties, and their distinct values let each
        // row's expected version name the property used, e.g. the X9 rows expect "amobile". The
        // manufacturer and brand are not handheld ones, so isHandheldDevice must hold because of
        // the model alone.
        ShadowSystemProperties.override("ro.build.display.id", "display");
        ShadowSystemProperties.override("ro.amobile.software.version", "amobile");
        ShadowSystemProperties.override("ro.build.update", "update");
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("acme");
        Object[][] models = {
                // Build.MODEL, class, name, version, device key, scanner type
                {"NAUTIZ_X2", DeviceApiNautizX2.class, "Nautiz X2", "display", "nautiz_x2", DeviceApi.SCANNERTYPE_1D},
                {"Nautiz X2", DeviceApiNautizX2.class, "Nautiz X2", "display", "nautiz_x2", DeviceApi.SCANNERTYPE_1D},
                {"Nautiz_X9", DeviceApiNautizX9.class, "Nautiz X9", "amobile", "nautiz_x9", DeviceApi.SCANNERTYPE_NONE},
                {"NAUTIZ_X6", DeviceApiNautizX6.class, "Nautiz X6", "display", "nautiz_x6", DeviceApi.SCANNERTYPE_NONE},
                {"NAUTIZ_X6P", DeviceApiNautizX6P.class, "Nautiz X6P", "display", "nautiz_x6p", DeviceApi.SCANNERTYPE_NONE},
                {"Nautiz X9P", DeviceApiNautizX9P.class, "Nautiz X9P", "amobile", "nautiz_x9p", DeviceApi.SCANNERTYPE_NONE},
                {"Nautiz X41", DeviceApiNautizX41.class, "Nautiz X41", "display", "nautiz_x41", DeviceApi.SCANNERTYPE_1D},
                {"Nautiz X81", DeviceApiNautizX81.class, "Nautiz X81", "amobile", "nautiz_x81", DeviceApi.SCANNERTYPE_NONE},
                {"ALGIZ_RT8", DeviceApiAlgizRT8.class, "Algiz RT8", "display", "algiz_rt8", DeviceApi.SCANNERTYPE_NONE},
                {"ALGIZ_RT10", DeviceApiAlgizRT10.class, "Algiz RT10", "display", "algiz_rt10", DeviceApi.SCANNERTYPE_NONE},
                {"Algiz RT7", DeviceApiAlgizRT7.class, "Algiz RT7", "update", "algiz_rt7", DeviceApi.SCANNERTYPE_NONE},
        };
        for (Object[] m : models) {
            String model = (String) m[0];
            DeviceApi api = get(model, noUnitSerial());
            assertEquals(model, m[1], api.getClass());
            assertEquals(model, m[2], api.getName());
            assertEquals(model, m[3], api.getCurrentVersion());
            assertEquals(model, m[4], api.getDeviceKey());
            assertEquals(model, m[5], api.getScannerType());
            // hasScanner must be true exactly when the type is not SCANNERTYPE_NONE, e.g. true for
            // the X41 row with SCANNERTYPE_1D.
            assertEquals(model, (int) m[5] != DeviceApi.SCANNERTYPE_NONE, api.hasScanner());
            assertTrue(model + " is handheld", DeviceApi.isHandheldDevice());
        }
    }

    @Test
    public void versionAndScannerFollowTheModelsProperties() {
        // Unlike the first test, these overrides add the properties that change the X2's version
        // and the scanner of both models, so each expected value shows which property won.
        ShadowSystemProperties.override("ro.build.display.id", "display");
        ShadowSystemProperties.override("ro.custom.build.version", "custom");
        ShadowSystemProperties.override("ro.bdmisc.build_number", "bdmisc");
        ShadowSystemProperties.override("ro.idata.camtype", "3");
        // X2 prefers the custom build version; camtype "3" means 2D.
        DeviceApi x2 = get("Nautiz X2", noUnitSerial());
        assertEquals("custom", x2.getCurrentVersion());
        assertEquals(DeviceApi.SCANNERTYPE_2D, x2.getScannerType());
        DeviceApi x41 = get("Nautiz X41", noUnitSerial());
        assertEquals(DeviceApi.SCANNERTYPE_2D, x41.getScannerType());
        // Before Android R the X41 reads its build number property.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.Q);
        assertEquals("bdmisc", x41.getCurrentVersion());
    }

    @Test
    public void skuDeviceKeysOnlyWithTheFlagAndTheEeaProduct() {
        // One Config serves all the models below; the product set just before each call decides
        // whether "_eu" is added.
        Config sku = noUnitSerial().useSkuDeviceKey(true);
        ShadowBuild.setProduct("ALGIZ_RT8_EEA");
        assertEquals("algiz_rt8", get("ALGIZ_RT8", noUnitSerial()).getDeviceKey());
        assertEquals("algiz_rt8_eu", get("ALGIZ_RT8", sku).getDeviceKey());
        ShadowBuild.setProduct("NAUTIZ_X6_EEA");
        assertEquals("nautiz_x6_eu", get("NAUTIZ_X6", sku).getDeviceKey());
        // The X41's product name differs from its model, so the expected keys rest on the "_EEA"
        // suffix alone: "albatross_EEA" gives "nautiz_x41_eu", "albatross" the plain key.
        ShadowBuild.setProduct("albatross_EEA");
        assertEquals("nautiz_x41_eu", get("Nautiz X41", sku).getDeviceKey());
        ShadowBuild.setProduct("albatross");
        assertEquals("nautiz_x41", get("Nautiz X41", sku).getDeviceKey());
        // X2 builds its SKU key from ro.product.name, whatever the product.
        ShadowSystemProperties.override("ro.product.name", "Nautiz X2 EEA");
        // Example: "Nautiz X2 EEA" lower-cased, with spaces turned into underscores, gives
        // "nautiz_x2_eea", while the product is still "albatross".
        assertEquals("nautiz_x2_eea", get("Nautiz X2", sku).getDeviceKey());
    }

    @Test
    public void unitSerialPerProductKeyAndWildcard() {
        ShadowSystemProperties.override("ro.unistrong.serialno", "UNI123");
        ShadowSystemProperties.override("ro.zoomsmart.serialno", "ZOOM7");
        ShadowSystemProperties.override("ro.device.unitserialno", "RT7UNIT");
        // With READ_PHONE_STATE granted the generic serial is "GEN1", so an assert expecting
        // "GEN1" shows that the vendor serial was not used.
        grantPhoneState();
        ShadowBuild.setSerial("GEN1");
        assertEquals("UNI123", get("ALGIZ_RT8", noUnitSerial().useUnitSerial("algiz_rt8", true)).getSerial());
        assertEquals("UNI123", get("NAUTIZ_X6P", noUnitSerial().useUnitSerial("nautiz_x6p", true)).getSerial());
        assertEquals("RT7UNIT", get("Algiz RT7", noUnitSerial().useUnitSerial("algiz_rt7", true)).getSerial());
        // Another product's key does not switch it on; the wildcard does for every product.
        assertEquals("GEN1", get("ALGIZ_RT8", noUnitSerial().useUnitSerial("nautiz_x6", true)).getSerial());
        // The X6 is never named by key here: new Config() alone yields its vendor serial, and
        // noUnitSerial yields the generic one.
        assertEquals("UNI123", get("NAUTIZ_X6", new Config().useUnitSerial(true)).getSerial());
        assertEquals("GEN1", get("NAUTIZ_X6", noUnitSerial()).getSerial());
        // The X6 EEA product's serial ends in exactly one "E".
        ShadowBuild.setProduct("NAUTIZ_X6_EEA");
        // With product NAUTIZ_X6_EEA, "UNI123" gets an "E" appended, while "UNI9EEE" is cut back
        // to "UNI9E" rather than extended.
        assertEquals("UNI123E", get("NAUTIZ_X6", new Config().useUnitSerial(true)).getSerial());
        ShadowSystemProperties.override("ro.unistrong.serialno", "UNI9EEE");
        assertEquals("UNI9E", get("NAUTIZ_X6", new Config().useUnitSerial(true)).getSerial());
        // RT10 always reports its vendor serial.
        assertEquals("ZOOM7", get("ALGIZ_RT10", noUnitSerial()).getSerial());
    }

    @Test
    public void emptyVendorSerialFallsBackToGenericSerial() {
        // No vendor property is set here, so SystemUtil's trimmed read gives "" and each product
        // falls back to "GEN1" even with the unit serial on.
        grantPhoneState();
        ShadowBuild.setSerial("GEN1");
        Config unit = new Config().useUnitSerial(true);
        assertEquals("GEN1", get("ALGIZ_RT8", unit).getSerial());
        assertEquals("GEN1", get("NAUTIZ_X6", unit).getSerial());
        assertEquals("GEN1", get("NAUTIZ_X6P", unit).getSerial());
    }

    @Test
    public void genericSerialFromImeiOrBuildSerial() {
        // The IMEI is expected before grantPhoneState, while the telephony shadow still allows
        // reading it; setReadPhoneStatePermission(false) further down takes that away.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setImei("490154203237518");
        ShadowBuild.setSerial("GEN1");
        assertEquals("490154203237518", get("Nautiz X41", noUnitSerial().useImeiAsSerial(true)).getSerial());
        // Build.SERIAL says "unknown": without READ_PHONE_STATE it stays so, with it Build.getSerial is read.
        assertEquals("unknown", get("Nautiz X41", noUnitSerial()).getSerial());
        grantPhoneState();
        assertEquals("GEN1", get("Nautiz X41", noUnitSerial()).getSerial());
        // A usable serial is kept even when a replacement is configured.
        assertEquals("GEN1", get("Nautiz X41", noUnitSerial().useAndroidIdAsSerial(true).createRandomSerial(true)).getSerial());
        // An IMEI that may not be read leaves the serial "unknown", as a restricted Build.SERIAL does.
        shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).setReadPhoneStatePermission(false);
        // Even though READ_PHONE_STATE is still granted to the app, the IMEI path is expected to
        // give "unknown" here, not "GEN1".
        assertEquals("unknown", get("Nautiz X41", noUnitSerial().useImeiAsSerial(true)).getSerial());
    }

    @Test
    public void missingSerialReplacedByAndroidIdBeforeRandom() {
        // No permission is granted in this test, so the generic serial is "unknown", which
        // SerialFixer counts as missing; that lets ANDROID_ID step in.
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        assertEquals("a1b2c3d4e5f60718", get("Nautiz X41", noUnitSerial().useAndroidIdAsSerial(true)).getSerial());
        // With both flags set, SerialFixer.fix tries ANDROID_ID first and turns to the random
        // serial only when ANDROID_ID is empty or "unknown".
        assertEquals("a1b2c3d4e5f60718", get("NAUTIZ_X6P", noUnitSerial().useAndroidIdAsSerial(true).createRandomSerial(true)).getSerial());
        // The RT7's empty unit serial goes through the same replacement.
        assertEquals("a1b2c3d4e5f60718", get("Algiz RT7", new Config().useUnitSerial(true).useAndroidIdAsSerial(true)).getSerial());
    }

    @Test
    public void randomSerialIsCreatedOnceAndKept() {
        // Without READ_PHONE_STATE the serial is missing, so a random one is made: 16 upper-case
        // hex characters taken from a UUID with its dashes removed.
        Config random = noUnitSerial().createRandomSerial(true);
        String serial = get("Nautiz X41", random).getSerial();
        assertFalse(TextUtils.isEmpty(serial));
        assertNotEquals("unknown", serial);
        // The second call reads the value stored under "randomSerial" in shared preferences
        // instead of making a new one.
        assertEquals(serial, get("Nautiz X41", random).getSerial());
        // Subclasses pass super.getSerial() through the fixer again: still the same serial.
        assertEquals(serial, get("ALGIZ_RT8", new Config().useUnitSerial(true).createRandomSerial(true)).getSerial());
    }

    @Test
    public void unlistedModelGetsFallbackForHandheldBrandOrWhenAllowed() {
        // DeviceApi.get(context) is called without a Config; "Nautiz X10" is not among the listed
        // models, so the manufacturer "HANDHELD" alone leads to the fallback.
        ShadowSystemProperties.override("ro.build.display.id", "X10-1.0");
        ShadowBuild.setModel("Nautiz X10");
        ShadowBuild.setManufacturer("HANDHELD");
        ShadowBuild.setBrand("acme");
        DeviceApi api = DeviceApi.get(context);
        assertEquals(DeviceApiFallback.class, api.getClass());
        assertEquals("Nautiz X10", api.getName());
        assertEquals("X10-1.0", api.getCurrentVersion());
        assertEquals("nautiz_x10", api.getDeviceKey());
        assertEquals(DeviceApi.SCANNERTYPE_NONE, api.getScannerType());
        assertEquals("unknown", api.getSerial());
        assertTrue(DeviceApi.isHandheldDevice());
        ShadowBuild.setManufacturer("Acme");
        ShadowBuild.setBrand("Handheld");
        assertEquals(DeviceApiFallback.class, get("Nautiz X10", noUnitSerial()).getClass());

        // With neither field naming a handheld, get returns null for an unlisted model unless
        // allowNonHandheld is set.
        ShadowBuild.setBrand("acme");
        assertFalse(DeviceApi.isHandheldDevice());
        assertNull(get("Pixel 9", noUnitSerial()));
        assertEquals(DeviceApiFallback.class, get("Pixel 9", noUnitSerial().allowNonHandheld(true)).getClass());
    }

    private void grantPhoneState() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }
}
