/*
 * Holds direct references to the seventeen views of the fragment_rotation_vec layout, among them a
 * GraphView and three TextViews named for X, Y and Z, all under a RelativeLayout root. inflate
 * inflates the layout and delegates to bind, and bind can also wrap a root inflated elsewhere.
 * bind looks each view up by ID in the alphabetical order of the field names, throws on the first
 * absent one, and otherwise passes all of them by position to the private constructor. The binding
 * keeps references only and adds no behaviour to the views.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jjoe64.graphview.GraphView;
import com.selveno.demo.R;

public final class FragmentRotationVecBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, which returns it as a RelativeLayout because bind
   * casts the root to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsRotate;

  @NonNull
  public final CardView cardGraphRotate;

  @NonNull
  public final CardView cardInfoRotate;

  @NonNull
  public final GraphView graphRotate;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeRotate;

  @NonNull
  public final TextView textNameRotate;

  @NonNull
  public final TextView textPowerRotate;

  @NonNull
  public final TextView textResolutionRotate;

  @NonNull
  public final TextView textVendorRotate;

  @NonNull
  public final TextView textVersionRotate;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textXRotate;

  @NonNull
  public final TextView textYRotate;

  @NonNull
  public final TextView textZRotate;

  /**
   * Eighteen parameters match the fields by position; many share the TextView type, so swapping
   * two such arguments would compile and silently bind the wrong views.
   */
  private FragmentRotationVecBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsRotate, @NonNull CardView cardGraphRotate,
      @NonNull CardView cardInfoRotate, @NonNull GraphView graphRotate,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutTitle,
      @NonNull ImageButton showDetails, @NonNull TextView textMaxRangeRotate,
      @NonNull TextView textNameRotate, @NonNull TextView textPowerRotate,
      @NonNull TextView textResolutionRotate, @NonNull TextView textVendorRotate,
      @NonNull TextView textVersionRotate, @NonNull TextView textView3,
      @NonNull TextView textXRotate, @NonNull TextView textYRotate, @NonNull TextView textZRotate) {
    this.rootView = rootView;
    this.cardDetailsRotate = cardDetailsRotate;
    this.cardGraphRotate = cardGraphRotate;
    this.cardInfoRotate = cardInfoRotate;
    this.graphRotate = graphRotate;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeRotate = textMaxRangeRotate;
    this.textNameRotate = textNameRotate;
    this.textPowerRotate = textPowerRotate;
    this.textResolutionRotate = textResolutionRotate;
    this.textVendorRotate = textVendorRotate;
    this.textVersionRotate = textVersionRotate;
    this.textView3 = textView3;
    this.textXRotate = textXRotate;
    this.textYRotate = textYRotate;
    this.textZRotate = textZRotate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRotationVecBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with no parent; the root gets no parent-derived layout
    // params until it is attached somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRotationVecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root rather than the parent, which is
    // what bind must receive; any attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_rotation_vec, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRotationVecBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error message.
    int id;
    // Example: if the three cards are found but graphRotate is absent, id is R.id.graphRotate at
    // the break, the message names graphRotate, and the thirteen lookups after it never run.
    missingId: {
      id = R.id.cardDetailsRotate;
      CardView cardDetailsRotate = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsRotate == null) {
        break missingId;
      }

      id = R.id.cardGraphRotate;
      CardView cardGraphRotate = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphRotate == null) {
        break missingId;
      }

      id = R.id.cardInfoRotate;
      CardView cardInfoRotate = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoRotate == null) {
        break missingId;
      }

      id = R.id.graphRotate;
      // The result is cast to GraphView, so a view with this ID of another class throws
      // ClassCastException rather than taking the missing-view path.
      GraphView graphRotate = ViewBindings.findChildViewById(rootView, id);
      if (graphRotate == null) {
        break missingId;
      }

      id = R.id.layoutDetails;
      LinearLayout layoutDetails = ViewBindings.findChildViewById(rootView, id);
      if (layoutDetails == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.showDetails;
      ImageButton showDetails = ViewBindings.findChildViewById(rootView, id);
      if (showDetails == null) {
        break missingId;
      }

      id = R.id.textMaxRangeRotate;
      TextView textMaxRangeRotate = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeRotate == null) {
        break missingId;
      }

      id = R.id.textNameRotate;
      TextView textNameRotate = ViewBindings.findChildViewById(rootView, id);
      if (textNameRotate == null) {
        break missingId;
      }

      id = R.id.textPowerRotate;
      TextView textPowerRotate = ViewBindings.findChildViewById(rootView, id);
      if (textPowerRotate == null) {
        break missingId;
      }

      id = R.id.textResolutionRotate;
      TextView textResolutionRotate = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionRotate == null) {
        break missingId;
      }

      id = R.id.textVendorRotate;
      TextView textVendorRotate = ViewBindings.findChildViewById(rootView, id);
      if (textVendorRotate == null) {
        break missingId;
      }

      id = R.id.textVersionRotate;
      TextView textVersionRotate = ViewBindings.findChildViewById(rootView, id);
      if (textVersionRotate == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The X, Y and Z text views are checked last, so a layout missing one of them fails only
      // after every earlier view has been found.
      id = R.id.textXRotate;
      TextView textXRotate = ViewBindings.findChildViewById(rootView, id);
      if (textXRotate == null) {
        break missingId;
      }

      id = R.id.textYRotate;
      TextView textYRotate = ViewBindings.findChildViewById(rootView, id);
      if (textYRotate == null) {
        break missingId;
      }

      id = R.id.textZRotate;
      TextView textZRotate = ViewBindings.findChildViewById(rootView, id);
      if (textZRotate == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and runs only after all seventeen lookups succeed,
      // so a wrong root type surfaces as ClassCastException, not as a missing view.
      return new FragmentRotationVecBinding((RelativeLayout) rootView, cardDetailsRotate,
          cardGraphRotate, cardInfoRotate, graphRotate, layoutDetails, layoutTitle, showDetails,
          textMaxRangeRotate, textNameRotate, textPowerRotate, textResolutionRotate, textVendorRotate,
          textVersionRotate, textView3, textXRotate, textYRotate, textZRotate);
    }
    // Reached only through a break; getResourceName turns the failed integer ID into a
    // package:id/entry name, and the NullPointerException carries it so bind never returns null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
