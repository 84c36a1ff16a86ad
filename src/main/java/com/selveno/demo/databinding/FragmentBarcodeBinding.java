/*
 * Binds the barcode screen's layout to typed view references. inflate builds
 * R.layout.fragment_barcode and hands the root to bind, which looks up sixteen child views by ID
 * and passes them to the private constructor. bind either returns a binding with every field
 * non-null or throws, naming the first ID in lookup order that has no view below the root. Callers
 * reach views through the public final fields, and getRoot gives the root RelativeLayout.
 */
package com.selveno.demo.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.selveno.demo.R;

public final class FragmentBarcodeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, whose return type narrows ViewBinding's View to
   * RelativeLayout so callers need no cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton closeCameraScanner;

  @NonNull
  public final RelativeLayout layoutCamera;

  @NonNull
  public final CardView layoutCameraScanner;

  @NonNull
  public final LinearLayout layoutDownloadScanner;

  @NonNull
  public final CardView layoutHardwareScanner;

  @NonNull
  public final LinearLayout layoutHardwareScannerDetail;

  @NonNull
  public final CardView layoutScannerAddOns;

  @NonNull
  public final LottieAnimationView nfcAnimation;

  @NonNull
  public final ImageButton openCameraScanner;

  @NonNull
  public final ImageButton openHardwareScanner;

  /**
   * CameraX preview surface; this class only stores the reference and starts no camera.
   */
  @NonNull
  public final PreviewView previewViewBarcode;

  @NonNull
  public final TableLayout tableScannerAddOns;

  @NonNull
  public final TextView tvCameraBarcode;

  @NonNull
  public final TextView tvCameraBarcodeResult;

  @NonNull
  public final TextView tvHardwareBarcode;

  /**
   * Typed as EditText rather than TextView like the other tv fields, so callers get the editable
   * API, such as getText returning an Editable.
   */
  @NonNull
  public final EditText tvHardwareBarcodeResult;

  /**
   * Private, so instances come only from bind after every argument has passed its null check.
   */
  private FragmentBarcodeBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton closeCameraScanner, @NonNull RelativeLayout layoutCamera,
      @NonNull CardView layoutCameraScanner, @NonNull LinearLayout layoutDownloadScanner,
      @NonNull CardView layoutHardwareScanner, @NonNull LinearLayout layoutHardwareScannerDetail,
      @NonNull CardView layoutScannerAddOns, @NonNull LottieAnimationView nfcAnimation,
      @NonNull ImageButton openCameraScanner, @NonNull ImageButton openHardwareScanner,
      @NonNull PreviewView previewViewBarcode, @NonNull TableLayout tableScannerAddOns,
      @NonNull TextView tvCameraBarcode, @NonNull TextView tvCameraBarcodeResult,
      @NonNull TextView tvHardwareBarcode, @NonNull EditText tvHardwareBarcodeResult) {
    this.rootView = rootView;
    this.closeCameraScanner = closeCameraScanner;
    this.layoutCamera = layoutCamera;
    this.layoutCameraScanner = layoutCameraScanner;
    this.layoutDownloadScanner = layoutDownloadScanner;
    this.layoutHardwareScanner = layoutHardwareScanner;
    this.layoutHardwareScannerDetail = layoutHardwareScannerDetail;
    this.layoutScannerAddOns = layoutScannerAddOns;
    this.nfcAnimation = nfcAnimation;
    this.openCameraScanner = openCameraScanner;
    this.openHardwareScanner = openHardwareScanner;
    this.previewViewBarcode = previewViewBarcode;
    this.tableScannerAddOns = tableScannerAddOns;
    this.tvCameraBarcode = tvCameraBarcode;
    this.tvCameraBarcodeResult = tvCameraBarcodeResult;
    this.tvHardwareBarcode = tvHardwareBarcode;
    this.tvHardwareBarcodeResult = tvHardwareBarcodeResult;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has no ViewGroup to build layout params from, so the root's
   * layout attributes wait until some container adds it.
   */
  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBarcodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets parent supply layout params but still returns
    // the layout's own root, which bind must cast; attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_barcode, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree inflated elsewhere; it never inflates. Lookups run in field order and stop
   * at the first miss, so with both closeCameraScanner and nfcAnimation absent only
   * closeCameraScanner is reported.
   */
  @NonNull
  public static FragmentBarcodeBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so a missing view can be reported by its resource name.
    int id;
    // Labeled block: each break skips the return and lands on the error path after the block, with
    // id still holding the failed ID.
    missingId: {
      id = R.id.closeCameraScanner;
      // Searches the views below rootView, not rootView itself; a view with this ID but another
      // class fails with ClassCastException at this assignment rather than yielding null.
      ImageButton closeCameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (closeCameraScanner == null) {
        break missingId;
      }

      id = R.id.layoutCamera;
      RelativeLayout layoutCamera = ViewBindings.findChildViewById(rootView, id);
      if (layoutCamera == null) {
        break missingId;
      }

      id = R.id.layoutCameraScanner;
      CardView layoutCameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutCameraScanner == null) {
        break missingId;
      }

      id = R.id.layoutDownloadScanner;
      LinearLayout layoutDownloadScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutDownloadScanner == null) {
        break missingId;
      }

      id = R.id.layoutHardwareScanner;
      CardView layoutHardwareScanner = ViewBindings.findChildViewById(rootView, id);
      if (layoutHardwareScanner == null) {
        break missingId;
      }

      id = R.id.layoutHardwareScannerDetail;
      LinearLayout layoutHardwareScannerDetail = ViewBindings.findChildViewById(rootView, id);
      if (layoutHardwareScannerDetail == null) {
        break missingId;
      }

      id = R.id.layoutScannerAddOns;
      CardView layoutScannerAddOns = ViewBindings.findChildViewById(rootView, id);
      if (layoutScannerAddOns == null) {
        break missingId;
      }

      id = R.id.nfcAnimation;
      LottieAnimationView nfcAnimation = ViewBindings.findChildViewById(rootView, id);
      if (nfcAnimation == null) {
        break missingId;
      }

      id = R.id.openCameraScanner;
      ImageButton openCameraScanner = ViewBindings.findChildViewById(rootView, id);
      if (openCameraScanner == null) {
        break missingId;
      }

      id = R.id.openHardwareScanner;
      ImageButton openHardwareScanner = ViewBindings.findChildViewById(rootView, id);
      if (openHardwareScanner == null) {
        break missingId;
      }

      id = R.id.previewViewBarcode;
      PreviewView previewViewBarcode = ViewBindings.findChildViewById(rootView, id);
      if (previewViewBarcode == null) {
        break missingId;
      }

      id = R.id.tableScannerAddOns;
      TableLayout tableScannerAddOns = ViewBindings.findChildViewById(rootView, id);
      if (tableScannerAddOns == null) {
        break missingId;
      }

      id = R.id.tvCameraBarcode;
      TextView tvCameraBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraBarcode == null) {
        break missingId;
      }

      id = R.id.tvCameraBarcodeResult;
      TextView tvCameraBarcodeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraBarcodeResult == null) {
        break missingId;
      }

      id = R.id.tvHardwareBarcode;
      TextView tvHardwareBarcode = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBarcode == null) {
        break missingId;
      }

      id = R.id.tvHardwareBarcodeResult;
      EditText tvHardwareBarcodeResult = ViewBindings.findChildViewById(rootView, id);
      if (tvHardwareBarcodeResult == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the cast is the last check and assumes
      // the layout's root is a RelativeLayout.
      return new FragmentBarcodeBinding((RelativeLayout) rootView, closeCameraScanner, layoutCamera,
          layoutCameraScanner, layoutDownloadScanner, layoutHardwareScanner,
          layoutHardwareScannerDetail, layoutScannerAddOns, nfcAnimation, openCameraScanner,
          openHardwareScanner, previewViewBarcode, tableScannerAddOns, tvCameraBarcode,
          tvCameraBarcodeResult, tvHardwareBarcode, tvHardwareBarcodeResult);
    }
    // Runs only after a break; getResourceName turns the numeric id into a package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a missing tvCameraBarcode gives "Missing required view with ID:
    // com.selveno.demo:id/tvCameraBarcode".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
