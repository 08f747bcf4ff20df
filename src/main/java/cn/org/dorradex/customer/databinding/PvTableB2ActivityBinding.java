/*
 * Holds typed references to the views of the pv_table_b2_activity layout, so callers need no
 * repeated lookups. Either inflate overload creates the view tree and hands it to bind. bind can
 * also be called directly on a tree inflated elsewhere. It looks up each required child by ID in a
 * fixed order and builds an instance whose fields never change. A failed lookup ends binding with
 * an exception naming the first absent view, so a returned instance always has every field set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableB2ActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same object as both rootView and main, so the two fields
   * always refer to one view.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTb2DzView;

  @NonNull
  public final ImageButton pvTb2SelectType;

  @NonNull
  public final TextView pvTb2Value1;

  @NonNull
  public final AutoCompleteTextView pvTb2Value2;

  @NonNull
  public final ImageButton pvTb2Value2Tip;

  @NonNull
  public final AutoCompleteTextView pvTb2Value3;

  @NonNull
  public final EditText pvTb2Value4;

  @NonNull
  public final TextView pvTb2Value5;

  /**
   * Declared as plain View, so any widget type carrying the top_my ID satisfies the lookup.
   */
  @NonNull
  public final View topMy;

  private PvTableB2ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull TextView pvTb2DzView, @NonNull ImageButton pvTb2SelectType,
      @NonNull TextView pvTb2Value1, @NonNull AutoCompleteTextView pvTb2Value2,
      @NonNull ImageButton pvTb2Value2Tip, @NonNull AutoCompleteTextView pvTb2Value3,
      @NonNull EditText pvTb2Value4, @NonNull TextView pvTb2Value5, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTb2DzView = pvTb2DzView;
    this.pvTb2SelectType = pvTb2SelectType;
    this.pvTb2Value1 = pvTb2Value1;
    this.pvTb2Value2 = pvTb2Value2;
    this.pvTb2Value2Tip = pvTb2Value2Tip;
    this.pvTb2Value3 = pvTb2Value3;
    this.pvTb2Value4 = pvTb2Value4;
    this.pvTb2Value5 = pvTb2Value5;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB2ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached; the
    // caller must add getRoot() to a hierarchy or set it as content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB2ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout params from parent but leaves
    // attaching to the next step; when attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.pv_table_b2_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB2ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so breaking out leaves id holding the first missing
    // view's ID, and later views are not searched.
    missingId: {
      // The cast throws ClassCastException before any lookup if the layout's root is not a
      // RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_tb_2_dz_view;
      // findChildViewById searches below rootView rather than rootView itself, and returns null
      // instead of throwing when the ID is absent.
      TextView pvTb2DzView = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2DzView == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_select_type;
      ImageButton pvTb2SelectType = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2SelectType == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value1;
      TextView pvTb2Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value2;
      AutoCompleteTextView pvTb2Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value2_tip;
      ImageButton pvTb2Value2Tip = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value2Tip == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value3;
      AutoCompleteTextView pvTb2Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value3 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value4;
      EditText pvTb2Value4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value4 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_value5;
      TextView pvTb2Value5 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Value5 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvTableB2ActivityBinding((RelativeLayout) rootView, main, pvTb2DzView,
          pvTb2SelectType, pvTb2Value1, pvTb2Value2, pvTb2Value2Tip, pvTb2Value3, pvTb2Value4,
          pvTb2Value5, topMy);
    }
    // Converts the numeric ID to its resource name for a readable message, e.g.
    // "cn.org.dorradex.customer:id/top_my".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
