/*
 * Binds the pv_image_item layout, whose root is a LinearLayout holding one required ImageView.
 * inflate inflates the layout, attaches the root only when asked, and passes it to bind. bind
 * finds the ImageView by ID and throws a NullPointerException naming that ID if it is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pvImageSelect;

  private PvImageItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView pvImageSelect) {
    this.rootView = rootView;
    this.pvImageSelect = pvImageSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so that a single addView below does the attaching;
    // attachToParent true with a null parent fails at that call.
    View root = inflater.inflate(R.layout.pv_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvImageItemBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup is made here, so if the block breaks, id is always R.id.pv_image_select.
    missingId: {
      id = R.id.pv_image_select;
      ImageView pvImageSelect = ViewBindings.findChildViewById(rootView, id);
      if (pvImageSelect == null) {
        break missingId;
      }

      // The root is cast without a check, so a root view that is not a LinearLayout throws
      // ClassCastException here.
      return new PvImageItemBinding((LinearLayout) rootView, pvImageSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
