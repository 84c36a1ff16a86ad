package com.dortarix.developertools.deviceapi;

import android.content.Context;
import android.os.Build;

import com.dortarix.developertools.deviceapi.helpers.SystemProperties;

/**
 * Generic implementation for devices that get does not list: the values come from the device
 * itself, the serial and the scanner type from the base class.
 */
class DeviceApiFallback extends DeviceApi {

    /**
     * Nothing model-specific is set up here; the serial and the scanner type stay with the base
     * class and its config.
     */
    DeviceApiFallback(Context context, Config config) {
        super(context, config);
    }

    /**
     * Build.MODEL exactly as the device reports it, with case and spaces kept; getDeviceKey
     * derives from the same value.
     */
    public String getName() {
        return Build.MODEL;
    }

    @Override
    public String getCurrentVersion() {
        // Returns "", never null, when the property is unset or cannot be read.
        return SystemProperties.get(getContext(), "ro.build.display.id");
    }

    @Override
    public String getDeviceKey() {
        // Example: Build.MODEL "Nautiz X10" gives "nautiz_x10", as the other models' keys read.
        return Build.MODEL.toLowerCase().replace(" ", "_");
    }

}
