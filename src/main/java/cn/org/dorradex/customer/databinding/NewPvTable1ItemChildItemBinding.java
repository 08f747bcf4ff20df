/*
 * Binds the new_pv_table1_item_child_item layout, a LinearLayout root with one text view. bind
 * looks up that child by id and aliases the root as titleMain, throwing NullPointerException with
 * the id's name if the text view is absent. The inflate overloads inflate the layout and delegate
 * to bind.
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

public final class NewPvTable1ItemChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvTable1SubErrorDesc;

  /**
   * Same object as the root view, taken by casting rootView in bind.
   */
  @NonNull
  public final LinearLayout titleMain;

  private NewPvTable1ItemChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvTable1SubErrorDesc, @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvTable1SubErrorDesc = pvTable1SubErrorDesc;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPvTable1ItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPvTable1ItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives the root the parent's layout parameters while leaving
    // attachment to the line below.
    View root = inflater.inflate(R.layout.new_pv_table1_item_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPvTable1ItemChildItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pv_table1_sub_error_desc;
      TextView pvTable1SubErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubErrorDesc == null) {
        break missingId;
      }

      LinearLayout titleMain = (LinearLayout) rootView;

      return new NewPvTable1ItemChildItemBinding((LinearLayout) rootView, pvTable1SubErrorDesc,
          titleMain);
    }
    // With a single lookup, id here is always pv_table1_sub_error_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
