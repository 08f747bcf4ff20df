/*
 * Connects the views of the pv_table_b11_activity layout to final, typed fields: a radio group,
 * six radio buttons, an autocomplete input, an image button, a text view and a plain top view. The
 * inflate methods create the layout and pass its root to bind. bind finds all eleven children by
 * ID in a fixed order. The instance is built only when every child is found; otherwise bind
 * throws, naming the first missing ID.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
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
 * Fields are public and final, so callers read the views directly and cannot replace them once
 * bind has built the object.
 */
public final class PvTableB11ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final RadioGroup pvTable11ResultRg;

  /**
   * All six buttons are looked up from the root, not from pvTable11ResultRg, so bind does not
   * check that they sit inside that group.
   */
  @NonNull
  public final RadioButton pvTable11ResultRg1;

  @NonNull
  public final RadioButton pvTable11ResultRg2;

  @NonNull
  public final RadioButton pvTable11ResultRg23;

  @NonNull
  public final RadioButton pvTable11ResultRg24;

  @NonNull
  public final RadioButton pvTable11ResultRg25;

  @NonNull
  public final RadioButton pvTable11ResultRg26;

  @NonNull
  public final AutoCompleteTextView pvTb11Value1;

  @NonNull
  public final ImageButton pvTb11Value1Tip;

  @NonNull
  public final TextView pvTb11Value3;

  @NonNull
  public final View topMy;

  private PvTableB11ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull RadioGroup pvTable11ResultRg,
      @NonNull RadioButton pvTable11ResultRg1, @NonNull RadioButton pvTable11ResultRg2,
      @NonNull RadioButton pvTable11ResultRg23, @NonNull RadioButton pvTable11ResultRg24,
      @NonNull RadioButton pvTable11ResultRg25, @NonNull RadioButton pvTable11ResultRg26,
      @NonNull AutoCompleteTextView pvTb11Value1, @NonNull ImageButton pvTb11Value1Tip,
      @NonNull TextView pvTb11Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable11ResultRg = pvTable11ResultRg;
    this.pvTable11ResultRg1 = pvTable11ResultRg1;
    this.pvTable11ResultRg2 = pvTable11ResultRg2;
    this.pvTable11ResultRg23 = pvTable11ResultRg23;
    this.pvTable11ResultRg24 = pvTable11ResultRg24;
    this.pvTable11ResultRg25 = pvTable11ResultRg25;
    this.pvTable11ResultRg26 = pvTable11ResultRg26;
    this.pvTb11Value1 = pvTb11Value1;
    this.pvTb11Value1Tip = pvTb11Value1Tip;
    this.pvTb11Value3 = pvTb11Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB11ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout parameters declared on the layout's root element are not applied,
    // and the view stays unattached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB11ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from adding the root itself, so it is added at most once,
    // by the branch below, and only when attachToParent is true; that branch needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pv_table_b11_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableB11ActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set just before each lookup; e.g. if pv_table_11_result_rg2_5 is missing, five lookups
    // succeed, the break skips the five that follow, and id still names pv_table_11_result_rg2_5
    // for the message.
    missingId: {
      // The root itself becomes main; a non-RelativeLayout root fails here with ClassCastException
      // before any ID is checked.
      RelativeLayout main = (RelativeLayout) rootView;
      id = R.id.pv_table_11_result_rg;
      RadioGroup pvTable11ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg_1;
      RadioButton pvTable11ResultRg1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg1 == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg_2;
      RadioButton pvTable11ResultRg2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg2 == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg2_3;
      RadioButton pvTable11ResultRg23 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg23 == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg2_4;
      RadioButton pvTable11ResultRg24 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg24 == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg2_5;
      RadioButton pvTable11ResultRg25 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg25 == null) {
        break missingId;
      }
      id = R.id.pv_table_11_result_rg2_6;
      RadioButton pvTable11ResultRg26 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg26 == null) {
        break missingId;
      }
      id = R.id.pv_tb_11_value1;
      AutoCompleteTextView pvTb11Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb11Value1 == null) {
        break missingId;
      }
      id = R.id.pv_tb_11_value1_tip;
      ImageButton pvTb11Value1Tip = ViewBindings.findChildViewById(rootView, id);
      if (pvTb11Value1Tip == null) {
        break missingId;
      }
      id = R.id.pv_tb_11_value3;
      TextView pvTb11Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb11Value3 == null) {
        break missingId;
      }
      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // rootView is passed twice, as the private root and as main, so both fields refer to one
      // RelativeLayout.
      return new PvTableB11ActivityBinding((RelativeLayout) rootView, main, pvTable11ResultRg,
          pvTable11ResultRg1, pvTable11ResultRg2, pvTable11ResultRg23, pvTable11ResultRg24,
          pvTable11ResultRg25, pvTable11ResultRg26, pvTb11Value1, pvTb11Value1Tip, pvTb11Value3,
          topMy);
    }
    // Only reached by a break, while id still holds the failing ID, so a NullPointerException is
    // thrown instead of returning a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
