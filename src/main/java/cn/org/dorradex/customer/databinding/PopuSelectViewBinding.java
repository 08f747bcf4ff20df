/*
 * Wraps the views of the popu_select_view layout in final fields. inflate builds the tree from
 * that layout and passes its root to bind, which resolves six required children by id in field
 * order. bind then hands them, with the RelativeLayout root, to the private constructor. A missing
 * child stops bind with a NullPointerException naming that id, so a returned binding has every
 * field set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PopuSelectViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final View line;

  @NonNull
  public final LinearLayout popLayout;

  /**
   * Typed as TextView, unlike the Button found under the same popu_cancel_btn id in the
   * popu_select_time binding; each binding follows the widget type its own layout declares.
   */
  @NonNull
  public final TextView popuCancelBtn;

  @NonNull
  public final TextView popuCompleteBtn;

  @NonNull
  public final ListView popuSelectList;

  private PopuSelectViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull View line, @NonNull LinearLayout popLayout, @NonNull TextView popuCancelBtn,
      @NonNull TextView popuCompleteBtn, @NonNull ListView popuSelectList) {
    this.rootView = rootView;
    this.empty = empty;
    this.line = line;
    this.popLayout = popLayout;
    this.popuCancelBtn = popuCancelBtn;
    this.popuCompleteBtn = popuCompleteBtn;
    this.popuSelectList = popuSelectList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent false the root is left detached, though parent, if given, still shapes its
   * layout parameters. With true, parent must not be null, since addView is called on it.
   */
  @NonNull
  public static PopuSelectViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSelectViewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block, skipping the return and falling through
    // to the throw below.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.popu_cancel_btn;
      TextView popuCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCancelBtn == null) {
        break missingId;
      }

      id = R.id.popu_complete_btn;
      TextView popuCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCompleteBtn == null) {
        break missingId;
      }

      id = R.id.popu_select_list;
      ListView popuSelectList = ViewBindings.findChildViewById(rootView, id);
      if (popuSelectList == null) {
        break missingId;
      }

      return new PopuSelectViewBinding((RelativeLayout) rootView, empty, line, popLayout,
          popuCancelBtn, popuCompleteBtn, popuSelectList);
    }
    // getResourceName turns the numeric id into a package:type/entry name; for example, a missing
    // list gives a message ending in id/popu_select_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
