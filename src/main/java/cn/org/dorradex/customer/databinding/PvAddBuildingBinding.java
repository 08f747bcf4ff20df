/*
 * Exposes the views of the pv_add_building layout as 27 public final fields: EditText inputs,
 * TextViews, a commit Button, three CustomImageView instances, a LinearLayout and the root itself.
 * inflate builds the tree from that layout and passes its root to bind. bind resolves 26 children
 * by id in a fixed order, takes main from the root without a lookup, and only then calls the
 * private constructor. Any absent child ends bind with a NullPointerException naming that id, so a
 * binding that is returned never carries a null field.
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
import cn.org.dorradex.view.CustomImageView;

public final class PvAddBuildingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCommit;

  /**
   * etFirstNo and etSecondNo are looked up right after btnCommit and before main, so a missing one
   * is reported ahead of any other form field.
   */
  @NonNull
  public final EditText etFirstNo;

  @NonNull
  public final EditText etSecondNo;

  /**
   * Refers to the same LinearLayout object as rootView rather than to a separate child, so changes
   * made through main show up on getRoot().
   */
  @NonNull
  public final LinearLayout main;

  /**
   * Declared as EditText despite the _iv ending of its id; the type follows the layout, not the
   * name.
   */
  @NonNull
  public final EditText pvBuildingAddressIv;

  @NonNull
  public final TextView pvBuildingCode;

  @NonNull
  public final EditText pvBuildingConstructionAreaEt;

  @NonNull
  public final EditText pvBuildingContactsUserEt;

  @NonNull
  public final TextView pvBuildingDevicesIv;

  @NonNull
  public final EditText pvBuildingDoorCountEt;

  @NonNull
  public final EditText pvBuildingHumidityEt;

  @NonNull
  public final EditText pvBuildingLayerEt;

  @NonNull
  public final TextView pvBuildingNameIv;

  @NonNull
  public final EditText pvBuildingPhoneEt;

  @NonNull
  public final TextView pvBuildingProNameIv;

  @NonNull
  public final EditText pvBuildingTemperEt;

  @NonNull
  public final TextView pvBuildingTestContentIv;

  @NonNull
  public final TextView pvBuildingTypeIv;

  @NonNull
  public final EditText pvBuildingTypeOtherIv;

  /**
   * Typed LinearLayout, not EditText: it is found under its own id, pv_building_type_other_iv_div,
   * separately from pvBuildingTypeOtherIv.
   */
  @NonNull
  public final LinearLayout pvBuildingTypeOtherIvDiv;

  @NonNull
  public final TextView pvReinspectionTime;

  @NonNull
  public final CustomImageView pvTb2Btn1;

  @NonNull
  public final CustomImageView pvTb2Btn2;

  @NonNull
  public final CustomImageView pvTb2Btn3;

  @NonNull
  public final TextView pvTestTimeIv;

  @NonNull
  public final EditText pvUserUnitNameEt;

  @NonNull
  public final TextView pvUserUsernameIv;

  /**
   * Private, so instances come only from bind, which has already checked every view. Each argument
   * is stored unchanged in the field of the same name.
   */
  private PvAddBuildingBinding(@NonNull LinearLayout rootView, @NonNull Button btnCommit,
      @NonNull EditText etFirstNo, @NonNull EditText etSecondNo, @NonNull LinearLayout main,
      @NonNull EditText pvBuildingAddressIv, @NonNull TextView pvBuildingCode,
      @NonNull EditText pvBuildingConstructionAreaEt, @NonNull EditText pvBuildingContactsUserEt,
      @NonNull TextView pvBuildingDevicesIv, @NonNull EditText pvBuildingDoorCountEt,
      @NonNull EditText pvBuildingHumidityEt, @NonNull EditText pvBuildingLayerEt,
      @NonNull TextView pvBuildingNameIv, @NonNull EditText pvBuildingPhoneEt,
      @NonNull TextView pvBuildingProNameIv, @NonNull EditText pvBuildingTemperEt,
      @NonNull TextView pvBuildingTestContentIv, @NonNull TextView pvBuildingTypeIv,
      @NonNull EditText pvBuildingTypeOtherIv, @NonNull LinearLayout pvBuildingTypeOtherIvDiv,
      @NonNull TextView pvReinspectionTime, @NonNull CustomImageView pvTb2Btn1,
      @NonNull CustomImageView pvTb2Btn2, @NonNull CustomImageView pvTb2Btn3,
      @NonNull TextView pvTestTimeIv, @NonNull EditText pvUserUnitNameEt,
      @NonNull TextView pvUserUsernameIv) {
    this.rootView = rootView;
    this.btnCommit = btnCommit;
    this.etFirstNo = etFirstNo;
    this.etSecondNo = etSecondNo;
    this.main = main;
    this.pvBuildingAddressIv = pvBuildingAddressIv;
    this.pvBuildingCode = pvBuildingCode;
    this.pvBuildingConstructionAreaEt = pvBuildingConstructionAreaEt;
    this.pvBuildingContactsUserEt = pvBuildingContactsUserEt;
    this.pvBuildingDevicesIv = pvBuildingDevicesIv;
    this.pvBuildingDoorCountEt = pvBuildingDoorCountEt;
    this.pvBuildingHumidityEt = pvBuildingHumidityEt;
    this.pvBuildingLayerEt = pvBuildingLayerEt;
    this.pvBuildingNameIv = pvBuildingNameIv;
    this.pvBuildingPhoneEt = pvBuildingPhoneEt;
    this.pvBuildingProNameIv = pvBuildingProNameIv;
    this.pvBuildingTemperEt = pvBuildingTemperEt;
    this.pvBuildingTestContentIv = pvBuildingTestContentIv;
    this.pvBuildingTypeIv = pvBuildingTypeIv;
    this.pvBuildingTypeOtherIv = pvBuildingTypeOtherIv;
    this.pvBuildingTypeOtherIvDiv = pvBuildingTypeOtherIvDiv;
    this.pvReinspectionTime = pvReinspectionTime;
    this.pvTb2Btn1 = pvTb2Btn1;
    this.pvTb2Btn2 = pvTb2Btn2;
    this.pvTb2Btn3 = pvTb2Btn3;
    this.pvTestTimeIv = pvTestTimeIv;
    this.pvUserUnitNameEt = pvUserUnitNameEt;
    this.pvUserUsernameIv = pvUserUsernameIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAddBuildingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is always inflated with attach set to false, so parent only supplies layout
   * parameters. When attachToParent is true the root is added with addView, which requires a
   * non-null parent. The one-argument overload passes null and false, leaving the root detached.
   */
  @NonNull
  public static PvAddBuildingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_add_building, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAddBuildingBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so after a break it still holds the id that came back
    // null; the throw below reads it.
    int id;
    missingId: {
      // Lookups run in this order, and if several views are missing only the first one here is
      // reported. For example, with btnCommit and pv_building_code both absent, the message names
      // btnCommit.
      id = R.id.btnCommit;
      Button btnCommit = ViewBindings.findChildViewById(rootView, id);
      if (btnCommit == null) {
        break missingId;
      }

      id = R.id.etFirstNo;
      EditText etFirstNo = ViewBindings.findChildViewById(rootView, id);
      if (etFirstNo == null) {
        break missingId;
      }

      id = R.id.etSecondNo;
      EditText etSecondNo = ViewBindings.findChildViewById(rootView, id);
      if (etSecondNo == null) {
        break missingId;
      }

      // main is not searched for; it is the root cast to LinearLayout. A root of another class
      // throws ClassCastException here, after the three lookups above but before the rest, and
      // once this cast succeeds the same cast in the return cannot fail.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_building_address_iv;
      EditText pvBuildingAddressIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingAddressIv == null) {
        break missingId;
      }

      id = R.id.pv_building_code;
      TextView pvBuildingCode = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingCode == null) {
        break missingId;
      }

      // Ids in this layout mix underscores and camel case, such as constructionArea here. Each
      // R.id name must match the layout spelling exactly, while the field name is the camel-case
      // form.
      id = R.id.pv_building_constructionArea_et;
      EditText pvBuildingConstructionAreaEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingConstructionAreaEt == null) {
        break missingId;
      }

      id = R.id.pv_building_contactsUser_et;
      EditText pvBuildingContactsUserEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingContactsUserEt == null) {
        break missingId;
      }

      id = R.id.pv_building_devices_iv;
      TextView pvBuildingDevicesIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingDevicesIv == null) {
        break missingId;
      }

      id = R.id.pv_building_door_count_et;
      EditText pvBuildingDoorCountEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingDoorCountEt == null) {
        break missingId;
      }

      id = R.id.pv_building_humidity_et;
      EditText pvBuildingHumidityEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingHumidityEt == null) {
        break missingId;
      }

      id = R.id.pv_building_layer_et;
      EditText pvBuildingLayerEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingLayerEt == null) {
        break missingId;
      }

      id = R.id.pv_building_name_iv;
      TextView pvBuildingNameIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingNameIv == null) {
        break missingId;
      }

      id = R.id.pv_building_phone_et;
      EditText pvBuildingPhoneEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingPhoneEt == null) {
        break missingId;
      }

      id = R.id.pv_building_pro_name_iv;
      TextView pvBuildingProNameIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingProNameIv == null) {
        break missingId;
      }

      id = R.id.pv_building_temper_et;
      EditText pvBuildingTemperEt = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingTemperEt == null) {
        break missingId;
      }

      id = R.id.pv_building_test_content_iv;
      TextView pvBuildingTestContentIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingTestContentIv == null) {
        break missingId;
      }

      id = R.id.pv_building_type_iv;
      TextView pvBuildingTypeIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingTypeIv == null) {
        break missingId;
      }

      id = R.id.pv_building_type_other_iv;
      EditText pvBuildingTypeOtherIv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingTypeOtherIv == null) {
        break missingId;
      }

      // This lookup is separate from pv_building_type_other_iv above; both must exist, even though
      // one is a LinearLayout and the other an EditText.
      id = R.id.pv_building_type_other_iv_div;
      LinearLayout pvBuildingTypeOtherIvDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingTypeOtherIvDiv == null) {
        break missingId;
      }

      id = R.id.pvReinspectionTime;
      TextView pvReinspectionTime = ViewBindings.findChildViewById(rootView, id);
      if (pvReinspectionTime == null) {
        break missingId;
      }

      // The three pv_tb_2_btn ids are resolved one after another as CustomImageView. A view of
      // another class under one of these ids does not give null; it fails with ClassCastException
      // at the typed assignment.
      id = R.id.pv_tb_2_btn1;
      CustomImageView pvTb2Btn1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Btn1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_btn2;
      CustomImageView pvTb2Btn2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Btn2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_2_btn3;
      CustomImageView pvTb2Btn3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb2Btn3 == null) {
        break missingId;
      }

      id = R.id.pv_test_time_iv;
      TextView pvTestTimeIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTestTimeIv == null) {
        break missingId;
      }

      id = R.id.pv_user_unitName_et;
      EditText pvUserUnitNameEt = ViewBindings.findChildViewById(rootView, id);
      if (pvUserUnitNameEt == null) {
        break missingId;
      }

      id = R.id.pv_user_username_iv;
      TextView pvUserUsernameIv = ViewBindings.findChildViewById(rootView, id);
      if (pvUserUsernameIv == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order exactly; rootView and main are both
      // passed, as the same object, in the first and fifth positions.
      return new PvAddBuildingBinding((LinearLayout) rootView, btnCommit, etFirstNo, etSecondNo,
          main, pvBuildingAddressIv, pvBuildingCode, pvBuildingConstructionAreaEt,
          pvBuildingContactsUserEt, pvBuildingDevicesIv, pvBuildingDoorCountEt,
          pvBuildingHumidityEt, pvBuildingLayerEt, pvBuildingNameIv, pvBuildingPhoneEt,
          pvBuildingProNameIv, pvBuildingTemperEt, pvBuildingTestContentIv, pvBuildingTypeIv,
          pvBuildingTypeOtherIv, pvBuildingTypeOtherIvDiv, pvReinspectionTime, pvTb2Btn1, pvTb2Btn2,
          pvTb2Btn3, pvTestTimeIv, pvUserUnitNameEt, pvUserUsernameIv);
    }
    // Example: with every view present up to pv_building_layer_et but pv_building_name_iv absent,
    // id is R.id.pv_building_name_iv and the message ends with its resource name in
    // package:id/pv_building_name_iv form.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is thrown rather than null being returned, so callers of bind and inflate
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
