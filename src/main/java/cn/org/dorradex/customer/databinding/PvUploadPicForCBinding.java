/*
 * Wraps the pv_upload_pic_for_c layout, whose root is a LinearLayout, and exposes its completion
 * button, title, grid, radio group with three radio buttons, image button and three edit fields.
 * Both inflate overloads create a standalone root, attach it only on request, and hand it to bind.
 * bind resolves eleven ids in a fixed order and builds the binding only when every one is found.
 * Otherwise it throws an exception naming the first missing id, so the fields of a returned
 * binding are never null.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvUploadPicForCBinding implements ViewBinding {
  /**
   * The same object as main, kept separately as the value getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final Button popuCompleteBtn;

  @NonNull
  public final TextView pvDeviceNameTitle;

  @NonNull
  public final GridView pvPicGv;

  /**
   * The group and its three buttons are looked up separately from the root. bind does not check
   * that the buttons actually sit inside this group.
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
  public final EditText pvTableErrorDataText;

  @NonNull
  public final ImageButton pvTbCSelectType;

  /**
   * An EditText here, while the other upload layout binds pv_yh_desc as a TextView. Each binding
   * casts to its own declared type, so the two layouts can differ in view class for the same id
   * name.
   */
  @NonNull
  public final EditText pvYhDesc;

  @NonNull
  public final EditText pvYhSuggest;

  private PvUploadPicForCBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull Button popuCompleteBtn, @NonNull TextView pvDeviceNameTitle,
      @NonNull GridView pvPicGv, @NonNull RadioGroup pvTableCLevelRg,
      @NonNull RadioButton pvTableCLevelRgA, @NonNull RadioButton pvTableCLevelRgB,
      @NonNull RadioButton pvTableCLevelRgC, @NonNull EditText pvTableErrorDataText,
      @NonNull ImageButton pvTbCSelectType, @NonNull EditText pvYhDesc,
      @NonNull EditText pvYhSuggest) {
    this.rootView = rootView;
    this.main = main;
    this.popuCompleteBtn = popuCompleteBtn;
    this.pvDeviceNameTitle = pvDeviceNameTitle;
    this.pvPicGv = pvPicGv;
    this.pvTableCLevelRg = pvTableCLevelRg;
    this.pvTableCLevelRgA = pvTableCLevelRgA;
    this.pvTableCLevelRgB = pvTableCLevelRgB;
    this.pvTableCLevelRgC = pvTableCLevelRgC;
    this.pvTableErrorDataText = pvTableErrorDataText;
    this.pvTbCSelectType = pvTbCSelectType;
    this.pvYhDesc = pvYhDesc;
    this.pvYhSuggest = pvYhSuggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvUploadPicForCBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, giving a detached root with no container
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvUploadPicForCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout parameters; attachment happens through addView
    // below. attachToParent true with a null parent throws from addView.
    View root = inflater.inflate(R.layout.pv_upload_pic_for_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvUploadPicForCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a LinearLayout, before any lookup runs.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.popu_complete_btn;
      // Each lookup searches the views under rootView but not rootView itself, so a root carrying
      // one of these ids still counts as missing.
      Button popuCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCompleteBtn == null) {
        break missingId;
      }

      id = R.id.pv_device_name_title;
      TextView pvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.pv_pic_gv;
      GridView pvPicGv = ViewBindings.findChildViewById(rootView, id);
      if (pvPicGv == null) {
        break missingId;
      }

      id = R.id.pv_table_c_level_rg;
      RadioGroup pvTableCLevelRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRg == null) {
        break missingId;
      }

      // The three buttons are checked after their group. If both the group and button b were
      // absent, only the group's id would be reported, because the first failure exits the block.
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

      id = R.id.pv_table_error_data_text;
      EditText pvTableErrorDataText = ViewBindings.findChildViewById(rootView, id);
      if (pvTableErrorDataText == null) {
        break missingId;
      }

      id = R.id.pv_tb_c_select_type;
      ImageButton pvTbCSelectType = ViewBindings.findChildViewById(rootView, id);
      if (pvTbCSelectType == null) {
        break missingId;
      }

      id = R.id.pv_yh_desc;
      EditText pvYhDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvYhDesc == null) {
        break missingId;
      }

      id = R.id.pv_yh_suggest;
      EditText pvYhSuggest = ViewBindings.findChildViewById(rootView, id);
      if (pvYhSuggest == null) {
        break missingId;
      }

      return new PvUploadPicForCBinding((LinearLayout) rootView, main, popuCompleteBtn,
          pvDeviceNameTitle, pvPicGv, pvTableCLevelRg, pvTableCLevelRgA, pvTableCLevelRgB,
          pvTableCLevelRgC, pvTableErrorDataText, pvTbCSelectType, pvYhDesc, pvYhSuggest);
    }
    // Example: with everything present except pv_yh_suggest, the last lookup fails and id is
    // R.id.pv_yh_suggest, so the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
