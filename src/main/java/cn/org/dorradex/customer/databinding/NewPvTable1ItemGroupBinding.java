/*
 * Binds the new_pv_table1_item_group layout, a RelativeLayout root with a text view and an image
 * view. The inflate overloads inflate the root and optionally attach it, then delegate to bind.
 * bind resolves both children and returns a binding only if each is present; otherwise it throws
 * with the missing id's resource name.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class NewPvTable1ItemGroupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView labelGroupNormal;

  @NonNull
  public final ImageView labelGroupNormalIndicator;

  private NewPvTable1ItemGroupBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView labelGroupNormal, @NonNull ImageView labelGroupNormalIndicator) {
    this.rootView = rootView;
    this.labelGroupNormal = labelGroupNormal;
    this.labelGroupNormalIndicator = labelGroupNormalIndicator;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPvTable1ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPvTable1ItemGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_pv_table1_item_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPvTable1ItemGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The text view is checked first, so if both children are absent the message names
      // label_group_normal.
      id = R.id.label_group_normal;
      TextView labelGroupNormal = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupNormal == null) {
        break missingId;
      }

      id = R.id.label_group_normal_indicator;
      // A view with this id that is not an ImageView fails with ClassCastException at this
      // assignment instead of returning null.
      ImageView labelGroupNormalIndicator = ViewBindings.findChildViewById(rootView, id);
      if (labelGroupNormalIndicator == null) {
        break missingId;
      }

      // The root is cast only here, so a root of another type surfaces only after both lookups
      // succeed.
      return new NewPvTable1ItemGroupBinding((RelativeLayout) rootView, labelGroupNormal,
          labelGroupNormalIndicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
