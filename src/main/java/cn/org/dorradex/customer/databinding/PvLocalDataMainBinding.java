/*
 * Binds the pv_local_data_main layout: a LinearLayout root holding two required Buttons. inflate
 * inflates the layout, attaches it only when asked, and passes the root to bind. bind finds both
 * Buttons by ID and throws a NullPointerException with the resource name of the first one it
 * cannot find.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvLocalDataMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button pvLocalData1Btn;

  @NonNull
  public final Button pvLocalData2Btn;

  private PvLocalDataMainBinding(@NonNull LinearLayout rootView, @NonNull Button pvLocalData1Btn,
      @NonNull Button pvLocalData2Btn) {
    this.rootView = rootView;
    this.pvLocalData1Btn = pvLocalData1Btn;
    this.pvLocalData2Btn = pvLocalData2Btn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvLocalDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLocalDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that addView below does the only attaching;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.pv_local_data_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvLocalDataMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // pv_local_data1_btn is checked first, so if both buttons are missing, the message names
      // only pv_local_data1_btn.
      id = R.id.pv_local_data1_btn;
      Button pvLocalData1Btn = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalData1Btn == null) {
        break missingId;
      }

      id = R.id.pv_local_data2_btn;
      Button pvLocalData2Btn = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalData2Btn == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a LinearLayout throws
      // ClassCastException here.
      return new PvLocalDataMainBinding((LinearLayout) rootView, pvLocalData1Btn, pvLocalData2Btn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
