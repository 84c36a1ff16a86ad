/*
 * Wraps the fragment_sensor layout, a FrameLayout root around one required RecyclerView; inflate
 * creates the layout and hands the root to bind, which fails if recyclerViewSensor is absent.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveno.demo.R;

public final class FragmentSensorBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewSensor;

  private FragmentSensorBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewSensor) {
    this.rootView = rootView;
    this.recyclerViewSensor = recyclerViewSensor;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSensorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout's own root; with attachToParent true the
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_sensor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSensorBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.recyclerViewSensor;
      RecyclerView recyclerViewSensor = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewSensor == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even though the RecyclerView was found.
      return new FragmentSensorBinding((FrameLayout) rootView, recyclerViewSensor);
    }
    // recyclerViewSensor is the only lookup, so this path always reports its ID as a
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
