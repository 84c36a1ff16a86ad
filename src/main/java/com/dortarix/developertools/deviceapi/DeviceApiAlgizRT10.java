/*
 * Gives this model a fixed name and device key and reads its version from ro.build.display.id. Its
 * serial comes straight from a SystemUtil helper rather than from the base class logic.
 */
package com.dortarix.developertools.deviceapi;

import android.annotation.SuppressLint;
import android.content.Context;

import com.dortarix.developertools.deviceapi.helpers.SystemProperties;
import com.dortarix.developertools.deviceapi.helpers.SystemUtil;

/**
 * Implements device specific features for Algiz RT10
 */
@SuppressLint("HardwareIds")
class DeviceApiAlgizRT10 extends DeviceApi {

    DeviceApiAlgizRT10(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Algiz RT10";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.build.display.id");
    }

    @Override
    public String getDeviceKey() {
        return "algiz_rt10";
    }

    /**
     * Ignores every Config serial flag and does not pass through SerialFixer, so the helper's
     * value is returned as is.
     */
    @Override
    public String getSerial() {
        return SystemUtil.getZoomsmartSerial();
    }

}
