/*
 * Holds direct references to the nine views of the fragment_rfid layout, whose root is a
 * LinearLayout. inflate inflates that layout and delegates to bind, and bind can also be called on
 * a root inflated elsewhere. bind looks up each view by ID in a fixed order, throws on the first
 * one that is absent, and otherwise passes them by position to the private constructor, so every
 * public field is non-null once an instance exists.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selveno.demo.R;

public final class FragmentRfidBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton buttonOpenNfcSettings;

  @NonNull
  public final LinearLayout layoutDownloadRfid;

  @NonNull
  public final CardView layoutNfc;

  @NonNull
  public final CardView layoutRfidAddOns;

  @NonNull
  public final LottieAnimationView nfcAnimation;

  @NonNull
  public final LottieAnimationView nfcAnimationError;

  @NonNull
  public final TableLayout tableRfidAddOns;

  @NonNull
  public final TextView tvNfc;

  @NonNull
  public final TextView tvNfcResult;

  /**
   * Argument order mirrors the lookup order in bind; the fields, this parameter list and the
   * constructor call in bind must change together.
   */
  private FragmentRfidBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton buttonOpenNfcSettings, @NonNull LinearLayout layoutDownloadRfid,
      @NonNull CardView layoutNfc, @NonNull CardView layoutRfidAddOns,
      @NonNull LottieAnimationView nfcAnimation, @NonNull LottieAnimationView nfcAnimationError,
      @NonNull TableLayout tableRfidAddOns, @NonNull TextView tvNfc,
      @NonNull TextView tvNfcResult) {
    this.rootView = rootView;
    this.buttonOpenNfcSettings = buttonOpenNfcSettings;
    this.layoutDownloadRfid = layoutDownloadRfid;
    this.layoutNfc = layoutNfc;
    this.layoutRfidAddOns = layoutRfidAddOns;
    this.nfcAnimation = nfcAnimation;
    this.nfcAnimationError = nfcAnimationError;
    this.tableRfidAddOns = tableRfidAddOns;
    this.tvNfc = tvNfc;
    this.tvNfcResult = tvNfcResult;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRfidBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent and no attachment; the root then gets no layout
    // params from a parent until it is added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRfidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root, not the parent; attaching,
    // when asked, happens through addView and then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_rfid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRfidBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block with its ID kept for the error message.
    int id;
    missingId: {
      id = R.id.buttonOpenNfcSettings;
      ImageButton buttonOpenNfcSettings = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenNfcSettings == null) {
        break missingId;
      }

      id = R.id.layoutDownloadRfid;
      LinearLayout layoutDownloadRfid = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadRfid == null) {
        break missingId;
      }

      id = R.id.layoutNfc;
      // The lookup result is cast to the declared type, so a view with this ID that is not a
      // CardView throws ClassCastException instead of reaching the missing-view path.
      CardView layoutNfc = ViewBindings.findChildViewById(rootView, id);
      if (layoutNfc == null) {
        break missingId;
      }

      id = R.id.layoutRfidAddOns;
      CardView layoutRfidAddOns = ViewBindings.findChildViewById(rootView, id);
      if (layoutRfidAddOns == null) {
        break missingId;
      }

      id = R.id.nfcAnimation;
      LottieAnimationView nfcAnimation = ViewBindings.findChildViewById(rootView, id);
      if (nfcAnimation == null) {
        break missingId;
      }

      id = R.id.nfcAnimationError;
      // nfcAnimationError is as required as the others: a layout lacking it makes bind throw with
      // this ID even when every earlier lookup succeeded.
      LottieAnimationView nfcAnimationError = ViewBindings.findChildViewById(rootView, id);
      if (nfcAnimationError == null) {
        break missingId;
      }

      id = R.id.tableRfidAddOns;
      TableLayout tableRfidAddOns = ViewBindings.findChildViewById(rootView, id);
      if (tableRfidAddOns == null) {
        break missingId;
      }

      id = R.id.tvNfc;
      TextView tvNfc = ViewBindings.findChildViewById(rootView, id);
      if (tvNfc == null) {
        break missingId;
      }

      id = R.id.tvNfcResult;
      TextView tvNfcResult = ViewBindings.findChildViewById(rootView, id);
      if (tvNfcResult == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout, which is also the type getRoot
      // returns.
      return new FragmentRfidBinding((LinearLayout) rootView, buttonOpenNfcSettings,
          layoutDownloadRfid, layoutNfc, layoutRfidAddOns, nfcAnimation, nfcAnimationError,
          tableRfidAddOns, tvNfc, tvNfcResult);
    }
    // id holds the lookup that failed, for example R.id.tvNfc when both tvNfc and tvNfcResult are
    // absent, because tvNfc is checked first and the search stops there.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
