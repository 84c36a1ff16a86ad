/*
 * Shows the device's default proximity sensor. The view lists the sensor's fixed properties, and
 * each event sets a text and a button color that mark whether an object is near. Registration
 * follows the base class, between onResume and onPause.
 */
package com.selveno.demo.fragments.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.selveno.demo.R;

import java.util.Locale;

public class ProximityFragment extends SensorBaseFragment {
    private TextView textProxy;
    /**
     * Serves only as a colored indicator: green when the reading is 0, orange otherwise.
     */
    private Button buttonShowProxy;

    @Override
    public Sensor getSensor() {
        // Returns null on devices without a proximity sensor; the view setup and the far branch
        // below both call methods on the result.
        return sensorManager().getDefaultSensor(Sensor.TYPE_PROXIMITY);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_proximity, container, false);

        textProxy = view.findViewById(R.id.textProxy);
        buttonShowProxy = view.findViewById(R.id.showProxy);
        TextView textSensName = view.findViewById(R.id.textNameProxy);
        TextView textSensVendor = view.findViewById(R.id.textVendorProxy);
        TextView textSensVers = view.findViewById(R.id.textVersionProxy);
        TextView textSensPower = view.findViewById(R.id.textPowerProxy);
        TextView textSensRes = view.findViewById(R.id.textResolutionProxy);
        TextView textSensMax = view.findViewById(R.id.textMaxRangeProxy);

        textSensName.setText(getSensor().getName());
        textSensVendor.setText(getSensor().getVendor());
        textSensVers.setText(String.valueOf(getSensor().getVersion()));
        textSensPower.setText(String.format("%smA", getSensor().getPower()));
        textSensRes.setText(String.format("%scm", getSensor().getResolution()));
        textSensMax.setText(String.format("%scm", getSensor().getMaximumRange()));

        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        float distance = event.values[0];
        // Only a reading of exactly 0 counts as near. Any other value, including a small nonzero
        // distance, takes the far branch.
        if (distance == 0) {
            buttonShowProxy.setBackgroundColor(getResources().getColor(R.color.naGreen));
            textProxy.setText(R.string.proxy_near);
        } else {
            buttonShowProxy.setBackgroundColor(getResources().getColor(R.color.naOrange));
            // The far branch shows the sensor's maximum range, not the event's reading, with one
            // decimal; a range of 5f gives "5.0cm" in the device locale.
            textProxy.setText(String.format("%scm", String.format(Locale.getDefault(), "%.1f", getSensor().getMaximumRange())));
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }
}
