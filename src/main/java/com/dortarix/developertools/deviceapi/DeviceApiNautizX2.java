/*
 * Gives this model a fixed name, a version read from one of two system properties, a device key
 * that can be built from the product name property, and a scanner type taken from a camera type
 * property. Serial handling is inherited from the base class.
 */
package com.dortarix.developertools.deviceapi;

import android.content.Context;
import android.text.TextUtils;

import com.dortarix.developertools.deviceapi.helpers.SystemProperties;

/**
 * Implements device specific features
 */
class DeviceApiNautizX2 extends DeviceApi {

    DeviceApiNautizX2(Context context, Config config) {
        super(context, config);
    }

    public String getName() {
        return "Nautiz X2";
    }

    @Override
    public String getCurrentVersion() {
        // Prefer the custom build version, fall back to the display id
        String customVersion = SystemProperties.get(getContext(), "ro.custom.build.version");
        if (TextUtils.isEmpty(customVersion)) {
            customVersion = SystemProperties.get(getContext(), "ro.build.display.id");
        }
        return customVersion;
    }

    @Override
    public String getDeviceKey() {
        if (getConfig().useSkuDeviceKey()) {
            String skuDeviceKey = SystemProperties.get(getContext(), "ro.product.name");
            // Lowercases the value and replaces spaces with underscores, so "My Product" becomes
            // "my_product".
            return skuDeviceKey.toLowerCase().replace(" ", "_");
        }
        return "nautiz_x2";
    }

    @Override
    public int getScannerType() {
        // Only the exact string "3" gives 2D. Any other value, including an empty one, gives 1D.
        if (!"3".equals(SystemProperties.get(getContext(),"ro.idata.camtype"))) {
            return DeviceApi.SCANNERTYPE_1D;
        } else {
            return DeviceApi.SCANNERTYPE_2D;
        }
    }

}
