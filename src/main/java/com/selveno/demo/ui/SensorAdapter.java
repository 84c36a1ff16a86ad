/*
 * Lists SensorItem entries in a RecyclerView, showing each item's type text inside a card.
 * Clicking a card reports the row position to the listener set through setOnSensorClickListener,
 * with ACTION_SENSOR passed as the id argument. getSensorAt lets that listener map the position
 * back to its item. The adapter holds the list it was given rather than a copy, so RecyclerView
 * redraws rows after that list changes only when the caller notifies the adapter.
 */
package com.selveno.demo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.R;

import java.util.ArrayList;

public class SensorAdapter extends RecyclerView.Adapter<SensorAdapter.SensorViewHolder>{

    public static final int ACTION_SENSOR = 0;
    private ArrayList<SensorItem> sensorItems;
    private AdapterView.OnItemClickListener onItemClickListener;
    public static class SensorViewHolder extends RecyclerView.ViewHolder{

        public TextView textSensorItem;
        public CardView cardSensorItem;
        public SensorViewHolder(View itemView) {
            super(itemView);
            textSensorItem = itemView.findViewById(R.id.textSensorItem);
            cardSensorItem = itemView.findViewById(R.id.cardSensorItem);
        }
    }

    public void setOnSensorClickListener(AdapterView.OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    @NonNull
    @Override
    public SensorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_sensor_item, parent, false);
        return new SensorViewHolder(v);
    }

    public SensorAdapter(ArrayList<SensorItem> sensorItems) {
        this.sensorItems = sensorItems;
    }
    public SensorItem getSensorAt(int position){
        return sensorItems.get(position);
    }
    @Override
    public void onBindViewHolder(@NonNull SensorViewHolder holder, int position) {
        SensorItem item = sensorItems.get(position);

        holder.textSensorItem.setText(item.getType());
        holder.cardSensorItem.setOnClickListener(v -> {
            // The listener is checked at click time, so one set after binding still receives
            // clicks, and with no listener the click is ignored.
            if(onItemClickListener != null)
                onItemClickListener.onItemClick(null, v, position, ACTION_SENSOR);
        });
    }

    @Override
    public int getItemCount() {
        return sensorItems.size();
    }
}
