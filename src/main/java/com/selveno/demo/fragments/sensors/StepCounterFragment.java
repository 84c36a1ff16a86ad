/*
 * Shows the device's step counter sensor. The view lists the sensor's fixed properties, and each
 * event replaces the displayed step total. Registration is handled by the base class between
 * onResume and onPause.
 */
package com.selveno.demo.fragments.sensors;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.selveno.demo.R;

public class StepCounterFragment extends SensorBaseFragment {
    private TextView textSteps;

    /**
     * Last step total received, written only in onSensorChanged and not reset when the fragment
     * opens.
     */
    int stepCount;

    @Override
    public Sensor getSensor() {
        // Returns null on devices without a step counter, and the view setup requires a sensor.
        return sensorManager().getDefaultSensor(Sensor.TYPE_STEP_COUNTER);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_step_counter, container, false);

        textSteps = view.findViewById(R.id.textValueSteps);

        TextView textSensName = view.findViewById(R.id.textNameSteps);
        TextView textSensVendor = view.findViewById(R.id.textVendorSteps);
        TextView textSensVers = view.findViewById(R.id.textVersionSteps);
        TextView textSensPower = view.findViewById(R.id.textPowerSteps);
        TextView textSensRes = view.findViewById(R.id.textResolutionSteps);
        TextView textSensMax = view.findViewById(R.id.textMaxRangeSteps);

        textSensName.setText(getSensor().getName());
        textSensVendor.setText(getSensor().getVendor());
        textSensVers.setText(String.valueOf(getSensor().getVersion()));
        textSensPower.setText(String.format("%smA", getSensor().getPower()));
        textSensRes.setText(String.valueOf(getSensor().getResolution()));
        textSensMax.setText(String.valueOf(getSensor().getMaximumRange()));

        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The step counter reports a running total since the last reboot as a float in values[0].
        // The cast truncates it, so 1234.0f shows as "1234".
        stepCount = (int)event.values[0];
        textSteps.setText(String.valueOf(stepCount));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        //DO Nothing
    }
}
