/*
 * Gives typed handles to the views of the fragment_linear_acc layout: three CardViews, a
 * GraphView, two LinearLayouts, an ImageButton and ten TextViews under a RelativeLayout root.
 * Either inflate overload builds the tree from that layout and passes its root to bind. bind looks
 * up each required child by id and constructs the binding only when all of them are found. A
 * missing child makes bind throw an exception naming that id, so no instance ever exists with a
 * null field. Each instance keeps the same view references for its lifetime, and getRoot returns
 * the root to install as the screen's content.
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

public final class FragmentLinearAccBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsLAcc;

  @NonNull
  public final CardView cardGraphLAcc;

  @NonNull
  public final CardView cardInfoLAcc;

  @NonNull
  public final GraphView graphLAcc;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeLAcc;

  @NonNull
  public final TextView textNameLAcc;

  @NonNull
  public final TextView textPowerLAcc;

  @NonNull
  public final TextView textResolutionLAcc;

  @NonNull
  public final TextView textVendorLAcc;

  @NonNull
  public final TextView textVersionLAcc;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textXLAcc;

  @NonNull
  public final TextView textYLAcc;

  @NonNull
  public final TextView textZLAcc;

  /**
   * Private, so bind is its only caller; it does no checking of its own and relies on bind to pass
   * all seventeen found views in parameter order.
   */
  private FragmentLinearAccBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsLAcc, @NonNull CardView cardGraphLAcc,
      @NonNull CardView cardInfoLAcc, @NonNull GraphView graphLAcc,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutTitle,
      @NonNull ImageButton showDetails, @NonNull TextView textMaxRangeLAcc,
      @NonNull TextView textNameLAcc, @NonNull TextView textPowerLAcc,
      @NonNull TextView textResolutionLAcc, @NonNull TextView textVendorLAcc,
      @NonNull TextView textVersionLAcc, @NonNull TextView textView3, @NonNull TextView textXLAcc,
      @NonNull TextView textYLAcc, @NonNull TextView textZLAcc) {
    this.rootView = rootView;
    this.cardDetailsLAcc = cardDetailsLAcc;
    this.cardGraphLAcc = cardGraphLAcc;
    this.cardInfoLAcc = cardInfoLAcc;
    this.graphLAcc = graphLAcc;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeLAcc = textMaxRangeLAcc;
    this.textNameLAcc = textNameLAcc;
    this.textPowerLAcc = textPowerLAcc;
    this.textResolutionLAcc = textResolutionLAcc;
    this.textVendorLAcc = textVendorLAcc;
    this.textVersionLAcc = textVersionLAcc;
    this.textView3 = textView3;
    this.textXLAcc = textXLAcc;
    this.textYLAcc = textYLAcc;
    this.textZLAcc = textZLAcc;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout; the result is the same object that
   * bind cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a parent and the caller
   * is responsible for attaching it.
   */
  @NonNull
  public static FragmentLinearAccBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static FragmentLinearAccBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching and makes it return the layout's own root
    // instead of parent, which is what bind needs; a non-null parent still supplies layout params
    // for that root.
    View root = inflater.inflate(R.layout.fragment_linear_acc, parent, false);
    if (attachToParent) {
      // Attaching happens before bind, so the root is already inside parent when the lookups run.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLinearAccBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is declared outside the labeled block so that its last value survives a break; each step
    // stores id before its lookup, so after a break id names the absent view.
    missingId: {
      // Lookups run in this fixed order, and the first absent view ends the search: if both
      // graphLAcc and textZLAcc were missing, only graphLAcc would be reported.
      id = R.id.cardDetailsLAcc;
      CardView cardDetailsLAcc = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsLAcc == null) {
        break missingId;
      }

      id = R.id.cardGraphLAcc;
      CardView cardGraphLAcc = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphLAcc == null) {
        break missingId;
      }

      id = R.id.cardInfoLAcc;
      CardView cardInfoLAcc = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoLAcc == null) {
        break missingId;
      }

      id = R.id.graphLAcc;
      GraphView graphLAcc = ViewBindings.findChildViewById(rootView, id);
      if (graphLAcc == null) {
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

      id = R.id.textMaxRangeLAcc;
      TextView textMaxRangeLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeLAcc == null) {
        break missingId;
      }

      id = R.id.textNameLAcc;
      TextView textNameLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textNameLAcc == null) {
        break missingId;
      }

      id = R.id.textPowerLAcc;
      TextView textPowerLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textPowerLAcc == null) {
        break missingId;
      }

      id = R.id.textResolutionLAcc;
      TextView textResolutionLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionLAcc == null) {
        break missingId;
      }

      id = R.id.textVendorLAcc;
      TextView textVendorLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textVendorLAcc == null) {
        break missingId;
      }

      id = R.id.textVersionLAcc;
      TextView textVersionLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textVersionLAcc == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textXLAcc;
      TextView textXLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textXLAcc == null) {
        break missingId;
      }

      id = R.id.textYLAcc;
      TextView textYLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textYLAcc == null) {
        break missingId;
      }

      id = R.id.textZLAcc;
      TextView textZLAcc = ViewBindings.findChildViewById(rootView, id);
      if (textZLAcc == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RelativeLayout, even when every child was
      // found.
      return new FragmentLinearAccBinding((RelativeLayout) rootView, cardDetailsLAcc, cardGraphLAcc,
          cardInfoLAcc, graphLAcc, layoutDetails, layoutTitle, showDetails, textMaxRangeLAcc,
          textNameLAcc, textPowerLAcc, textResolutionLAcc, textVendorLAcc, textVersionLAcc, textView3,
          textXLAcc, textYLAcc, textZLAcc);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable name of
    // the form package:id/entry, for example one ending in id/textNameLAcc.
    String missingId = rootView.getResources().getResourceName(id);
    // The reported name is the one stored in id just before the failed lookup.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
