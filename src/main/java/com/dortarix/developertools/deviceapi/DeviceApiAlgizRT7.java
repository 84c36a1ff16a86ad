/*
 * Gives this model a fixed name and device key and reads its version from ro.build.update. The
 * serial comes from a unit serial property or from the base class, depending on Config.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;

import com.dortarix.developertools.deviceapi.helpers.SerialFixer;
import com.dortarix.developertools.deviceapi.helpers.SystemProperties;

/**
 * Implements device specific features
 */
class DeviceApiAlgizRT7 extends DeviceApi {

    DeviceApiAlgizRT7(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Algiz RT7";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.build.update");
    }

    @Override
    public String getDeviceKey() {
        return "algiz_rt7";
    }

    @Override
    public String getSerial() {
        String serial;
        // True under Config.DEFAULT, whose "*" entry matches any key, so the unit serial property
        // is read by default.
        if (getConfig().useUnitSerial("algiz_rt7")) {
            serial = SystemProperties.get(getContext(),"ro.device.unitserialno");
        } else {
            serial = super.getSerial();
        }

        // The base class branch has already been through SerialFixer once, so here it is passed
        // through fix a second time.
        return SerialFixer.fix(getContext(), serial, getConfig());
    }


}
