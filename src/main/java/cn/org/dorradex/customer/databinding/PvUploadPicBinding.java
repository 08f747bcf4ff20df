/*
 * Wraps the pv_upload_pic layout, whose root is a LinearLayout, and exposes as fields the
 * completion button, the two text views, the grid and the edit field inside it. Callers either
 * inflate the layout, optionally attaching it to a parent, or call bind on an existing root. Both
 * paths end in bind, which looks up every required id and throws on the first one absent, so a
 * binding object exists only when all its views were found.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvUploadPicBinding implements ViewBinding {
  /**
   * The same object as main. bind stores the root twice: once as the value getRoot returns and
   * once as a named public field.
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

  @NonNull
  public final EditText pvTableErrorDataText;

  @NonNull
  public final TextView pvYhDesc;

  private PvUploadPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull Button popuCompleteBtn, @NonNull TextView pvDeviceNameTitle,
      @NonNull GridView pvPicGv, @NonNull EditText pvTableErrorDataText,
      @NonNull TextView pvYhDesc) {
    this.rootView = rootView;
    this.main = main;
    this.popuCompleteBtn = popuCompleteBtn;
    this.pvDeviceNameTitle = pvDeviceNameTitle;
    this.pvPicGv = pvPicGv;
    this.pvTableErrorDataText = pvTableErrorDataText;
    this.pvYhDesc = pvYhDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvUploadPicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvUploadPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout parameters from parent while
    // leaving attachment to the explicit addView below. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.pv_upload_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvUploadPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException if rootView is not a LinearLayout, before any id is
      // checked.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.popu_complete_btn;
      // Lookups search only below rootView, in this fixed order, and the first null jumps out of
      // the block with id still set to that view's id.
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

      id = R.id.pv_table_error_data_text;
      EditText pvTableErrorDataText = ViewBindings.findChildViewById(rootView, id);
      if (pvTableErrorDataText == null) {
        break missingId;
      }

      id = R.id.pv_yh_desc;
      TextView pvYhDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvYhDesc == null) {
        break missingId;
      }

      return new PvUploadPicBinding((LinearLayout) rootView, main, popuCompleteBtn,
          pvDeviceNameTitle, pvPicGv, pvTableErrorDataText, pvYhDesc);
    }
    // Example: if every view is present except pv_pic_gv, id still holds R.id.pv_pic_gv here, so
    // the message ends in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
