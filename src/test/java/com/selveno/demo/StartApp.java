/*
 * Starts the app the way a launcher would, inside a Robolectric test, then prints what the first
 * screen shows and saves an image of the window. StandIns.install() runs before anything is built.
 * The package manager's launch intent names the activity class, and that class must extend
 * MainActivity. The main looper is drained in rounds so background work can post back before the
 * list is read. The window capture needs the NATIVE graphics mode declared on the class.
 */
package com.selveno.demo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.PixelCopy;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): launches the manifest's launcher activity under Robolectric with
 * the stand-ins installed, prints the titles of the first screen and saves the window as
 * target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        StandIns.install();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // asSubclass throws ClassCastException when the launcher activity is not a MainActivity,
        // so the cast on the next line cannot fail silently.
        Class<?> activityClass = Class.forName(launch.getComponent().getClassName());
        MainActivity activity = (MainActivity) Robolectric.buildActivity(activityClass.asSubclass(MainActivity.class), launch).setup().get();
        // Each round sleeps 10 ms and then runs whatever has reached the main looper, about half a
        // second in all. A single idle would run only what is already queued.
        for (int i = 0; i < 50; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }

        System.out.println("Started " + activity.getComponentName().getClassName() + ": " + activity.getTitle());
        RecyclerView list = activity.findViewById(R.id.list);
        // getChildCount counts only rows the RecyclerView has laid out, so rows below the fold are
        // not printed.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.txtTestListTitle);
            System.out.println("  " + title.getText());
        }

        View decor = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's measured size; a zero width or height makes
        // createBitmap throw IllegalArgumentException.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // -1 means the callback has not run yet; the callback is posted to the main-looper
        // handler, so the idle below is what delivers PixelCopy's result code.
        AtomicInteger result = new AtomicInteger(-1);
        PixelCopy.request(activity.getWindow(), bitmap, result::set, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PixelCopy.SUCCESS, result.get());
        // A relative path resolves against the working directory, and FileOutputStream fails if
        // the target directory does not exist.
        File out = new File("target/start.png");
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Window saved to " + out.getAbsolutePath());
    }
}
