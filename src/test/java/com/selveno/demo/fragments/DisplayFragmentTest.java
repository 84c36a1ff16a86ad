/*
 * Opens the fifth menu tile and checks the sample text's size and colour, whether the reset button
 * is enabled, and the window brightness set by the seek bar. openDisplay fills the screen, text
 * and reset fields that click and the assertions read, so each test calls it first. Expected sizes
 * are converted from sp with the current display metrics, so a font scale set before opening is
 * part of the expected value.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The Display screen, opened from its tile: text size, text colour and window brightness.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class DisplayFragmentTest {

    private MainActivity activity;
    private View screen;
    private TextView text;
    private View reset;

    private void openDisplay() {
        // StandIns.install() runs before the activity is built; the idle after the click runs the
        // fragment transaction so the container holds the screen.
        StandIns.install();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.list);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen = activity.getSupportFragmentManager().findFragmentById(R.id.fragment).requireView();
        text = screen.findViewById(R.id.txtExample);
        reset = screen.findViewById(R.id.buttonDefaultSize);
    }

    private void click(int id) {
        screen.findViewById(id).performClick();
    }

    /** The layout's size is rounded to whole pixels, so half a pixel is allowed. */
    private void assertSp(float sp) {
        // The expected size converts sp to px with the text's own display metrics. At font scale 1
        // and density 2, 18 sp is 36 px, and the assert accepts 35.5 to 36.5.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, text.getResources().getDisplayMetrics());
        assertEquals(px, text.getTextSize(), 0.5f);
    }

    @Test
    public void zoomChangesBy1SpAndResetGoesBackTo18SpBlack() {
        // A larger system font, as many users set it
        RuntimeEnvironment.setFontScale(1.3f);
        openDisplay();
        // At start the text is 18 sp and reset is disabled; one zoom step enables it.
        assertSp(18);
        assertFalse(reset.isEnabled());
        click(R.id.btnZoomIn);
        assertSp(19);
        assertTrue(reset.isEnabled());
        click(R.id.btnZoomOut);
        click(R.id.btnZoomOut);
        // Each zoom step is exactly 1 sp: 18 + 1 − 2 gives 17.
        assertSp(17);
        // The colour changes before reset, so the reset has to restore both size and colour.
        click(R.id.btnTextBlue);
        click(R.id.buttonDefaultSize);
        assertSp(18);
        assertEquals(Color.BLACK, text.getCurrentTextColor());
    }

    @Test
    public void eachColourButtonSetsItsColour() {
        openDisplay();
        assertEquals(Color.BLACK, text.getCurrentTextColor());
        assertFalse(reset.isEnabled());
        click(R.id.btnTextRed);
        assertEquals(0xFFC30000, text.getCurrentTextColor());
        // Any colour other than black enables reset, just as a size change does.
        assertTrue(reset.isEnabled());
        click(R.id.btnTextBlue);
        assertEquals(0xFF001BAA, text.getCurrentTextColor());
        click(R.id.btnTextGreen);
        assertEquals(0xFF24A019, text.getCurrentTextColor());
        click(R.id.btnTextYellow);
        assertEquals(0xFFFFDA3A, text.getCurrentTextColor());
    }

    @Test
    public void dragOfTheSeekBarSetsTheWindowBrightness() {
        openDisplay();
        SeekBar bar = screen.findViewById(R.id.brightnessSeekBar);
        // The window starts at full brightness 1f, and a delta of 0 demands the exact value.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);
        // Not from the user: the window keeps its brightness
        bar.setProgress(70);
        // setProgress is not a user change, so the listener leaves the window attributes as they
        // were.
        assertEquals(1f, activity.getWindow().getAttributes().screenBrightness, 0f);

        // The user drags from 80 % to 40 % of the track
        float width = bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight();
        float y = bar.getHeight() / 2f;
        // Touch x positions are measured from the left padding across the track width; DOWN at 80
        // %, then MOVE and UP at 40 %, with event times 50 ms apart.
        long time = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, bar.getPaddingLeft() + 0.8f * width, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, bar.getPaddingLeft() + 0.4f * width, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, bar.getPaddingLeft() + 0.4f * width, y, 0));
        assertEquals(40, bar.getProgress());
        // A progress of 40 gives brightness 0.4, which is the progress divided by 100.
        assertEquals(0.4f, activity.getWindow().getAttributes().screenBrightness, 0.001f);
    }
}
