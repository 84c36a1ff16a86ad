/*
 * Shows an array of DemoItem entries in a RecyclerView, one inflated row per item with its title
 * and image. onCreateViewHolder inflates the row layout and caches its views in MyViewHolder.
 * onBindViewHolder then fills those views from getItem(position) and routes a row click to the
 * listener set through setOnItemClickListener. The adapter keeps the array it was given, and
 * getItem and getItemCount read that array directly.
 */
package com.selveno.demo.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selveno.demo.R;

public class DemoListAdapter extends RecyclerView.Adapter<DemoListAdapter.MyViewHolder> {
    private static final int[] COLORS = new int[]{
            0xFFE57373, //red
            0xFFF06292, //pink
            0xFFBA68C8, //purple
            0xFF9575CD, //deep purple
            0xFF4DD0E1, //cyan
            0xFF4DB6AC, //teal
            0xFF81C784, //green
            0xFFAED581, //light green
            0xFFFF8A65, //deep orange
            0xFFD4E157, //lime
            0xFFFFD54F, //amber
            0xFFFFB74D, //orange
            0xFFA1887F, //brown
            0xFF90A4AE  //blue grey
    };

    private DemoItem[] dataset;
    private AdapterView.OnItemClickListener onItemClickListener;

    public DemoListAdapter(DemoItem[] dataset) {
        this.dataset = dataset;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public DemoListAdapter.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is still
        // passed so that the layout params from the row's XML take effect.
        View rootView = inflater.inflate(R.layout.adapter_item_main, parent, false);

        return new MyViewHolder(rootView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        DemoItem item = getItem(position);
        holder.textView.setText(item.getTitle());

        // A Drawable wins over a resource id. If neither is set the image is cleared, so a
        // recycled holder does not keep the previous row's image.
        if (item.getDrawable() != null) {
            holder.imageView.setImageDrawable(item.getDrawable());
        } else if (item.getDrawableResId() != -1) {
            holder.imageView.setImageResource(item.getDrawableResId());
        } else {
            holder.imageView.setImageDrawable(null);
        }

        // An AdapterView listener is reused here. There is no AdapterView, so null is passed as
        // the parent, and the bound position is given both as the position and as the id argument.
        holder.rootView.setOnClickListener(view ->
                onItemClickListener.onItemClick(null, view, position, position)
        );
    }

    public DemoItem getItem(int position) {
        return dataset[position];
    }

    @Override
    public int getItemCount() {
        return dataset.length;
    }

    /**
     * Inner, non-static class that looks up the title and image views once per inflated row, so
     * binding does not have to search the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        View rootView;
        TextView textView;
        ImageView imageView;

        MyViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            this.textView = rootView.findViewById(R.id.txtTestListTitle);
            this.imageView = rootView.findViewById(R.id.imageView);
        }
    }
}
