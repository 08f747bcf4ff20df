/*
 * Gives typed access to the pv_building_list_item_title layout. bind looks up the same six ids
 * with the same view types as PvBuildingListItemBinding, so the fields match it one for one. The
 * two inflate overloads differ only in whether a parent and an attach flag are given, and both end
 * in bind. bind checks the six children in a fixed order and throws with the name of the first
 * absent id, so a returned binding never holds a null view.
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

public final class PvBuildingListItemTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvBuildingItemCun;

  @NonNull
  public final TextView pvBuildingItemDong;

  @NonNull
  public final ImageButton pvBuildingItemEdit;

  @NonNull
  public final TextView pvBuildingItemNo;

  @NonNull
  public final TextView pvBuildingItemRate;

  @NonNull
  public final TextView pvBuildingItemSq;

  @NonNull
  public final LinearLayout titleMain;

  /**
   * Reachable only from bind, which supplies the root twice, once as rootView and once as
   * titleMain.
   */
  private PvBuildingListItemTitleBinding(@NonNull LinearLayout rootView,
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
  public static PvBuildingListItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no container, no layout params from one, and no
    // attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvBuildingListItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and calling addView afterwards means bind always receives the inflated layout
    // root, not the parent that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.pv_building_list_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvBuildingListItemTitleBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The six lookups follow field order. If pv_building_item_dong and pv_building_item_sq are
      // both absent, id still holds R.id.pv_building_item_dong when the break fires, and that name
      // goes into the message.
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

      LinearLayout titleMain = (LinearLayout) rootView;

      return new PvBuildingListItemTitleBinding((LinearLayout) rootView, pvBuildingItemCun,
          pvBuildingItemDong, pvBuildingItemEdit, pvBuildingItemNo, pvBuildingItemRate,
          pvBuildingItemSq, titleMain);
    }
    // getResourceName gives the full package:type/entry name of the id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
