/*
 * Gives typed access to the views of the pv_reset_password_activity layout: a title, three
 * EditTexts and a submit Button. inflate builds the tree, optionally attaches it, and passes it to
 * bind. bind casts the root to LinearLayout, then looks up each required child by id. A missing
 * child stops the process with a NullPointerException naming its id. The binding reads no input
 * and sets no listeners; callers read the EditTexts' text and wire the button themselves.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

/**
 * Holds references only; the entered text stays in the EditText views.
 */
public final class PvResetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself, set by casting rootView; it is the same view that getRoot returns.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pvDeviceNameTitle;

  /**
   * pvResetNewPwd2Et and pvResetNewPwdEt are separate views under distinct ids; the binding does
   * not compare their text.
   */
  @NonNull
  public final EditText pvResetNewPwd2Et;

  @NonNull
  public final EditText pvResetNewPwdEt;

  @NonNull
  public final EditText pvResetOldPwdEt;

  @NonNull
  public final Button pvResetSubmitBtn;

  private PvResetPasswordActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView pvDeviceNameTitle, @NonNull EditText pvResetNewPwd2Et,
      @NonNull EditText pvResetNewPwdEt, @NonNull EditText pvResetOldPwdEt,
      @NonNull Button pvResetSubmitBtn) {
    this.rootView = rootView;
    this.main = main;
    this.pvDeviceNameTitle = pvDeviceNameTitle;
    this.pvResetNewPwd2Et = pvResetNewPwd2Et;
    this.pvResetNewPwdEt = pvResetNewPwdEt;
    this.pvResetOldPwdEt = pvResetOldPwdEt;
    this.pvResetSubmitBtn = pvResetSubmitBtn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root's layout_ attributes are not resolved.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false, so inflate returns the layout root for bind; a true here would return parent
    // instead.
    View root = inflater.inflate(R.layout.pv_reset_password_activity, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvResetPasswordActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Cast before any lookup, so a root that is not a LinearLayout fails with ClassCastException
      // first.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_device_name_title;
      TextView pvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceNameTitle == null) {
        break missingId;
      }

      // Looked up before pv_reset_new_pwd_et, so if both are missing, pv_reset_new_pwd2_et is the
      // id reported.
      id = R.id.pv_reset_new_pwd2_et;
      EditText pvResetNewPwd2Et = ViewBindings.findChildViewById(rootView, id);
      if (pvResetNewPwd2Et == null) {
        break missingId;
      }

      id = R.id.pv_reset_new_pwd_et;
      EditText pvResetNewPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pvResetNewPwdEt == null) {
        break missingId;
      }

      id = R.id.pv_reset_old_pwd_et;
      EditText pvResetOldPwdEt = ViewBindings.findChildViewById(rootView, id);
      if (pvResetOldPwdEt == null) {
        break missingId;
      }

      id = R.id.pv_reset_submit_btn;
      Button pvResetSubmitBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvResetSubmitBtn == null) {
        break missingId;
      }

      // rootView is passed as the private root and again through main, so they always refer to the
      // same view.
      return new PvResetPasswordActivityBinding((LinearLayout) rootView, main, pvDeviceNameTitle,
          pvResetNewPwd2Et, pvResetNewPwdEt, pvResetOldPwdEt, pvResetSubmitBtn);
    }
    // Turns the failing id into its full name, for example
    // "cn.org.dorradex.customer:id/pv_reset_submit_btn", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
