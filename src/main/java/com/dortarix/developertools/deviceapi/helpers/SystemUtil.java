package com.dortarix.developertools.deviceapi.helpers;

/**
 * Reads the unit serials that the vendors' firmware keeps on the device.
 */
public class SystemUtil {

    /**
     * Gets the unit serial of devices with Unistrong firmware (Algiz RT8, Nautiz X6, Nautiz X6P).
     * The firmware keeps it in the system property "ro.unistrong.serialno".
     *
     * @return the serial, or "" when the device has none
     */
    public static String getUnistrongSerial() {
        // get never returns null, so trim() cannot fail. A property holding only blanks comes out
        // as "", the same as an unset one.
        return SystemProperties.get(null, "ro.unistrong.serialno").trim();
    }

    /**
     * Gets the unit serial of devices with Zoomsmart firmware (Algiz RT10). The firmware keeps it
     * in the system property "ro.zoomsmart.serialno".
     *
     * @return the serial, or "" when the device has none
     */
    public static String getZoomsmartSerial() {
        // Same rule as above: the result is never null, and blanks are trimmed away.
        return SystemProperties.get(null, "ro.zoomsmart.serialno").trim();
    }
}
