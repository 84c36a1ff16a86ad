/*
 * Shows live gyroscope readings in rad/s. sensorItemFragmentView inflates the layout, writes fixed
 * sensor facts into text views, and sets up three colored series on one graph. It also wires a
 * button that swaps a details panel with the graph card. onSensorChanged takes the three axis
 * values from each event, shows each rounded to two decimals, and plots them at one shared x
 * position that grows per event. The text views and series used there are assigned while the view
 * is built, so building must come first.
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

public class GyroscopeFragment extends SensorBaseFragment {

    private TextView textXGyro, textYGyro, textZGyro;
    private LineGraphSeries<DataPoint> seriesGyroX, seriesGyroY, seriesGyroZ;
    /**
     * X coordinate of the last plotted point for all three series; starts at 5 and steps by 0.2 on
     * every reading, so points stay in increasing x order.
     */
    private double graphLastGyroXValue = 5d;

    @Override
    public Sensor getSensor() {
        return sensorManager().getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_gyroscope, container, false);

        // XYZ values
        textXGyro = view.findViewById(R.id.textXGyro);
        textYGyro = view.findViewById(R.id.textYGyro);
        textZGyro = view.findViewById(R.id.textZGyro);

        // Information title
        ((TextView) view.findViewById(R.id.textNameGyro)).setText(getSensor().getName());
        ((TextView) view.findViewById(R.id.textVendorGyro)).setText(getSensor().getVendor());
        ((TextView) view.findViewById(R.id.textVersionGyro)).setText(String.valueOf(getSensor().getVersion()));
        ((TextView) view.findViewById(R.id.textPowerGyro)).setText(String.format("%smA", getSensor().getPower()));
        ((TextView) view.findViewById(R.id.textResolutionGyro)).setText(String.format("%srad/s", getSensor().getResolution()));
        ((TextView) view.findViewById(R.id.textMaxRangeGyro)).setText(String.format("%srad/s", getSensor().getMaximumRange()));

        // Graph values
        GraphView graphView = view.findViewById(R.id.graphGyro);
        seriesGyroX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesGyroY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesGyroZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        // Series are handed over in X, Y, Z order, the same order their dark primary, orange and
        // green colors were set.
        graphViewSetupXYZ(graphView, seriesGyroX, seriesGyroY, seriesGyroZ);

        // Details
        final boolean[] isDetails = {false};
        ImageButton showDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphGyro);
        // isDetails is a one-element array so the anonymous listener, which can only capture final
        // locals, can still flip it.
        showDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click while the graph shows switches to details; a second click switches back,
                // and GONE drops the hidden view from the layout.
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
        float gyroX = event.values[0];
        float gyroY = event.values[1];
        float gyroZ = event.values[2];

        // The inner format rounds in the device locale, e.g. 0.12345 gives "0.12", and the outer
        // one appends the unit to give "0.12rad/s".
        textXGyro.setText(String.format("%srad/s", String.format(Locale.getDefault(), "%.2f", gyroX)));
        textYGyro.setText(String.format("%srad/s", String.format(Locale.getDefault(), "%.2f", gyroY)));
        textZGyro.setText(String.format("%srad/s", String.format(Locale.getDefault(), "%.2f", gyroZ)));

        graphLastGyroXValue += 0.2d;
        // The three series share one x per event; true keeps the graph scrolled to the latest
        // point and 50 caps each series, so the oldest point goes once 50 are stored.
        seriesGyroX.appendData(new DataPoint(graphLastGyroXValue, event.values[0]), true, 50);
        seriesGyroY.appendData(new DataPoint(graphLastGyroXValue, event.values[1]), true, 50);
        seriesGyroZ.appendData(new DataPoint(graphLastGyroXValue, event.values[2]), true, 50);
    }
}
