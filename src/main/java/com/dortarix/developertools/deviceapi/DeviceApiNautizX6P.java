/*
 * Gives this model a fixed name, reads its version from ro.build.display.id and uses a fixed
 * device key. The serial prefers a SystemUtil unit serial helper and otherwise uses the base class
 * result; either one then passes through SerialFixer.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;
import android.text.TextUtils;

import com.dortarix.developertools.deviceapi.helpers.SerialFixer;
import com.dortarix.developertools.deviceapi.helpers.SystemProperties;
import com.dortarix.developertools.deviceapi.helpers.SystemUtil;

/**
 * Implements device specific features
 */
class DeviceApiNautizX6P extends DeviceApi {

    DeviceApiNautizX6P(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Nautiz X6P";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.build.display.id");
    }

    @Override
    public String getDeviceKey() {
        return "nautiz_x6p";
    }

    @Override
    public String getSerial() {
        String serial = null;
        // Checks the Config list using this class's own key, "nautiz_x6p", or the "*" wildcard.
        if (getConfig().useUnitSerial(getDeviceKey())) {
            serial = SystemUtil.getUnistrongSerial();
        }
        // Falls back when the unit serial is disabled or the helper returned null or "".
        if (TextUtils.isEmpty(serial)) {
            serial = super.getSerial();
        }

        return SerialFixer.fix(getContext(), serial, getConfig());
    }

}
