/*
 * Wraps the pv_view_table_b10_activity layout, whose root is a RelativeLayout, and exposes its
 * text views, one edit field, two linear layouts and a plain view with id top_my. inflate creates
 * a detached root, adds it to a parent only when asked, and passes it to bind. bind resolves seven
 * ids in a fixed order and returns a binding only when all are present. Otherwise it throws naming
 * the first missing one, so every field of a returned binding refers to a real view.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvViewTableB10ActivityBinding implements ViewBinding {
  /**
   * The same object as main. getRoot returns it typed as RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable10ResultRg;

  @NonNull
  public final TextView pvTb10Value1;

  @NonNull
  public final EditText pvTb10Value2;

  @NonNull
  public final LinearLayout pvTb10Value2Div;

  @NonNull
  public final TextView pvTb10Value3;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  /**
   * Typed as plain View, so any view class carrying the id top_my passes the lookup. Using
   * anything beyond View methods needs a cast.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB10ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable10ResultRg,
      @NonNull TextView pvTb10Value1, @NonNull EditText pvTb10Value2,
      @NonNull LinearLayout pvTb10Value2Div, @NonNull TextView pvTb10Value3,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable10ResultRg = pvTable10ResultRg;
    this.pvTb10Value1 = pvTb10Value1;
    this.pvTb10Value2 = pvTb10Value2;
    this.pvTb10Value2Div = pvTb10Value2Div;
    this.pvTb10Value3 = pvTb10Value3;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB10ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout parameters and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB10ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters here. Attachment is done by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pv_view_table_b10_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB10ActivityBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Throws ClassCastException if rootView is not a RelativeLayout, before any id is checked.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_10_result_rg;
      // Each lookup searches under rootView, excluding rootView itself. The declared local type
      // decides the cast, so a view of an incompatible class under this id fails with a cast error
      // rather than the missing-view error.
      TextView pvTable10ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable10ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_10_value1;
      TextView pvTb10Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_10_value2;
      EditText pvTb10Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value2 == null) {
        break missingId;
      }

      id = R.id.pv_tb_10_value2_div;
      LinearLayout pvTb10Value2Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value2Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_10_value3;
      TextView pvTb10Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb10Value3 == null) {
        break missingId;
      }

      // This id is required here just like the others, and its absence fails the whole bind.
      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      return new PvViewTableB10ActivityBinding((RelativeLayout) rootView, main, pvTable10ResultRg,
          pvTb10Value1, pvTb10Value2, pvTb10Value2Div, pvTb10Value3, pvTb6Value1Div, topMy);
    }
    // Example: if only top_my is missing, id is R.id.top_my at this point and the message ends in
    // that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
