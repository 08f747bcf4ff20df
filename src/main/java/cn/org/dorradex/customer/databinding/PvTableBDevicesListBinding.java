/*
 * Binds the pv_table_b_devices_list layout: its LinearLayout root, exposed as main, and one
 * ExpandableListView found by id. inflate creates the layout and hands the root to bind. bind
 * throws a NullPointerException naming the list's id if that child is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableBDevicesListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root; bind casts rather than looks it up.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExpandableListView pvTableBDevicesEl;

  private PvTableBDevicesListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull ExpandableListView pvTableBDevicesEl) {
    this.rootView = rootView;
    this.main = main;
    this.pvTableBDevicesEl = pvTableBDevicesEl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableBDevicesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableBDevicesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; the root is attached below when asked, and that step
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pv_table_b_devices_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableBDevicesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The cast runs first, so a root that is not a LinearLayout throws ClassCastException before
      // the list lookup.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_table_b_devices_el;
      ExpandableListView pvTableBDevicesEl = ViewBindings.findChildViewById(rootView, id);
      if (pvTableBDevicesEl == null) {
        break missingId;
      }

      return new PvTableBDevicesListBinding((LinearLayout) rootView, main, pvTableBDevicesEl);
    }
    // Reached only when the list lookup returned null, so the message always names
    // pv_table_b_devices_el.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
