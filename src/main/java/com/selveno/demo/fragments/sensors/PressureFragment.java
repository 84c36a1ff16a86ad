/*
 * Shows the device's default pressure sensor. Its fixed properties are filled in when the view is
 * created, and each event replaces the displayed reading in hPa. Listener registration is handled
 * by the base class in onResume and onPause.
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

import java.util.Locale;

public class PressureFragment extends SensorBaseFragment {
    private TextView textValuePressure;

    @Override
    public Sensor getSensor() {
        // getDefaultSensor returns null on devices without a barometer, and the view setup
        // requires a non-null result.
        return sensorManager().getDefaultSensor(Sensor.TYPE_PRESSURE);
    }

    @Override
    public View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pressure, container, false);

        textValuePressure = view.findViewById(R.id.textValuePressure);
        TextView textSensName = view.findViewById(R.id.textNamePressure);
        TextView textSensVendor = view.findViewById(R.id.textVendorPressure);
        TextView textSensVers = view.findViewById(R.id.textVersionPressure);
        TextView textSensPower = view.findViewById(R.id.textPowerPressure);
        TextView textSensRes = view.findViewById(R.id.textResolutionPressure);
        TextView textSensMax = view.findViewById(R.id.textMaxRangePressure);

        textSensName.setText(getSensor().getName());
        textSensVendor.setText(getSensor().getVendor());
        textSensVers.setText(String.valueOf(getSensor().getVersion()));
        textSensPower.setText(String.format("%smA", getSensor().getPower()));
        // Resolution and range share the hPa unit of the readings and are printed through %s, e.g.
        // 0.01f gives "0.01hPa".
        textSensRes.setText(String.format("%shPa", getSensor().getResolution()));
        textSensMax.setText(String.format("%shPa", getSensor().getMaximumRange()));

        return view;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // A pressure event carries one value in values[0]. It is formatted with two decimals in
        // the device locale, so 1013.254f shows as "1013.25hPa".
        float pressure = event.values[0];
        textValuePressure.setText(String.format("%shPa", String.format(Locale.getDefault(), "%.2f", pressure)));
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }
}
