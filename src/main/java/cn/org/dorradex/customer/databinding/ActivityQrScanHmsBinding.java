/*
 * Binds the activity_qr_scan_hms layout, rooted at a RelativeLayout, to its button, frame, image,
 * text view and toolbar. inflate produces the tree and bind resolves the five children by id in
 * declaration order. bind returns a binding only when all five are present, and otherwise throws
 * with the first absent view's resource name. getRoot returns the same RelativeLayout that was
 * inflated or passed to bind.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class ActivityQrScanHmsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button previewInputByHand;

  @NonNull
  public final FrameLayout rim;

  @NonNull
  public final ImageView scanArea;

  @NonNull
  public final TextView scanResultTv;

  /**
   * This is the androidx.appcompat Toolbar, not the platform android.widget.Toolbar. The view with
   * id toolbar must be this class, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Toolbar toolbar;

  private ActivityQrScanHmsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button previewInputByHand, @NonNull FrameLayout rim, @NonNull ImageView scanArea,
      @NonNull TextView scanResultTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.previewInputByHand = previewInputByHand;
    this.rim = rim;
    this.scanArea = scanArea;
    this.scanResultTv = scanResultTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQrScanHmsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root's XML layout params are not resolved and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQrScanHmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false lets the root be added explicitly below. attachToParent true
    // therefore requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_qr_scan_hms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQrScanHmsBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    // Example: with preview_input_by_hand and rim present but scan_area absent, id ends as
    // R.id.scan_area, and scan_result_tv and toolbar are never looked up.
    missingId: {
      id = R.id.preview_input_by_hand;
      Button previewInputByHand = ViewBindings.findChildViewById(rootView, id);
      if (previewInputByHand == null) {
        break missingId;
      }

      id = R.id.rim;
      FrameLayout rim = ViewBindings.findChildViewById(rootView, id);
      if (rim == null) {
        break missingId;
      }

      id = R.id.scan_area;
      ImageView scanArea = ViewBindings.findChildViewById(rootView, id);
      if (scanArea == null) {
        break missingId;
      }

      id = R.id.scan_result_tv;
      TextView scanResultTv = ViewBindings.findChildViewById(rootView, id);
      if (scanResultTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other class fails this cast after all five children
      // were found.
      return new ActivityQrScanHmsBinding((RelativeLayout) rootView, previewInputByHand, rim,
          scanArea, scanResultTv, toolbar);
    }
    // getResourceName converts the stored id to a package:type/entry string for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
