/*
 * Wraps the pv_table_b5_activity layout root, four value views and top_my in final fields. inflate
 * creates the tree, attaches it to parent only when asked, and passes it to bind. bind resolves
 * each ID in turn and throws on the first one it cannot find.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableB5ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText pvTb5Value1;

  @NonNull
  public final TextView pvTb5Value2;

  @NonNull
  public final EditText pvTb5Value3;

  @NonNull
  public final TextView pvTb5Value4;

  @NonNull
  public final View topMy;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private PvTableB5ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull EditText pvTb5Value1, @NonNull TextView pvTb5Value2, @NonNull EditText pvTb5Value3,
      @NonNull TextView pvTb5Value4, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTb5Value1 = pvTb5Value1;
    this.pvTb5Value2 = pvTb5Value2;
    this.pvTb5Value3 = pvTb5Value3;
    this.pvTb5Value4 = pvTb5Value4;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB5ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, so the returned root has no container yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB5ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_table_b5_activity, parent, false);
    // Attached only after inflating with false, so root stays the inflated layout rather than
    // parent; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB5ActivityBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first, so on break id holds the ID of the view that was not found.
    missingId: {
      // Throws ClassCastException if the layout root is not a RelativeLayout; main and rootView
      // then share this one object.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_tb_5_value1;
      EditText pvTb5Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb5Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_5_value2;
      TextView pvTb5Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb5Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_5_value3;
      EditText pvTb5Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb5Value3 == null) {
        break missingId;
      }

      id = R.id.pv_tb_5_value4;
      TextView pvTb5Value4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb5Value4 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, so no field is left null.
      return new PvTableB5ActivityBinding((RelativeLayout) rootView, main, pvTb5Value1, pvTb5Value2,
          pvTb5Value3, pvTb5Value4, topMy);
    }
    // For example, a missing pv_tb_5_value3 yields "Missing required view with ID:
    // cn.org.dorradex.customer:id/pv_tb_5_value3".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
