/*
 * Wraps the pv_table_b_device_item_group layout, whose root is a single TextView, so bind needs no
 * child lookups. inflate creates that root and bind casts it. labelGroupNormal and getRoot return
 * the same view.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dorradex.customer.R;

public final class PvTableBDeviceItemGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelGroupNormal;

  private PvTableBDeviceItemGroupBinding(@NonNull TextView rootView,
      @NonNull TextView labelGroupNormal) {
    this.rootView = rootView;
    this.labelGroupNormal = labelGroupNormal;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableBDeviceItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTableBDeviceItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params; the root is attached by hand below when asked, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.pv_table_b_device_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTableBDeviceItemGroupBinding bind(@NonNull View rootView) {
    // A null root fails here with the message "rootView"; a root that is not a TextView fails at
    // the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView labelGroupNormal = (TextView) rootView;

    return new PvTableBDeviceItemGroupBinding((TextView) rootView, labelGroupNormal);
  }
}
