/*
 * Shows live ambient light readings in lux with one graph series. sensorItemFragmentView inflates
 * the layout, fills in fixed facts about the light sensor, builds a single series, and wires a
 * button that swaps a details panel with the graph card. onSensorChanged shows values[0] as a
 * whole number of lux and appends it to the series at an x that rises per reading. It writes to
 * fields assigned while building the view, so the view must exist first.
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

public class LightFragment extends SensorBaseFragment {

    private TextView textValueLight;
    private LineGraphSeries<DataPoint> seriesLight;
    /**
     * X position of the last plotted light value; it starts at 5 and rises by 0.2 per reading.
     */
    private double graphLastLightValue = 5d;

    @Override
    public Sensor getSensor() {
        return sensorManager().getDefaultSensor(Sensor.TYPE_LIGHT);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_light, container, false);

        // Current value
        textValueLight = view.findViewById(R.id.textValueLight);

        // Information title
        ((TextView) view.findViewById(R.id.textNameLight)).setText(getSensor().getName());
        ((TextView) view.findViewById(R.id.textVendorLight)).setText(getSensor().getVendor());
        ((TextView) view.findViewById(R.id.textVersionLight)).setText(String.valueOf(getSensor().getVersion()));
        ((TextView) view.findViewById(R.id.textPowerLight)).setText(String.format("%smA", getSensor().getPower()));
        ((TextView) view.findViewById(R.id.textResolutionLight)).setText(String.format("%slx", getSensor().getResolution()));
        ((TextView) view.findViewById(R.id.textMaxRangeLight)).setText(String.format("%slx", getSensor().getMaximumRange()));

        // Graph values
        GraphView graphView = view.findViewById(R.id.graphLight);
        // One series only, since only values[0] is used; "lx" is passed where the three-axis
        // fragments pass the axis letter.
        seriesLight = initSeries(getResources().getColor(R.color.colorPrimaryDark), "lx");
        graphViewSetupX(graphView, seriesLight);

        // Details
        final boolean[] isDetails = {false};
        // The flag is a one-element final array so the anonymous click listener can change it.
        ImageButton showDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphLight);
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The first click shows the details and hides the graph, and the next click brings
                // the graph back.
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
        // "%.0f" rounds to whole lux in the device locale, e.g. 123.6 becomes "124lx".
        textValueLight.setText(String.format("%slx", String.format(Locale.getDefault(), "%.0f", event.values[0])));
        graphLastLightValue += 0.2d;
        // Scrolls to the newest point and keeps at most 50, dropping the oldest; the first point
        // is at x=5.2.
        seriesLight.appendData(new DataPoint(graphLastLightValue, event.values[0]), true, 50);
    }

}
