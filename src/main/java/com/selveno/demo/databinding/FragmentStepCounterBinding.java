/*
 * Binds the views of the step counter layout into typed final fields so callers reach them without
 * repeated lookups. An instance comes either from inflate, which inflates the layout and hands its
 * root to bind, or from bind on a view that is already inflated. bind looks up each required child
 * by its ID in turn. It builds the instance only when every lookup succeeds, and otherwise throws
 * with the resource name of the first ID it could not find.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveno.demo.R;

public final class FragmentStepCounterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsSteps;

  @NonNull
  public final CardView cardInfoSteps;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textMaxRangeSteps;

  @NonNull
  public final TextView textNameSteps;

  @NonNull
  public final TextView textPowerSteps;

  @NonNull
  public final TextView textResolutionSteps;

  @NonNull
  public final TextView textValueSteps;

  @NonNull
  public final TextView textVendorSteps;

  @NonNull
  public final TextView textVersionSteps;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so instances come only from bind, and only after every view has been found non-null.
   */
  private FragmentStepCounterBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsSteps, @NonNull CardView cardInfoSteps,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textMaxRangeSteps,
      @NonNull TextView textNameSteps, @NonNull TextView textPowerSteps,
      @NonNull TextView textResolutionSteps, @NonNull TextView textValueSteps,
      @NonNull TextView textVendorSteps, @NonNull TextView textVersionSteps,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardDetailsSteps = cardDetailsSteps;
    this.cardInfoSteps = cardInfoSteps;
    this.layoutTitle = layoutTitle;
    this.textMaxRangeSteps = textMaxRangeSteps;
    this.textNameSteps = textNameSteps;
    this.textPowerSteps = textPowerSteps;
    this.textResolutionSteps = textResolutionSteps;
    this.textValueSteps = textValueSteps;
    this.textVendorSteps = textVendorSteps;
    this.textVersionSteps = textVersionSteps;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStepCounterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStepCounterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, even when attaching, so the parent is used only to compute
    // layout params. The root is then added by hand with addView, which means attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_step_counter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStepCounterBinding bind(@NonNull View rootView) {
    // Holds the ID being looked up at each step, so after a break it names the view that was
    // absent.
    int id;
    // Labelled block: each failed lookup breaks out to the throw after it. The return inside is
    // reached only when all eleven lookups find a view.
    missingId: {
      id = R.id.cardDetailsSteps;
      // findChildViewById searches the descendants of rootView for the ID and yields null when
      // none matches.
      CardView cardDetailsSteps = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsSteps == null) {
        break missingId;
      }

      id = R.id.cardInfoSteps;
      CardView cardInfoSteps = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoSteps == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textMaxRangeSteps;
      TextView textMaxRangeSteps = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeSteps == null) {
        break missingId;
      }

      id = R.id.textNameSteps;
      TextView textNameSteps = ViewBindings.findChildViewById(rootView, id);
      if (textNameSteps == null) {
        break missingId;
      }

      id = R.id.textPowerSteps;
      TextView textPowerSteps = ViewBindings.findChildViewById(rootView, id);
      if (textPowerSteps == null) {
        break missingId;
      }

      id = R.id.textResolutionSteps;
      TextView textResolutionSteps = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionSteps == null) {
        break missingId;
      }

      id = R.id.textValueSteps;
      TextView textValueSteps = ViewBindings.findChildViewById(rootView, id);
      if (textValueSteps == null) {
        break missingId;
      }

      id = R.id.textVendorSteps;
      TextView textVendorSteps = ViewBindings.findChildViewById(rootView, id);
      if (textVendorSteps == null) {
        break missingId;
      }

      id = R.id.textVersionSteps;
      TextView textVersionSteps = ViewBindings.findChildViewById(rootView, id);
      if (textVersionSteps == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The root itself is cast here, so a root that is not a RelativeLayout throws
      // ClassCastException rather than the missing-view error.
      return new FragmentStepCounterBinding((RelativeLayout) rootView, cardDetailsSteps,
          cardInfoSteps, layoutTitle, textMaxRangeSteps, textNameSteps, textPowerSteps,
          textResolutionSteps, textValueSteps, textVendorSteps, textVersionSteps, textView3);
    }
    // Turns the numeric ID into its full resource name, in package:type/entry form, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
