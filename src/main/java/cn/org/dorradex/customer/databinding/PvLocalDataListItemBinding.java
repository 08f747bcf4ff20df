/*
 * Binds one pv_local_data_list_item row: a LinearLayout root holding four required TextViews.
 * inflate inflates the layout and passes its root to bind, attaching it to a parent only when
 * asked. bind finds the four TextViews by ID and throws a NullPointerException naming the first
 * one it cannot find.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvLocalDataListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvLocalDataIndex;

  @NonNull
  public final TextView pvLocalDataName;

  @NonNull
  public final TextView pvLocalDataTable;

  @NonNull
  public final TextView pvLocalDataTime;

  /**
   * Refers to the root LinearLayout, the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout titleMain;

  private PvLocalDataListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvLocalDataIndex, @NonNull TextView pvLocalDataName,
      @NonNull TextView pvLocalDataTable, @NonNull TextView pvLocalDataTime,
      @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvLocalDataIndex = pvLocalDataIndex;
    this.pvLocalDataName = pvLocalDataName;
    this.pvLocalDataTable = pvLocalDataTable;
    this.pvLocalDataTime = pvLocalDataTime;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvLocalDataListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvLocalDataListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is inflated with attachToParent false, which suits rows handed back to a list
    // adapter; when the flag is true, the parent must be non-null for addView below.
    View root = inflater.inflate(R.layout.pv_local_data_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvLocalDataListItemBinding bind(@NonNull View rootView) {
    int id;
    // The four lookups run as index, name, table, time, and id holds whichever is being tried. If
    // only pv_local_data_time is missing, the first three succeed and the error names the time ID.
    missingId: {
      id = R.id.pv_local_data_index;
      TextView pvLocalDataIndex = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataIndex == null) {
        break missingId;
      }

      id = R.id.pv_local_data_name;
      TextView pvLocalDataName = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataName == null) {
        break missingId;
      }

      id = R.id.pv_local_data_table;
      TextView pvLocalDataTable = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataTable == null) {
        break missingId;
      }

      id = R.id.pv_local_data_time;
      TextView pvLocalDataTime = ViewBindings.findChildViewById(rootView, id);
      if (pvLocalDataTime == null) {
        break missingId;
      }

      // titleMain comes from the root, not a lookup, so it cannot cause the missing-ID error; a
      // root that is not a LinearLayout throws ClassCastException here.
      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvLocalDataListItemBinding((LinearLayout) rootView, pvLocalDataIndex,
          pvLocalDataName, pvLocalDataTable, pvLocalDataTime, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
