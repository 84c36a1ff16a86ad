/*
 * Drives the RFID screen through the real activity. Each test sets up the shadowed NFC adapter and
 * package features, opens the screen from the main list, then reads back texts, view visibility,
 * reader-mode state and started intents. nfcHardware must run before openRfid, because the screen
 * reads the adapter as it opens and again on each resume. Tag reads are simulated by sending a
 * mock tag through the shadow adapter, and pause and resume go through the ActivityController that
 * openRfid keeps.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageManager;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class RfidFragmentTest {

    /**
     * Kept from openRfid so tests can pause and resume the activity and read the intents it
     * started.
     */
    private ActivityController<MainActivity> controller;

    @Before
    public void setUp() {
        StandIns.install();
    }

    /** Starts the app and taps the RFID tile (index 1), which asks for no permission. */
    private View openRfid() {
        // setup() takes the activity through create, start and resume, so the main list's view
        // holders can be looked up for the click below.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView list = controller.get().findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The tile click commits the fragment change on the main looper; idling it first lets
        // findFragmentById return the RFID fragment.
        shadowOf(Looper.getMainLooper()).idle();
        RfidFragment fragment = (RfidFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.fragment);
        return fragment.requireView();
    }

    /** A device with NFC hardware; the adapter on or off. */
    private ShadowNfcAdapter nfcHardware(boolean enabled) {
        // Declares NFC on the package manager before the adapter is fetched, so the device reports
        // NFC hardware.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_NFC, true);
        ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
        // The flag decides which branch the screen takes: true leads to the reader and animation,
        // false to the error view.
        adapter.setEnabled(enabled);
        return adapter;
    }

    private static String text(View screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static String firstRow(View screen) {
        TableLayout table = screen.findViewById(R.id.tableRfidAddOns);
        // Reads the first cell of the first row of the add-ons table, the line naming the
        // available reader.
        return ((TextView) ((TableRow) table.getChildAt(0)).getChildAt(0)).getText().toString();
    }

    @Test
    public void nfcOnReadsTagsWhileResumedAndOpensTheSettings() {
        ShadowNfcAdapter adapter = nfcHardware(true);
        View screen = openRfid();
        assertEquals("NFC enabled", text(screen, R.id.tvNfc));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nfcAnimation).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nfcAnimationError).getVisibility());
        assertEquals("\u2022 Device: integrated NFC reader", firstRow(screen));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.layoutDownloadRfid).getVisibility());
        // Reader mode is on as soon as the screen is resumed with NFC enabled, before any tag
        // arrives.
        assertTrue(adapter.isInReaderMode());

        // Tag has no public constructor, so the createMockTag factory is called by reflection with
        // a four-byte id, an empty technology list, no extras and cookie 0.
        Tag tag = ReflectionHelpers.callStaticMethod(Tag.class, "createMockTag",
                ClassParameter.from(byte[].class, new byte[]{0x04, (byte) 0xA2, 0x2B, (byte) 0x9C}),
                ClassParameter.from(int[].class, new int[0]),
                ClassParameter.from(Bundle[].class, new Bundle[0]),
                ClassParameter.from(long.class, 0L));
        adapter.dispatchTagDiscovered(tag);
        // Drained so any UI update the reader callback queued has run before the result text is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        // The id bytes 0x04, 0xA2, 0x2B, 0x9C come out as two-digit upper-case hex joined by
        // colons.
        assertEquals("Tag ID: 04:A2:2B:9C", text(screen, R.id.tvNfcResult));

        screen.findViewById(R.id.buttonOpenNfcSettings).performClick();
        assertEquals(Settings.ACTION_NFC_SETTINGS, shadowOf(controller.get()).getNextStartedActivity().getAction());

        // Pausing must leave reader mode and resuming must enter it again, so the reader is only
        // held while the screen is in front.
        controller.pause();
        assertFalse(adapter.isInReaderMode());
        controller.resume();
        assertTrue(adapter.isInReaderMode());
    }

    @Test
    public void nfcOffShowsTheErrorUntilItIsTurnedOn() {
        ShadowNfcAdapter adapter = nfcHardware(false);
        View screen = openRfid();
        assertEquals("NFC disabled", text(screen, R.id.tvNfc));
        assertEquals(View.GONE, screen.findViewById(R.id.nfcAnimation).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nfcAnimationError).getVisibility());
        assertFalse(adapter.isInReaderMode());

        // Turned on in the settings: back on the screen it reads tags.
        controller.pause();
        // Changing the flag while paused and then resuming shows that the status, the animations
        // and reader mode are checked again on resume, not only when the screen is built.
        adapter.setEnabled(true);
        controller.resume();
        assertEquals("NFC enabled", text(screen, R.id.tvNfc));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nfcAnimation).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nfcAnimationError).getVisibility());
        assertTrue(adapter.isInReaderMode());
    }

    @Test
    public void withoutNfcHardwareTheErrorAndTheFallbackShow() {
        // Set before openRfid so the screen finds no NFC hardware when it is first built;
        // nfcHardware is not called here.
        ShadowNfcAdapter.setNfcHardwareExists(false);
        View screen = openRfid();
        assertEquals("NFC not available", text(screen, R.id.tvNfc));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.nfcAnimationError).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.nfcAnimation).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.buttonOpenNfcSettings).getVisibility());
        assertEquals("\u2022 No integrated support or add-on available.", firstRow(screen));
        assertEquals(View.GONE, screen.findViewById(R.id.layoutDownloadRfid).getVisibility());
    }
}
