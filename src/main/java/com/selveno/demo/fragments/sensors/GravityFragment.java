/*
 * Shows live gravity sensor readings in m/s². sensorItemFragmentView inflates the layout, fills in
 * the sensor's name, vendor, version, power, resolution and range, and sets up three line series
 * on one graph. It also wires a button that toggles between a details panel and the graph card.
 * Each SensorEvent passed to onSensorChanged updates the three axis texts and adds a point to each
 * series at a shared, growing x. The fields filled while building the view are what
 * onSensorChanged writes to, so the view must exist before readings are handled.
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

public class GravityFragment extends SensorBaseFragment {

    private TextView textXGrav, textYGrav, textZGrav;
    private LineGraphSeries<DataPoint> seriesGravX, seriesGravY, seriesGravZ;
    /**
     * Shared x counter for all three series; it begins at 5 and is raised by 0.2 before each set
     * of points is added.
     */
    private double graphLastGravXValue = 5d;

    @Override
    public Sensor getSensor() {
        return sensorManager().getDefaultSensor(Sensor.TYPE_GRAVITY);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gravity, container, false);

        // XYZ values
        textXGrav = view.findViewById(R.id.textXGrav);
        textYGrav = view.findViewById(R.id.textYGrav);
        textZGrav = view.findViewById(R.id.textZGrav);

        // Information title
        ((TextView) view.findViewById(R.id.textNameGrav)).setText(getSensor().getName());
        ((TextView) view.findViewById(R.id.textVendorGrav)).setText(getSensor().getVendor());
        ((TextView) view.findViewById(R.id.textVersionGrav)).setText(String.valueOf(getSensor().getVersion()));
        ((TextView) view.findViewById(R.id.textPowerGrav)).setText(String.format("%smA", getSensor().getPower()));
        ((TextView) view.findViewById(R.id.textResolutionGrav)).setText(String.format("%sm/s²", getSensor().getResolution()));
        ((TextView) view.findViewById(R.id.textMaxRangeGrav)).setText(String.format("%sm/s²", getSensor().getMaximumRange()));

        // Graph values
        GraphView graphView = view.findViewById(R.id.graphGrav);
        seriesGravX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesGravY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesGravZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        // Passes the series in X, Y, Z order, matching the dark primary, orange and green colors
        // given above.
        graphViewSetupXYZ(graphView, seriesGravX, seriesGravY, seriesGravZ);

        // Details
        final boolean[] isDetails = {false};
        ImageButton showDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphGrav);
        // The click handler needs a mutable flag, so it is kept in a one-element final array
        // instead of a plain local boolean.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Odd clicks show the details and hide the graph, even clicks bring the graph
                // back; GONE means the hidden view takes no layout space.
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

    /**
     * values[0..2] are read as the X, Y and Z components.
     */
    @Override
    public void onSensorChanged(SensorEvent event) {
        float gravX = event.values[0];
        float gravY = event.values[1];
        float gravZ = event.values[2];

        // Two-decimal rounding in the device locale, then the unit: 0.123 becomes "0.12m/s²".
        textXGrav.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", gravX)));
        textYGrav.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", gravY)));
        textZGrav.setText(String.format("%sm/s²", String.format(Locale.getDefault(), "%.2f", gravZ)));

        graphLastGravXValue += 0.2d;
        // With scroll set to true the graph follows the newest point, and the 50 limit drops the
        // oldest once 50 are held. x goes 5.2, 5.4, and so on, reaching about 15.0 on the 50th
        // reading.
        seriesGravX.appendData(new DataPoint(graphLastGravXValue, event.values[0]), true, 50);
        seriesGravY.appendData(new DataPoint(graphLastGravXValue, event.values[1]), true, 50);
        seriesGravZ.appendData(new DataPoint(graphLastGravXValue, event.values[2]), true, 50);
    }

}
