/*
 * Shows the device's default rotation vector sensor as three live components and a three-line
 * graph. The view setup fills in the fixed sensor properties and creates one series per axis
 * through the base class helpers. Each event then updates the text and appends a point to each
 * series. A button switches between the details panel and the graph card, and listener
 * registration happens in the base class between onResume and onPause.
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

public class RotationVecFragment extends SensorBaseFragment {
    private TextView textXRotate;
    private TextView textYRotate;
    private TextView textZRotate;

    private LineGraphSeries<DataPoint> seriesRotateX;
    private LineGraphSeries<DataPoint> seriesRotateY;
    private LineGraphSeries<DataPoint> seriesRotateZ;
    /**
     * X coordinate of the newest graph point. It starts at 5 and grows by 0.2 per event (5.2, 5.4,
     * …), so it counts events rather than time.
     */
    private double graphLastRotateXValue = 5d;

    @Override
    public Sensor getSensor() {
        // Returns null when the device lacks a rotation vector sensor, and the view setup requires
        // a non-null sensor.
        return sensorManager().getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rotation_vec, container, false);

        textXRotate = view.findViewById(R.id.textXRotate);
        textYRotate = view.findViewById(R.id.textYRotate);
        textZRotate = view.findViewById(R.id.textZRotate);

        TextView textSensName = view.findViewById(R.id.textNameRotate);
        TextView textSensVendor = view.findViewById(R.id.textVendorRotate);
        TextView textSensVers = view.findViewById(R.id.textVersionRotate);
        TextView textSensPower = view.findViewById(R.id.textPowerRotate);
        TextView textSensRes = view.findViewById(R.id.textResolutionRotate);
        TextView textSensMax = view.findViewById(R.id.textMaxRangeRotate);

        textSensName.setText(getSensor().getName());
        textSensVendor.setText(getSensor().getVendor());
        textSensVers.setText(String.valueOf(getSensor().getVersion()));
        textSensPower.setText(String.format("%smA", getSensor().getPower()));
        // Rotation vector components are unitless, so resolution and range are shown without a
        // suffix.
        textSensRes.setText(String.valueOf(getSensor().getResolution()));
        textSensMax.setText(String.valueOf(getSensor().getMaximumRange()));

        //Init and Setup Data Graph
        GraphView graph = view.findViewById(R.id.graphRotate);
        // initSeries enables data-point markers, and graphViewSetupXYZ turns them off again before
        // adding the series.
        seriesRotateX = initSeries(getResources().getColor(R.color.colorPrimaryDark), "X");
        seriesRotateY = initSeries(getResources().getColor(R.color.naOrange), "Y");
        seriesRotateZ = initSeries(getResources().getColor(R.color.naGreen), "Z");
        graphViewSetupXYZ(graph, seriesRotateX, seriesRotateY, seriesRotateZ);

        //Details show
        final boolean[] isDetails = {false};
        final ImageButton buttonShowDetails = view.findViewById(R.id.showDetails);
        final LinearLayout layoutDetails = view.findViewById(R.id.layoutDetails);
        final CardView cardGraph = view.findViewById(R.id.cardGraphRotate);

        buttonShowDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click flips between the details panel and the graph card, so exactly one of
                // the two is visible.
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
        // Only the first three components are read, and any further elements in values are
        // ignored.
        float currentValueX = event.values[0];
        float currentValueY = event.values[1];
        float currentValueZ = event.values[2];

        // Two decimals in the device locale with no unit, e.g. 0.7071f gives "0.71".
        textXRotate.setText(String.format(Locale.getDefault(), "%.2f", currentValueX));
        textYRotate.setText(String.format(Locale.getDefault(), "%.2f", currentValueY));
        textZRotate.setText(String.format(Locale.getDefault(), "%.2f", currentValueZ));

        //Update Data Graph
        graphLastRotateXValue += 0.2d;

        // Each series keeps at most 50 points and scrolls to the newest one; 50 steps of 0.2 fill
        // the 10-unit viewport exactly.
        seriesRotateX.appendData(new DataPoint(graphLastRotateXValue, event.values[0]), true, 50);
        seriesRotateY.appendData(new DataPoint(graphLastRotateXValue, event.values[1]), true, 50);
        seriesRotateZ.appendData(new DataPoint(graphLastRotateXValue, event.values[2]), true, 50);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
