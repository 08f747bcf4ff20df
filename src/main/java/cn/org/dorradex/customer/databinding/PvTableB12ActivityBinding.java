/*
 * Connects the views of the pv_table_b12_activity layout to final, typed fields: a radio group
 * with five buttons, an image button, two text inputs, a text view, a linear layout and a plain
 * top view. Callers get an instance through inflate, which inflates the layout and passes its root
 * to bind, or by calling bind on an existing root. bind checks twelve child IDs in a fixed order.
 * It constructs the binding only when all twelve are present, and otherwise throws, naming the
 * first absent one.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * Every field is set once in the private constructor, so the only way to obtain an instance is
 * through bind.
 */
public final class PvTableB12ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup pvTable12ResultRg;

  @NonNull
  public final RadioButton pvTable12ResultRg1;

  @NonNull
  public final RadioButton pvTable12ResultRg2;

  @NonNull
  public final RadioButton pvTable12ResultRg3;

  @NonNull
  public final RadioButton pvTable12ResultRg4;

  @NonNull
  public final RadioButton pvTable12ResultRg5;

  /**
   * pvTb12Select13 is an ImageButton and pvTb12Value13 an EditText; bind requires both, so a
   * layout lacking either cannot be bound.
   */
  @NonNull
  public final ImageButton pvTb12Select13;

  @NonNull
  public final EditText pvTb12Value1;

  @NonNull
  public final EditText pvTb12Value13;

  @NonNull
  public final TextView pvTb12Value3;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final View topMy;

  private PvTableB12ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RadioGroup pvTable12ResultRg,
      @NonNull RadioButton pvTable12ResultRg1, @NonNull RadioButton pvTable12ResultRg2,
      @NonNull RadioButton pvTable12ResultRg3, @NonNull RadioButton pvTable12ResultRg4,
      @NonNull RadioButton pvTable12ResultRg5, @NonNull ImageButton pvTb12Select13,
      @NonNull EditText pvTb12Value1, @NonNull EditText pvTb12Value13, @NonNull TextView pvTb12Value3,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable12ResultRg = pvTable12ResultRg;
    this.pvTable12ResultRg1 = pvTable12ResultRg1;
    this.pvTable12ResultRg2 = pvTable12ResultRg2;
    this.pvTable12ResultRg3 = pvTable12ResultRg3;
    this.pvTable12ResultRg4 = pvTable12ResultRg4;
    this.pvTable12ResultRg5 = pvTable12ResultRg5;
    this.pvTb12Select13 = pvTb12Select13;
    this.pvTb12Value1 = pvTb12Value1;
    this.pvTb12Value13 = pvTb12Value13;
    this.pvTb12Value3 = pvTb12Value3;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.topMy = topMy;
  }

  /**
   * Returns the same RelativeLayout that main holds.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB12ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, leaving the returned root detached for the
    // caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB12ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is never attached by the inflater itself, which keeps the single add in the
    // branch below; that branch needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pv_table_b12_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB12ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Before each lookup its ID goes into id; e.g. if pv_tb_12_value13 is absent, the eight
    // earlier lookups succeed, the last three are skipped, and the exception names
    // pv_tb_12_value13.
    missingId: {
      // The root is cast rather than searched for, because findChildViewById looks only below the
      // root; a root of another type throws ClassCastException here.
      RelativeLayout main = (RelativeLayout) rootView;
      id = R.id.pv_table_12_result_rg;
      RadioGroup pvTable12ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg == null) {
        break missingId;
      }
      id = R.id.pv_table_12_result_rg_1;
      RadioButton pvTable12ResultRg1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg1 == null) {
        break missingId;
      }
      id = R.id.pv_table_12_result_rg_2;
      RadioButton pvTable12ResultRg2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg2 == null) {
        break missingId;
      }
      id = R.id.pv_table_12_result_rg_3;
      RadioButton pvTable12ResultRg3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg3 == null) {
        break missingId;
      }
      id = R.id.pv_table_12_result_rg_4;
      RadioButton pvTable12ResultRg4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg4 == null) {
        break missingId;
      }
      id = R.id.pv_table_12_result_rg_5;
      RadioButton pvTable12ResultRg5 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable12ResultRg5 == null) {
        break missingId;
      }
      id = R.id.pv_tb_12_select_13;
      ImageButton pvTb12Select13 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Select13 == null) {
        break missingId;
      }
      id = R.id.pv_tb_12_value1;
      EditText pvTb12Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value1 == null) {
        break missingId;
      }
      id = R.id.pv_tb_12_value13;
      EditText pvTb12Value13 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value13 == null) {
        break missingId;
      }
      id = R.id.pv_tb_12_value3;
      TextView pvTb12Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb12Value3 == null) {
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

      // The cast root fills both rootView and main, so the two fields are one object.
      return new PvTableB12ActivityBinding((RelativeLayout) rootView, main, pvTable12ResultRg,
          pvTable12ResultRg1, pvTable12ResultRg2, pvTable12ResultRg3, pvTable12ResultRg4,
          pvTable12ResultRg5, pvTb12Select13, pvTb12Value1, pvTb12Value13, pvTb12Value3,
          pvTb6Value1Div, topMy);
    }
    // Only a break reaches this point; the numeric id is converted to its resource name so the
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
