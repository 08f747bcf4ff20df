/*
 * Binds the new_pv_table1_activity layout: a RelativeLayout root holding a text view, an
 * expandable list, a plain view and a frame layout. bind is reached directly or through either
 * inflate overload. It looks up four children by id and casts the root, returning a binding only
 * when every one resolves.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class NewPvTable1ActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * The root itself, cast in bind, so it is the same object getRoot() returns.
   */
  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final ExpandableListView pvTable1ExpandableList;

  /**
   * Typed as View, so any view class with this id is accepted.
   */
  @NonNull
  public final View topMy;

  @NonNull
  public final FrameLayout topSheetA;

  private NewPvTable1ActivityBinding(@NonNull RelativeLayout rootView, @NonNull TextView empty,
      @NonNull RelativeLayout main, @NonNull ExpandableListView pvTable1ExpandableList,
      @NonNull View topMy, @NonNull FrameLayout topSheetA) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvTable1ExpandableList = pvTable1ExpandableList;
    this.topMy = topMy;
    this.topSheetA = topSheetA;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPvTable1ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPvTable1ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.new_pv_table1_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPvTable1ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // empty is searched before the root is cast, so a missing empty view is reported as
      // NullPointerException even when the root is also not a RelativeLayout.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table1_expandable_list;
      ExpandableListView pvTable1ExpandableList = ViewBindings.findChildViewById(rootView, id);
      if (pvTable1ExpandableList == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      id = R.id.top_sheet_a;
      FrameLayout topSheetA = ViewBindings.findChildViewById(rootView, id);
      if (topSheetA == null) {
        break missingId;
      }

      return new NewPvTable1ActivityBinding((RelativeLayout) rootView, empty, main,
          pvTable1ExpandableList, topMy, topSheetA);
    }
    // id still holds the id of the failed lookup, for example top_my when the text view and list
    // were found but top_my was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
