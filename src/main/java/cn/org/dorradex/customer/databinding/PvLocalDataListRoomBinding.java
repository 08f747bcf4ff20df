/*
 * Binds the pv_local_data_list_room screen: a LinearLayout root with an empty-state TextView,
 * another TextView, a ListView, a SwipeRefreshLoadLayout and a submit Button. It uses the same
 * child IDs and field types as the other local data list binding, but inflates its own layout.
 * inflate passes the root to bind, which finds every child by ID and throws a NullPointerException
 * naming the first ID it cannot find.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

public final class PvLocalDataListRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Holds the root LinearLayout itself, so main and getRoot return the same view.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pvLocalDataAll;

  @NonNull
  public final ListView pvLocalDataList;

  @NonNull
  public final SwipeRefreshLoadLayout pvLocalDataListRefresh;

  @NonNull
  public final Button pvLocalDataSubmit;

  private PvLocalDataListRoomBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull TextView pvLocalDataAll,
      @NonNull ListView pvLocalDataList, @NonNull SwipeRefreshLoadLayout pvLocalDataListRefresh,
      @NonNull Button pvLocalDataSubmit) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvLocalDataAll = pvLocalDataAll;
    this.pvLocalDataList = pvLocalDataList;
    this.pvLocalDataListRefresh = pvLocalDataListRefresh;
    this.pvLocalDataSubmit = pvLocalDataSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvLocalDataListRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLocalDataListRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated without attaching it and added by addView below only when asked, so a
    // null parent is valid only with attachToParent false.
    View root = inflater.inflate(R.layout.pv_local_data_list_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvLocalDataListRoomBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in the order empty, pv_local_data_all, pv_local_data_list,
    // pv_local_data_list_refresh, pv_local_data_submit. Each failure breaks out with id set to
    // that child's ID, so only the first missing child is reported.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // This cast makes no lookup and does not change id; a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-ID error.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_local_data_all;
      TextView pvLocalDataAll = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataAll == null) {
        break missingId;
      }

      id = R.id.pv_local_data_list;
      ListView pvLocalDataList = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataList == null) {
        break missingId;
      }

      id = R.id.pv_local_data_list_refresh;
      SwipeRefreshLoadLayout pvLocalDataListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataListRefresh == null) {
        break missingId;
      }

      id = R.id.pv_local_data_submit;
      Button pvLocalDataSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataSubmit == null) {
        break missingId;
      }

      return new PvLocalDataListRoomBinding((LinearLayout) rootView, empty, main, pvLocalDataAll,
          pvLocalDataList, pvLocalDataListRefresh, pvLocalDataSubmit);
    }
    // Turns the failed ID into its full resource name. If pv_local_data_list is absent, for
    // example, the message ends with ":id/pv_local_data_list".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
