/*
 * Connects the views of the pv_table_b10_activity layout to final, typed fields so a caller
 * reaches them without doing its own lookups. Both inflate methods inflate that layout and pass
 * its root to bind, and bind can also be called on a root inflated elsewhere. bind resolves nine
 * children by ID in a fixed order. It either builds the instance from all of them or throws on the
 * first one absent, so an instance never holds a missing view.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

/**
 * The root is kept as a RelativeLayout, so getRoot returns that narrower type instead of plain
 * View.
 */
public final class PvTableB10ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView: it is the root cast to RelativeLayout rather than
   * looked up, because findChildViewById searches only the root's descendants.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup pvTable10ResultRg;

  @NonNull
  public final RadioButton pvTable10ResultRg1;

  @NonNull
  public final RadioButton pvTable10ResultRg2;

  @NonNull
  public final AutoCompleteTextView pvTb10Value1;

  @NonNull
  public final AutoCompleteTextView pvTb10Value2;

  @NonNull
  public final LinearLayout pvTb10Value2Div;

  @NonNull
  public final TextView pvTb10Value3;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  /**
   * Declared as plain View, so bind accepts a widget of any type that carries the top_my ID.
   */
  @NonNull
  public final View topMy;

  private PvTableB10ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RadioGroup pvTable10ResultRg,
      @NonNull RadioButton pvTable10ResultRg1, @NonNull RadioButton pvTable10ResultRg2,
      @NonNull AutoCompleteTextView pvTb10Value1, @NonNull AutoCompleteTextView pvTb10Value2,
      @NonNull LinearLayout pvTb10Value2Div, @NonNull TextView pvTb10Value3,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable10ResultRg = pvTable10ResultRg;
    this.pvTable10ResultRg1 = pvTable10ResultRg1;
    this.pvTable10ResultRg2 = pvTable10ResultRg2;
    this.pvTb10Value1 = pvTb10Value1;
    this.pvTb10Value2 = pvTb10Value2;
    this.pvTb10Value2Div = pvTb10Value2Div;
    this.pvTb10Value3 = pvTb10Value3;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB10ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB10ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attach false lets the inflater use the parent's layout parameters for the
    // root and leaves the add to the next step; when attachToParent is true the parent must be
    // non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.pv_table_b10_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB10ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup first stores its ID in id, so a break leaves id holding the first view not
    // found; e.g. if pv_tb_10_value2 is absent, the four lookups before it succeed, the four after
    // it never run, and the exception names pv_tb_10_value2.
    missingId: {
      // Throws ClassCastException before any lookup if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;
      id = R.id.pv_table_10_result_rg;
      RadioGroup pvTable10ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable10ResultRg == null) {
        break missingId;
      }
      id = R.id.pv_table_10_result_rg_1;
      RadioButton pvTable10ResultRg1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable10ResultRg1 == null) {
        break missingId;
      }
      id = R.id.pv_table_10_result_rg_2;
      RadioButton pvTable10ResultRg2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable10ResultRg2 == null) {
        break missingId;
      }
      id = R.id.pv_tb_10_value1;
      AutoCompleteTextView pvTb10Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value1 == null) {
        break missingId;
      }
      id = R.id.pv_tb_10_value2;
      AutoCompleteTextView pvTb10Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value2 == null) {
        break missingId;
      }
      id = R.id.pv_tb_10_value2_div;
      LinearLayout pvTb10Value2Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value2Div == null) {
        break missingId;
      }
      id = R.id.pv_tb_10_value3;
      TextView pvTb10Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value3 == null) {
        break missingId;
      }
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

      return new PvTableB10ActivityBinding((RelativeLayout) rootView, main, pvTable10ResultRg,
          pvTable10ResultRg1, pvTable10ResultRg2, pvTb10Value1, pvTb10Value2, pvTb10Value2Div,
          pvTb10Value3, pvTb6Value1Div, topMy);
    }
    // Reached only by a break; getResourceName turns the numeric ID into its full resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
