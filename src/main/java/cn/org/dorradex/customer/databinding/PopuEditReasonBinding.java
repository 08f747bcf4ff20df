/*
 * Binds the popu_edit_reason layout, a RelativeLayout root with a LinearLayout, a title TextView
 * and an EditText. inflate creates the layout and calls bind. bind looks up the three children in
 * order and builds the binding only when every lookup succeeds. A missing child ends in a
 * NullPointerException that names its resource ID.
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

public final class PopuEditReasonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final TextView popuTitleTv;

  @NonNull
  public final EditText pvReasonTipEt;

  private PopuEditReasonBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout popLayout, @NonNull TextView popuTitleTv,
      @NonNull EditText pvReasonTipEt) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.popuTitleTv = popuTitleTv;
    this.pvReasonTipEt = pvReasonTipEt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuEditReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuEditReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent;
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.popu_edit_reason, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuEditReasonBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The first failed lookup decides the reported ID; later IDs are never tried.
      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.popu_title_tv;
      TextView popuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popuTitleTv == null) {
        break missingId;
      }

      // Example: with pop_layout and popu_title_tv present but pv_reason_tip_et absent, id keeps
      // this ID and the error names it.
      id = R.id.pv_reason_tip_et;
      EditText pvReasonTipEt = ViewBindings.findChildViewById(rootView, id);
      if (pvReasonTipEt == null) {
        break missingId;
      }

      // The root is cast only now, so a root that is not a RelativeLayout fails with
      // ClassCastException after the lookups pass.
      return new PopuEditReasonBinding((RelativeLayout) rootView, popLayout, popuTitleTv,
          pvReasonTipEt);
    }
    // id holds the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
