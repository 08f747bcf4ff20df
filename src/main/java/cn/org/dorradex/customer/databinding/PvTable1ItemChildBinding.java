/*
 * Binds the pv_table1_item_child layout to a holder for a TextView label, a Button, an
 * EditTextNumSubAdd and a SubListView. All four are looked up among the descendants of a
 * LinearLayout root. The inflate overloads inflate the layout and call bind, which checks the four
 * ids in order and throws NullPointerException naming the first one it cannot find. Only after all
 * four succeed is the root cast, and that object is stored as both rootView and titleMain.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.EditTextNumSubAdd;
import cn.org.dorradex.view.SubListView;

public final class PvTable1ItemChildBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelExpandChild;

  @NonNull
  public final Button pvTable1ItemChildAdd;

  @NonNull
  public final EditTextNumSubAdd pvTable1ItemChildTotal;

  @NonNull
  public final SubListView pvTable1SubList;

  /**
   * Same object as rootView; bind fills it from the root, not from an id lookup.
   */
  @NonNull
  public final LinearLayout titleMain;

  private PvTable1ItemChildBinding(@NonNull LinearLayout rootView,
      @NonNull TextView labelExpandChild, @NonNull Button pvTable1ItemChildAdd,
      @NonNull EditTextNumSubAdd pvTable1ItemChildTotal, @NonNull SubListView pvTable1SubList,
      @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.labelExpandChild = labelExpandChild;
    this.pvTable1ItemChildAdd = pvTable1ItemChildAdd;
    this.pvTable1ItemChildTotal = pvTable1ItemChildTotal;
    this.pvTable1SubList = pvTable1SubList;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTable1ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTable1ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout's own root is returned because attaching is left to the next step. A true
    // attachToParent with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.pv_table1_item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTable1ItemChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the message. With label_expand_child present and both
      // pv_table1_item_child_add and pv_table1_sub_list missing, the exception names
      // pv_table1_item_child_add.
      id = R.id.label_expand_child;
      TextView labelExpandChild = ViewBindings.findChildViewById(rootView, id);
      if (labelExpandChild == null) {
        break missingId;
      }

      id = R.id.pv_table1_item_child_add;
      Button pvTable1ItemChildAdd = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1ItemChildAdd == null) {
        break missingId;
      }

      id = R.id.pv_table1_item_child_total;
      EditTextNumSubAdd pvTable1ItemChildTotal = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1ItemChildTotal == null) {
        break missingId;
      }

      id = R.id.pv_table1_sub_list;
      SubListView pvTable1SubList = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubList == null) {
        break missingId;
      }

      // This cast runs after all lookups, so a root that is not a LinearLayout throws
      // ClassCastException only once every descendant has been found.
      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvTable1ItemChildBinding((LinearLayout) rootView, labelExpandChild,
          pvTable1ItemChildAdd, pvTable1ItemChildTotal, pvTable1SubList, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
