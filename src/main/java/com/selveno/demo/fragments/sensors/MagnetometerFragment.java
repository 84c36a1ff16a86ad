/*
 * Shows the device's default magnetic field sensor as live numbers and a three-line graph.
 * sensorItemFragmentView inflates the layout, fills in the sensor's fixed properties and builds
 * one graph series per axis through the base class helpers. After that, onSensorChanged writes
 * each reading as text and appends it to the graph. The base class registers this fragment as
 * listener in onResume and unregisters it in onPause, so events arrive only after the view fields
 * have been set. A button switches between the details panel and the graph card.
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

public class MagnetometerFragment extends SensorBaseFragment {
    private TextView textXMag;
    private TextView textYMag;
    private TextView textZMag;

    private LineGraphSeries<DataPoint> seriesMagX;
    private LineGraphSeries<DataPoint> seriesMagY;
    private LineGraphSeries<DataPoint> seriesMagZ;
    /**
     * X coordinate of the newest graph point. It starts at 5 and each event adds 0.2, so the first
     * point lands at 5.2, the next at 5.4, and so on; it counts events, not time.
     */
    private double graphLastMagXValue = 5d;

    @Override
    public Sensor getSensor() {
        // getDefaultSensor returns null when the device has no magnetic field sensor; the view
        // setup below calls methods on the result, so it requires that such a sensor exists.
        return sensorManager().getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_magnetometer, container, false);

        textXMag = view.findViewById(R.id.textXMag);
        textYMag = view.findViewById(R.id.textYMag);
        textZMag = view.findViewById(R.id.textZMag);

        TextView textSensName = view.findViewById(R.id.textNameMag);
        TextView textSensVendor = view.findViewById(R.id.textVendorMag);
        TextView textSensVers = view.findViewById(R.id.textVersionMag);
        TextView textSensPower = view.findViewById(R.id.textPowerMag);
        TextView textSensRes = view.findViewById(R.id.textResolutionMag);
        TextView textSensMax = view.findViewById(R.id.textMaxRangeMag);

        // Resolution and maximum range are in microtesla and power in mA; each float is turned
        // into text through %s before its suffix is added, e.g. power 0.5f gives "0.5mA".
        textSensName.setText(getSensor().getName());
        textSensVendor.setText(getSensor().getVendor());
        textSensVers.setText(String.valueOf(getSensor().getVersion()));
        textSensPower.setText(String.format("%smA", getSensor().getPower()));
        textSensRes.setText(String.format("%s\u00B5T", getSensor().getResolution()));
        textSensMax.setText(String.format("%s\u00B5T", getSensor().getMaximumRange()));

        //Init and Setup Data Graph
        GraphView graph = view.findViewById(R.id.graphMag);
        // Each axis gets its own color and a title. graphViewSetupXYZ later switches off the
        // data-point markers that initSeries turns on, and it adds the series to the graph.
        seriesMagX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesMagY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesMagZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        graphViewSetupXYZ(graph, seriesMagX, seriesMagY, seriesMagZ);

        //Details show
        final boolean[] isDetails = {false};
        final ImageButton buttonShowDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphMag);
        buttonShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The first click shows the details and hides the graph, and the next click
                // restores the graph.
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
    public void onSensorChanged(SensorEvent event) {
        float currentValueX = event.values[0];
        float currentValueY = event.values[1];
        float currentValueZ = event.values[2];

        // The inner format uses the device locale for the decimal separator, so 12.345f becomes
        // "12.35" or "12,35" before the µT suffix is added.
        textXMag.setText(String.format("%s\u00B5T", String.format(Locale.getDefault(), "%.2f", currentValueX)));
        textYMag.setText(String.format("%s\u00B5T", String.format(Locale.getDefault(), "%.2f", currentValueY)));
        textZMag.setText(String.format("%s\u00B5T", String.format(Locale.getDefault(), "%.2f", currentValueZ)));

        //Update Data Graph
        graphLastMagXValue += 0.2d;
        // With scrollToEnd true and a cap of 50, each series keeps at most 50 points, drops the
        // oldest and scrolls the 10-unit viewport to the newest point; at 0.2 per event, 50 points
        // span exactly that width.
        seriesMagX.appendData(new DataPoint(graphLastMagXValue, event.values[0]), true, 50);
        seriesMagY.appendData(new DataPoint(graphLastMagXValue, event.values[1]), true, 50);
        seriesMagZ.appendData(new DataPoint(graphLastMagXValue, event.values[2]), true, 50);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
