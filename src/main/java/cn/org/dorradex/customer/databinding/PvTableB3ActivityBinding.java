/*
 * Binds the pv_table_b3_activity layout. The inflate overloads produce its view tree, and bind
 * resolves the root plus five children by ID into final fields. Lookups run in declaration order,
 * and the first absent one aborts binding with an exception, so a partly filled instance is never
 * returned.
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

public final class PvTableB3ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final EditText pvTb3Value1;

  @NonNull
  public final EditText pvTb3Value2;

  @NonNull
  public final EditText pvTb3Value3;

  @NonNull
  public final TextView pvTb3Value4;

  @NonNull
  public final View topMy;

  /**
   * Private, so bind is the only way an instance is created, and every argument has already passed
   * its null check there.
   */
  private PvTableB3ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull EditText pvTb3Value1, @NonNull EditText pvTb3Value2, @NonNull EditText pvTb3Value3,
      @NonNull TextView pvTb3Value4, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTb3Value1 = pvTb3Value1;
    this.pvTb3Value2 = pvTb3Value2;
    this.pvTb3Value3 = pvTb3Value3;
    this.pvTb3Value4 = pvTb3Value4;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB3ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root stays detached and has no layout params
    // taken from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB3ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_table_b3_activity, parent, false);
    // Attaching here, rather than through the inflater's own attach flag, keeps root as the
    // inflated view itself; with attachToParent true, a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB3ActivityBinding bind(@NonNull View rootView) {
    int id;
    // On break, id still holds the ID whose lookup just returned null, and the code below turns
    // that ID into the message.
    missingId: {
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_tb_3_value1;
      EditText pvTb3Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb3Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_3_value2;
      EditText pvTb3Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb3Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_3_value3;
      EditText pvTb3Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb3Value3 == null) {
        break missingId;
      }

      id = R.id.pv_tb_3_value4;
      TextView pvTb3Value4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb3Value4 == null) {
        break missingId;
      }

      // top_my is looked up as plain View, so its widget type is not checked.
      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvTableB3ActivityBinding((RelativeLayout) rootView, main, pvTb3Value1, pvTb3Value2,
          pvTb3Value3, pvTb3Value4, topMy);
    }
    // For example, a layout lacking top_my gives "Missing required view with ID:
    // cn.org.dorradex.customer:id/top_my".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
