/*
 * Binds the pv_local_data_list layout: a LinearLayout root with an empty-state TextView, a second
 * TextView, a ListView inside a SwipeRefreshLoadLayout and a submit Button. inflate inflates the
 * layout, attaches it to the parent only on request, and passes the root to bind. bind finds the
 * five children by ID in a fixed order and stops at the first one that is absent, throwing a
 * NullPointerException with that ID's resource name.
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

public final class PvLocalDataListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Holds the root view itself, so main and getRoot return the same LinearLayout.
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

  private PvLocalDataListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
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
  public static PvLocalDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLocalDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, so addView below is the only place
    // it is added; a null parent is allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.pv_local_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvLocalDataListBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order empty, pv_local_data_all, pv_local_data_list,
    // pv_local_data_list_refresh, pv_local_data_submit, and id always holds the one being tried.
    // If two are missing, only the earlier one is reported.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // main needs no lookup and leaves id unchanged; if the root is not a LinearLayout this cast
      // throws ClassCastException rather than the missing-ID error.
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
      // The child must be a SwipeRefreshLoadLayout from the app's own view package, and
      // findChildViewById returns it already typed as that class.
      SwipeRefreshLoadLayout pvLocalDataListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataListRefresh == null) {
        break missingId;
      }

      id = R.id.pv_local_data_submit;
      Button pvLocalDataSubmit = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataSubmit == null) {
        break missingId;
      }

      return new PvLocalDataListBinding((LinearLayout) rootView, empty, main, pvLocalDataAll,
          pvLocalDataList, pvLocalDataListRefresh, pvLocalDataSubmit);
    }
    // getResourceName returns the package, type and entry name. A missing pv_local_data_submit,
    // for example, gives a message ending in ":id/pv_local_data_submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
