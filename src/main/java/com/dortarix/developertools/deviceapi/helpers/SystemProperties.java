package com.dortarix.developertools.deviceapi.helpers;

import android.content.Context;

import java.lang.reflect.Method;

/**
 * Reads Android system properties through the hidden class android.os.SystemProperties.
 */
public class SystemProperties {

    /**
     * Gets the value of a system property.
     *
     * @param context an application context
     * @param key     the property name, e.g. "ro.build.display.id"
     * @return the value, or "" when the property is unset or cannot be read
     */
    public static String get(Context context, String key) {
        // The class is not in the public SDK, so it is looked up by reflection. Any failure,
        // including a missing class or method, gives "" instead of an exception. The context is
        // not used.
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            String value = (String) get.invoke(null, key);
            return value == null ? "" : value;
        } catch (Exception e) {
            return "";
        }
    }
}
