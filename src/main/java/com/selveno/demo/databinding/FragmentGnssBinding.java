/*
 * Binds the GNSS screen's layout. inflate builds R.layout.fragment_gnss and hands its LinearLayout
 * root to bind, which resolves seventeen child views in declaration order and passes them to the
 * private constructor. Ten of them are TextViews, which this class only stores and never writes
 * to. A returned binding has every field non-null; otherwise bind throws a NullPointerException
 * naming the first ID it could not find.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selveno.demo.R;

public final class FragmentGnssBinding implements ViewBinding {
  /**
   * Private, and returned by getRoot as a LinearLayout so callers can use LinearLayout methods
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as android.widget.GridLayout, not the androidx class; a layout using the other class
   * under this ID would fail the type check in bind.
   */
  @NonNull
  public final GridLayout gridLocationData;

  @NonNull
  public final LinearLayout layoutDownloadGnss;

  @NonNull
  public final RelativeLayout layoutLocationData;

  @NonNull
  public final CardView layoutNfc;

  @NonNull
  public final CardView layoutRfidAddOns;

  /**
   * Lottie view stored as-is; nothing here loads or plays an animation.
   */
  @NonNull
  public final LottieAnimationView locationAnimation;

  @NonNull
  public final TableLayout tableGnssAddOns;

  @NonNull
  public final TextView tvAltitude;

  @NonNull
  public final TextView tvHorizontalAccuracy;

  @NonNull
  public final TextView tvLatitude;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvLocationResult;

  @NonNull
  public final TextView tvLongitude;

  @NonNull
  public final TextView tvSatellites;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvVerticalAccuracy;

  /**
   * Private; bind passes the seventeen found views in the same order as the fields are declared.
   */
  private FragmentGnssBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridLocationData,
      @NonNull LinearLayout layoutDownloadGnss, @NonNull RelativeLayout layoutLocationData,
      @NonNull CardView layoutNfc, @NonNull CardView layoutRfidAddOns,
      @NonNull LottieAnimationView locationAnimation, @NonNull TableLayout tableGnssAddOns,
      @NonNull TextView tvAltitude, @NonNull TextView tvHorizontalAccuracy,
      @NonNull TextView tvLatitude, @NonNull TextView tvLocation,
      @NonNull TextView tvLocationResult, @NonNull TextView tvLongitude,
      @NonNull TextView tvSatellites, @NonNull TextView tvSpeed, @NonNull TextView tvTime,
      @NonNull TextView tvVerticalAccuracy) {
    this.rootView = rootView;
    this.gridLocationData = gridLocationData;
    this.layoutDownloadGnss = layoutDownloadGnss;
    this.layoutLocationData = layoutLocationData;
    this.layoutNfc = layoutNfc;
    this.layoutRfidAddOns = layoutRfidAddOns;
    this.locationAnimation = locationAnimation;
    this.tableGnssAddOns = tableGnssAddOns;
    this.tvAltitude = tvAltitude;
    this.tvHorizontalAccuracy = tvHorizontalAccuracy;
    this.tvLatitude = tvLatitude;
    this.tvLocation = tvLocation;
    this.tvLocationResult = tvLocationResult;
    this.tvLongitude = tvLongitude;
    this.tvSatellites = tvSatellites;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.tvVerticalAccuracy = tvVerticalAccuracy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form with no parent and no attach; the LinearLayout root gets its layout params
   * only when some container later adds it.
   */
  @NonNull
  public static FragmentGnssBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGnssBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so parent lends layout params while the inflater returns the
    // LinearLayout itself for bind to cast; attaching is the addView below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_gnss, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run from gridLocationData to tvVerticalAccuracy and stop at the first absent one. For
   * example, if tvSpeed and tvTime are both missing, the first fourteen succeed and the message
   * names only tvSpeed.
   */
  @NonNull
  public static FragmentGnssBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.gridLocationData;
      // Searches below rootView, not rootView itself; a view with this ID but another class throws
      // ClassCastException here instead of taking the missing-view path.
      GridLayout gridLocationData = ViewBindings.findChildViewById(rootView, id);
      if (gridLocationData == null) {
        break missingId;
      }

      id = R.id.layoutDownloadGnss;
      LinearLayout layoutDownloadGnss = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadGnss == null) {
        break missingId;
      }

      id = R.id.layoutLocationData;
      RelativeLayout layoutLocationData = ViewBindings.findChildViewById(rootView, id);
      if (layoutLocationData == null) {
        break missingId;
      }

      id = R.id.layoutNfc;
      CardView layoutNfc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNfc == null) {
        break missingId;
      }

      id = R.id.layoutRfidAddOns;
      CardView layoutRfidAddOns = ViewBindings.findChildViewById(rootView, id);
      if (layoutRfidAddOns == null) {
        break missingId;
      }

      id = R.id.locationAnimation;
      LottieAnimationView locationAnimation = ViewBindings.findChildViewById(rootView, id);
      if (locationAnimation == null) {
        break missingId;
      }

      id = R.id.tableGnssAddOns;
      TableLayout tableGnssAddOns = ViewBindings.findChildViewById(rootView, id);
      if (tableGnssAddOns == null) {
        break missingId;
      }

      id = R.id.tvAltitude;
      TextView tvAltitude = ViewBindings.findChildViewById(rootView, id);
      if (tvAltitude == null) {
        break missingId;
      }

      id = R.id.tvHorizontalAccuracy;
      TextView tvHorizontalAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvHorizontalAccuracy == null) {
        break missingId;
      }

      id = R.id.tvLatitude;
      TextView tvLatitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLatitude == null) {
        break missingId;
      }

      id = R.id.tvLocation;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvLocationResult;
      TextView tvLocationResult = ViewBindings.findChildViewById(rootView, id);
      if (tvLocationResult == null) {
        break missingId;
      }

      id = R.id.tvLongitude;
      TextView tvLongitude = ViewBindings.findChildViewById(rootView, id);
      if (tvLongitude == null) {
        break missingId;
      }

      id = R.id.tvSatellites;
      TextView tvSatellites = ViewBindings.findChildViewById(rootView, id);
      if (tvSatellites == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvVerticalAccuracy;
      TextView tvVerticalAccuracy = ViewBindings.findChildViewById(rootView, id);
      if (tvVerticalAccuracy == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new FragmentGnssBinding((LinearLayout) rootView, gridLocationData, layoutDownloadGnss,
          layoutLocationData, layoutNfc, layoutRfidAddOns, locationAnimation, tableGnssAddOns,
          tvAltitude, tvHorizontalAccuracy, tvLatitude, tvLocation, tvLocationResult, tvLongitude,
          tvSatellites, tvSpeed, tvTime, tvVerticalAccuracy);
    }
    // Runs only after a break, with id holding the first unresolved ID; getResourceName turns it
    // into a package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
