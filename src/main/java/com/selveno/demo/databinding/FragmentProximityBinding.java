/*
 * Holds direct references to the views of the fragment_proximity layout so callers can use them
 * without repeated ID lookups. An instance comes from inflate, which inflates the layout and then
 * delegates to bind, or from bind on a root inflated elsewhere. bind looks up twelve child views
 * by ID in the alphabetical order of their fields, stops at the first one that is absent, and
 * otherwise hands them by position to the private constructor. The binding keeps only references,
 * and the views stay in the hierarchy under the root.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveno.demo.R;

public final class FragmentProximityBinding implements ViewBinding {
  /**
   * Kept private and returned unchanged by getRoot, so the root a caller gets back is exactly the
   * view that bind received.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field is final and assigned once from a lookup that bind has already null-checked,
   * so all of them stay non-null for the life of the binding.
   */
  @NonNull
  public final CardView cardDetailsProxy;

  @NonNull
  public final CardView cardInfoProxy;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final Button showProxy;

  @NonNull
  public final TextView textMaxRangeProxy;

  @NonNull
  public final TextView textNameProxy;

  @NonNull
  public final TextView textPowerProxy;

  @NonNull
  public final TextView textProxy;

  @NonNull
  public final TextView textResolutionProxy;

  @NonNull
  public final TextView textVendorProxy;

  @NonNull
  public final TextView textVersionProxy;

  @NonNull
  public final TextView textView3;

  /**
   * Private so that every instance passes through bind's checks; arguments match fields by
   * position, so adding a view means changing the field, this parameter list and the call in bind
   * together.
   */
  private FragmentProximityBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsProxy, @NonNull CardView cardInfoProxy,
      @NonNull LinearLayout layoutTitle, @NonNull Button showProxy,
      @NonNull TextView textMaxRangeProxy, @NonNull TextView textNameProxy,
      @NonNull TextView textPowerProxy, @NonNull TextView textProxy,
      @NonNull TextView textResolutionProxy, @NonNull TextView textVendorProxy,
      @NonNull TextView textVersionProxy, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardDetailsProxy = cardDetailsProxy;
    this.cardInfoProxy = cardInfoProxy;
    this.layoutTitle = layoutTitle;
    this.showProxy = showProxy;
    this.textMaxRangeProxy = textMaxRangeProxy;
    this.textNameProxy = textNameProxy;
    this.textPowerProxy = textPowerProxy;
    this.textProxy = textProxy;
    this.textResolutionProxy = textResolutionProxy;
    this.textVendorProxy = textVendorProxy;
    this.textVersionProxy = textVersionProxy;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflater nothing to build the root's layout params from, so
    // layout_* attributes on the root only take effect once it is added to a parent that supplies
    // them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProximityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the call returns the inflated root rather than the parent,
    // which bind needs; a given parent only supplies layout params, and passing true with a null
    // parent makes addView below throw NullPointerException.
    View root = inflater.inflate(R.layout.fragment_proximity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProximityBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Example: if the first three lookups succeed and showProxy is absent, id still holds
    // R.id.showProxy at the break, so the error names showProxy and the eight later IDs are never
    // looked up.
    missingId: {
      id = R.id.cardDetailsProxy;
      CardView cardDetailsProxy = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsProxy == null) {
        break missingId;
      }

      id = R.id.cardInfoProxy;
      CardView cardInfoProxy = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoProxy == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.showProxy;
      Button showProxy = ViewBindings.findChildViewById(rootView, id);
      if (showProxy == null) {
        break missingId;
      }

      id = R.id.textMaxRangeProxy;
      TextView textMaxRangeProxy = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeProxy == null) {
        break missingId;
      }

      id = R.id.textNameProxy;
      TextView textNameProxy = ViewBindings.findChildViewById(rootView, id);
      if (textNameProxy == null) {
        break missingId;
      }

      id = R.id.textPowerProxy;
      TextView textPowerProxy = ViewBindings.findChildViewById(rootView, id);
      if (textPowerProxy == null) {
        break missingId;
      }

      id = R.id.textProxy;
      TextView textProxy = ViewBindings.findChildViewById(rootView, id);
      if (textProxy == null) {
        break missingId;
      }

      id = R.id.textResolutionProxy;
      TextView textResolutionProxy = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionProxy == null) {
        break missingId;
      }

      id = R.id.textVendorProxy;
      TextView textVendorProxy = ViewBindings.findChildViewById(rootView, id);
      if (textVendorProxy == null) {
        break missingId;
      }

      id = R.id.textVersionProxy;
      TextView textVersionProxy = ViewBindings.findChildViewById(rootView, id);
      if (textVersionProxy == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws
      // ClassCastException, and only after all twelve lookups have passed.
      return new FragmentProximityBinding((RelativeLayout) rootView, cardDetailsProxy, cardInfoProxy,
          layoutTitle, showProxy, textMaxRangeProxy, textNameProxy, textPowerProxy, textProxy,
          textResolutionProxy, textVendorProxy, textVersionProxy, textView3);
    }
    // Reached only through a break, with id holding the failed lookup; getResourceName turns the
    // integer into a readable package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
