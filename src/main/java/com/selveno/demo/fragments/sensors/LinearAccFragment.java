/*
 * Shows live linear acceleration readings in m/s², one value per axis. sensorItemFragmentView
 * inflates the layout, writes the sensor's fixed facts into text views, and sets three colored
 * line series on a graph. It also wires a button that toggles between a details panel and the
 * graph card. onSensorChanged updates the three texts from each event and appends each axis value
 * to its series at a shared x. The text views and series are fields set while building the view
 * and read on each reading, so building must happen before readings arrive.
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

public class LinearAccFragment extends SensorBaseFragment {

    private TextView textXLAcc, textYLAcc, textZLAcc;
    private LineGraphSeries<DataPoint> seriesLAccX, seriesLAccY, seriesLAccZ;
    /**
     * One x counter for all three series, so the three points from an event share an x; it starts
     * at 5 and rises by 0.2 per event.
     */
    private double graphLastLAccXValue = 5d;

    @Override
    public Sensor getSensor() {
        return sensorManager().getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_linear_acc, container, false);

        // XYZ values
        textXLAcc = view.findViewById(R.id.textXLAcc);
        textYLAcc = view.findViewById(R.id.textYLAcc);
        textZLAcc = view.findViewById(R.id.textZLAcc);

        // Information title
        ((TextView) view.findViewById(R.id.textNameLAcc)).setText(getSensor().getName());
        ((TextView) view.findViewById(R.id.textVendorLAcc)).setText(getSensor().getVendor());
        ((TextView) view.findViewById(R.id.textVersionLAcc)).setText(String.valueOf(getSensor().getVersion()));
        ((TextView) view.findViewById(R.id.textPowerLAcc)).setText(String.format("%smA", getSensor().getPower()));
        ((TextView) view.findViewById(R.id.textResolutionLAcc)).setText(String.format("%sm/s²", getSensor().getResolution()));
        ((TextView) view.findViewById(R.id.textMaxRangeLAcc)).setText(String.format("%sm/s²", getSensor().getMaximumRange()));

        // Graph values
        GraphView graphView = view.findViewById(R.id.graphLAcc);
        seriesLAccX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesLAccY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesLAccZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        // X, Y, Z are passed in the same order as their colors above: dark primary, orange, green.
        graphViewSetupXYZ(graphView, seriesLAccX, seriesLAccY, seriesLAccZ);

        // Details
        final boolean[] isDetails = {false};
        ImageButton showDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphLAcc);
        // The listener flips isDetails, held in a one-element final array because the anonymous
        // class can only capture final locals.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When details are hidden, a click shows them and removes the graph from the
                // layout with GONE; otherwise it does the reverse.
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

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // values[0], [1] and [2] are taken as the X, Y and Z axes.
        float linearAccX = event.values[0];
        float linearAccY = event.values[1];
        float linearAccZ = event.values[2];

        // Rounded to two decimals in the device locale, then suffixed: -0.456 becomes "-0.46m/s²".
        textXLAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", linearAccX)));
        textYLAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", linearAccY)));
        textZLAcc.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", linearAccZ)));

        graphLastLAccXValue += 0.2d;
        // true keeps the graph scrolled to the newest point, and the 50 cap drops the oldest once
        // 50 are held. Points sit at x=5.2, 5.4, and so on, so the 50 kept always span 9.8 units
        // of x.
        seriesLAccX.appendData(new DataPoint(graphLastLAccXValue, event.values[0]), true, 50);
        seriesLAccY.appendData(new DataPoint(graphLastLAccXValue, event.values[1]), true, 50);
        seriesLAccZ.appendData(new DataPoint(graphLastLAccXValue, event.values[2]), true, 50);
    }

}
