/*
 * Inflates the pv_address_item layout, or wraps a view that is already inflated, and exposes its
 * LinearLayout root and its one CustomElasticTextView child as fields. Both inflate overloads pass
 * the view to bind, which finds the child or throws if it is absent, so every instance has both
 * fields set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CustomElasticTextView;

public final class PvAddressItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomElasticTextView pvAddressName;

  private PvAddressItemBinding(@NonNull LinearLayout rootView,
      @NonNull CustomElasticTextView pvAddressName) {
    this.rootView = rootView;
    this.pvAddressName = pvAddressName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAddressItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAddressItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false still lets the inflater build layout params from parent when one is given.
    // Attaching is left to the explicit addView below, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.pv_address_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAddressItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pv_address_name;
      CustomElasticTextView pvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (pvAddressName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type fails here with
      // a ClassCastException.
      return new PvAddressItemBinding((LinearLayout) rootView, pvAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
