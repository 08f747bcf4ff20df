/*
 * Gives typed access to the pv_auto_list_item layout, whose RelativeLayout root holds a single
 * TextView child. The inflate overloads hand the inflated view to bind, which either finds that
 * child and builds the binding or throws a NullPointerException naming the missing id.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvAutoListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView pvMessageDescTv;

  private PvAutoListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView pvMessageDescTv) {
    this.rootView = rootView;
    this.pvMessageDescTv = pvMessageDescTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvAutoListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvAutoListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. When a parent is given it only supplies layout params, and
    // attaching happens through addView, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.pv_auto_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvAutoListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pv_message_desc_tv;
      TextView pvMessageDescTv = ViewBindings.findChildViewById(rootView, id);
      if (pvMessageDescTv == null) {
        break missingId;
      }

      // A root other than a RelativeLayout fails this cast with a ClassCastException rather than
      // the missing-view exception.
      return new PvAutoListItemBinding((RelativeLayout) rootView, pvMessageDescTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
