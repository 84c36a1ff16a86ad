/*
 * Gives typed handles to the views of the fragment_pressure layout: two CardViews, one
 * LinearLayout and eight TextViews under a RelativeLayout root. inflate builds the tree from that
 * layout and passes the root to bind. bind resolves each child by id, in order, and builds the
 * binding only if all eleven are found. Otherwise it throws with the name of the first missing id.
 * References stay fixed once the binding is built, and getRoot returns the root for display.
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

public final class FragmentPressureBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the view bind received, after a cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This and each public field below is set once in the constructor and is non-null, since bind
   * stops before construction on any null lookup.
   */
  @NonNull
  public final CardView cardDetailsPressure;

  @NonNull
  public final CardView cardInfoPressure;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final TextView textMaxRangePressure;

  @NonNull
  public final TextView textNamePressure;

  @NonNull
  public final TextView textPowerPressure;

  @NonNull
  public final TextView textResolutionPressure;

  @NonNull
  public final TextView textValuePressure;

  @NonNull
  public final TextView textVendorPressure;

  @NonNull
  public final TextView textVersionPressure;

  @NonNull
  public final TextView textView3;

  /**
   * Private and unchecked; bind is the only path here and must pass eleven found views in
   * parameter order.
   */
  private FragmentPressureBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsPressure, @NonNull CardView cardInfoPressure,
      @NonNull LinearLayout layoutTitle, @NonNull TextView textMaxRangePressure,
      @NonNull TextView textNamePressure, @NonNull TextView textPowerPressure,
      @NonNull TextView textResolutionPressure, @NonNull TextView textValuePressure,
      @NonNull TextView textVendorPressure, @NonNull TextView textVersionPressure,
      @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cardDetailsPressure = cardDetailsPressure;
    this.cardInfoPressure = cardInfoPressure;
    this.layoutTitle = layoutTitle;
    this.textMaxRangePressure = textMaxRangePressure;
    this.textNamePressure = textNamePressure;
    this.textPowerPressure = textPowerPressure;
    this.textResolutionPressure = textResolutionPressure;
    this.textValuePressure = textValuePressure;
    this.textVendorPressure = textVendorPressure;
    this.textVersionPressure = textVersionPressure;
    this.textView3 = textView3;
  }

  /**
   * Covariant return of the RelativeLayout that bind cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only while attachToParent is false, because a true value leads to
   * parent.addView.
   */
  @NonNull
  public static FragmentPressureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which bind expects; a
    // non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.fragment_pressure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPressureBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id sits outside the labeled block so that a break leaves it holding the id whose lookup
    // returned null.
    missingId: {
      // Checked in this order, with the first absent view reported: if textValuePressure and
      // textView3 were both missing, the message would name textValuePressure.
      id = R.id.cardDetailsPressure;
      CardView cardDetailsPressure = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsPressure == null) {
        break missingId;
      }

      id = R.id.cardInfoPressure;
      CardView cardInfoPressure = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoPressure == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      LinearLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.textMaxRangePressure;
      TextView textMaxRangePressure = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangePressure == null) {
        break missingId;
      }

      id = R.id.textNamePressure;
      TextView textNamePressure = ViewBindings.findChildViewById(rootView, id);
      if (textNamePressure == null) {
        break missingId;
      }

      id = R.id.textPowerPressure;
      TextView textPowerPressure = ViewBindings.findChildViewById(rootView, id);
      if (textPowerPressure == null) {
        break missingId;
      }

      id = R.id.textResolutionPressure;
      TextView textResolutionPressure = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionPressure == null) {
        break missingId;
      }

      id = R.id.textValuePressure;
      TextView textValuePressure = ViewBindings.findChildViewById(rootView, id);
      if (textValuePressure == null) {
        break missingId;
      }

      id = R.id.textVendorPressure;
      TextView textVendorPressure = ViewBindings.findChildViewById(rootView, id);
      if (textVendorPressure == null) {
        break missingId;
      }

      id = R.id.textVersionPressure;
      TextView textVersionPressure = ViewBindings.findChildViewById(rootView, id);
      if (textVersionPressure == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // A rootView that is not a RelativeLayout causes a ClassCastException here.
      return new FragmentPressureBinding((RelativeLayout) rootView, cardDetailsPressure,
          cardInfoPressure, layoutTitle, textMaxRangePressure, textNamePressure, textPowerPressure,
          textResolutionPressure, textValuePressure, textVendorPressure, textVersionPressure,
          textView3);
    }
    // Reached only via break; getResourceName gives a package:id/entry name, for example one
    // ending in id/textValuePressure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
