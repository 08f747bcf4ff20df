/*
 * Binds the pv_search_item layout, whose root must be a LinearLayout, to a holder exposing that
 * root and one descendant, pvAddressName. The inflate overloads inflate the layout and hand its
 * root to bind. bind finds the descendant by id and throws NullPointerException naming the id when
 * it is absent.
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

public final class PvSearchItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomElasticTextView pvAddressName;

  private PvSearchItemBinding(@NonNull LinearLayout rootView,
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
  public static PvSearchItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvSearchItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so root is this layout's own root. Attaching is done explicitly
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.pv_search_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvSearchItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pv_address_name;
      CustomElasticTextView pvAddressName = ViewBindings.findChildViewById(rootView, id);
      if (pvAddressName == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after the lookup succeeds; any other root type
      // throws ClassCastException here.
      return new PvSearchItemBinding((LinearLayout) rootView, pvAddressName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
