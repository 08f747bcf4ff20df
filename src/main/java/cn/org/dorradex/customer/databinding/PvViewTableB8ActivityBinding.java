/*
 * Wraps the pv_view_table_b8_activity layout in a typed holder. inflate builds the view tree from
 * that layout and hands the root to bind. bind resolves nine required children by id in a fixed
 * order, aborts on the first one that is missing, and otherwise feeds them to the private
 * constructor. The finished object gives final field access to the root RelativeLayout, here also
 * exposed as main, and to each of those children.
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

public final class PvViewTableB8ActivityBinding implements ViewBinding {
  /**
   * Same object as main, returned by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable8ResultRg;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final TextView pvTb7Value21;

  @NonNull
  public final TextView pvTb7Value22;

  @NonNull
  public final TextView pvTb8Value1;

  @NonNull
  public final TextView pvTb8Value11;

  @NonNull
  public final TextView pvTb8Value2;

  @NonNull
  public final TextView pvTb8Value3;

  /**
   * Declared as plain View, so callers cast before using anything more specific.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB8ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable8ResultRg,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull TextView pvTb7Value21,
      @NonNull TextView pvTb7Value22, @NonNull TextView pvTb8Value1, @NonNull TextView pvTb8Value11,
      @NonNull TextView pvTb8Value2, @NonNull TextView pvTb8Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable8ResultRg = pvTable8ResultRg;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.pvTb7Value21 = pvTb7Value21;
    this.pvTb7Value22 = pvTb7Value22;
    this.pvTb8Value1 = pvTb8Value1;
    this.pvTb8Value11 = pvTb8Value11;
    this.pvTb8Value2 = pvTb8Value2;
    this.pvTb8Value3 = pvTb8Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB8ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout_* attributes get no matching layout params and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB8ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so matching layout params are generated. Attaching is done
    // separately below so that inflate still returns the new root and not the parent.
    View root = inflater.inflate(R.layout.pv_view_table_b8_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB8ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // A root of any other class throws ClassCastException here, before any lookup runs.
      RelativeLayout main = (RelativeLayout) rootView;

      // Setting id before each lookup lets the break carry the failing id out of the block. If
      // pv_tb_8_value11 is missing, the three ids after it are skipped.
      id = R.id.pv_table_8_result_rg;
      // The lookup yields null when no view under the root has this id, and that null is the only
      // trigger for a break.
      TextView pvTable8ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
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

      id = R.id.pv_tb_8_value1;
      TextView pvTb8Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value11;
      TextView pvTb8Value11 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value11 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value2;
      TextView pvTb8Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value3;
      TextView pvTb8Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value3 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // Runs only after all nine children were found.
      return new PvViewTableB8ActivityBinding((RelativeLayout) rootView, main, pvTable8ResultRg,
          pvTb6Value1Div, pvTb7Value21, pvTb7Value22, pvTb8Value1, pvTb8Value11, pvTb8Value2,
          pvTb8Value3, topMy);
    }
    // The numeric id becomes a readable resource name for the error, e.g. one ending in
    // id/pv_tb_8_value1.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception replaces a null result, so a returned binding never holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
