/*
 * Wraps the pv_view_table_b12_activity layout, a RelativeLayout root holding four text views, a
 * linear layout and a plain view with id top_my. Both inflate overloads create a detached root,
 * optionally add it to a parent, and pass it to bind. bind looks up six ids in a fixed order and
 * constructs the binding only when all are found. Otherwise it throws an exception naming the
 * first id it could not find.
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

public final class PvViewTableB12ActivityBinding implements ViewBinding {
  /**
   * The same object as main, returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable12ResultRg;

  @NonNull
  public final TextView pvTb12Value1;

  /**
   * Bound as a separate view from pvTb12Value1 and pvTb12Value3, each under its own id.
   */
  @NonNull
  public final TextView pvTb12Value13;

  @NonNull
  public final TextView pvTb12Value3;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  /**
   * Plain View, so any view class with the id top_my is accepted.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB12ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable12ResultRg,
      @NonNull TextView pvTb12Value1, @NonNull TextView pvTb12Value13,
      @NonNull TextView pvTb12Value3, @NonNull LinearLayout pvTb6Value1Div, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable12ResultRg = pvTable12ResultRg;
    this.pvTb12Value1 = pvTb12Value1;
    this.pvTb12Value13 = pvTb12Value13;
    this.pvTb12Value3 = pvTb12Value3;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB12ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB12ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent argument only supplies layout parameters; attachment is left to addView, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pv_view_table_b12_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB12ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a RelativeLayout, before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_12_result_rg;
      // Each lookup covers the views below rootView but not rootView itself. A null sends control
      // to the error path with id unchanged.
      TextView pvTable12ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_12_value1;
      TextView pvTb12Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_12_value13;
      TextView pvTb12Value13 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value13 == null) {
        break missingId;
      }

      id = R.id.pv_tb_12_value3;
      TextView pvTb12Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value3 == null) {
        break missingId;
      }

      // Required here like every other id; without it the whole bind fails.
      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvViewTableB12ActivityBinding((RelativeLayout) rootView, main, pvTable12ResultRg,
          pvTb12Value1, pvTb12Value13, pvTb12Value3, pvTb6Value1Div, topMy);
    }
    // Example: with every view present except pv_tb_6_value1_div, id holds that view's id here and
    // the message ends in its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
