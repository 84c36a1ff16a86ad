/*
 * Gives this model a fixed name, picks its version property by Android release, builds a device
 * key with an optional EU variant, and takes the scanner type from a camera type property.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;
import android.os.Build;

import com.dortarix.developertools.deviceapi.helpers.SystemProperties;

/**
 * Implements device specific features
 */
class DeviceApiNautizX41 extends DeviceApi {

    DeviceApiNautizX41(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Nautiz X41";
    }

    @Override
    public String getCurrentVersion() {
        String version;
        // From Android 11 (API 30) on, the display id is read. Older releases read a separate
        // build number property.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            version = SystemProperties.get(getContext(), "ro.build.display.id");
        } else {
            version = SystemProperties.get(getContext(), "ro.bdmisc.build_number");
        }
        return version;
    }

    @Override
    public String getDeviceKey() {
        if (getConfig().useSkuDeviceKey() && isEuSku()) {
            return "nautiz_x41_eu";
        }
        return "nautiz_x41";
    }

    private boolean isEuSku() {
        // This is an exact, case-sensitive match on Build.PRODUCT.
        return "albatross_EEA".equals(Build.PRODUCT);
    }

    @Override
    public int getScannerType() {
        // Only "3" selects 2D. Every other value, empty included, selects 1D.
        if (!"3".equals(SystemProperties.get(getContext(),"ro.idata.camtype"))) {
            return SCANNERTYPE_1D;
        } else {
            return SCANNERTYPE_2D;
        }
    }

}
