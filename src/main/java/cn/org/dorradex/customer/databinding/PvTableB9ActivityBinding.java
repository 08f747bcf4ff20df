/*
 * Binds the views of the pv_table_b9_activity layout to typed final fields. inflate creates the
 * layout and passes the new root to bind. bind first casts the root to RelativeLayout, then
 * fetches each required child by id in field order and builds the holder through the private
 * constructor. If any child is absent, it throws a NullPointerException naming the first missing
 * id instead of returning a partly filled holder.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableB9ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as the root: bind casts the root rather than looking it up.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup pvTable9ResultRg;

  @NonNull
  public final RadioButton pvTable9ResultRg1;

  @NonNull
  public final RadioButton pvTable9ResultRg2;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final AutoCompleteTextView pvTb9Value1;

  @NonNull
  public final EditText pvTb9Value2;

  @NonNull
  public final LinearLayout pvTb9Value2Div;

  @NonNull
  public final TextView pvTb9Value3;

  /**
   * Typed only as View, so a view of any class with this id satisfies bind.
   */
  @NonNull
  public final View topMy;

  /**
   * Private so that instances come only from bind, once every lookup has returned a view.
   */
  private PvTableB9ActivityBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout main,
      @NonNull RadioGroup pvTable9ResultRg, @NonNull RadioButton pvTable9ResultRg1,
      @NonNull RadioButton pvTable9ResultRg2, @NonNull LinearLayout pvTb6Value1Div,
      @NonNull AutoCompleteTextView pvTb9Value1, @NonNull EditText pvTb9Value2,
      @NonNull LinearLayout pvTb9Value2Div, @NonNull TextView pvTb9Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable9ResultRg = pvTable9ResultRg;
    this.pvTable9ResultRg1 = pvTable9ResultRg1;
    this.pvTable9ResultRg2 = pvTable9ResultRg2;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.pvTb9Value1 = pvTb9Value1;
    this.pvTb9Value2 = pvTb9Value2;
    this.pvTb9Value2Div = pvTb9Value2Div;
    this.pvTb9Value3 = pvTb9Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB9ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB9ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching happens below, so the returned root
    // is always the inflated view.
    View root = inflater.inflate(R.layout.pv_table_b9_activity, parent, false);
    // A true flag with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB9ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup, so when a lookup returns null and breaks out, id holds that
    // view's resource id; if only pv_tb_9_value2_div is absent, the message names it.
    missingId: {
      // Here the cast is the first step, so a root that is not a RelativeLayout throws
      // ClassCastException before any lookup runs, and the missing-view error is never reached.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_9_result_rg;
      RadioGroup pvTable9ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable9ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_table_9_result_rg_1;
      RadioButton pvTable9ResultRg1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable9ResultRg1 == null) {
        break missingId;
      }

      id = R.id.pv_table_9_result_rg_2;
      RadioButton pvTable9ResultRg2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable9ResultRg2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value1;
      AutoCompleteTextView pvTb9Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value2;
      EditText pvTb9Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value2_div;
      LinearLayout pvTb9Value2Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value2Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value3;
      TextView pvTb9Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value3 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvTableB9ActivityBinding((RelativeLayout) rootView, main, pvTable9ResultRg,
          pvTable9ResultRg1, pvTable9ResultRg2, pvTb6Value1Div, pvTb9Value1, pvTb9Value2,
          pvTb9Value2Div, pvTb9Value3, topMy);
    }
    // Reached only through a break; the id is turned into its resource name so the exception
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
