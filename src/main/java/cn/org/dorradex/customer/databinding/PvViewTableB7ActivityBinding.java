/*
 * Wraps the pv_view_table_b7_activity layout in a typed holder. Either inflate overload builds the
 * view tree and hands its root to bind. bind looks up nine required children by id and stops at
 * the first one that is absent; otherwise it passes them all to the private constructor. A
 * returned object keeps final references to the root RelativeLayout and those children, so callers
 * reach each view through a field instead of repeated lookups.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvViewTableB7ActivityBinding implements ViewBinding {
  /**
   * Holds the same instance as main; only getRoot exposes it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the root view itself, cast in bind, not a child found by id.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable7ResultRg;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final TextView pvTb7Value1;

  @NonNull
  public final TextView pvTb7Value11;

  @NonNull
  public final TextView pvTb7Value2;

  @NonNull
  public final TextView pvTb7Value21;

  @NonNull
  public final TextView pvTb7Value22;

  @NonNull
  public final TextView pvTb7Value3;

  /**
   * Typed only as View, so calling any subclass method needs a cast.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB7ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable7ResultRg,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull TextView pvTb7Value1,
      @NonNull TextView pvTb7Value11, @NonNull TextView pvTb7Value2, @NonNull TextView pvTb7Value21,
      @NonNull TextView pvTb7Value22, @NonNull TextView pvTb7Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable7ResultRg = pvTable7ResultRg;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.pvTb7Value1 = pvTb7Value1;
    this.pvTb7Value11 = pvTb7Value11;
    this.pvTb7Value2 = pvTb7Value2;
    this.pvTb7Value21 = pvTb7Value21;
    this.pvTb7Value22 = pvTb7Value22;
    this.pvTb7Value3 = pvTb7Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB7ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB7ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for that container type. The false flag
    // makes inflate return the new root rather than the parent, which bind needs.
    View root = inflater.inflate(R.layout.pv_view_table_b7_activity, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB7ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If the layout's root is not a RelativeLayout, this fails with ClassCastException before
      // any child is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      // Each id is stored before its lookup, so a break leaves id naming the view that failed. For
      // example, if pv_tb_7_value2 is absent the walk stops there and the four later ids are never
      // checked.
      id = R.id.pv_table_7_result_rg;
      TextView pvTable7ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable7ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value1;
      TextView pvTb7Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value11;
      TextView pvTb7Value11 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value11 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value2;
      TextView pvTb7Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value21;
      TextView pvTb7Value21 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value21 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value22;
      TextView pvTb7Value22 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value22 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value3;
      TextView pvTb7Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value3 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view.
      return new PvViewTableB7ActivityBinding((RelativeLayout) rootView, main, pvTable7ResultRg,
          pvTb6Value1Div, pvTb7Value1, pvTb7Value11, pvTb7Value2, pvTb7Value21, pvTb7Value22,
          pvTb7Value3, topMy);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so an absent
    // topMy yields a message ending in id/top_my.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means every field of a returned binding is non-null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
