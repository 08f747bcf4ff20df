/*
 * Wraps the pv_view_table_b11_activity layout, a RelativeLayout root holding three text views and
 * a plain view with id top_my. Either inflate overload builds a detached root, attaches it only on
 * request, and passes it to bind. bind looks up four ids in order and throws on the first one
 * absent, so a returned binding always has all its fields set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvViewTableB11ActivityBinding implements ViewBinding {
  /**
   * The same object as main, returned by getRoot as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable11ResultRg;

  @NonNull
  public final TextView pvTb11Value1;

  @NonNull
  public final TextView pvTb11Value3;

  /**
   * Plain View, so the lookup accepts any view class with the id top_my.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB11ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable11ResultRg,
      @NonNull TextView pvTb11Value1, @NonNull TextView pvTb11Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable11ResultRg = pvTable11ResultRg;
    this.pvTb11Value1 = pvTb11Value1;
    this.pvTb11Value3 = pvTb11Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB11ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and has no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB11ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout parameters; addView below attaches it, and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pv_view_table_b11_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB11ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast throws ClassCastException for a root that is not a RelativeLayout, ahead of every
      // lookup.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_11_result_rg;
      // Lookups search below rootView only, and the first null exits the block with id still
      // pointing at that view.
      TextView pvTable11ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable11ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_11_value1;
      TextView pvTb11Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb11Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_11_value3;
      TextView pvTb11Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb11Value3 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvViewTableB11ActivityBinding((RelativeLayout) rootView, main, pvTable11ResultRg,
          pvTb11Value1, pvTb11Value3, topMy);
    }
    // Example: if pv_tb_11_value3 is absent, id holds R.id.pv_tb_11_value3 here and the message
    // ends in that full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
