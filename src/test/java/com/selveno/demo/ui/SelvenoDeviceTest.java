/*
 * Sets Robolectric's build model to several spellings and checks SelvenoDevice's two answers for
 * each: whether the model counts as one of its devices and whether it counts as end of life.
 */
package com.selveno.demo.ui;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class SelvenoDeviceTest {

    @Test
    public void devicesAndEndOfLifeAsWritten() {
        // Each setModel replaces the previous model, so each pair of asserts sees only the model
        // just set.
        ShadowBuild.setModel("X6 Pro");
        assertTrue(SelvenoDevice.isSelvenoDevice());
        assertFalse(SelvenoDevice.isEolDevice());
        ShadowBuild.setModel("Nautiz X41");
        assertTrue(SelvenoDevice.isSelvenoDevice());
        assertTrue(SelvenoDevice.isEolDevice());
        // End of life, though not among the devices
        ShadowBuild.setModel("NAUTIZ_X6");
        assertFalse(SelvenoDevice.isSelvenoDevice());
        assertTrue(SelvenoDevice.isEolDevice());
        // Exact spelling only
        ShadowBuild.setModel("nautiz x41");
        assertFalse(SelvenoDevice.isSelvenoDevice());
        assertFalse(SelvenoDevice.isEolDevice());
    }
}
