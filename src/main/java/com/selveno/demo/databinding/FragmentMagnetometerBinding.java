/*
 * Gives typed handles to the views of the fragment_magnetometer layout: three CardViews, a
 * GraphView, two LinearLayouts, an ImageButton and ten TextViews under a RelativeLayout root.
 * Calling inflate produces the tree from that layout and hands its root to bind. bind finds each
 * child by id in a fixed order, and only a complete set reaches the private constructor. When a
 * child is absent, the failure names the missing id instead of producing a partly filled binding.
 * The fields never change after construction, and getRoot gives back the root view for the caller
 * to display.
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

public final class FragmentMagnetometerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsMag;

  @NonNull
  public final CardView cardGraphMag;

  @NonNull
  public final CardView cardInfoMag;

  @NonNull
  public final GraphView graphMag;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeMag;

  @NonNull
  public final TextView textNameMag;

  @NonNull
  public final TextView textPowerMag;

  @NonNull
  public final TextView textResolutionMag;

  @NonNull
  public final TextView textVendorMag;

  @NonNull
  public final TextView textVersionMag;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textXMag;

  @NonNull
  public final TextView textYMag;

  @NonNull
  public final TextView textZMag;

  /**
   * Only bind calls this; the constructor itself checks nothing and depends on bind supplying
   * seventeen found views in parameter order.
   */
  private FragmentMagnetometerBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsMag, @NonNull CardView cardGraphMag,
      @NonNull CardView cardInfoMag, @NonNull GraphView graphMag,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutTitle,
      @NonNull ImageButton showDetails, @NonNull TextView textMaxRangeMag,
      @NonNull TextView textNameMag, @NonNull TextView textPowerMag,
      @NonNull TextView textResolutionMag, @NonNull TextView textVendorMag,
      @NonNull TextView textVersionMag, @NonNull TextView textView3, @NonNull TextView textXMag,
      @NonNull TextView textYMag, @NonNull TextView textZMag) {
    this.rootView = rootView;
    this.cardDetailsMag = cardDetailsMag;
    this.cardGraphMag = cardGraphMag;
    this.cardInfoMag = cardInfoMag;
    this.graphMag = graphMag;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeMag = textMaxRangeMag;
    this.textNameMag = textNameMag;
    this.textPowerMag = textPowerMag;
    this.textResolutionMag = textResolutionMag;
    this.textVendorMag = textVendorMag;
    this.textVersionMag = textVersionMag;
    this.textView3 = textView3;
    this.textXMag = textXMag;
    this.textYMag = textYMag;
    this.textZMag = textZMag;
  }

  /**
   * Returns RelativeLayout rather than View, matching the cast made in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent and false, the root gets no parent layout params and stays detached until
   * the caller adds it.
   */
  @NonNull
  public static FragmentMagnetometerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent requires a non-null parent, since addView is invoked on it.
   */
  @NonNull
  public static FragmentMagnetometerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater leaves attaching to this method and returns the layout root rather
    // than parent, so bind gets the right view; a given parent still shapes the root's layout
    // params.
    View root = inflater.inflate(R.layout.fragment_magnetometer, parent, false);
    if (attachToParent) {
      // The root is added to parent before bind runs its lookups.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMagnetometerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because id is declared before the labeled block, it still holds the id of the failed lookup
    // after a break.
    missingId: {
      // Order matters for the message: the first absent view in this sequence is the one reported,
      // so with cardInfoMag and textYMag both absent, the message names cardInfoMag.
      id = R.id.cardDetailsMag;
      CardView cardDetailsMag = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsMag == null) {
        break missingId;
      }

      id = R.id.cardGraphMag;
      CardView cardGraphMag = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphMag == null) {
        break missingId;
      }

      id = R.id.cardInfoMag;
      CardView cardInfoMag = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoMag == null) {
        break missingId;
      }

      id = R.id.graphMag;
      GraphView graphMag = ViewBindings.findChildViewById(rootView, id);
      if (graphMag == null) {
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

      id = R.id.textMaxRangeMag;
      TextView textMaxRangeMag = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeMag == null) {
        break missingId;
      }

      id = R.id.textNameMag;
      TextView textNameMag = ViewBindings.findChildViewById(rootView, id);
      if (textNameMag == null) {
        break missingId;
      }

      id = R.id.textPowerMag;
      TextView textPowerMag = ViewBindings.findChildViewById(rootView, id);
      if (textPowerMag == null) {
        break missingId;
      }

      id = R.id.textResolutionMag;
      TextView textResolutionMag = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionMag == null) {
        break missingId;
      }

      id = R.id.textVendorMag;
      TextView textVendorMag = ViewBindings.findChildViewById(rootView, id);
      if (textVendorMag == null) {
        break missingId;
      }

      id = R.id.textVersionMag;
      TextView textVersionMag = ViewBindings.findChildViewById(rootView, id);
      if (textVersionMag == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textXMag;
      TextView textXMag = ViewBindings.findChildViewById(rootView, id);
      if (textXMag == null) {
        break missingId;
      }

      id = R.id.textYMag;
      TextView textYMag = ViewBindings.findChildViewById(rootView, id);
      if (textYMag == null) {
        break missingId;
      }

      id = R.id.textZMag;
      TextView textZMag = ViewBindings.findChildViewById(rootView, id);
      if (textZMag == null) {
        break missingId;
      }

      // The cast raises ClassCastException when rootView is some other kind of view.
      return new FragmentMagnetometerBinding((RelativeLayout) rootView, cardDetailsMag, cardGraphMag,
          cardInfoMag, graphMag, layoutDetails, layoutTitle, showDetails, textMaxRangeMag,
          textNameMag, textPowerMag, textResolutionMag, textVendorMag, textVersionMag, textView3,
          textXMag, textYMag, textZMag);
    }
    // Only reached by a break; getResourceName maps the numeric id to a package:id/entry name, for
    // example one ending in id/textVendorMag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
