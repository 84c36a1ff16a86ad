/*
 * Lists which of ten sensor types the device offers and opens a detail fragment for the one
 * tapped. onCreateView asks SensorManager for the default sensor of each type and adds a
 * SensorItem, built from a string resource, for every sensor present. The list goes to a
 * SensorAdapter in a RecyclerView. The click handler compares the tapped item's getType() with
 * those same string resources to pick the detail fragment to show.
 */
package com.selveno.demo.fragments;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.selveno.demo.R;
import com.selveno.demo.databinding.FragmentSensorBinding;
import com.selveno.demo.fragments.sensors.AccelerometerFragment;
import com.selveno.demo.fragments.sensors.GravityFragment;
import com.selveno.demo.fragments.sensors.GyroscopeFragment;
import com.selveno.demo.fragments.sensors.LightFragment;
import com.selveno.demo.fragments.sensors.LinearAccFragment;
import com.selveno.demo.fragments.sensors.MagnetometerFragment;
import com.selveno.demo.fragments.sensors.PressureFragment;
import com.selveno.demo.fragments.sensors.ProximityFragment;
import com.selveno.demo.fragments.sensors.RotationVecFragment;
import com.selveno.demo.fragments.sensors.StepCounterFragment;
import com.selveno.demo.ui.SensorAdapter;
import com.selveno.demo.ui.SensorItem;

import java.util.ArrayList;

public class SensorFragment extends Fragment {

    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private FragmentSensorBinding binding;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        binding = FragmentSensorBinding.inflate(inflater, parent, false);

        // getDefaultSensor returns null when the device has no sensor of that type; these objects
        // are used only for the null checks below.
        SensorManager sensorManager = (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
        Sensor mSensorAccel = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        Sensor mSensorMagn = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        Sensor mSensorGyro = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        Sensor mSensorProx = sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        Sensor mSensorLight = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        Sensor mSensorPress = sensorManager.getDefaultSensor(Sensor.TYPE_PRESSURE);
        Sensor mSensorGravity = sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        Sensor mSensorLinearAcc = sensorManager.getDefaultSensor(Sensor.TYPE_LINEAR_ACCELERATION);
        Sensor mSensorRotVec = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        Sensor mSensorStepC = sensorManager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER);

        // The order of the checks below sets the row order; a missing sensor leaves no row, so the
        // list can end up empty.
        ArrayList<SensorItem> sensorList = new ArrayList<>();

        if (mSensorAccel != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_accelerometer)));
        }
        if (mSensorMagn != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_magnetometer)));
        }
        if (mSensorGyro != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_gyroscope)));
        }
        if (mSensorProx != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_proximity)));
        }
        if (mSensorLight != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_light)));
        }
        if (mSensorPress != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_pressure)));
        }
        if (mSensorGravity != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_gravity)));
        }
        if (mSensorLinearAcc != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_linear_accelerometer)));
        }
        if (mSensorRotVec != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_rotation_vector)));
        }
        if (mSensorStepC != null) {
            sensorList.add(new SensorItem(getString(R.string.sensor_step_counter)));
        }

        binding.recyclerViewSensor.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        SensorAdapter sensorAdapter = new SensorAdapter(sensorList);
        // A LinearLayoutManager with default settings lays the rows out vertically.
        binding.recyclerViewSensor.setLayoutManager(layoutManager);
        binding.recyclerViewSensor.setAdapter(sensorAdapter);

        sensorAdapter.setOnSensorClickListener((adapterView, view, position, id) -> {
            // The sensor at the clicked position is looked up before the id check, so this happens
            // for every reported click.
            String sensorType = sensorAdapter.getSensorAt(position).getType();

            // Replaces the content of the parent's R.id.fragment container; addToBackStack(null)
            // lets Back return to this list.
            FragmentTransaction transaction = getParentFragmentManager().beginTransaction();
            // Only clicks reported with id ACTION_SENSOR navigate; any other id does nothing.
            if (id == SensorAdapter.ACTION_SENSOR) {
                // Strings are fetched with getString at click time and compared in turn; a type
                // matching none of the ten leads to no navigation.
                if (sensorType.equals(getString(R.string.sensor_accelerometer))) {
                    transaction.replace(R.id.fragment, new AccelerometerFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_magnetometer))) {
                    transaction.replace(R.id.fragment, new MagnetometerFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_gyroscope))) {
                    transaction.replace(R.id.fragment, new GyroscopeFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_proximity))) {
                    transaction.replace(R.id.fragment, new ProximityFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_light))) {
                    transaction.replace(R.id.fragment, new LightFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_pressure))) {
                    transaction.replace(R.id.fragment, new PressureFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_gravity))) {
                    transaction.replace(R.id.fragment, new GravityFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_linear_accelerometer))) {
                    transaction.replace(R.id.fragment, new LinearAccFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_rotation_vector))) {
                    transaction.replace(R.id.fragment, new RotationVecFragment()).addToBackStack(null).commit();
                } else if (sensorType.equals(getString(R.string.sensor_step_counter))) {
                    // Each branch creates a new detail fragment, so no sensor screen state carries
                    // over between visits.
                    transaction.replace(R.id.fragment, new StepCounterFragment()).addToBackStack(null).commit();
                }
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone, since the fragment can outlive its view
        // while on the back stack.
        binding = null;
    }
}
