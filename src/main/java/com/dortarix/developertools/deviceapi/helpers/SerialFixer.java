package com.dortarix.developertools.deviceapi.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.dortarix.developertools.deviceapi.DeviceApi;

import java.util.UUID;

/**
 * Replaces a serial that the device does not give, as the Config asks.
 */
public class SerialFixer {

    /**
     * Private preferences file that holds the random serial. Renaming the file or the key makes
     * every device create a new serial on its next call.
     */
    private static final String PREFERENCES = "com.dortarix.developertools.deviceapi";
    private static final String KEY_RANDOM_SERIAL = "randomSerial";

    /**
     * Gives a usable serial back unchanged. A missing one (null, empty or "unknown") is replaced
     * by ANDROID_ID when useAndroidIdAsSerial is set, else by a random serial kept for this
     * device when createRandomSerial is set, else returned as it is.
     *
     * @param context an application context
     * @param serial  the serial read from the device
     * @param config  the config with the replacement flags
     * @return the serial to report
     */
    public static String fix(Context context, String serial, DeviceApi.Config config) {
        if (!isMissing(serial)) {
            return serial;
        }
        // ANDROID_ID is tried first, so it wins when both flags are set. A missing ANDROID_ID
        // falls through to the random serial.
        if (config.useAndroidIdAsSerial()) {
            String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            if (!isMissing(androidId)) {
                return androidId;
            }
        }
        if (config.createRandomSerial()) {
            return getRandomSerial(context);
        }
        // With no flag that applies, the missing value goes back as it came, which may be null, ""
        // or "unknown".
        return serial;
    }

    private static boolean isMissing(String serial) {
        return TextUtils.isEmpty(serial) || "unknown".equals(serial);
    }

    /**
     * Creates the random serial on the first call and keeps it, so later calls give the same one.
     */
    private static synchronized String getRandomSerial(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        String serial = preferences.getString(KEY_RANDOM_SERIAL, null);
        if (serial == null) {
            // Sixteen upper-case hex digits: the first 16 of the UUID's 32 once its hyphens are
            // removed, e.g. "3F2A9C01B7D4E611".
            serial = UUID.randomUUID().toString().replace("-", "").substring(0, 16).toUpperCase();
            // apply() writes to disk later but updates the in-memory preferences at once, so the
            // next call in this process already reads this value.
            preferences.edit().putString(KEY_RANDOM_SERIAL, serial).apply();
        }
        return serial;
    }
}
