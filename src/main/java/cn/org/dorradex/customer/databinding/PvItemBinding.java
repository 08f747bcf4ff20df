/*
 * Binds the pv_item layout, whose root is itself the only bound view, a TextView. Because no child
 * lookup is made, bind only checks for a null root and casts it.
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

public final class PvItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView pvItemTx;

  private PvItemBinding(@NonNull TextView rootView, @NonNull TextView pvItemTx) {
    this.rootView = rootView;
    this.pvItemTx = pvItemTx;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvItemBinding bind(@NonNull View rootView) {
    // Throwing here gives a null root a clear message, since bind makes no child lookup that could
    // fail first.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // pvItemTx and rootView are the same TextView, so changing its text changes the root that
    // getRoot returns.
    TextView pvItemTx = (TextView) rootView;

    return new PvItemBinding((TextView) rootView, pvItemTx);
  }
}
