/*
 * Binds the pv_table1_activity layout to a holder exposing its LinearLayout root, a TextView named
 * empty and an ExpandableListView. Both inflate overloads inflate the layout and pass the root to
 * bind. bind resolves empty first, then casts the root, then resolves the list, and throws
 * NullPointerException naming the first id not found. main and getRoot return the same object.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTable1ActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ExpandableListView pvTable1ExpandableList;

  private PvTable1ActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull ExpandableListView pvTable1ExpandableList) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvTable1ExpandableList = pvTable1ExpandableList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTable1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root stands alone until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvTable1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_table1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvTable1ActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // If both empty and pv_table1_expandable_list are absent, the exception names empty, since
      // its id is stored and checked first.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast runs after the empty lookup, so a missing empty is reported before a wrong root
      // type would raise ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_table1_expandable_list;
      ExpandableListView pvTable1ExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1ExpandableList == null) {
        break missingId;
      }

      // Reached only once both lookups have found their views.
      return new PvTable1ActivityBinding((LinearLayout) rootView, empty, main,
          pvTable1ExpandableList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
