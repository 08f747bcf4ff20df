/*
 * Gives typed access to the views of the pv_more_check_room_list layout, including a ListView, its
 * SwipeRefreshLoadLayout container and two TabLayouts. inflate builds the tree, optionally
 * attaches it to a parent, and hands the root to bind. bind looks up each required child by id and
 * constructs the binding only when all of them are found. Otherwise it throws a
 * NullPointerException naming the first missing id. The root LinearLayout is exposed both as main
 * and through getRoot.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CustomElasticTextView;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.google.android.material.tabs.TabLayout;

/**
 * Immutable after construction; each field refers to a view inside the tree returned by getRoot.
 */
public final class PvMoreCheckRoomListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A plain TextView bound from the id "empty"; the binding itself does not link it to the
   * ListView.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomElasticTextView pvCkRoomAddress;

  @NonNull
  public final TextView pvTotalIv;

  @NonNull
  public final ListView pvYhListView;

  @NonNull
  public final SwipeRefreshLoadLayout pvYhListViewRefresh;

  /**
   * tab and tabLayout are two distinct TabLayout views under separate ids; neither is an alias of
   * the other.
   */
  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TabLayout tabLayout;

  private PvMoreCheckRoomListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull CustomElasticTextView pvCkRoomAddress,
      @NonNull TextView pvTotalIv, @NonNull ListView pvYhListView,
      @NonNull SwipeRefreshLoadLayout pvYhListViewRefresh, @NonNull TabLayout tab,
      @NonNull TabLayout tabLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvCkRoomAddress = pvCkRoomAddress;
    this.pvTotalIv = pvTotalIv;
    this.pvYhListView = pvYhListView;
    this.pvYhListViewRefresh = pvYhListViewRefresh;
    this.tab = tab;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvMoreCheckRoomListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): nothing is attached, and the root's layout_
    // attributes are not resolved against a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvMoreCheckRoomListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate returning the layout root, so bind searches the right tree; attaching
    // happens below through addView.
    View root = inflater.inflate(R.layout.pv_more_check_room_list, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvMoreCheckRoomListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Checked before the root cast, so a missing empty view is reported even when the root is
      // not a LinearLayout.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast comes after the first lookup but before the rest, so a wrong root type surfaces
      // only once empty has been found.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_ck_room_address;
      CustomElasticTextView pvCkRoomAddress = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomAddress == null) {
        break missingId;
      }

      id = R.id.pv_total_iv;
      TextView pvTotalIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTotalIv == null) {
        break missingId;
      }

      id = R.id.pv_yh_list_view;
      ListView pvYhListView = ViewBindings.findChildViewById(rootView, id);
      if (pvYhListView == null) {
        break missingId;
      }

      id = R.id.pv_yh_list_view_refresh;
      // The implicit cast requires this id to be a SwipeRefreshLoadLayout, or a subclass, in the
      // layout.
      SwipeRefreshLoadLayout pvYhListViewRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvYhListViewRefresh == null) {
        break missingId;
      }

      id = R.id.tab;
      TabLayout tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      // rootView is passed as the private root and again through main, so both refer to the same
      // view.
      return new PvMoreCheckRoomListBinding((LinearLayout) rootView, empty, main, pvCkRoomAddress,
          pvTotalIv, pvYhListView, pvYhListViewRefresh, tab, tabLayout);
    }
    // Resolves the failing id to a full name such as "cn.org.dorradex.customer:id/tab_layout" for
    // the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
