/*
 * Binds the views of the new_view_table_a_activity layout to typed final fields so callers avoid
 * repeated ID lookups. Either inflate overload creates the layout and hands its root to bind. bind
 * finds six required children by ID, treats the root LinearLayout itself as main, and only then
 * calls the private constructor. If any child is absent, a NullPointerException naming that ID is
 * thrown, so a returned binding never holds a null view.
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
import cn.org.dorradex.view.CustomImageView;

public final class NewViewTableAActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView; bind casts the root rather than looking it up by ID.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pvTableAErrorDataText;

  @NonNull
  public final TextView pvTableCLevelRg;

  @NonNull
  public final CustomImageView pvTbABtnIv;

  @NonNull
  public final TextView pvYhDesc;

  @NonNull
  public final TextView pvYhProposal;

  @NonNull
  public final LinearLayout yHLevelDiv;

  /**
   * Called only from bind after every lookup has succeeded, which is what makes the NonNull field
   * annotations hold.
   */
  private NewViewTableAActivityBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull TextView pvTableAErrorDataText, @NonNull TextView pvTableCLevelRg,
      @NonNull CustomImageView pvTbABtnIv, @NonNull TextView pvYhDesc,
      @NonNull TextView pvYhProposal, @NonNull LinearLayout yHLevelDiv) {
    this.rootView = rootView;
    this.main = main;
    this.pvTableAErrorDataText = pvTableAErrorDataText;
    this.pvTableCLevelRg = pvTableCLevelRg;
    this.pvTbABtnIv = pvTbABtnIv;
    this.pvYhDesc = pvYhDesc;
    this.pvYhProposal = pvYhProposal;
    this.yHLevelDiv = yHLevelDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewViewTableAActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflated root gets no layout parameters from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewViewTableAActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout's own root rather than
    // parent, while parent still supplies layout parameters; attaching is left to addView below.
    View root = inflater.inflate(R.layout.new_view_table_a_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to LinearLayout for main before any lookup, so a root of another type fails
   * with ClassCastException instead of the missing-ID error.
   */
  @NonNull
  public static NewViewTableAActivityBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    LinearLayout main = (LinearLayout) rootView;

    // Holds the last ID tried, so after a break it names the first child that was not found.
    int id;
    missingId: {
      id = R.id.pv_table_a_error_data_text;
      TextView pvTableAErrorDataText = ViewBindings.findChildViewById(rootView, id);
      if (pvTableAErrorDataText == null) {
        break missingId;
      }

      id = R.id.pv_table_c_level_rg;
      TextView pvTableCLevelRg = ViewBindings.findChildViewById(rootView, id);
      if (pvTableCLevelRg == null) {
        break missingId;
      }

      id = R.id.pv_tb_a_btn_iv;
      // Example: if the two TextViews above are found but pv_tb_a_btn_iv is not, id keeps this ID
      // when the break skips the return, and the message names it.
      CustomImageView pvTbABtnIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTbABtnIv == null) {
        break missingId;
      }

      id = R.id.pv_yh_desc;
      TextView pvYhDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvYhDesc == null) {
        break missingId;
      }

      id = R.id.pv_yh_proposal;
      TextView pvYhProposal = ViewBindings.findChildViewById(rootView, id);
      if (pvYhProposal == null) {
        break missingId;
      }

      id = R.id.y_h_level_div;
      LinearLayout yHLevelDiv = ViewBindings.findChildViewById(rootView, id);
      if (yHLevelDiv == null) {
        break missingId;
      }

      return new NewViewTableAActivityBinding((LinearLayout) rootView, main, pvTableAErrorDataText,
          pvTableCLevelRg, pvTbABtnIv, pvYhDesc, pvYhProposal, yHLevelDiv);
    }
    // getResourceName yields the package:type/entry form, so the message is readable rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
