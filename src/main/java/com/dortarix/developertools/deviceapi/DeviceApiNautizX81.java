/*
 * Gives this model a fixed name and device key and reads its version from
 * ro.amobile.software.version. Serial and scanner type are inherited, so no scanner is reported.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;

import com.dortarix.developertools.deviceapi.helpers.SystemProperties;

/**
 * Implements device specific features
 */
class DeviceApiNautizX81 extends DeviceApi {

    DeviceApiNautizX81(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Nautiz X81";
    }

    @Override
    public String getCurrentVersion() {
        return SystemProperties.get(getContext(),"ro.amobile.software.version");
    }

    @Override
    public String getDeviceKey() {
        return "nautiz_x81";
    }

}
