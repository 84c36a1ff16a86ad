/*
 * Abstract base for the sensor screens. Each subclass supplies its sensor through getSensor and
 * its view through sensorItemFragmentView, which onCreateView calls. The base registers the
 * fragment as listener for that sensor in onResume and unregisters it in onPause, so events reach
 * the subclass's onSensorChanged only while the fragment is resumed. Graph helpers create colored
 * series and give a GraphView a fixed 0 to 10 x window.
 */
package com.selveno.demo.fragments.sensors;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jjoe64.graphview.GraphView;
import com.jjoe64.graphview.series.DataPoint;
import com.jjoe64.graphview.series.LineGraphSeries;

public  abstract class SensorBaseFragment extends Fragment implements SensorEventListener {

    /**
     * colorID is a color value, not a resource id; callers pass the result of
     * getResources().getColor. Data points are drawn here, but both setup helpers turn them off.
     */
    public LineGraphSeries<DataPoint> initSeries(final int colorID, String title){
        LineGraphSeries<DataPoint> series = new LineGraphSeries<>();
        series.setDrawDataPoints(true);
        series.setDrawBackground(false);
        series.setColor(colorID);
        series.setTitle(title);
        return series;
    }
    public void graphViewSetupXYZ(GraphView graphView, LineGraphSeries<DataPoint> seriesX, LineGraphSeries<DataPoint> seriesY, LineGraphSeries<DataPoint> seriesZ){
        // The x window is fixed at 0 to 10. Subclasses step x by 0.2, so 50 points fill it, and x
        // labels are hidden because x only counts events.
        graphView.getViewport().setXAxisBoundsManual(true);
        graphView.getViewport().setMinX(0);
        graphView.getViewport().setMaxX(10);
        graphView.getGridLabelRenderer().setLabelVerticalWidth(70);
        graphView.getGridLabelRenderer().setHorizontalLabelsVisible(false);

        seriesX.setDrawDataPoints(false);
        seriesY.setDrawDataPoints(false);
        seriesZ.setDrawDataPoints(false);

        graphView.addSeries(seriesX);
        graphView.addSeries(seriesY);
        graphView.addSeries(seriesZ);
    }

    /**
     * Same setup as graphViewSetupXYZ for a single series.
     */
    public void graphViewSetupX(GraphView graphView, LineGraphSeries<DataPoint> seriesX){
        graphView.getViewport().setXAxisBoundsManual(true);
        graphView.getViewport().setMinX(0);
        graphView.getViewport().setMaxX(10);
        graphView.getGridLabelRenderer().setLabelVerticalWidth(70);
        graphView.getGridLabelRenderer().setHorizontalLabelsVisible(false);

        seriesX.setDrawDataPoints(false);

        graphView.addSeries(seriesX);
    }

    public abstract Sensor getSensor();

    public abstract View sensorItemFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * requireActivity throws IllegalStateException when the fragment is not attached, so this may
     * only run while the fragment is attached, as it is during onCreateView and onResume.
     */
    public SensorManager sensorManager() {
        return (SensorManager) requireActivity().getSystemService(Context.SENSOR_SERVICE);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return sensorItemFragmentView(inflater, container, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // getSensor is looked up again on each resume. Registering here and unregistering in
        // onPause keeps events from arriving while the fragment is paused.
        sensorManager().registerListener(this, getSensor(), SensorManager.SENSOR_DELAY_NORMAL);
    }

    @Override
    public void onPause() {
        super.onPause();
        // unregisterListener(this) removes this listener from every sensor it was registered for.
        sensorManager().unregisterListener(this);
    }
}
