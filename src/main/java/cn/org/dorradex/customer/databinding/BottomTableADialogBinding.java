/*
 * Binds the bottom_table_a_dialog layout, a LinearLayout with a RecyclerView and a count TextView,
 * to typed fields. inflate creates the tree and bind resolves both children by id. bind throws
 * with the first absent child's resource name, or returns the filled binding.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

/**
 * Every instance comes from bind, so both public views and the root are non-null.
 */
public final class BottomTableADialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView pvTableAListView;

  @NonNull
  public final TextView pvTableAShowCountTv;

  private BottomTableADialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView pvTableAListView, @NonNull TextView pvTableAShowCountTv) {
    this.rootView = rootView;
    this.pvTableAListView = pvTableAListView;
    this.pvTableAShowCountTv = pvTableAShowCountTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomTableADialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's XML layout params are not applied and the view stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomTableADialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. The parent only provides layout params, and the addView below
    // needs it non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_table_a_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomTableADialogBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    // The list is checked before the count text, so when both are absent only pv_table_a_list_view
    // is reported.
    missingId: {
      id = R.id.pv_table_a_list_view;
      RecyclerView pvTableAListView = ViewBindings.findChildViewById(rootView, id);
      if (pvTableAListView == null) {
        break missingId;
      }

      id = R.id.pv_table_a_show_count_tv;
      TextView pvTableAShowCountTv = ViewBindings.findChildViewById(rootView, id);
      if (pvTableAShowCountTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new BottomTableADialogBinding((LinearLayout) rootView, pvTableAListView,
          pvTableAShowCountTv);
    }
    // getResourceName converts the stored id into a package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
