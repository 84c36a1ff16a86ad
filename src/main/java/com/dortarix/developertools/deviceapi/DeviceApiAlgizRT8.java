/*
 * Gives this model a fixed name, reads its version from ro.build.display.id and builds a device
 * key that can switch to an EU variant. The serial prefers a SystemUtil unit serial helper and
 * falls back on the base class serial.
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
class DeviceApiAlgizRT8 extends DeviceApi {

    DeviceApiAlgizRT8(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Algiz RT8";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.build.display.id");
    }

    @Override
    public String getDeviceKey() {
        // Both conditions must hold: with useSkuDeviceKey off, or with any Build.PRODUCT other
        // than exactly "ALGIZ_RT8_EEA", the standard key is returned.
        if (getConfig().useSkuDeviceKey() && "ALGIZ_RT8_EEA".equals(Build.PRODUCT)) {
            return "algiz_rt8_eu";
        }
        return "algiz_rt8";
    }

    @Override
    public String getSerial() {
        String serial = null;
        if (getConfig().useUnitSerial("algiz_rt8")) {
            serial = SystemUtil.getUnistrongSerial();
        }
        // Covers both cases: the unit serial was turned off and serial is still null, or the
        // helper returned null or "".
        if (TextUtils.isEmpty(serial)) {
             serial = super.getSerial();
        }

        return SerialFixer.fix(getContext(), serial, getConfig());
    }
}
