/*
 * Opens the Barcode screen from the main menu and checks how it depends on the device model. Each
 * test sets the model, calls StandIns.install(), grants the camera permission and taps the first
 * tile. The tests check the add-on table and the visibility of each section, switch between camera
 * and hardware with the buttons, and poll CameraX until the first camera reports OPEN. One test
 * leaves the screen before the camera provider is ready. The @After method shuts the process-wide
 * provider down between tests.
 */
package com.selveno.demo.fragments;

import static android.view.View.GONE;
import static android.view.View.VISIBLE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.camera.core.CameraState;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;

@RunWith(RobolectricTestRunner.class)
public class BarcodeFragmentTest {

    /** CameraX keeps one provider per process: shut it down so the next test starts it afresh. */
    @After
    public void shutDownCameraX() throws Exception {
        // get() blocks until the provider exists; the shutdown is awaited for at most 10 seconds,
        // after which get throws TimeoutException and teardown fails.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get()
                .shutdownAsync().get(10, TimeUnit.SECONDS);
    }

    /** Taps the Barcode tile (index 0) with the camera permission granted, as a user would. */
    private static MainActivity tapBarcode(String model) {
        // The model is set before the activity and the screen are created, so code that reads
        // Build.MODEL while creating them sees this value.
        ShadowBuild.setModel(model);
        StandIns.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        // setup() has already laid out the list, so position 0 has a bound view holder; the click
        // only queues the fragment transaction and does not run it.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        return activity;
    }

    private static View openBarcode(String model) {
        MainActivity activity = tapBarcode(model);
        // Idling runs the pending transaction so the container holds the Barcode fragment;
        // tapBarcode leaves this out so the leaving test can decide when transactions run.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof BarcodeFragment);
        return fragment.requireView();
    }

    private static String row(View view, int index) {
        // Reads the first cell of the given row of the add-on table; the cast fails if that child
        // is not a TableRow.
        TableRow row = (TableRow) ((TableLayout) view.findViewById(R.id.tableScannerAddOns)).getChildAt(index);
        return ((TextView) row.getChildAt(0)).getText().toString();
    }

    /**
     * Expected visibilities in this order: camera layout, open button, close button, barcode
     * result text, hardware detail layout.
     */
    private static void assertVisibility(View view, int camera, int open, int close, int result, int hardwareDetail) {
        assertEquals(camera, view.findViewById(R.id.layoutCamera).getVisibility());
        assertEquals(open, view.findViewById(R.id.openCameraScanner).getVisibility());
        assertEquals(close, view.findViewById(R.id.closeCameraScanner).getVisibility());
        assertEquals(result, view.findViewById(R.id.tvCameraBarcodeResult).getVisibility());
        assertEquals(hardwareDetail, view.findViewById(R.id.layoutHardwareScannerDetail).getVisibility());
    }

    @Test
    public void listedModelShowsItsAddOnsButtonsSwitchSectionsAndCameraXOpensTheBackCamera() throws Exception {
        View view = openBarcode("Nautiz X2");

        // A listed model gets one row per add-on (two here), and both the download and hardware
        // sections show.
        assertEquals(2, ((TableLayout) view.findViewById(R.id.tableScannerAddOns)).getChildCount());
        assertEquals("• Device: NX2-C-RF1-1D (integrated 1D)", row(view, 0));
        assertEquals("• Device: NX2-C-RF1-2D (integrated 2D)", row(view, 1));
        assertEquals(VISIBLE, view.findViewById(R.id.layoutDownloadScanner).getVisibility());
        assertEquals(VISIBLE, view.findViewById(R.id.layoutHardwareScanner).getVisibility());

        // Opening the camera shows the camera, close button and result, and hides the open button
        // and hardware detail; closing reverses all five. Open followed by hardware gives the same
        // state as close.
        view.findViewById(R.id.openCameraScanner).performClick();
        assertVisibility(view, VISIBLE, GONE, VISIBLE, VISIBLE, GONE);
        view.findViewById(R.id.closeCameraScanner).performClick();
        assertVisibility(view, GONE, VISIBLE, GONE, GONE, VISIBLE);
        view.findViewById(R.id.openCameraScanner).performClick();
        view.findViewById(R.id.openHardwareScanner).performClick();
        assertVisibility(view, GONE, VISIBLE, GONE, GONE, VISIBLE);

        // CameraX starts on its own threads, binds on the main thread, then opens camera "0".
        ProcessCameraProvider provider = ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication())
                .get(10, TimeUnit.SECONDS);
        CameraState.Type state = null;
        // Polls at most 500 times, 10 ms apart (about 5 seconds), and idles the main looper each
        // round so CameraX's main-thread binding can run. The loop ends early once OPEN is seen.
        for (int i = 0; i < 500 && state != CameraState.Type.OPEN; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
            // The camera state's LiveData may still hold no value, so null is kept as null rather
            // than dereferenced; get(0) expects at least one available camera.
            CameraState cameraState = provider.getAvailableCameraInfos().get(0).getCameraState().getValue();
            state = cameraState == null ? null : cameraState.getType();
        }
        assertEquals(CameraState.Type.OPEN, state);
    }

    @Test
    public void leavingBeforeCameraXIsReadyLeavesTheGoneViewAlone() throws Exception {
        // tapBarcode does not idle, so the screen's transaction is still pending at this point.
        FragmentManager fragments = tapBarcode("Nautiz X2").getSupportFragmentManager();
        // The screen resumes and asks CameraX for its provider; the user goes back at once.
        fragments.executePendingTransactions();
        assertTrue(fragments.findFragmentById(R.id.fragment) instanceof BarcodeFragment);
        // The pop runs synchronously and destroys the Barcode view before the provider's future
        // has completed.
        fragments.popBackStackImmediate();
        // The provider's listener runs only now, after the view is destroyed.
        ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).get(10, TimeUnit.SECONDS);
        // The test passes when this idle, which runs the late listener, throws nothing and the
        // menu list is back in the container.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(fragments.findFragmentById(R.id.fragment) instanceof MainListFragment);
    }

    @Test
    public void unlistedModelShowsTheFallbackRowAndHidesDownloadAndHardware() {
        // An unlisted model gets only the fallback row, and the camera scanner section still
        // shows.
        View view = openBarcode("Unlisted 1");

        assertEquals(1, ((TableLayout) view.findViewById(R.id.tableScannerAddOns)).getChildCount());
        assertEquals("• No integrated support or add-on available.", row(view, 0));
        assertEquals(GONE, view.findViewById(R.id.layoutDownloadScanner).getVisibility());
        assertEquals(GONE, view.findViewById(R.id.layoutHardwareScanner).getVisibility());
        assertEquals(VISIBLE, view.findViewById(R.id.layoutCameraScanner).getVisibility());
    }
}
