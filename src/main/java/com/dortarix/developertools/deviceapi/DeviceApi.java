package com.dortarix.developertools.deviceapi;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.annotation.IntDef;

import com.dortarix.developertools.deviceapi.helpers.SerialFixer;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * The API gives access to some Handheld-proprietary functions on handheld devices.
 */
public abstract class DeviceApi {

    public static final int SCANNERTYPE_UNKNOWN = -1;
    public static final int SCANNERTYPE_NONE = 0;
    public static final int SCANNERTYPE_1D = 1;
    public static final int SCANNERTYPE_2D = 2;

    public static class Config {
        /**
         * Shared default for get(Context). The setters change this instance in place, so setting a
         * flag on DEFAULT changes it for every later get(context) call.
         */
        public static Config DEFAULT = new Config()
                .useUnitSerial(true)
                .useSkuDeviceKey(false)
                .allowNonHandheld(false)
                .createRandomSerial(false)
                .useAndroidIdAsSerial(false)
                .useImeiAsSerial(false);

        /**
         * Device keys that use the unit serial. "*" is a wildcard for every product. It is a list,
         * not a set: adding a key twice and removing it once keeps it active.
         */
        private List<String> useUnitSerial = new ArrayList<>();
        private boolean useSkuDeviceKey = false;
        private boolean allowNonHandheld = false;
        private boolean createRandomSerial = false;
        private boolean useAndroidIdAsSerial = false;
        private boolean useImeiAsSerial = false;

        /**
         * Gets the flag for using the unit serial for any product instead of android.os.Build.SERIAL
         *
         * @return the flag
         */
        public boolean useUnitSerial() {
            // True only for the "*" wildcard. Keys added for single products do not count here.
            return useUnitSerial.contains("*");
        }

        /**
         * Gets the flag for using the unit serial for a specific product instead of android.os.Build.SERIAL
         *
         * @param deviceKey to check for
         *
         * @return the flag
         */
        public boolean useUnitSerial(String deviceKey) {
            // A key matches either through the wildcard or by exact, case-sensitive equality.
            return useUnitSerial.contains("*") || useUnitSerial.contains(deviceKey);
        }

        /**
         * Sets the flag for using the unit serial for any product instead of android.os.Build.SERIAL
         *
         * @param useUnitSerial flag value
         *
         * @return same Config instance
         */
        public Config useUnitSerial(boolean useUnitSerial) {
            // Only the "*" entry is added or removed. Per-product entries set through the
            // two-argument form stay in place.
            useUnitSerial("*", useUnitSerial);
            return this;
        }

        /**
         * Sets the flag for using the unit serial for a specific product instead of android.os.Build.SERIAL
         *
         * @param deviceKey to set flag for
         * @param useUnitSerial flag value
         *
         * @return same Config instance
         */
        public Config useUnitSerial(String deviceKey, boolean useUnitSerial) {
            if (useUnitSerial) {
                this.useUnitSerial.add(deviceKey);
            } else {
                // Removes a single occurrence of the key. Duplicates added earlier stay in the
                // list.
                this.useUnitSerial.remove(deviceKey);
            }
            return this;
        }

        /**
         * Gets the flag for using alternate device keys for products with EEA-suffixed BUILD.PRODUCT
         * (ALGIZ_RT8_EEA, NAUTIZ_X6_EEA etc.)
         *
         * @return the flag
         */
        public boolean useSkuDeviceKey() {
            return useSkuDeviceKey;
        }

        /**
         * Sets the flag for using alternate device keys for products with EEA-suffixed BUILD.PRODUCT
         * (ALGIZ_RT8_EEA, NAUTIZ_X6_EEA etc.)
         *
         * Defaults to false which generates standard device keys (algiz_rt8, nautiz_x41 etc.)
         *
         * @param useSkuDeviceKey flag value
         *
         * @return same Config instance
         */
        public Config useSkuDeviceKey(boolean useSkuDeviceKey) {
            this.useSkuDeviceKey = useSkuDeviceKey;
            return this;
        }


        /**
         * Gets the flag for allowing unsupported devices
         *
         * @return the flag
         */
        public boolean allowNonHandheld() {
            return allowNonHandheld;
        }

        /**
         * Sets the flag for allowing unsupported devices
         *
         * Defaults to false which causes get to return null for unsupported devices
         *
         * @param allowNonHandheld flag value
         *
         * @return same Config instance
         */
        public Config allowNonHandheld(boolean allowNonHandheld) {
            this.allowNonHandheld = allowNonHandheld;
            return this;
        }

        /**
         * Gets the flag for creating random serial
         *
         * @return the flag
         */
        public boolean createRandomSerial() {
            return createRandomSerial;
        }

        /**
         * Creates random serial instead of using android.os.Build.SERIAL
         *
         * @param createRandomSerial flag value
         *
         * @return same Config instance
         */
        public Config createRandomSerial(boolean createRandomSerial) {
            this.createRandomSerial = createRandomSerial;
            return this;
        }

        /**
         * Gets the flag for using ANDROID_ID as serial
         *
         * @return the flag
         */
        public boolean useAndroidIdAsSerial() {
            return useAndroidIdAsSerial;
        }

        /**
         * Uses ANDROID_ID instead of android.os.Build.SERIAL
         *
         * @param useAndroidIdAsSerial flag value
         *
         * @return same Config instance
         */
        public Config useAndroidIdAsSerial(boolean useAndroidIdAsSerial) {
            this.useAndroidIdAsSerial = useAndroidIdAsSerial;
            return this;
        }

        /**
         * Gets the flag for using IMEI as serial
         *
         * @return the flag
         */
        public boolean useImeiAsSerial() {
            return useImeiAsSerial;
        }

        /**
         * Uses IMEI as serial instead of android.os.Build.SERIAL
         *
         * @param useImeiAsSerial flag value
         *
         * @return same Config instance
         */
        public Config useImeiAsSerial(boolean useImeiAsSerial) {
            this.useImeiAsSerial = useImeiAsSerial;
            return this;
        }

        @Override
        public String toString() {
            return "Config{" +
                    "useUnitSerial=" + useUnitSerial +
                    ", useSkuDeviceKey=" + useSkuDeviceKey +
                    ", allowNonHandheld=" + allowNonHandheld +
                    ", createRandomSerial=" + createRandomSerial +
                    ", useAndroidIdAsSerial=" + useAndroidIdAsSerial +
                    ", useImeiAsSerial=" + useImeiAsSerial +
                    '}';
        }
    }

    private Context context;
    private Config config;

    /**
     * Gets an initialized {@link com.dortarix.developertools.deviceapi.DeviceApi} instance for the current device.
     *
     * <p>Returns null for unsupported devices.
     *
     * @param context an application context
     * @return initialized DeviceApi instance
     */
    public static DeviceApi get(Context context) {
        return get(context, Config.DEFAULT);
    }

    /**
     * Gets an initialized {@link com.dortarix.developertools.deviceapi.DeviceApi} instance for the current device.
     *
     * <p>Returns null for unsupported devices unless the config allows non-handheld devices.
     *
     * @param context an application context
     * @return initialized DeviceApi instance
     */
    public static DeviceApi get(Context context, Config config) {
        DeviceApi instance;
        // Matching on Build.MODEL is exact and case-sensitive, so each spelling a device reports
        // needs its own case, as with the two X2 cases.
        switch(Build.MODEL) {
            case "NAUTIZ_X2":
            case "Nautiz X2":
                instance = new DeviceApiNautizX2(context, config);
                break;
            case "Nautiz_X9":
                instance = new DeviceApiNautizX9(context, config);
                break;
            case "NAUTIZ_X6":
                instance = new DeviceApiNautizX6(context, config);
                break;
            case "NAUTIZ_X6P":
                instance = new DeviceApiNautizX6P(context, config);
                break;
            case "Nautiz X9P":
                instance = new DeviceApiNautizX9P(context, config);
                break;
            case "Nautiz X41":
                instance = new DeviceApiNautizX41(context, config);
                break;
            case "Nautiz X81":
                instance = new DeviceApiNautizX81(context, config);
                break;
            case "ALGIZ_RT8":
                instance = new DeviceApiAlgizRT8(context, config);
                break;
            case "ALGIZ_RT10":
                instance = new DeviceApiAlgizRT10(context, config);
                break;
            case "Algiz RT7":
                instance = new DeviceApiAlgizRT7(context, config);
                break;
            default:
                Log.e("DeviceApi", Build.MODEL + "/" + Build.DEVICE + " is not supported!");
                // A device whose manufacturer or brand is "handheld" in any case always gets the
                // fallback, whatever allowNonHandheld says.
                if ("handheld".equals(Build.MANUFACTURER.toLowerCase()) || "handheld".equals(Build.BRAND.toLowerCase())) {
                    Log.w("DeviceApi", "Using FallbackDevice for generic handheld device (MANUFACTURER = " + Build.MANUFACTURER + ", BRAND = " + Build.BRAND + ")");
                    instance = new DeviceApiFallback(context, config);
                } else {
                    if (config.allowNonHandheld()) {
                        Log.w("DeviceApi","Unsupported hardware with MANUFACTURER = " + Build.MANUFACTURER + " and BRAND = " + Build.BRAND);
                        instance = new DeviceApiFallback(context, config);
                    } else {
                        Log.e("DeviceApi","Unsupported hardware with MANUFACTURER = " + Build.MANUFACTURER + " and BRAND = " + Build.BRAND);
                        // Callers of get must handle null. This is the only path that returns no
                        // instance.
                        return null;
                    }
                }
        }
        return instance;
    }

    /**
     * Checks if given device is a Handheld device
     *
     * @return true if it is a Handheld device
     */
    public static boolean isHandheldDevice() {
        // Matches the same models as get and uses the same manufacturer or brand check, but
        // ignores Config.
        switch(Build.MODEL) {
            case "NAUTIZ_X2":
            case "Nautiz X2":
            case "Nautiz_X9":
            case "NAUTIZ_X6":
            case "NAUTIZ_X6P":
            case "Nautiz X9P":
            case "Nautiz X41":
            case "Nautiz X81":
            case "ALGIZ_RT8":
            case "ALGIZ_RT10":
            case "Algiz RT7":
                return true;
            default:
                return "handheld".equals(Build.MANUFACTURER.toLowerCase()) || "handheld".equals(Build.BRAND.toLowerCase());
        }
    }

    public static String getVersion() {
        return "0.11.1";
    }

    /**
     * Constructs the instance.
     *
     * @param context an application context
     */
    DeviceApi(Context context, Config config) {
        this.context = context;
        this.config = config;
    }

    /**
     * Gets the name of the current device.
     */
    public abstract String getName();

    /**
     * Gets the current version (if available)
     */
    public abstract String getCurrentVersion();

    protected Context getContext() {
        return context;
    }

    protected Config getConfig() {
        return config;
    }

    /**
     * Checks if device has scanner
     *
     * @return true is scanner is available
     */
    public boolean hasScanner() {
        // Any value other than SCANNERTYPE_NONE counts as having a scanner, SCANNERTYPE_UNKNOWN
        // included.
        return getScannerType() != SCANNERTYPE_NONE;
    }

    /**
     * Gets the identifier for device
     */
    public abstract String getDeviceKey();

    /**
     * Gets the serial, passed through SerialFixer
     */
    public String getSerial() {
        String serial;
        // When the IMEI flag is set, Build.SERIAL is never read.
        if (getConfig().useImeiAsSerial()) {
            TelephonyManager tpm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE) ;
            try {
                serial = tpm.getImei();
            } catch (SecurityException ignore) {
                // Without the phone state permission the IMEI stays unread, as Build.SERIAL does
                serial = "unknown";
            }
        } else {
            serial = Build.SERIAL;
            // Build.SERIAL reports "unknown" when the app may not read it. Build.getSerial needs
            // READ_PHONE_STATE, so it is only tried once that permission is granted.
            if ("unknown".equals(serial) && context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    serial = Build.getSerial();
                } catch (SecurityException ignore) {
                    // Keep Build.SERIAL if access to the serial is denied
                }
            }
        }
        // Every serial path goes through SerialFixer here, so subclasses that fall back to
        // super.getSerial get a value that has already been passed through it.
        return SerialFixer.fix(getContext(), serial, getConfig());
    }

    /**
     * Gets the type of scanner available
     * @return SCANNERTYPE or SCANNERTYPE_NONE if no scanner available
     */
    @ScannerType
    public int getScannerType() {
        // Default for models without a scanner. Subclasses that have one override this.
        return SCANNERTYPE_NONE;
    }

    @Retention(RetentionPolicy.CLASS)
    @IntDef({SCANNERTYPE_NONE, SCANNERTYPE_1D, SCANNERTYPE_2D})
    public @interface ScannerType {
    }

}
