/*
 * Binds four TextViews of the pv_table_b_device_item_child layout, which has a LinearLayout root.
 * inflate creates the layout and passes the root to bind. bind fetches each TextView by id in
 * field order and builds the holder only when all four exist; otherwise it throws a
 * NullPointerException naming the first missing id.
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

public final class PvTableBDeviceItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvDeviceDate;

  @NonNull
  public final TextView pvDeviceName;

  @NonNull
  public final TextView pvDeviceNameTitle;

  @NonNull
  public final TextView pvDeviceNumber;

  private PvTableBDeviceItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvDeviceDate, @NonNull TextView pvDeviceName,
      @NonNull TextView pvDeviceNameTitle, @NonNull TextView pvDeviceNumber) {
    this.rootView = rootView;
    this.pvDeviceDate = pvDeviceDate;
    this.pvDeviceName = pvDeviceName;
    this.pvDeviceNameTitle = pvDeviceNameTitle;
    this.pvDeviceNumber = pvDeviceNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableBDeviceItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableBDeviceItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for the root's layout params; attaching is done below so the
    // inflated root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.pv_table_b_device_item_child, parent, false);
    // A true flag needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableBDeviceItemChildBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each lookup; if pv_device_date and pv_device_name exist but
    // pv_device_name_title does not, the break leaves id at pv_device_name_title and the message
    // names it.
    missingId: {
      id = R.id.pv_device_date;
      TextView pvDeviceDate = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceDate == null) {
        break missingId;
      }

      id = R.id.pv_device_name;
      TextView pvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceName == null) {
        break missingId;
      }

      id = R.id.pv_device_name_title;
      TextView pvDeviceNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceNameTitle == null) {
        break missingId;
      }

      id = R.id.pv_device_number;
      TextView pvDeviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (pvDeviceNumber == null) {
        break missingId;
      }

      // The root cast happens only here, after all lookups, so a root of the wrong type that holds
      // all four children throws ClassCastException rather than the missing-view error.
      return new PvTableBDeviceItemChildBinding((LinearLayout) rootView, pvDeviceDate,
          pvDeviceName, pvDeviceNameTitle, pvDeviceNumber);
    }
    // Reached only through a break; the numeric id becomes a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
