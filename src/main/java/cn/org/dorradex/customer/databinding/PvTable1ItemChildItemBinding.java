/*
 * Binds the pv_table1_item_child_item layout to a holder for two ImageButtons and a TextView found
 * among the descendants of a LinearLayout root. inflate inflates the layout and passes its root to
 * bind. bind checks pv_table1_sub_error_del, pv_table1_sub_error_desc and pv_table1_sub_error_show
 * in that order and throws NullPointerException naming the first missing one. After all three are
 * found, the root is cast and stored both as rootView and as titleMain.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTable1ItemChildItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton pvTable1SubErrorDel;

  @NonNull
  public final TextView pvTable1SubErrorDesc;

  @NonNull
  public final ImageButton pvTable1SubErrorShow;

  /**
   * Not a separate child: it is the root view, the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout titleMain;

  private PvTable1ItemChildItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton pvTable1SubErrorDel, @NonNull TextView pvTable1SubErrorDesc,
      @NonNull ImageButton pvTable1SubErrorShow, @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvTable1SubErrorDel = pvTable1SubErrorDel;
    this.pvTable1SubErrorDesc = pvTable1SubErrorDesc;
    this.pvTable1SubErrorShow = pvTable1SubErrorShow;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTable1ItemChildItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTable1ItemChildItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_table1_item_child_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTable1ItemChildItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Each id is written before its lookup so the code after the block can name it. With only
      // pv_table1_sub_error_show missing, id holds that id when the block is left.
      id = R.id.pv_table1_sub_error_del;
      ImageButton pvTable1SubErrorDel = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubErrorDel == null) {
        break missingId;
      }

      id = R.id.pv_table1_sub_error_desc;
      TextView pvTable1SubErrorDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubErrorDesc == null) {
        break missingId;
      }

      id = R.id.pv_table1_sub_error_show;
      ImageButton pvTable1SubErrorShow = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1SubErrorShow == null) {
        break missingId;
      }

      // The cast runs after the lookups succeed; a root of another type throws ClassCastException,
      // not the missing-view exception.
      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvTable1ItemChildItemBinding((LinearLayout) rootView, pvTable1SubErrorDel,
          pvTable1SubErrorDesc, pvTable1SubErrorShow, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
