/*
 * Binds the views of the pv_table_b8_activity layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass the new root to
 * bind. bind fetches each required child by id, in field order, and builds the holder through the
 * private constructor. If any child is absent, bind throws a NullPointerException naming the first
 * missing id rather than returning a partly filled holder. Once built, the fields never change.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

import com.donkingliang.labels.LabelsView;

/**
 * Holds one reference per required view; every field is final and non-null, because bind builds no
 * instance while any lookup has failed.
 */
public final class PvTableB8ActivityBinding implements ViewBinding {
  /**
   * The view that bind received; main refers to this same object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LabelsView labelsA;

  @NonNull
  public final LabelsView labelsMa;

  /**
   * Not looked up by id: bind casts the root itself to RelativeLayout, so main and getRoot return
   * the same object.
   */
  @NonNull
  public final RelativeLayout main;

  /**
   * bind checks the group and each of its four RadioButton fields separately by id, and does not
   * check that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup pvTable8ResultRg;

  @NonNull
  public final RadioButton pvTable8ResultRg1;

  @NonNull
  public final RadioButton pvTable8ResultRg2;

  @NonNull
  public final RadioButton pvTable8ResultRg3;

  @NonNull
  public final RadioButton pvTable8ResultRg4;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final EditText pvTb7Value21;

  @NonNull
  public final EditText pvTb7Value22;

  @NonNull
  public final ImageButton pvTb8SelectType;

  @NonNull
  public final AutoCompleteTextView pvTb8Value1;

  @NonNull
  public final EditText pvTb8Value11;

  @NonNull
  public final ImageButton pvTb8Value1Tip;

  @NonNull
  public final AutoCompleteTextView pvTb8Value2;

  @NonNull
  public final TextView pvTb8Value3;

  /**
   * Typed only as View, so bind accepts a view of any class that carries this id.
   */
  @NonNull
  public final View topMy;

  /**
   * Private so that instances come only from bind, after every reference has been checked for
   * null.
   */
  private PvTableB8ActivityBinding(@NonNull RelativeLayout rootView, @NonNull LabelsView labelsA,
      @NonNull LabelsView labelsMa, @NonNull RelativeLayout main,
      @NonNull RadioGroup pvTable8ResultRg, @NonNull RadioButton pvTable8ResultRg1,
      @NonNull RadioButton pvTable8ResultRg2, @NonNull RadioButton pvTable8ResultRg3,
      @NonNull RadioButton pvTable8ResultRg4, @NonNull LinearLayout pvTb6Value1Div,
      @NonNull EditText pvTb7Value21, @NonNull EditText pvTb7Value22,
      @NonNull ImageButton pvTb8SelectType, @NonNull AutoCompleteTextView pvTb8Value1,
      @NonNull EditText pvTb8Value11, @NonNull ImageButton pvTb8Value1Tip,
      @NonNull AutoCompleteTextView pvTb8Value2, @NonNull TextView pvTb8Value3,
      @NonNull View topMy) {
    this.rootView = rootView;
    this.labelsA = labelsA;
    this.labelsMa = labelsMa;
    this.main = main;
    this.pvTable8ResultRg = pvTable8ResultRg;
    this.pvTable8ResultRg1 = pvTable8ResultRg1;
    this.pvTable8ResultRg2 = pvTable8ResultRg2;
    this.pvTable8ResultRg3 = pvTable8ResultRg3;
    this.pvTable8ResultRg4 = pvTable8ResultRg4;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.pvTb7Value21 = pvTb7Value21;
    this.pvTb7Value22 = pvTb7Value22;
    this.pvTb8SelectType = pvTb8SelectType;
    this.pvTb8Value1 = pvTb8Value1;
    this.pvTb8Value11 = pvTb8Value11;
    this.pvTb8Value1Tip = pvTb8Value1Tip;
    this.pvTb8Value2 = pvTb8Value2;
    this.pvTb8Value3 = pvTb8Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is created detached, and with no parent to
   * build layout params from, the root's layout attributes go unused.
   */
  @NonNull
  public static PvTableB8ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableB8ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching is
    // false here and done by hand below, so the inflated root, not the parent, is returned and
    // handed to bind.
    View root = inflater.inflate(R.layout.pv_table_b8_activity, parent, false);
    // attachToParent true needs a non-null parent; with a null parent, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also usable on a root that was inflated elsewhere, as long as it is a RelativeLayout holding
   * every required id.
   */
  @NonNull
  public static PvTableB8ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step stores the id before its lookup, so after a break id names exactly the view that
    // was null; if labels_a exists but labels_ma does not, id is R.id.labels_ma when control
    // reaches the throw.
    missingId: {
      id = R.id.labels_a;
      // findChildViewById searches below rootView, not rootView itself, so the root carrying one
      // of these ids does not satisfy the lookup.
      LabelsView labelsA = ViewBindings.findChildViewById(rootView, id);
      if (labelsA == null) {
        break missingId;
      }

      id = R.id.labels_ma;
      LabelsView labelsMa = ViewBindings.findChildViewById(rootView, id);
      if (labelsMa == null) {
        break missingId;
      }

      // The cast comes after the two label lookups, so a root missing labels_a fails with the
      // missing-view error before a wrong root type can throw ClassCastException.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_8_result_rg;
      RadioGroup pvTable8ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_table_8_result_rg_1;
      RadioButton pvTable8ResultRg1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg1 == null) {
        break missingId;
      }

      id = R.id.pv_table_8_result_rg_2;
      RadioButton pvTable8ResultRg2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg2 == null) {
        break missingId;
      }

      id = R.id.pv_table_8_result_rg_3;
      RadioButton pvTable8ResultRg3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg3 == null) {
        break missingId;
      }

      id = R.id.pv_table_8_result_rg_4;
      RadioButton pvTable8ResultRg4 = ViewBindings.findChildViewById(rootView, id);
      if (pvTable8ResultRg4 == null) {
        break missingId;
      }

      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value21;
      EditText pvTb7Value21 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value21 == null) {
        break missingId;
      }

      id = R.id.pv_tb_7_value22;
      EditText pvTb7Value22 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb7Value22 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_select_type;
      ImageButton pvTb8SelectType = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8SelectType == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value1;
      AutoCompleteTextView pvTb8Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value11;
      EditText pvTb8Value11 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value11 == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value1_tip;
      ImageButton pvTb8Value1Tip = ViewBindings.findChildViewById(rootView, id);
      if (pvTb8Value1Tip == null) {
        break missingId;
      }

      id = R.id.pv_tb_8_value2;
      AutoCompleteTextView pvTb8Value2 = ViewBindings.findChildViewById(rootView, id);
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

      // The root is cast again for the constructor; it already passed the cast into main, so this
      // cast cannot fail.
      return new PvTableB8ActivityBinding((RelativeLayout) rootView, labelsA, labelsMa, main,
          pvTable8ResultRg, pvTable8ResultRg1, pvTable8ResultRg2, pvTable8ResultRg3,
          pvTable8ResultRg4, pvTb6Value1Div, pvTb7Value21, pvTb7Value22, pvTb8SelectType,
          pvTb8Value1, pvTb8Value11, pvTb8Value1Tip, pvTb8Value2, pvTb8Value3, topMy);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
