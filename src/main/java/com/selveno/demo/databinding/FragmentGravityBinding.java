/*
 * Wraps the inflated fragment_gravity layout in an object that holds a typed reference to each of
 * its seventeen child views with ids, plus the RelativeLayout root. Callers come in through either
 * inflate overload, or through bind when they already hold the view. Both inflate paths end in
 * bind. bind looks up each child by id in a fixed order and builds the instance through the
 * private constructor only after every lookup succeeds. The first missing child stops the walk and
 * is reported by resource name in a NullPointerException, so a returned binding never holds a null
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
 * Every field is final and set once in the constructor, so the references stay fixed for the life
 * of the instance. To point at another view tree, call inflate or bind again.
 */
public final class FragmentGravityBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot, which returns it as a RelativeLayout
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView cardDetailsGrav;

  @NonNull
  public final CardView cardGraphGrav;

  @NonNull
  public final CardView cardInfoGrav;

  /**
   * Typed as the GraphView charting widget, so callers can use its plotting API without a cast.
   */
  @NonNull
  public final GraphView graphGrav;

  @NonNull
  public final LinearLayout layoutDetails;

  @NonNull
  public final LinearLayout layoutTitle;

  @NonNull
  public final ImageButton showDetails;

  @NonNull
  public final TextView textMaxRangeGrav;

  @NonNull
  public final TextView textNameGrav;

  @NonNull
  public final TextView textPowerGrav;

  @NonNull
  public final TextView textResolutionGrav;

  @NonNull
  public final TextView textVendorGrav;

  @NonNull
  public final TextView textVersionGrav;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textXGrav;

  @NonNull
  public final TextView textYGrav;

  @NonNull
  public final TextView textZGrav;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null before this runs.
   */
  private FragmentGravityBinding(@NonNull RelativeLayout rootView, @NonNull CardView cardDetailsGrav,
      @NonNull CardView cardGraphGrav, @NonNull CardView cardInfoGrav, @NonNull GraphView graphGrav,
      @NonNull LinearLayout layoutDetails, @NonNull LinearLayout layoutTitle,
      @NonNull ImageButton showDetails, @NonNull TextView textMaxRangeGrav,
      @NonNull TextView textNameGrav, @NonNull TextView textPowerGrav,
      @NonNull TextView textResolutionGrav, @NonNull TextView textVendorGrav,
      @NonNull TextView textVersionGrav, @NonNull TextView textView3, @NonNull TextView textXGrav,
      @NonNull TextView textYGrav, @NonNull TextView textZGrav) {
    this.rootView = rootView;
    this.cardDetailsGrav = cardDetailsGrav;
    this.cardGraphGrav = cardGraphGrav;
    this.cardInfoGrav = cardInfoGrav;
    this.graphGrav = graphGrav;
    this.layoutDetails = layoutDetails;
    this.layoutTitle = layoutTitle;
    this.showDetails = showDetails;
    this.textMaxRangeGrav = textMaxRangeGrav;
    this.textNameGrav = textNameGrav;
    this.textPowerGrav = textPowerGrav;
    this.textResolutionGrav = textResolutionGrav;
    this.textVendorGrav = textVendorGrav;
    this.textVersionGrav = textVersionGrav;
    this.textView3 = textView3;
    this.textXGrav = textXGrav;
    this.textYGrav = textYGrav;
    this.textZGrav = textZGrav;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // The covariant RelativeLayout return type still satisfies ViewBinding.getRoot, and it lets
    // callers use layout-specific methods without casting.
    return rootView;
  }

  @NonNull
  public static FragmentGravityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false. The view is therefore inflated with no parent layout params
    // and left detached, and the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGravityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always passed false, and attaching happens separately below. This makes
    // inflate return the layout's own root, which bind needs, rather than the parent. A non-null
    // parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_gravity, parent, false);
    if (attachToParent) {
      // parent is used only when attachToParent is true. Passing true with a null parent makes
      // this call throw a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGravityBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labelled block past the return, with id still holding
    // the id that failed. Control therefore reaches the throw below only on a miss.
    missingId: {
      id = R.id.cardDetailsGrav;
      // findChildViewById searches the views below rootView. Lookup order decides which id is
      // reported when several are absent: if both cardInfoGrav and textZGrav are missing, only
      // cardInfoGrav is named.
      CardView cardDetailsGrav = ViewBindings.findChildViewById(rootView, id);
      if (cardDetailsGrav == null) {
        break missingId;
      }

      id = R.id.cardGraphGrav;
      CardView cardGraphGrav = ViewBindings.findChildViewById(rootView, id);
      if (cardGraphGrav == null) {
        break missingId;
      }

      id = R.id.cardInfoGrav;
      CardView cardInfoGrav = ViewBindings.findChildViewById(rootView, id);
      if (cardInfoGrav == null) {
        break missingId;
      }

      id = R.id.graphGrav;
      // The generic result is assigned straight to the declared type. A view with this id but of
      // another class therefore fails with ClassCastException here, not with a null.
      GraphView graphGrav = ViewBindings.findChildViewById(rootView, id);
      if (graphGrav == null) {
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

      id = R.id.textMaxRangeGrav;
      TextView textMaxRangeGrav = ViewBindings.findChildViewById(rootView, id);
      if (textMaxRangeGrav == null) {
        break missingId;
      }

      id = R.id.textNameGrav;
      TextView textNameGrav = ViewBindings.findChildViewById(rootView, id);
      if (textNameGrav == null) {
        break missingId;
      }

      id = R.id.textPowerGrav;
      TextView textPowerGrav = ViewBindings.findChildViewById(rootView, id);
      if (textPowerGrav == null) {
        break missingId;
      }

      id = R.id.textResolutionGrav;
      TextView textResolutionGrav = ViewBindings.findChildViewById(rootView, id);
      if (textResolutionGrav == null) {
        break missingId;
      }

      id = R.id.textVendorGrav;
      TextView textVendorGrav = ViewBindings.findChildViewById(rootView, id);
      if (textVendorGrav == null) {
        break missingId;
      }

      id = R.id.textVersionGrav;
      TextView textVersionGrav = ViewBindings.findChildViewById(rootView, id);
      if (textVersionGrav == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textXGrav;
      TextView textXGrav = ViewBindings.findChildViewById(rootView, id);
      if (textXGrav == null) {
        break missingId;
      }

      id = R.id.textYGrav;
      TextView textYGrav = ViewBindings.findChildViewById(rootView, id);
      if (textYGrav == null) {
        break missingId;
      }

      id = R.id.textZGrav;
      TextView textZGrav = ViewBindings.findChildViewById(rootView, id);
      if (textZGrav == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups returned non-null. The cast requires the layout
      // root to be a RelativeLayout; any other root type fails here with ClassCastException.
      return new FragmentGravityBinding((RelativeLayout) rootView, cardDetailsGrav, cardGraphGrav,
          cardInfoGrav, graphGrav, layoutDetails, layoutTitle, showDetails, textMaxRangeGrav,
          textNameGrav, textPowerGrav, textResolutionGrav, textVendorGrav, textVersionGrav,
          textView3, textXGrav, textYGrav, textZGrav);
    }
    // Turns the numeric id back into its full resource name for the message.
    // getResources().getResourceName throws Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with the missing id's name, rather than leaving a null field to fail
    // later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
