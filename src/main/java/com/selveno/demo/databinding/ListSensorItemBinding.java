/*
 * Binds a list row whose root is a card holding one text view. inflate inflates the row layout and
 * passes the root to bind, which checks for the text view and throws with its resource name if it
 * is absent.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveno.demo.R;

public final class ListSensorItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardSensorItem;

  @NonNull
  public final TextView textSensorItem;

  private ListSensorItemBinding(@NonNull CardView rootView, @NonNull CardView cardSensorItem,
      @NonNull TextView textSensorItem) {
    this.rootView = rootView;
    this.cardSensorItem = cardSensorItem;
    this.textSensorItem = textSensorItem;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ListSensorItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListSensorItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens separately below, and only
    // when requested.
    View root = inflater.inflate(R.layout.list_sensor_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListSensorItemBinding bind(@NonNull View rootView) {
    // The root view doubles as the card field, so cardSensorItem and getRoot return the same
    // object. A root that is not a CardView fails this cast.
    CardView cardSensorItem = (CardView) rootView;

    int id = R.id.textSensorItem;
    TextView textSensorItem = ViewBindings.findChildViewById(rootView, id);
    if (textSensorItem == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ListSensorItemBinding((CardView) rootView, cardSensorItem, textSensorItem);
  }
}
