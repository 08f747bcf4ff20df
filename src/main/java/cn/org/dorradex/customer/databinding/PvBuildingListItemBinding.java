/*
 * Binds the pv_building_list_item layout: a LinearLayout root, also exposed as titleMain, with
 * five TextViews and an ImageButton below it. inflate produces the view, attaches it to the parent
 * only when asked, and passes it to bind; bind can also be called on a view inflated elsewhere.
 * bind finds the six children in field order and throws a NullPointerException naming the first id
 * it cannot find. Otherwise it returns a binding with all fields set.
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

public final class PvBuildingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvBuildingItemCun;

  @NonNull
  public final TextView pvBuildingItemDong;

  /**
   * The one child looked up as an ImageButton, unlike the five TextView fields.
   */
  @NonNull
  public final ImageButton pvBuildingItemEdit;

  @NonNull
  public final TextView pvBuildingItemNo;

  @NonNull
  public final TextView pvBuildingItemRate;

  @NonNull
  public final TextView pvBuildingItemSq;

  /**
   * The root view under another field name; it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout titleMain;

  private PvBuildingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvBuildingItemCun, @NonNull TextView pvBuildingItemDong,
      @NonNull ImageButton pvBuildingItemEdit, @NonNull TextView pvBuildingItemNo,
      @NonNull TextView pvBuildingItemRate, @NonNull TextView pvBuildingItemSq,
      @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvBuildingItemCun = pvBuildingItemCun;
    this.pvBuildingItemDong = pvBuildingItemDong;
    this.pvBuildingItemEdit = pvBuildingItemEdit;
    this.pvBuildingItemNo = pvBuildingItemNo;
    this.pvBuildingItemRate = pvBuildingItemRate;
    this.pvBuildingItemSq = pvBuildingItemSq;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvBuildingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvBuildingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so parent only shapes the layout params; the addView
    // below is the only place attachment happens.
    View root = inflater.inflate(R.layout.pv_building_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvBuildingListItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.pv_building_item_cun;
      TextView pvBuildingItemCun = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemCun == null) {
        break missingId;
      }

      id = R.id.pv_building_item_dong;
      TextView pvBuildingItemDong = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemDong == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so a view of another type under this id passes
      // the null check and then fails with a ClassCastException on assignment.
      id = R.id.pv_building_item_edit;
      ImageButton pvBuildingItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemEdit == null) {
        break missingId;
      }

      id = R.id.pv_building_item_no;
      TextView pvBuildingItemNo = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemNo == null) {
        break missingId;
      }

      id = R.id.pv_building_item_rate;
      TextView pvBuildingItemRate = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemRate == null) {
        break missingId;
      }

      id = R.id.pv_building_item_sq;
      TextView pvBuildingItemSq = ViewBindings.findChildViewById(rootView, id);
      if (pvBuildingItemSq == null) {
        break missingId;
      }

      // Taken from the root after all six lookups, so the missing-view exception for any child
      // comes before a ClassCastException for a root that is not a LinearLayout.
      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvBuildingListItemBinding((LinearLayout) rootView, pvBuildingItemCun,
          pvBuildingItemDong, pvBuildingItemEdit, pvBuildingItemNo, pvBuildingItemRate,
          pvBuildingItemSq, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
