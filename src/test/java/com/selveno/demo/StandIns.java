package com.selveno.demo;

/**
 * Installs into Robolectric what the device itself would bring: the stand-ins from stubs/ and the
 * hardware that Robolectric plays. The start run and the tests call it before the app starts.
 */
public final class StandIns {

    private StandIns() {
    }

    public static void install() {
    }
}
