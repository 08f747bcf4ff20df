/*
 * Wraps the activity_model_list layout in typed fields: a banner, several text views and button
 * containers, and a logout image. inflate turns the layout into a view tree and passes its root to
 * bind. bind looks up each child by id in a fixed order, aborts at the first absent one and
 * reports its resource name, or else builds the binding. The root is a ConstraintLayout that
 * appears twice: as the private rootView behind getRoot and as the public field main.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

import com.youth.banner.Banner;

public final class ActivityModelListBinding implements ViewBinding {
  /**
   * Top of the inflated tree, returned by getRoot with the ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  /**
   * This is the same object as rootView. bind takes it from the root itself rather than searching,
   * so this field can never be the reported missing view.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final TextView pvAccountTip;

  @NonNull
  public final TextView pvCjVersion;

  @NonNull
  public final LinearLayout pvDeviceBtnDiv;

  @NonNull
  public final LinearLayout pvFirstCheckBtnDiv;

  @NonNull
  public final LinearLayout pvLocalBtnDiv;

  @NonNull
  public final ImageView pvLogoutBtn;

  @NonNull
  public final LinearLayout pvLogoutBtnDiv;

  @NonNull
  public final LinearLayout pvMoreCheckBtnDiv;

  @NonNull
  public final LinearLayout pvResetBtnDiv;

  @NonNull
  public final TextView tvTip;

  @NonNull
  public final TextView tvTip02;

  /**
   * Reached only from bind once every looked-up child is non-null, so all fields are set on every
   * instance.
   */
  private ActivityModelListBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull ConstraintLayout main, @NonNull TextView pvAccountTip, @NonNull TextView pvCjVersion,
      @NonNull LinearLayout pvDeviceBtnDiv, @NonNull LinearLayout pvFirstCheckBtnDiv,
      @NonNull LinearLayout pvLocalBtnDiv, @NonNull ImageView pvLogoutBtn,
      @NonNull LinearLayout pvLogoutBtnDiv, @NonNull LinearLayout pvMoreCheckBtnDiv,
      @NonNull LinearLayout pvResetBtnDiv, @NonNull TextView tvTip, @NonNull TextView tvTip02) {
    this.rootView = rootView;
    this.banner = banner;
    this.main = main;
    this.pvAccountTip = pvAccountTip;
    this.pvCjVersion = pvCjVersion;
    this.pvDeviceBtnDiv = pvDeviceBtnDiv;
    this.pvFirstCheckBtnDiv = pvFirstCheckBtnDiv;
    this.pvLocalBtnDiv = pvLocalBtnDiv;
    this.pvLogoutBtn = pvLogoutBtn;
    this.pvLogoutBtnDiv = pvLogoutBtnDiv;
    this.pvMoreCheckBtnDiv = pvMoreCheckBtnDiv;
    this.pvResetBtnDiv = pvResetBtnDiv;
    this.tvTip = tvTip;
    this.tvTip02 = tvTip02;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied to any container and the
    // view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params while attaching stays false here. When
    // attachToParent is true the explicit addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_model_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    // Example: if banner exists but pv_account_tip does not, id holds R.id.pv_account_tip when the
    // block exits and the eight later lookups are skipped.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      // There is no lookup or null check here; main is the root cast directly. A root that is not
      // a ConstraintLayout therefore fails with ClassCastException right after the banner check.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.pv_account_tip;
      TextView pvAccountTip = ViewBindings.findChildViewById(rootView, id);
      if (pvAccountTip == null) {
        break missingId;
      }

      id = R.id.pv_cj_version;
      TextView pvCjVersion = ViewBindings.findChildViewById(rootView, id);
      if (pvCjVersion == null) {
        break missingId;
      }

      id = R.id.pv_device_btn_div;
      LinearLayout pvDeviceBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceBtnDiv == null) {
        break missingId;
      }

      id = R.id.pv_first_check_btn_div;
      LinearLayout pvFirstCheckBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvFirstCheckBtnDiv == null) {
        break missingId;
      }

      id = R.id.pv_local_btn_div;
      LinearLayout pvLocalBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalBtnDiv == null) {
        break missingId;
      }

      id = R.id.pv_logout_btn;
      ImageView pvLogoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvLogoutBtn == null) {
        break missingId;
      }

      id = R.id.pv_logout_btn_div;
      LinearLayout pvLogoutBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvLogoutBtnDiv == null) {
        break missingId;
      }

      id = R.id.pv_more_check_btn_div;
      LinearLayout pvMoreCheckBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvMoreCheckBtnDiv == null) {
        break missingId;
      }

      id = R.id.pv_reset_btn_div;
      LinearLayout pvResetBtnDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvResetBtnDiv == null) {
        break missingId;
      }

      id = R.id.tvTip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTip02;
      TextView tvTip02 = ViewBindings.findChildViewById(rootView, id);
      if (tvTip02 == null) {
        break missingId;
      }

      // rootView is cast again and passed alongside main, so getRoot() and main return the same
      // instance.
      return new ActivityModelListBinding((ConstraintLayout) rootView, banner, main, pvAccountTip,
          pvCjVersion, pvDeviceBtnDiv, pvFirstCheckBtnDiv, pvLocalBtnDiv, pvLogoutBtn,
          pvLogoutBtnDiv, pvMoreCheckBtnDiv, pvResetBtnDiv, tvTip, tvTip02);
    }
    // getResourceName maps the stored id to a package:type/entry string so the message identifies
    // the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // The unchecked exception stops the caller at bind time when the layout lacks any required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
