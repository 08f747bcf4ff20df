/*
 * Binds the pv_room_list layout to typed references for its text views, three toggle buttons, a
 * refresh container, a ListView and a TabLayout. inflate creates the tree and defers to bind. bind
 * checks eleven child ids in field order and builds the binding only when all are present;
 * otherwise it throws NullPointerException naming the first absent id. The root must be a
 * LinearLayout and is exposed both by getRoot and by the main field.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CustomElasticTextView;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.google.android.material.tabs.TabLayout;

public final class PvRoomListBinding implements ViewBinding {
  /**
   * The same object as main, returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomElasticTextView pvRoomAddressTip;

  @NonNull
  public final TextView pvRoomCompleteTips;

  @NonNull
  public final ToggleButton pvRoomCompleteToggleBtn;

  @NonNull
  public final TextView pvRoomDetectReason;

  @NonNull
  public final ToggleButton pvRoomDetectToggleBtn;

  /**
   * The refresh container comes from the app's own view package and is required like any other
   * child.
   */
  @NonNull
  public final SwipeRefreshLoadLayout pvRoomListRefresh;

  @NonNull
  public final ListView pvRoomListview;

  @NonNull
  public final ToggleButton pvRoomToggleBtn;

  @NonNull
  public final TextView pvTotalIv;

  /**
   * The TabLayout is from the Material components library and must be present under the tab_layout
   * id.
   */
  @NonNull
  public final TabLayout tabLayout;

  private PvRoomListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull CustomElasticTextView pvRoomAddressTip,
      @NonNull TextView pvRoomCompleteTips, @NonNull ToggleButton pvRoomCompleteToggleBtn,
      @NonNull TextView pvRoomDetectReason, @NonNull ToggleButton pvRoomDetectToggleBtn,
      @NonNull SwipeRefreshLoadLayout pvRoomListRefresh, @NonNull ListView pvRoomListview,
      @NonNull ToggleButton pvRoomToggleBtn, @NonNull TextView pvTotalIv,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvRoomAddressTip = pvRoomAddressTip;
    this.pvRoomCompleteTips = pvRoomCompleteTips;
    this.pvRoomCompleteToggleBtn = pvRoomCompleteToggleBtn;
    this.pvRoomDetectReason = pvRoomDetectReason;
    this.pvRoomDetectToggleBtn = pvRoomDetectToggleBtn;
    this.pvRoomListRefresh = pvRoomListRefresh;
    this.pvRoomListview = pvRoomListview;
    this.pvRoomToggleBtn = pvRoomToggleBtn;
    this.pvTotalIv = pvTotalIv;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses parent only for layout params because attachToParent is passed as false;
    // the root goes to bind either way.
    View root = inflater.inflate(R.layout.pv_room_list, parent, false);
    // A true attachToParent requires a non-null parent; addView puts the root after the parent's
    // existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run in field order, so the first gap wins. For example, if both pv_room_complete_tips
   * and pv_room_detect_reason are absent, the error names pv_room_complete_tips because it is
   * checked first.
   */
  @NonNull
  public static PvRoomListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // main is not looked up but is the root cast to LinearLayout, so a root of another type
      // throws ClassCastException here.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_room_address_tip;
      CustomElasticTextView pvRoomAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomAddressTip == null) {
        break missingId;
      }

      id = R.id.pv_room_complete_tips;
      TextView pvRoomCompleteTips = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomCompleteTips == null) {
        break missingId;
      }

      id = R.id.pv_room_complete_toggleBtn;
      ToggleButton pvRoomCompleteToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomCompleteToggleBtn == null) {
        break missingId;
      }

      id = R.id.pv_room_detect_reason;
      TextView pvRoomDetectReason = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetectReason == null) {
        break missingId;
      }

      id = R.id.pv_room_detect_toggleBtn;
      ToggleButton pvRoomDetectToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetectToggleBtn == null) {
        break missingId;
      }

      id = R.id.pv_room_list_refresh;
      SwipeRefreshLoadLayout pvRoomListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomListRefresh == null) {
        break missingId;
      }

      // The lookup searches the whole tree below the root, so the list view is found at any
      // nesting depth, not only as a direct child.
      id = R.id.pv_room_listview;
      ListView pvRoomListview = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomListview == null) {
        break missingId;
      }

      id = R.id.pv_room_toggleBtn;
      ToggleButton pvRoomToggleBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomToggleBtn == null) {
        break missingId;
      }

      id = R.id.pv_total_iv;
      TextView pvTotalIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTotalIv == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null, which is what backs the NonNull
      // annotations on the fields.
      return new PvRoomListBinding((LinearLayout) rootView, empty, main, pvRoomAddressTip,
          pvRoomCompleteTips, pvRoomCompleteToggleBtn, pvRoomDetectReason, pvRoomDetectToggleBtn,
          pvRoomListRefresh, pvRoomListview, pvRoomToggleBtn, pvTotalIv, tabLayout);
    }
    // The full package:type/entry resource name of the id that was being checked when the block
    // was left.
    String missingId = rootView.getResources().getResourceName(id);
    // Absence is reported by throwing, never by returning null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
