/*
 * Shows live accelerometer readings. sensorItemFragmentView inflates the layout, fills in fixed
 * facts about the sensor, builds three colored line series on one graph and wires a button that
 * swaps between a details panel and the graph card. onSensorChanged then writes each axis value as
 * text and appends it to the matching series. The text views and series are stored in fields by
 * sensorItemFragmentView and read by onSensorChanged, so the view must be built before the first
 * reading is handled.
 */
package com.selveno.demo.fragments.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;
import com.selveno.demo.R;

import java.util.Locale;

public class AccelerometerFragment extends SensorBaseFragment {

    private TextView textXAcc, textYAcc, textZAcc;
    private LineGraphSeries<DataPoint> seriesAccX, seriesAccY, seriesAccZ;
    /**
     * X position of the last plotted point, shared by all three series so their points line up;
     * starts at 5 and grows by 0.2 per reading.
     */
    private double graphLastAccXValue = 5d;

    @Override
    public Sensor getSensor() {
        return sensorManager().getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_acceleromter, container, false);

        // XYZ values
        textXAcc = view.findViewById(R.id.textXAcc);
        textYAcc = view.findViewById(R.id.textYAcc);
        textZAcc = view.findViewById(R.id.textZAcc);

        // Information title
        ((TextView) view.findViewById(R.id.textNameAcc)).setText(getSensor().getName());
        ((TextView) view.findViewById(R.id.textVendorAcc)).setText(getSensor().getVendor());
        ((TextView) view.findViewById(R.id.textVersionAcc)).setText(String.valueOf(getSensor().getVersion()));
        ((TextView) view.findViewById(R.id.textPowerAcc)).setText(String.format("%smA", getSensor().getPower()));
        ((TextView) view.findViewById(R.id.textResolutionAcc)).setText(String.format("%sm/s²", getSensor().getResolution()));
        ((TextView) view.findViewById(R.id.textMaxRangeAcc)).setText(String.format("%sm/s²", getSensor().getMaximumRange()));

        // Graph values
        GraphView graphView = view.findViewById(R.id.graphAcc);
        seriesAccX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesAccY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesAccZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        // The order X, Y, Z here matches the colors set above: dark primary, orange, green.
        graphViewSetupXYZ(graphView, seriesAccX, seriesAccY, seriesAccZ);

        // Details
        final boolean[] isDetails = {false};
        ImageButton showDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphAccelerometer);
        // The flag lives in a one-element array because the anonymous listener can only capture
        // final locals, yet it must flip the value on each click.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click shows the details and hides the graph, and the next click
                // reverses it; GONE also frees the hidden view's layout space.
                if (!isDetails[0]) {
                    layoutDetails.setVisibility(View.VISIBLE);
                    cardGraph.setVisibility(View.GONE);
                    isDetails[0] = true;
                } else {
                    layoutDetails.setVisibility(View.GONE);
                    cardGraph.setVisibility(View.VISIBLE);
                    isDetails[0] = false;
                }
            }
        });

        return view;
    }

    /**
     * Accuracy changes are ignored, so values are shown whatever their reported accuracy.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float accX = event.values[0];
        float accY = event.values[1];
        float accZ = event.values[2];

        // The inner format rounds to two decimals in the device locale, e.g. 9.80665 becomes
        // "9.81" ("9,81" where a comma is the decimal mark), and the outer one appends the unit:
        // "9.81m/s²".
        textXAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", accX)));
        textYAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", accY)));
        textZAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", accZ)));

        graphLastAccXValue += 0.2d;
        // appendData with true scrolls to the newest point and keeps at most 50 points, dropping
        // the oldest. The first reading lands at x=5.2, and the kept 50 points always cover 9.8
        // units of x, since x grows by a fixed 0.2 each call.
        seriesAccX.appendData(new DataPoint(graphLastAccXValue, event.values[0]), true, 50);
        seriesAccY.appendData(new DataPoint(graphLastAccXValue, event.values[1]), true, 50);
        seriesAccZ.appendData(new DataPoint(graphLastAccXValue, event.values[2]), true, 50);
    }

}
