/*
 * Gives typed access to the views of the pv_more_check_room_detail layout, so callers skip their
 * own findViewById calls and casts. Both inflate overloads build the view tree, optionally add it
 * to a parent, and pass the root to bind. bind casts the root to LinearLayout and looks up each
 * required child by id, in a fixed order. It constructs the binding only when every lookup
 * succeeds; otherwise it throws a NullPointerException naming the first missing id. All fields are
 * final and set once, so a binding can be kept and reused for the life of its view tree.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CustomElasticTextView;

public final class PvMoreCheckRoomDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the same object as main, because bind passes the cast root for
   * both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout root itself, not a child; bind fills it by casting rootView rather than by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ImageButton pvCkAddPic;

  @NonNull
  public final CustomElasticTextView pvCkDetailValue1;

  @NonNull
  public final TextView pvCkDetailValue10;

  @NonNull
  public final ImageView pvCkDetailValue11;

  @NonNull
  public final ImageView pvCkDetailValue12;

  @NonNull
  public final EditText pvCkDetailValue13;

  @NonNull
  public final TextView pvCkDetailValue2;

  @NonNull
  public final TextView pvCkDetailValue22;

  @NonNull
  public final TextView pvCkDetailValue3;

  @NonNull
  public final TextView pvCkDetailValue4;

  @NonNull
  public final TextView pvCkDetailValue5;

  @NonNull
  public final TextView pvCkDetailValue6;

  @NonNull
  public final TextView pvCkDetailValue7;

  @NonNull
  public final TextView pvCkDetailValue8;

  @NonNull
  public final TextView pvCkDetailValue9;

  @NonNull
  public final Button pvCkNotPassBtn;

  @NonNull
  public final Button pvCkPassBtn;

  @NonNull
  public final Button pvCkUnableDetect;

  @NonNull
  public final LinearLayout pvReasonDiv;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private PvMoreCheckRoomDetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ImageButton pvCkAddPic, @NonNull CustomElasticTextView pvCkDetailValue1,
      @NonNull TextView pvCkDetailValue10, @NonNull ImageView pvCkDetailValue11,
      @NonNull ImageView pvCkDetailValue12, @NonNull EditText pvCkDetailValue13,
      @NonNull TextView pvCkDetailValue2, @NonNull TextView pvCkDetailValue22,
      @NonNull TextView pvCkDetailValue3, @NonNull TextView pvCkDetailValue4,
      @NonNull TextView pvCkDetailValue5, @NonNull TextView pvCkDetailValue6,
      @NonNull TextView pvCkDetailValue7, @NonNull TextView pvCkDetailValue8,
      @NonNull TextView pvCkDetailValue9, @NonNull Button pvCkNotPassBtn,
      @NonNull Button pvCkPassBtn, @NonNull Button pvCkUnableDetect,
      @NonNull LinearLayout pvReasonDiv) {
    this.rootView = rootView;
    this.main = main;
    this.pvCkAddPic = pvCkAddPic;
    this.pvCkDetailValue1 = pvCkDetailValue1;
    this.pvCkDetailValue10 = pvCkDetailValue10;
    this.pvCkDetailValue11 = pvCkDetailValue11;
    this.pvCkDetailValue12 = pvCkDetailValue12;
    this.pvCkDetailValue13 = pvCkDetailValue13;
    this.pvCkDetailValue2 = pvCkDetailValue2;
    this.pvCkDetailValue22 = pvCkDetailValue22;
    this.pvCkDetailValue3 = pvCkDetailValue3;
    this.pvCkDetailValue4 = pvCkDetailValue4;
    this.pvCkDetailValue5 = pvCkDetailValue5;
    this.pvCkDetailValue6 = pvCkDetailValue6;
    this.pvCkDetailValue7 = pvCkDetailValue7;
    this.pvCkDetailValue8 = pvCkDetailValue8;
    this.pvCkDetailValue9 = pvCkDetailValue9;
    this.pvCkNotPassBtn = pvCkNotPassBtn;
    this.pvCkPassBtn = pvCkPassBtn;
    this.pvCkUnableDetect = pvCkUnableDetect;
    this.pvReasonDiv = pvReasonDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvMoreCheckRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot resolve the root's layout_ attributes against a
    // container, so the caller must set layout params if they matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvMoreCheckRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so inflate returns the layout root itself; with true it would return
    // parent, and bind would then cast and search the wrong view. Attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.pv_more_check_room_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvMoreCheckRoomDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // Each break jumps past the return to the error path at the end, with id still holding the
    // lookup that failed.
    missingId: {
      // Runs before any id lookup, so a root that is not a LinearLayout fails with
      // ClassCastException, not with the missing-view message.
      LinearLayout main = (LinearLayout) rootView;

      // The lookup order decides which id is reported when several are missing: if both
      // pv_ck_add_pic and pv_reason_div are absent, only pv_ck_add_pic appears in the exception.
      id = R.id.pv_ck_add_pic;
      // findChildViewById searches below rootView, not rootView itself. The generic return is cast
      // to the declared type, so a view with this id but another class throws ClassCastException
      // here.
      ImageButton pvCkAddPic = ViewBindings.findChildViewById(rootView, id);
      if (pvCkAddPic == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value1;
      // CustomElasticTextView must be the exact class, or a subclass, declared for this id in the
      // layout, or the implicit cast fails.
      CustomElasticTextView pvCkDetailValue1 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue1 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value10;
      TextView pvCkDetailValue10 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue10 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value11;
      ImageView pvCkDetailValue11 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue11 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value12;
      ImageView pvCkDetailValue12 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue12 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value13;
      // The only editable field in this layout; its text lives in the view, not in the binding.
      EditText pvCkDetailValue13 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue13 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value2;
      TextView pvCkDetailValue2 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue2 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value22;
      TextView pvCkDetailValue22 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue22 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value3;
      TextView pvCkDetailValue3 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue3 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value4;
      TextView pvCkDetailValue4 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue4 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value5;
      TextView pvCkDetailValue5 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue5 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value6;
      TextView pvCkDetailValue6 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue6 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value7;
      TextView pvCkDetailValue7 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue7 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value8;
      TextView pvCkDetailValue8 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue8 == null) {
        break missingId;
      }

      id = R.id.pv_ck_detail_value9;
      TextView pvCkDetailValue9 = ViewBindings.findChildViewById(rootView, id);
      if (pvCkDetailValue9 == null) {
        break missingId;
      }

      id = R.id.pv_ck_not_pass_btn;
      Button pvCkNotPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvCkNotPassBtn == null) {
        break missingId;
      }

      id = R.id.pv_ck_pass_btn;
      Button pvCkPassBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvCkPassBtn == null) {
        break missingId;
      }

      id = R.id.pv_ck_unable_detect;
      Button pvCkUnableDetect = ViewBindings.findChildViewById(rootView, id);
      if (pvCkUnableDetect == null) {
        break missingId;
      }

      id = R.id.pv_reason_div;
      LinearLayout pvReasonDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvReasonDiv == null) {
        break missingId;
      }

      // rootView goes in twice, once as the private root and once through main, so getRoot() and
      // main always refer to the same view.
      return new PvMoreCheckRoomDetailBinding((LinearLayout) rootView, main, pvCkAddPic,
          pvCkDetailValue1, pvCkDetailValue10, pvCkDetailValue11, pvCkDetailValue12,
          pvCkDetailValue13, pvCkDetailValue2, pvCkDetailValue22, pvCkDetailValue3,
          pvCkDetailValue4, pvCkDetailValue5, pvCkDetailValue6, pvCkDetailValue7,
          pvCkDetailValue8, pvCkDetailValue9, pvCkNotPassBtn, pvCkPassBtn, pvCkUnableDetect,
          pvReasonDiv);
    }
    // Builds the full resource name, for example "cn.org.dorradex.customer:id/pv_reason_div", so
    // the message points to the exact layout id.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding whose @NonNull fields could be null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
