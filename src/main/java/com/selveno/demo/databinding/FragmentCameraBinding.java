/*
 * Binds the camera screen's layout. inflate builds R.layout.fragment_camera and passes the root to
 * bind, which looks up buttonOpenCamera and then imageView, failing on the first one that is
 * absent. On success, the RelativeLayout root and both child fields are non-null.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.selveno.demo.R;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FloatingActionButton buttonOpenCamera;

  @NonNull
  public final ImageView imageView;

  /**
   * Private; bind is the only caller, so both children are already checked non-null when stored.
   */
  private FragmentCameraBinding(@NonNull RelativeLayout rootView,
      @NonNull FloatingActionButton buttonOpenCamera, @NonNull ImageView imageView) {
    this.rootView = rootView;
    this.buttonOpenCamera = buttonOpenCamera;
    this.imageView = imageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the attach, when requested, is the addView below,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // A break skips the return below. If buttonOpenCamera is missing, imageView is never looked
    // up, and the message names buttonOpenCamera.
    missingId: {
      id = R.id.buttonOpenCamera;
      FloatingActionButton buttonOpenCamera = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenCamera == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a RelativeLayout.
      return new FragmentCameraBinding((RelativeLayout) rootView, buttonOpenCamera, imageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
