/*
 * Wraps the pv_view_table_b9_activity layout in a typed holder. inflate creates the view tree and
 * passes the root to bind. bind fetches seven required children by id in turn and gives up at the
 * first gap; when none is missing it constructs the binding. The binding exposes the root
 * RelativeLayout (also as main) and those children, two of them LinearLayouts, through final
 * fields.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvViewTableB9ActivityBinding implements ViewBinding {
  /**
   * Same instance as main, handed out by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout main;

  @NonNull
  public final TextView pvTable9ResultRg;

  @NonNull
  public final LinearLayout pvTb6Value1Div;

  @NonNull
  public final TextView pvTb9Value1;

  @NonNull
  public final TextView pvTb9Value2;

  @NonNull
  public final LinearLayout pvTb9Value2Div;

  @NonNull
  public final TextView pvTb9Value3;

  /**
   * Only typed as View; a cast is needed for subclass behaviour.
   */
  @NonNull
  public final View topMy;

  private PvViewTableB9ActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout main, @NonNull TextView pvTable9ResultRg,
      @NonNull LinearLayout pvTb6Value1Div, @NonNull TextView pvTb9Value1,
      @NonNull TextView pvTb9Value2, @NonNull LinearLayout pvTb9Value2Div,
      @NonNull TextView pvTb9Value3, @NonNull View topMy) {
    this.rootView = rootView;
    this.main = main;
    this.pvTable9ResultRg = pvTable9ResultRg;
    this.pvTb6Value1Div = pvTb6Value1Div;
    this.pvTb9Value1 = pvTb9Value1;
    this.pvTb9Value2 = pvTb9Value2;
    this.pvTb9Value2Div = pvTb9Value2Div;
    this.pvTb9Value3 = pvTb9Value3;
    this.topMy = topMy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvViewTableB9ActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so no parent layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvViewTableB9ActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, while false keeps the returned view the inflated root so
    // that bind receives it.
    View root = inflater.inflate(R.layout.pv_view_table_b9_activity, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvViewTableB9ActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Throws ClassCastException if the root is not a RelativeLayout.
      RelativeLayout main = (RelativeLayout) rootView;

      id = R.id.pv_table_9_result_rg;
      TextView pvTable9ResultRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTable9ResultRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_6_value1_div;
      LinearLayout pvTb6Value1Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb6Value1Div == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value1;
      TextView pvTb9Value1 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value1 == null) {
        break missingId;
      }

      id = R.id.pv_tb_9_value2;
      TextView pvTb9Value2 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value2 == null) {
        break missingId;
      }

      // The generic lookup takes its type from the assignment. If a view has this id but is not a
      // LinearLayout, a ClassCastException results instead of a break.
      id = R.id.pv_tb_9_value2_div;
      LinearLayout pvTb9Value2Div = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value2Div == null) {
        break missingId;
      }

      // With id updated before every step, a missing pv_tb_9_value2_div leaves id at that value
      // and skips the two checks after it.
      id = R.id.pv_tb_9_value3;
      TextView pvTb9Value3 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb9Value3 == null) {
        break missingId;
      }

      id = R.id.top_my;
      View topMy = ViewBindings.findChildViewById(rootView, id);
      if (topMy == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed.
      return new PvViewTableB9ActivityBinding((RelativeLayout) rootView, main, pvTable9ResultRg,
          pvTb6Value1Div, pvTb9Value1, pvTb9Value2, pvTb9Value2Div, pvTb9Value3, topMy);
    }
    // Converts the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a returned binding never has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
