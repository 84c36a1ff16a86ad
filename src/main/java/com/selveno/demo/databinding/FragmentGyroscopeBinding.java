/*
 * Wraps the inflated fragment_gyroscope layout in an object that holds the RelativeLayout root and
 * typed references to seventeen child views with ids, among them a GraphView and X, Y and Z text
 * fields. Both inflate overloads inflate the layout and hand the root to bind; callers that
 * already hold a view call bind directly. bind checks the children one by one in a fixed order and
 * calls the private constructor only when all are found. Otherwise it throws a
 * NullPointerException naming the first absent id, so a binding that exists never has a null
 * field.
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
 * Holds only final view references and no other state. It does not observe the views, so it
 * reflects whatever they show at the moment they are read.
 */
public final class FragmentGyroscopeBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot as a RelativeLayout, the type bind casts it to.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsGyro;

  @NonNull
  public final CardView cardGraphGyro;

  @NonNull
  public final CardView cardInfoGyro;

  /**
   * Declared with the GraphView charting type so plotting calls need no cast.
   */
  @NonNull
  public final GraphView graphGyro;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeGyro;

  @NonNull
  public final TextView textNameGyro;

  @NonNull
  public final TextView textPowerGyro;

  @NonNull
  public final TextView textResolutionGyro;

  @NonNull
  public final TextView textVendorGyro;

  @NonNull
  public final TextView textVersionGyro;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textXGyro;

  @NonNull
  public final TextView textYGyro;

  @NonNull
  public final TextView textZGyro;

  /**
   * Private: bind is the only caller and passes views it has already checked for null, in the
   * order the fields are listed.
   */
  private FragmentGyroscopeBinding(@NonNull RelativeLayout rootView,
      @NonNull CardView cardDetailsGyro, @NonNull CardView cardGraphGyro,
      @NonNull CardView cardInfoGyro, @NonNull GraphView graphGyro,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutTitle,
      @NonNull ImageButton showDetails, @NonNull TextView textMaxRangeGyro,
      @NonNull TextView textNameGyro, @NonNull TextView textPowerGyro,
      @NonNull TextView textResolutionGyro, @NonNull TextView textVendorGyro,
      @NonNull TextView textVersionGyro, @NonNull TextView textView3, @NonNull TextView textXGyro,
      @NonNull TextView textYGyro, @NonNull TextView textZGyro) {
    this.rootView = rootView;
    this.cardDetailsGyro = cardDetailsGyro;
    this.cardGraphGyro = cardGraphGyro;
    this.cardInfoGyro = cardInfoGyro;
    this.graphGyro = graphGyro;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeGyro = textMaxRangeGyro;
    this.textNameGyro = textNameGyro;
    this.textPowerGyro = textPowerGyro;
    this.textResolutionGyro = textResolutionGyro;
    this.textVendorGyro = textVendorGyro;
    this.textVersionGyro = textVersionGyro;
    this.textView3 = textView3;
    this.textXGyro = textXGyro;
    this.textYGyro = textYGyro;
    this.textZGyro = textZGyro;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same root instance that bind received, not a copy or a new lookup.
    return rootView;
  }

  @NonNull
  public static FragmentGyroscopeBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The root gets no layout params from a
    // parent and stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGyroscopeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed so the inflater returns the layout root instead of the parent; attaching, if
    // wanted, is done on the next lines. The parent, when present, still provides layout params
    // for the root.
    View root = inflater.inflate(R.layout.fragment_gyroscope, parent, false);
    if (attachToParent) {
      // attachToParent set to true needs a non-null parent, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGyroscopeBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // The return sits inside this labelled block, and each null check breaks out past it. Falling
    // out of the block therefore means id names the view that was not found.
    missingId: {
      id = R.id.cardDetailsGyro;
      // Only views below rootView are searched. The first null ends the walk, so if layoutTitle
      // and textXGyro are both absent, only layoutTitle is reported.
      CardView cardDetailsGyro = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsGyro == null) {
        break missingId;
      }

      id = R.id.cardGraphGyro;
      CardView cardGraphGyro = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphGyro == null) {
        break missingId;
      }

      id = R.id.cardInfoGyro;
      CardView cardInfoGyro = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoGyro == null) {
        break missingId;
      }

      id = R.id.graphGyro;
      // The generic lookup is cast on assignment. A view with this id that is not a GraphView
      // throws ClassCastException here instead of returning null.
      GraphView graphGyro = ViewBindings.findChildViewById(rootView, id);
      if (graphGyro == null) {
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

      id = R.id.textMaxRangeGyro;
      TextView textMaxRangeGyro = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeGyro == null) {
        break missingId;
      }

      id = R.id.textNameGyro;
      TextView textNameGyro = ViewBindings.findChildViewById(rootView, id);
      if (textNameGyro == null) {
        break missingId;
      }

      id = R.id.textPowerGyro;
      TextView textPowerGyro = ViewBindings.findChildViewById(rootView, id);
      if (textPowerGyro == null) {
        break missingId;
      }

      id = R.id.textResolutionGyro;
      TextView textResolutionGyro = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionGyro == null) {
        break missingId;
      }

      id = R.id.textVendorGyro;
      TextView textVendorGyro = ViewBindings.findChildViewById(rootView, id);
      if (textVendorGyro == null) {
        break missingId;
      }

      id = R.id.textVersionGyro;
      TextView textVersionGyro = ViewBindings.findChildViewById(rootView, id);
      if (textVersionGyro == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textXGyro;
      TextView textXGyro = ViewBindings.findChildViewById(rootView, id);
      if (textXGyro == null) {
        break missingId;
      }

      id = R.id.textYGyro;
      TextView textYGyro = ViewBindings.findChildViewById(rootView, id);
      if (textYGyro == null) {
        break missingId;
      }

      id = R.id.textZGyro;
      TextView textZGyro = ViewBindings.findChildViewById(rootView, id);
      if (textZGyro == null) {
        break missingId;
      }

      // Runs only when all seventeen lookups succeeded. Casting rootView assumes the layout root
      // is a RelativeLayout; another root type throws ClassCastException.
      return new FragmentGyroscopeBinding((RelativeLayout) rootView, cardDetailsGyro, cardGraphGyro,
          cardInfoGyro, graphGyro, layoutDetails, layoutTitle, showDetails, textMaxRangeGyro,
          textNameGyro, textPowerGyro, textResolutionGyro, textVendorGyro, textVersionGyro,
          textView3, textXGyro, textYGyro, textZGyro);
    }
    // Maps the int id to its full resource name so the message is readable. getResourceName throws
    // Resources.NotFoundException for an id it does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the absent view immediately at bind time, rather than leaving a null reference for
    // later code to trip over.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
