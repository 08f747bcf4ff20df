/*
 * Binds the new_add_table_a_activity layout: a LinearLayout root holding an auto-complete field,
 * two edit texts, a submit button, a radio group with three radio buttons, a CustomImageView and a
 * nested LinearLayout. Callers get an instance from inflate, which inflates the root and
 * optionally attaches it, or from bind on an existing view. Both end in bind, which resolves all
 * ten children in order and throws NullPointerException naming the first id not found.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CustomImageView;

public final class NewAddTableAActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Aliases the root view: bind assigns the cast rootView, so main == getRoot().
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final AutoCompleteTextView pvTableAErrorDataText;

  @NonNull
  public final Button pvTableASubmit;

  /**
   * The three radio buttons are bound separately from the group; bind checks only that each id
   * exists under the root, not that the buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup pvTableCLevelRg;

  @NonNull
  public final RadioButton pvTableCLevelRgA;

  @NonNull
  public final RadioButton pvTableCLevelRgB;

  @NonNull
  public final RadioButton pvTableCLevelRgC;

  @NonNull
  public final CustomImageView pvTbABtnIv;

  @NonNull
  public final EditText pvYhDesc;

  @NonNull
  public final EditText pvYhProposal;

  @NonNull
  public final LinearLayout yHLevelDiv;

  private NewAddTableAActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull AutoCompleteTextView pvTableAErrorDataText, @NonNull Button pvTableASubmit,
      @NonNull RadioGroup pvTableCLevelRg, @NonNull RadioButton pvTableCLevelRgA,
      @NonNull RadioButton pvTableCLevelRgB, @NonNull RadioButton pvTableCLevelRgC,
      @NonNull CustomImageView pvTbABtnIv, @NonNull EditText pvYhDesc,
      @NonNull EditText pvYhProposal, @NonNull LinearLayout yHLevelDiv) {
    this.rootView = rootView;
    this.main = main;
    this.pvTableAErrorDataText = pvTableAErrorDataText;
    this.pvTableASubmit = pvTableASubmit;
    this.pvTableCLevelRg = pvTableCLevelRg;
    this.pvTableCLevelRgA = pvTableCLevelRgA;
    this.pvTableCLevelRgB = pvTableCLevelRgB;
    this.pvTableCLevelRgC = pvTableCLevelRgC;
    this.pvTbABtnIv = pvTbABtnIv;
    this.pvYhDesc = pvYhDesc;
    this.pvYhProposal = pvYhProposal;
    this.yHLevelDiv = yHLevelDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewAddTableAActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewAddTableAActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach so that bind receives the inflated root itself;
    // with attach true, inflate would return the parent instead.
    View root = inflater.inflate(R.layout.new_add_table_a_activity, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewAddTableAActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_table_a_error_data_text;
      AutoCompleteTextView pvTableAErrorDataText = ViewBindings.findChildViewById(rootView, id);
      if (pvTableAErrorDataText == null) {
        break missingId;
      }

      id = R.id.pv_table_a_submit;
      Button pvTableASubmit = ViewBindings.findChildViewById(rootView, id);
      if (pvTableASubmit == null) {
        break missingId;
      }

      id = R.id.pv_table_c_level_rg;
      RadioGroup pvTableCLevelRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRg == null) {
        break missingId;
      }

      // Radio buttons are looked up from rootView, not from pvTableCLevelRg, so they are found
      // anywhere below the root.
      id = R.id.pv_table_c_level_rg_a;
      RadioButton pvTableCLevelRgA = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRgA == null) {
        break missingId;
      }

      id = R.id.pv_table_c_level_rg_b;
      RadioButton pvTableCLevelRgB = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRgB == null) {
        break missingId;
      }

      id = R.id.pv_table_c_level_rg_c;
      RadioButton pvTableCLevelRgC = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRgC == null) {
        break missingId;
      }

      // CustomImageView is required like the rest; a view with this id of another class fails at
      // the cast on assignment.
      id = R.id.pv_tb_a_btn_iv;
      CustomImageView pvTbABtnIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTbABtnIv == null) {
        break missingId;
      }

      id = R.id.pv_yh_desc;
      EditText pvYhDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvYhDesc == null) {
        break missingId;
      }

      id = R.id.pv_yh_proposal;
      EditText pvYhProposal = ViewBindings.findChildViewById(rootView, id);
      if (pvYhProposal == null) {
        break missingId;
      }

      id = R.id.y_h_level_div;
      LinearLayout yHLevelDiv = ViewBindings.findChildViewById(rootView, id);
      if (yHLevelDiv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the root is cast again here, repeating the
      // check done for main.
      return new NewAddTableAActivityBinding((LinearLayout) rootView, main, pvTableAErrorDataText,
          pvTableASubmit, pvTableCLevelRg, pvTableCLevelRgA, pvTableCLevelRgB, pvTableCLevelRgC,
          pvTbABtnIv, pvYhDesc, pvYhProposal, yHLevelDiv);
    }
    // Reached only through break, with id left at the last id tried. For example, if pv_yh_desc is
    // absent, the first seven lookups succeeded and the message names pv_yh_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
