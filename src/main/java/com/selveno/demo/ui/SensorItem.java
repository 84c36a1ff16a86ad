package com.selveno.demo.ui;

/**
 * A sensor list entry; the type is the sensor's label, which the list shows and the click handler
 * matches on.
 */
public class SensorItem {
    /**
     * Fixed at construction. Renaming a label also changes what the click handler matches.
     */
    private final String type;

    public SensorItem(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
