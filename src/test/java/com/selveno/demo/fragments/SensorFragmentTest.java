/*
 * Exercises the Sensor tile end to end. Sensors are registered on the shadowed SensorManager with
 * fixed details, the activity is started and the Sensor tile tapped, and each test then opens a
 * screen from the sensor list and drives it with simulated events. The list and screens read the
 * manager when they are opened, so addSensor calls come before openSensorList or openScreen, or
 * before the list is reopened as in the first test. Navigation goes through click and back, and
 * both idle the main looper so fragment changes are committed before current() is read.
 */
package com.selveno.demo.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.Series;
import com.selveno.demo.MainActivity;
import com.selveno.demo.R;
import com.selveno.demo.StandIns;
import com.selveno.demo.fragments.sensors.AccelerometerFragment;
import com.selveno.demo.fragments.sensors.GravityFragment;
import com.selveno.demo.fragments.sensors.GyroscopeFragment;
import com.selveno.demo.fragments.sensors.LightFragment;
import com.selveno.demo.fragments.sensors.LinearAccFragment;
import com.selveno.demo.fragments.sensors.MagnetometerFragment;
import com.selveno.demo.fragments.sensors.PressureFragment;
import com.selveno.demo.fragments.sensors.ProximityFragment;
import com.selveno.demo.fragments.sensors.RotationVecFragment;
import com.selveno.demo.fragments.sensors.StepCounterFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.util.ReflectionHelpers;

/**
 * The Sensor tile lists the sensors the device has and opens each sensor's screen; one
 * test per kind of screen (three axes with graph, light, single value, proximity).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
public class SensorFragmentTest {

    /**
     * Null until openSensorList runs; openScreen uses that to start the app only once per test,
     * since JUnit makes a new instance for each test.
     */
    private MainActivity activity;

    @Before
    public void setUp() {
        StandIns.install();
    }

    @Test
    public void listShowsPresentSensorsInOrderAndOpensEach() {
        // Added in an order unlike the list's. Step counter, light, accelerometer and proximity
        // come out as accelerometer, proximity, light and step counter, so the list follows a
        // fixed order of kinds and not the order of registration.
        addSensor(Sensor.TYPE_STEP_COUNTER, "steps");
        addSensor(Sensor.TYPE_LIGHT, "light");
        addSensor(Sensor.TYPE_ACCELEROMETER, "acc");
        addSensor(Sensor.TYPE_PROXIMITY, "prox");
        openSensorList();
        assertEquals(Arrays.asList("Accelerometer", "Proximity", "Light", "Step counter"), listTitles());

        // Back to the menu, the device gets the other six, the list is built anew.
        back();
        assertTrue(current() instanceof MainListFragment);
        addSensor(Sensor.TYPE_GRAVITY, "grav");
        addSensor(Sensor.TYPE_ROTATION_VECTOR, "rot");
        addSensor(Sensor.TYPE_MAGNETIC_FIELD, "mag");
        addSensor(Sensor.TYPE_PRESSURE, "press");
        addSensor(Sensor.TYPE_LINEAR_ACCELERATION, "lacc");
        addSensor(Sensor.TYPE_GYROSCOPE, "gyro");
        // Tapping the tile again builds a new list, which now holds all ten kinds in the same
        // fixed order.
        click(R.id.list, 5);
        assertEquals(Arrays.asList("Accelerometer", "Magnetometer", "Gyroscope", "Proximity", "Light",
                "Pressure", "Gravity", "Linear acceleration", "Rotation vector", "Step counter"), listTitles());

        // Paired by index with the list above: position i must open screens[i], and back must
        // return to the sensor list each time.
        Class<?>[] screens = {AccelerometerFragment.class, MagnetometerFragment.class, GyroscopeFragment.class,
                ProximityFragment.class, LightFragment.class, PressureFragment.class, GravityFragment.class,
                LinearAccFragment.class, RotationVecFragment.class, StepCounterFragment.class};
        for (int i = 0; i < screens.length; i++) {
            click(R.id.recyclerViewSensor, i);
            assertSame(screens[i], current().getClass());
            back();
            assertTrue(current() instanceof SensorFragment);
        }
    }

    @Test
    public void threeAxisScreenShowsDetailsValuesAndGraph() {
        // addSensor fills vendor, version, power, resolution and maximum range, so the detail
        // texts show those numbers with the unit of the kind: 0.25 with mA, 0.5 and 78.5 with
        // m/s².
        Sensor sensor = addSensor(Sensor.TYPE_ACCELEROMETER, "BMI160 Accelerometer");
        View view = openScreen(0);
        assertTexts(view, new int[]{R.id.textNameAcc, R.id.textVendorAcc, R.id.textVersionAcc, R.id.textPowerAcc,
                        R.id.textResolutionAcc, R.id.textMaxRangeAcc},
                "BMI160 Accelerometer", "Bosch", "2", "0.25mA", "0.5m/s²", "78.5m/s²");

        send(sensor, 1.234f, -2.5f, 9.81f);
        // The value texts show only the latest event, to two decimals, while the graph keeps both
        // events: each axis is its own series, with the first event at x 5.2 and the second at
        // 5.4.
        send(sensor, 0f, 1f, 9.5f);
        assertTexts(view, new int[]{R.id.textXAcc, R.id.textYAcc, R.id.textZAcc}, "0.00m/s²", "1.00m/s²", "9.50m/s²");
        List<Series> series = ((GraphView) view.findViewById(R.id.graphAcc)).getSeries();
        assertEquals(3, series.size());
        assertPoints(series.get(0), 5.2, 1.234, 5.4, 0);
        assertPoints(series.get(1), 5.2, -2.5, 5.4, 1);
        assertPoints(series.get(2), 5.2, 9.81, 5.4, 9.5);

        // The details button swaps the details and the graph, and back again.
        View details = view.findViewById(R.id.layoutDetails);
        View graph = view.findViewById(R.id.cardGraphAccelerometer);
        // Details start hidden and the graph shown.
        assertVisible(details, false, graph, true);
        view.findViewById(R.id.showDetails).performClick();
        assertVisible(details, true, graph, false);
        view.findViewById(R.id.showDetails).performClick();
        assertVisible(details, false, graph, true);
    }

    @Test
    public void lightScreenShowsLuxAndOneLineGraph() {
        Sensor sensor = addSensor(Sensor.TYPE_LIGHT, "TSL2561");
        View view = openScreen(0);
        assertTexts(view, new int[]{R.id.textNameLight, R.id.textResolutionLight, R.id.textMaxRangeLight},
                "TSL2561", "0.5lx", "78.5lx");

        // 123.6 is shown rounded to a whole number, 124lx, while the graph keeps the exact
        // reading.
        send(sensor, 123.6f);
        assertTexts(view, new int[]{R.id.textValueLight}, "124lx");
        List<Series> series = ((GraphView) view.findViewById(R.id.graphLight)).getSeries();
        assertEquals(1, series.size());
        assertPoints(series.get(0), 5.2, 123.6);

        view.findViewById(R.id.showDetails).performClick();
        assertVisible(view.findViewById(R.id.layoutDetails), true, view.findViewById(R.id.cardGraphLight), false);
    }

    @Test
    public void pressureAndStepCounterShowTheirValue() {
        Sensor pressure = addSensor(Sensor.TYPE_PRESSURE, "BMP280");
        Sensor steps = addSensor(Sensor.TYPE_STEP_COUNTER, "Step Counter");
        // Pressure sorts before the step counter, so pressure is at position 0 and the step
        // counter at position 1.
        View view = openScreen(0);
        assertTexts(view, new int[]{R.id.textNamePressure, R.id.textVendorPressure, R.id.textPowerPressure,
                R.id.textResolutionPressure, R.id.textMaxRangePressure}, "BMP280", "Bosch", "0.25mA", "0.5hPa", "78.5hPa");
        send(pressure, 1013.254f);
        // 1013.254 is shown to two decimals.
        assertTexts(view, new int[]{R.id.textValuePressure}, "1013.25hPa");

        back();
        view = openScreen(1);
        assertTexts(view, new int[]{R.id.textNameSteps, R.id.textVersionSteps}, "Step Counter", "2");
        send(steps, 1234.9f);
        // 1234.9 steps show as 1234: the count is cut to a whole number, not rounded.
        assertTexts(view, new int[]{R.id.textValueSteps}, "1234");
    }

    @Test
    public void proximityShowsNearAndFarWithColours() {
        Sensor sensor = addSensor(Sensor.TYPE_PROXIMITY, "APDS-9930");
        // Overrides the 78.5 set by addSensor, so the far text below can be told apart from the
        // default range.
        shadowOf(sensor).setMaximumRange(5f);
        View view = openScreen(0);
        assertTexts(view, new int[]{R.id.textNameProxy, R.id.textResolutionProxy, R.id.textMaxRangeProxy},
                "APDS-9930", "0.5cm", "5.0cm");
        View indicator = view.findViewById(R.id.showProxy);

        // A reading of 0 counts as near; the indicator colour is checked by drawing the view, not
        // by reading a property.
        send(sensor, 0f);
        assertTexts(view, new int[]{R.id.textProxy}, "Near");
        assertEquals(activity.getResources().getColor(R.color.naGreen), drawnColour(indicator));

        // Far shows the sensor's range, whatever distance is reported.
        send(sensor, 3f);
        assertTexts(view, new int[]{R.id.textProxy}, "5.0cm");
        assertEquals(activity.getResources().getColor(R.color.naOrange), drawnColour(indicator));
    }

    /** The colour the view shows near its left edge (the button's text sits in the middle). */
    private static int drawnColour(View view) {
        // Bitmap.createBitmap rejects a zero width or height, so the view must already be laid
        // out; the class's native graphics mode lets the drawn pixels be read back, sampled 4
        // pixels from the left at half height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, view.getHeight() / 2);
    }

    private static SensorManager sensorManager() {
        return (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
    }

    private static Sensor addSensor(int type, String name) {
        // Every sensor gets the same details whatever its kind; vendor, version, power and
        // resolution are written into Sensor's private fields by reflection.
        Sensor sensor = ShadowSensor.newInstance(type);
        shadowOf(sensor).setName(name);
        shadowOf(sensor).setMaximumRange(78.5f);
        ReflectionHelpers.setField(sensor, "mVendor", "Bosch");
        ReflectionHelpers.setField(sensor, "mVersion", 2);
        ReflectionHelpers.setField(sensor, "mPower", 0.25f);
        ReflectionHelpers.setField(sensor, "mResolution", 0.5f);
        // Registering on the shadow manager makes the sensor visible to lists built after this
        // call.
        shadowOf(sensorManager()).addSensor(sensor);
        return sensor;
    }

    private static void send(Sensor sensor, float... values) {
        // The event goes to the listeners registered with the shadow manager, so the screen must
        // be open and listening; the values fill the event in order, x, y, z for three-axis kinds.
        shadowOf(sensorManager()).sendSensorEventToListeners(SensorEventBuilder.newBuilder(sensor, values).build());
    }

    private void openSensorList() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 5 of the main list is the Sensor tile.
        click(R.id.list, 5);
        assertTrue(current() instanceof SensorFragment);
    }

    private View openScreen(int position) {
        if (activity == null) {
            openSensorList();
        }
        click(R.id.recyclerViewSensor, position);
        return current().requireView();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a row that is not bound, so the position
     * must be one the list has laid out; the idle commits the resulting fragment change.
     */
    private void click(int listId, int position) {
        RecyclerView list = activity.findViewById(listId);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void back() {
        // Goes through the activity's back handling and then idles, so current() sees the fragment
        // that was underneath.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Fragment current() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    private List<String> listTitles() {
        RecyclerView list = activity.findViewById(R.id.recyclerViewSensor);
        List<String> titles = new ArrayList<>();
        // Every row must be bound for its title to be read, since an unbound position has no view
        // holder.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            titles.add(((TextView) list.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.textSensorItem))
                    .getText().toString());
        }
        return titles;
    }

    /**
     * Compares ids[i] with expected[i]; expected needs at least as many entries as ids.
     */
    private static void assertTexts(View root, int[] ids, String... expected) {
        for (int i = 0; i < ids.length; i++) {
            assertEquals(expected[i], ((TextView) root.findViewById(ids[i])).getText().toString());
        }
    }

    /** Expects the series to hold exactly the given x, y pairs. */
    @SuppressWarnings("unchecked")
    private static void assertPoints(Series series, double... xy) {
        // Walks every point between the series' lowest and highest x, taking xy two entries at a
        // time; x is checked to 1e-6 and y to 1e-5, which allows for float readings widened to
        // double.
        Iterator<DataPoint> it = series.getValues(series.getLowestValueX(), series.getHighestValueX());
        int i = 0;
        while (it.hasNext()) {
            DataPoint p = it.next();
            assertEquals(xy[i++], p.getX(), 1e-6);
            assertEquals(xy[i++], p.getY(), 1e-5);
        }
        // After the walk i is twice the number of points, so this fails when the series has fewer
        // points than given; extra points fail earlier with an index out of bounds.
        assertEquals(xy.length, i);
    }

    private static void assertVisible(View details, boolean detailsShown, View graph, boolean graphShown) {
        // Hidden here means GONE, not INVISIBLE.
        assertEquals(detailsShown ? View.VISIBLE : View.GONE, details.getVisibility());
        assertEquals(graphShown ? View.VISIBLE : View.GONE, graph.getVisibility());
    }
}
