/*
 * Binds the new_pv_table1_item_child layout: a LinearLayout root with a text view and a
 * SubListView. bind is the only route to the private constructor and the end point of both inflate
 * overloads. It finds the two children by id and casts the root, throwing if either child is
 * absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.SubListView;

public final class NewPvTable1ItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelExpandChild;

  @NonNull
  public final SubListView pvTable1SubList;

  /**
   * Refers to the root view itself; bind casts rootView instead of searching, so titleMain and
   * getRoot() are one object.
   */
  @NonNull
  public final LinearLayout titleMain;

  private NewPvTable1ItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelExpandChild, @NonNull SubListView pvTable1SubList,
      @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.labelExpandChild = labelExpandChild;
    this.pvTable1SubList = pvTable1SubList;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPvTable1ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPvTable1ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_pv_table1_item_child, parent, false);
    // Needs a non-null parent, which is dereferenced only on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPvTable1ItemChildBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The two lookups run before the root cast, so a missing child is reported before a wrong
      // root type would be.
      id = R.id.label_expand_child;
      TextView labelExpandChild = ViewBindings.findChildViewById(rootView, id);
      if (labelExpandChild == null) {
        break missingId;
      }

      id = R.id.pv_table1_sub_list;
      SubListView pvTable1SubList = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubList == null) {
        break missingId;
      }

      LinearLayout titleMain = (LinearLayout) rootView;

      return new NewPvTable1ItemChildBinding((LinearLayout) rootView, labelExpandChild,
          pvTable1SubList, titleMain);
    }
    // Only the two lookups can break out; id names whichever failed first, since
    // label_expand_child is checked before pv_table1_sub_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
