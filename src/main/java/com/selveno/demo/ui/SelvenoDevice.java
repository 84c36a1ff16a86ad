/*
 * Classifies the running device by exact, case-sensitive comparison of Build.MODEL against fixed
 * model names: isSelvenoDevice accepts eleven names and isEolDevice accepts five. Four names
 * appear in both lists, so one device can be reported as recognised and as end of life at the same
 * time.
 */
package com.selveno.demo.ui;

import android.os.Build;

public class SelvenoDevice {
    public static boolean isSelvenoDevice() {
        switch (Build.MODEL) {
            case "Nautiz X21":
            case "Nautiz X81":
            case "ALGIZ_RT8":
            case "ALGIZ_RT10":
            case "X6 Pro":
            case "NX21EE":
            case "Nautiz X2":
            case "Nautiz X41":
            case "Nautiz X9P":
            case "NAUTIZ_X2":
            case "NAUTIZ_X6P":
                return true;

            default:
                return false;
        }
    }

    /**
     * This list is not a subset of isSelvenoDevice: "NAUTIZ_X6" appears here but only "NAUTIZ_X6P"
     * appears there.
     */
    public static boolean isEolDevice() {
        switch (Build.MODEL) {
            case "Nautiz X2":
            case "Nautiz X41":
            case "Nautiz X9P":
            case "NAUTIZ_X2":
            case "NAUTIZ_X6":
                return true;

            default:
                return false;
        }
    }
}
