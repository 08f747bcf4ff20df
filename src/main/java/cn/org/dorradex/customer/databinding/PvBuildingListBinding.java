/*
 * Binds the pv_building_list layout, whose LinearLayout root contains TextViews, a LabelsView, a
 * plain View, a SwipeRefreshLoadLayout and a ListView. Callers get an instance through inflate,
 * which inflates the layout and optionally attaches it before calling bind, or they call bind on
 * an existing view. bind fetches each child in field order and stops at the first missing one. On
 * success every public field is non-null, and main is the root itself.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.donkingliang.labels.LabelsView;

public final class PvBuildingListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final LabelsView labels;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View lineBottom;

  /**
   * Same object as rootView, taken from the root rather than found as a child.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final TextView pvBuildingAddressTip;

  @NonNull
  public final TextView pvBuildingCount;

  @NonNull
  public final SwipeRefreshLoadLayout pvBuildingListRefresh;

  @NonNull
  public final ListView pvBuildingListview;

  @NonNull
  public final TextView pvTotalIv;

  /**
   * Only bind calls this, after every lookup has succeeded, so no parameter can be null.
   */
  private PvBuildingListBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LabelsView labels, @NonNull View lineBottom, @NonNull LinearLayout main,
      @NonNull TextView pvBuildingAddressTip, @NonNull TextView pvBuildingCount,
      @NonNull SwipeRefreshLoadLayout pvBuildingListRefresh, @NonNull ListView pvBuildingListview,
      @NonNull TextView pvTotalIv) {
    this.rootView = rootView;
    this.empty = empty;
    this.labels = labels;
    this.lineBottom = lineBottom;
    this.main = main;
    this.pvBuildingAddressTip = pvBuildingAddressTip;
    this.pvBuildingCount = pvBuildingCount;
    this.pvBuildingListRefresh = pvBuildingListRefresh;
    this.pvBuildingListview = pvBuildingListview;
    this.pvTotalIv = pvTotalIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that passes a null parent and false, leaving the returned root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_building_list, parent, false);
    // Attachment is done here instead of by the inflater; with attachToParent true the parent must
    // be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvBuildingListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Because empty is checked first, a layout missing both empty and pv_total_iv reports empty:
      // the break at this first check leaves id set to R.id.empty.
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.line_bottom;
      View lineBottom = ViewBindings.findChildViewById(rootView, id);
      if (lineBottom == null) {
        break missingId;
      }

      // This cast comes after three lookups, so a missing empty, labels or line_bottom is reported
      // before a wrong root type can surface as a ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_building_address_tip;
      TextView pvBuildingAddressTip = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingAddressTip == null) {
        break missingId;
      }

      id = R.id.pv_building_count;
      TextView pvBuildingCount = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingCount == null) {
        break missingId;
      }

      id = R.id.pv_building_list_refresh;
      SwipeRefreshLoadLayout pvBuildingListRefresh = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingListRefresh == null) {
        break missingId;
      }

      id = R.id.pv_building_listview;
      ListView pvBuildingListview = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingListview == null) {
        break missingId;
      }

      id = R.id.pv_total_iv;
      TextView pvTotalIv = ViewBindings.findChildViewById(rootView, id);
      if (pvTotalIv == null) {
        break missingId;
      }

      return new PvBuildingListBinding((LinearLayout) rootView, empty, labels, lineBottom, main,
          pvBuildingAddressTip, pvBuildingCount, pvBuildingListRefresh, pvBuildingListview,
          pvTotalIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
