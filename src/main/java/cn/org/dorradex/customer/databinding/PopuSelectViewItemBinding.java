/*
 * Holds the two child views of one popu_select_view_item entry, a check image and a title, plus
 * its RelativeLayout root. inflate creates the entry from the layout, and bind looks up both
 * children by id before calling the private constructor.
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

public final class PopuSelectViewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView popuSelectListChecked;

  @NonNull
  public final TextView popuSelectListTitle;

  private PopuSelectViewItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView popuSelectListChecked, @NonNull TextView popuSelectListTitle) {
    this.rootView = rootView;
    this.popuSelectListChecked = popuSelectListChecked;
    this.popuSelectListTitle = popuSelectListTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectViewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is told not to attach and addView is called separately, so parent must be
   * non-null when attachToParent is true; otherwise it may be null.
   */
  @NonNull
  public static PopuSelectViewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_view_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSelectViewItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The check image is resolved first, so if both children are absent the exception names
      // popu_select_list_checked.
      id = R.id.popu_select_list_checked;
      ImageView popuSelectListChecked = ViewBindings.findChildViewById(rootView, id);
      if (popuSelectListChecked == null) {
        break missingId;
      }

      id = R.id.popu_select_list_title;
      TextView popuSelectListTitle = ViewBindings.findChildViewById(rootView, id);
      if (popuSelectListTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new PopuSelectViewItemBinding((RelativeLayout) rootView, popuSelectListChecked,
          popuSelectListTitle);
    }
    // id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
