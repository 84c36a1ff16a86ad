/*
 * Gives this model a fixed name, reads its version from ro.build.display.id and builds a device
 * key with an optional EU variant. The serial prefers a SystemUtil unit serial, which on EEA
 * builds ends in exactly one "E". If that serial is missing, the base class serial is used.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dortarix.developertools.deviceapi.helpers.SerialFixer;
import com.dortarix.developertools.deviceapi.helpers.SystemProperties;
import com.dortarix.developertools.deviceapi.helpers.SystemUtil;

/**
 * Implements device specific features
 */
class DeviceApiNautizX6 extends DeviceApi {

    DeviceApiNautizX6(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Nautiz X6";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.build.display.id");
    }

    @Override
    public String getDeviceKey() {
        if (getConfig().useSkuDeviceKey() && isEuSku()) {
            return "nautiz_x6_eu";
        }
        return "nautiz_x6";
    }

    private boolean isEuSku() {
        return "NAUTIZ_X6_EEA".equals(Build.PRODUCT);
    }

    @Override
    public String getSerial() {
        String serial = null;
        if (getConfig().useUnitSerial("nautiz_x6")) {
            serial = SystemUtil.getUnistrongSerial();
            if (!TextUtils.isEmpty(serial)) {
                // On an EEA build "1234" becomes "1234E". A value that already ends in "E" is left
                // unchanged here and handled by the loop below.
                if (isEuSku() && !serial.endsWith("E")) {
                    serial += "E";
                }
                // Reduce repeated "E" suffixes to a single one
                while (isEuSku() && serial.endsWith("EE")) {
                    // Drops one trailing character per pass, so "1234EEE" becomes "1234EE" and
                    // then "1234E". Non-EEA builds never enter the loop.
                    serial = serial.substring(0, serial.length() - 1);
                }
            }
        }

        // Reached when the unit serial is disabled for "nautiz_x6" or the helper returned null or
        // "".
        if (TextUtils.isEmpty(serial)) {
            serial = super.getSerial();
        }

        return SerialFixer.fix(getContext(), serial, getConfig());
    }

}
