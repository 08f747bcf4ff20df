/*
 * Binds two buttons and a FrameLayout that the pv_table_b_bottom layout adds directly into a
 * caller-supplied parent. inflate adds the layout's views to that parent and then binds the
 * parent. As a result, the holder's root is the parent itself rather than a view of its own.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableBBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final Button pvTb2BtnAdd;

  @NonNull
  public final Button pvTb2BtnSubmit;

  @NonNull
  public final FrameLayout topSheet;

  private PvTableBBottomBinding(@NonNull View rootView, @NonNull Button pvTb2BtnAdd,
      @NonNull Button pvTb2BtnSubmit, @NonNull FrameLayout topSheet) {
    this.rootView = rootView;
    this.pvTb2BtnAdd = pvTb2BtnAdd;
    this.pvTb2BtnSubmit = pvTb2BtnSubmit;
    this.topSheet = topSheet;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * No parentless overload exists, because the layout's views must land in an existing container.
   */
  @NonNull
  public static PvTableBBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly so that a null parent fails here with the message "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the result to parent, so the views end up inside it.
    inflater.inflate(R.layout.pv_table_b_bottom, parent);
    // bind receives the parent, so getRoot later returns that parent.
    return bind(parent);
  }

  @NonNull
  public static PvTableBBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in field order; the first that returns null leaves id set to its resource id for
    // the error below.
    missingId: {
      id = R.id.pv_tb_2_btn_add;
      Button pvTb2BtnAdd = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2BtnAdd == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_btn_submit;
      Button pvTb2BtnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2BtnSubmit == null) {
        break missingId;
      }

      id = R.id.top_sheet;
      FrameLayout topSheet = ViewBindings.findChildViewById(rootView, id);
      if (topSheet == null) {
        break missingId;
      }

      return new PvTableBBottomBinding(rootView, pvTb2BtnAdd, pvTb2BtnSubmit, topSheet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
