/*
 * Wraps the inflated fragment_light layout in an object that holds the RelativeLayout root and
 * typed references to fifteen child views with ids. Unlike the three-axis sensor screens, there is
 * a single textValueLight field. inflate builds the view tree and passes its root to bind; bind
 * also accepts a view inflated elsewhere. bind walks the ids in a fixed order and constructs the
 * binding only after every child is found. Otherwise it throws a NullPointerException with the
 * first missing id's resource name, so a returned binding has no null fields.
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

/**
 * All fields are final and assigned once, so one instance always refers to one view tree.
 * Rebinding means calling inflate or bind again.
 */
public final class FragmentLightBinding implements ViewBinding {
  /**
   * Private, and reachable only through getRoot, which returns it with its RelativeLayout type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsLight;

  @NonNull
  public final CardView cardGraphLight;

  @NonNull
  public final CardView cardInfoLight;

  /**
   * Typed as GraphView so chart calls can be made on it directly.
   */
  @NonNull
  public final GraphView graphLight;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeLight;

  @NonNull
  public final TextView textNameLight;

  @NonNull
  public final TextView textPowerLight;

  @NonNull
  public final TextView textResolutionLight;

  @NonNull
  public final TextView textValueLight;

  @NonNull
  public final TextView textVendorLight;

  @NonNull
  public final TextView textVersionLight;

  @NonNull
  public final TextView textView3;

  /**
   * The constructor is private, so the only caller is bind, after it has checked every argument
   * for null.
   */
  private FragmentLightBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDetailsLight,
      @NonNull CardView cardGraphLight, @NonNull CardView cardInfoLight,
      @NonNull GraphView graphLight, @NonNull LinearLayout layoutDetails,
      @NonNull LinearLayout layoutTitle, @NonNull ImageButton showDetails,
      @NonNull TextView textMaxRangeLight, @NonNull TextView textNameLight,
      @NonNull TextView textPowerLight, @NonNull TextView textResolutionLight,
      @NonNull TextView textValueLight, @NonNull TextView textVendorLight,
      @NonNull TextView textVersionLight, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardDetailsLight = cardDetailsLight;
    this.cardGraphLight = cardGraphLight;
    this.cardInfoLight = cardInfoLight;
    this.graphLight = graphLight;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeLight = textMaxRangeLight;
    this.textNameLight = textNameLight;
    this.textPowerLight = textPowerLight;
    this.textResolutionLight = textResolutionLight;
    this.textValueLight = textValueLight;
    this.textVendorLight = textVendorLight;
    this.textVersionLight = textVersionLight;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root held since bind ran; the RelativeLayout type narrows the View type that
    // ViewBinding declares.
    return rootView;
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching. The returned root has no parent layout params and must
    // be added to a hierarchy by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the layout's own root, which bind requires; the attach
    // step is done separately below. A given parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_light, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this line throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLightBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // A failed check breaks out of this labelled block, skipping the return, so the code after the
    // block runs only on a miss. At that point id holds the id that failed.
    missingId: {
      id = R.id.cardDetailsLight;
      // The search covers only views below rootView. Checks run top to bottom, so if
      // textValueLight and textView3 are both missing, textValueLight is reported.
      CardView cardDetailsLight = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLight == null) {
        break missingId;
      }

      id = R.id.cardGraphLight;
      CardView cardGraphLight = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphLight == null) {
        break missingId;
      }

      id = R.id.cardInfoLight;
      CardView cardInfoLight = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLight == null) {
        break missingId;
      }

      id = R.id.graphLight;
      // Assignment casts the generic result, so a view with this id of another class throws
      // ClassCastException here rather than yielding null.
      GraphView graphLight = ViewBindings.findChildViewById(rootView, id);
      if (graphLight == null) {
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

      id = R.id.textMaxRangeLight;
      TextView textMaxRangeLight = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeLight == null) {
        break missingId;
      }

      id = R.id.textNameLight;
      TextView textNameLight = ViewBindings.findChildViewById(rootView, id);
      if (textNameLight == null) {
        break missingId;
      }

      id = R.id.textPowerLight;
      TextView textPowerLight = ViewBindings.findChildViewById(rootView, id);
      if (textPowerLight == null) {
        break missingId;
      }

      id = R.id.textResolutionLight;
      TextView textResolutionLight = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionLight == null) {
        break missingId;
      }

      id = R.id.textValueLight;
      TextView textValueLight = ViewBindings.findChildViewById(rootView, id);
      if (textValueLight == null) {
        break missingId;
      }

      id = R.id.textVendorLight;
      TextView textVendorLight = ViewBindings.findChildViewById(rootView, id);
      if (textVendorLight == null) {
        break missingId;
      }

      id = R.id.textVersionLight;
      TextView textVersionLight = ViewBindings.findChildViewById(rootView, id);
      if (textVersionLight == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeeded. The RelativeLayout cast fails with
      // ClassCastException if the layout root is another type.
      return new FragmentLightBinding((RelativeLayout) rootView, cardDetailsLight, cardGraphLight,
          cardInfoLight, graphLight, layoutDetails, layoutTitle, showDetails, textMaxRangeLight,
          textNameLight, textPowerLight, textResolutionLight, textValueLight, textVendorLight,
          textVersionLight, textView3);
    }
    // Converts the failing int id into its full resource name for the message. getResourceName
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the first absent view at bind time, rather than letting a null reference fail later
    // at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
