/*
 * Wraps the vooda_loss layout, whose root is a RelativeLayout, in a binding. inflate creates the
 * view tree and bind only checks and casts the root. Since no child ids are resolved, getRoot is
 * the only view it exposes.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dorradex.customer.R;

public final class VoodaLossBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private VoodaLossBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VoodaLossBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoodaLossBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; false keeps the return value the inflated root.
    View root = inflater.inflate(R.layout.vooda_loss, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoodaLossBinding bind(@NonNull View rootView) {
    // Bind's only validation, since there are no children to look up.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not a RelativeLayout.
    return new VoodaLossBinding((RelativeLayout) rootView);
  }
}
