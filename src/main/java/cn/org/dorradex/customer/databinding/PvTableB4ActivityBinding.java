/*
 * Exposes the pv_table_b4_activity layout as typed fields: a RadioGroup and two RadioButtons
 * alongside text inputs. inflate builds the tree, optionally attaches it, then delegates to bind.
 * bind resolves eight children by ID in a fixed order and stores the root twice, as rootView and
 * main. The first missing child ends binding with a NullPointerException that names it, and an ID
 * holding a different widget type than its field fails with ClassCastException at the assignment.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableB4ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  /**
   * The group and its two buttons are bound separately; bind checks each ID on its own and does
   * not verify that the buttons sit inside the group.
   */
  @NonNull
  public final RadioGroup pvTb4Type;

  @NonNull
  public final RadioButton pvTb4Type1;

  @NonNull
  public final RadioButton pvTb4Type2;

  @NonNull
  public final EditText pvTb4Value1;

  @NonNull
  public final EditText pvTb4Value2;

  @NonNull
  public final EditText pvTb4Value3;

  @NonNull
  public final TextView pvTb4Value4;

  @NonNull
  public final View topMy;

  private PvTableB4ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull RadioGroup pvTb4Type, @NonNull RadioButton pvTb4Type1,
      @NonNull RadioButton pvTb4Type2, @NonNull EditText pvTb4Value1,
      @NonNull EditText pvTb4Value2, @NonNull EditText pvTb4Value3, @NonNull TextView pvTb4Value4,
      @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTb4Type = pvTb4Type;
    this.pvTb4Type1 = pvTb4Type1;
    this.pvTb4Type2 = pvTb4Type2;
    this.pvTb4Value1 = pvTb4Value1;
    this.pvTb4Value2 = pvTb4Value2;
    this.pvTb4Value3 = pvTb4Value3;
    this.pvTb4Value4 = pvTb4Value4;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB4ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent-derived layout params; the caller places
    // getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB4ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the return value as the new root; inflating with true would return
    // parent, which bind would then search instead.
    View root = inflater.inflate(R.layout.pv_table_b4_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB4ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // main is rootView cast once here; the constructor receives the same object again as
      // rootView.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_tb_4_type;
      RadioGroup pvTb4Type = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Type == null) {
        break missingId;
      }

      // If this lookup fails, pv_tb_4_type was already found, so the message names pv_tb_4_type_1
      // even when later views are missing too.
      id = R.id.pv_tb_4_type_1;
      RadioButton pvTb4Type1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Type1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_4_type_2;
      RadioButton pvTb4Type2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Type2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_4_value1;
      EditText pvTb4Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_4_value2;
      EditText pvTb4Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_4_value3;
      EditText pvTb4Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Value3 == null) {
        break missingId;
      }

      id = R.id.pv_tb_4_value4;
      TextView pvTb4Value4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb4Value4 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned non-null, so every @NonNull field holds a
      // view.
      return new PvTableB4ActivityBinding((RelativeLayout) rootView, main, pvTb4Type, pvTb4Type1,
          pvTb4Type2, pvTb4Value1, pvTb4Value2, pvTb4Value3, pvTb4Value4, topMy);
    }
    // Reports the missing view by resource name, e.g. "cn.org.dorradex.customer:id/pv_tb_4_type_2".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
