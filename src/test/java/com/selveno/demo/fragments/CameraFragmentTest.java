/*
 * Opens the Camera screen (tile 3) with the camera permission granted, then acts as the camera
 * app. It reads the ACTION_IMAGE_CAPTURE intent the screen started, writes a JPEG of a chosen size
 * to that intent's output uri, and delivers the result. Assertions read the bitmap in the image
 * view. openCamera sets the activity and imageView fields that every other helper reads, so it
 * must run first in each test.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBuild;

/** Native graphics: the image view decodes the photo from its content uri as a device does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraFragmentTest {

    private MainActivity activity;
    private ImageView imageView;

    /** Opens the Camera tile (index 3) with the camera permission granted, as a user would. */
    private void openCamera(String model) {
        ShadowBuild.setModel(model);
        StandIns.install();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertTrue(fragment instanceof CameraFragment);
        imageView = fragment.requireView().findViewById(R.id.imageView);
    }

    /** The capture request the app started; checks it asks for a photo into its FileProvider. */
    private Intent nextCapture() {
        // Each call takes the next recorded start-for-result, so two calls return two different
        // capture requests in order.
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        // The output must be a content uri under the app's file provider, so the resolver below
        // can open it for writing.
        assertTrue(output(capture).toString().startsWith("content://com.selveno.demo.fileprovider/"));
        return capture;
    }

    private static Uri output(Intent capture) {
        // The typed getParcelableExtra overload exists only from API 33, so these tests need a
        // sandbox SDK at that level or above.
        return capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class);
    }

    /** The camera app's part: writes a JPEG into the output uri and returns RESULT_OK. */
    private void takePhoto(Intent capture, int width, int height) throws Exception {
        try (OutputStream out = activity.getContentResolver().openOutputStream(output(capture))) {
            // A blank bitmap is enough because only the photo's size is checked; the JPEG is
            // written at quality 90.
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The result carries no data intent, so the screen has to read the photo from the output
        // uri it chose.
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Bitmap shown() {
        return ((BitmapDrawable) imageView.getDrawable()).getBitmap();
    }

    @Test
    public void photoFromTheCameraAppIsShownAndTheButtonTakesAnother() throws Exception {
        openCamera("Nautiz X9");

        // The first capture request is started when the screen opens, with no button pressed.
        Intent first = nextCapture();
        takePhoto(first, 64, 48);
        assertEquals(64, shown().getWidth());
        assertEquals(48, shown().getHeight());

        activity.findViewById(R.id.buttonOpenCamera).performClick();
        Intent second = nextCapture();
        // Each request gets its own uri, so the second photo does not overwrite the first.
        assertNotEquals(output(first), output(second));
        takePhoto(second, 48, 64);
        // A width of 48 shows that the second photo replaced the first, which was 64 wide.
        assertEquals(48, shown().getWidth());
    }

    @Test
    public void failedCaptureLeavesTheImageViewEmpty() {
        openCamera("Nautiz X9");
        // The drawable held at the start, possibly null, is kept; assertSame passes only if a
        // cancelled capture sets nothing new.
        Drawable empty = imageView.getDrawable();

        shadowOf(activity).receiveResult(nextCapture(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(empty, imageView.getDrawable());
    }

    @Test
    public void x6ProLoadsThePhotoScaledToTheView() throws Exception {
        openCamera("X6 Pro");
        // Integer division over both sides: for example, a 320×240 px view gives max(4, 4) = 4.
        // factor > 1 holds only if the view is at most 640 px wide or at most 480 px high.
        int factor = Math.max(1280 / imageView.getWidth(), 960 / imageView.getHeight());
        assertTrue(factor > 1);

        takePhoto(nextCapture(), 1280, 960);

        // The expected bitmap is the photo shrunk by the same whole factor on both sides: 1280×960
        // with factor 4 is 320×240.
        assertEquals(1280 / factor, shown().getWidth());
        assertEquals(960 / factor, shown().getHeight());
    }
}
