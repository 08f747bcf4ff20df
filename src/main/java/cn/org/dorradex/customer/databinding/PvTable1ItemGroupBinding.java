/*
 * Binds the pv_table1_item_group layout, whose root is itself the only bound view. That root is a
 * TextView exposed both through getRoot and as labelGroupNormal. inflate inflates the layout and
 * passes its root to bind, which performs no id lookups.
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

public final class PvTable1ItemGroupBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView labelGroupNormal;

  private PvTable1ItemGroupBinding(@NonNull TextView rootView,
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
  public static PvTable1ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTable1ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_table1_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTable1ItemGroupBinding bind(@NonNull View rootView) {
    // With no descendants to look up, the only check is for null, which throws
    // NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any type other than TextView throws ClassCastException here; the same object fills
    // both fields.
    TextView labelGroupNormal = (TextView) rootView;

    return new PvTable1ItemGroupBinding((TextView) rootView, labelGroupNormal);
  }
}
