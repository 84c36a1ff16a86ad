/*
 * Binds the display screen's layout to typed fields. inflate builds R.layout.fragment_display and
 * hands the root to bind, which resolves twelve child views by ID in declaration order and passes
 * them to the private constructor. The root is a FrameLayout, unlike the barcode and camera
 * bindings, and getRoot returns it with that type. A missing child stops bind at that point and
 * raises an exception naming its ID, so a returned binding has all fields set.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selveno.demo.R;

public final class FragmentDisplayBinding implements ViewBinding {
  /**
   * Private; callers reach it through getRoot, typed FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Only the SeekBar reference is held; this class sets no listener or range.
   */
  @NonNull
  public final SeekBar brightnessSeekBar;

  @NonNull
  public final ImageButton btnTextBlue;

  @NonNull
  public final ImageButton btnTextGreen;

  @NonNull
  public final ImageButton btnTextRed;

  @NonNull
  public final ImageButton btnTextYellow;

  @NonNull
  public final ImageButton btnZoomIn;

  @NonNull
  public final ImageButton btnZoomOut;

  @NonNull
  public final ImageButton buttonDefaultSize;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtExample;

  /**
   * Only bind calls this, passing twelve checked children in the same order as the fields.
   */
  private FragmentDisplayBinding(@NonNull FrameLayout rootView,
      @NonNull SeekBar brightnessSeekBar, @NonNull ImageButton btnTextBlue,
      @NonNull ImageButton btnTextGreen, @NonNull ImageButton btnTextRed,
      @NonNull ImageButton btnTextYellow, @NonNull ImageButton btnZoomIn,
      @NonNull ImageButton btnZoomOut, @NonNull ImageButton buttonDefaultSize,
      @NonNull ImageView imageView4, @NonNull ImageView imageView6, @NonNull TextView textView3,
      @NonNull TextView txtExample) {
    this.rootView = rootView;
    this.brightnessSeekBar = brightnessSeekBar;
    this.btnTextBlue = btnTextBlue;
    this.btnTextGreen = btnTextGreen;
    this.btnTextRed = btnTextRed;
    this.btnTextYellow = btnTextYellow;
    this.btnZoomIn = btnZoomIn;
    this.btnZoomOut = btnZoomOut;
    this.buttonDefaultSize = buttonDefaultSize;
    this.imageView4 = imageView4;
    this.imageView6 = imageView6;
    this.textView3 = textView3;
    this.txtExample = txtExample;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the inflater has no ViewGroup from which to build layout params for the
   * FrameLayout root.
   */
  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false applies its layout params but still returns the
    // FrameLayout itself, which bind casts; attaching is a separate addView call that requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a tree inflated elsewhere as long as its root is a FrameLayout and every ID below is
   * present. For example, a tree lacking only btnZoomOut passes the first six lookups and then
   * throws, naming btnZoomOut.
   */
  @NonNull
  public static FragmentDisplayBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    missingId: {
      id = R.id.brightnessSeekBar;
      // Searches below rootView; a view with this ID but another class fails with
      // ClassCastException at this assignment rather than yielding null.
      SeekBar brightnessSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (brightnessSeekBar == null) {
        break missingId;
      }

      id = R.id.btnTextBlue;
      ImageButton btnTextBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnTextBlue == null) {
        break missingId;
      }

      id = R.id.btnTextGreen;
      ImageButton btnTextGreen = ViewBindings.findChildViewById(rootView, id);
      if (btnTextGreen == null) {
        break missingId;
      }

      id = R.id.btnTextRed;
      ImageButton btnTextRed = ViewBindings.findChildViewById(rootView, id);
      if (btnTextRed == null) {
        break missingId;
      }

      id = R.id.btnTextYellow;
      ImageButton btnTextYellow = ViewBindings.findChildViewById(rootView, id);
      if (btnTextYellow == null) {
        break missingId;
      }

      id = R.id.btnZoomIn;
      ImageButton btnZoomIn = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomIn == null) {
        break missingId;
      }

      id = R.id.btnZoomOut;
      ImageButton btnZoomOut = ViewBindings.findChildViewById(rootView, id);
      if (btnZoomOut == null) {
        break missingId;
      }

      id = R.id.buttonDefaultSize;
      ImageButton buttonDefaultSize = ViewBindings.findChildViewById(rootView, id);
      if (buttonDefaultSize == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtExample;
      TextView txtExample = ViewBindings.findChildViewById(rootView, id);
      if (txtExample == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the FrameLayout cast is the last check.
      return new FragmentDisplayBinding((FrameLayout) rootView, brightnessSeekBar, btnTextBlue,
          btnTextGreen, btnTextRed, btnTextYellow, btnZoomIn, btnZoomOut, buttonDefaultSize,
          imageView4, imageView6, textView3, txtExample);
    }
    // getResourceName gives the full package:id/name for the id left by the failed lookup, which
    // the NullPointerException message then carries.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
