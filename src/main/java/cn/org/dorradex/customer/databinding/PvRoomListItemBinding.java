/*
 * Binds one row of the pv_room_list_item layout: four TextViews, an ImageButton, and the
 * LinearLayout root exposed as both getRoot and titleMain. inflate creates the row and passes it
 * to bind. bind checks five child ids in field order and builds the binding only when all are
 * present; otherwise it throws NullPointerException naming the first absent id.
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

public final class PvRoomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvRoomItemCun;

  @NonNull
  public final TextView pvRoomItemDong;

  /**
   * The edit control is an ImageButton, so a view of another class under this id makes bind throw
   * ClassCastException at the assignment.
   */
  @NonNull
  public final ImageButton pvRoomItemEdit;

  @NonNull
  public final TextView pvRoomItemNo;

  @NonNull
  public final TextView pvRoomItemSq;

  @NonNull
  public final LinearLayout titleMain;

  private PvRoomListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView pvRoomItemCun,
      @NonNull TextView pvRoomItemDong, @NonNull ImageButton pvRoomItemEdit,
      @NonNull TextView pvRoomItemNo, @NonNull TextView pvRoomItemSq,
      @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvRoomItemCun = pvRoomItemCun;
    this.pvRoomItemDong = pvRoomItemDong;
    this.pvRoomItemEdit = pvRoomItemEdit;
    this.pvRoomItemNo = pvRoomItemNo;
    this.pvRoomItemSq = pvRoomItemSq;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the row detached; parent, if given, only supplies layout params for the
    // row's root.
    View root = inflater.inflate(R.layout.pv_room_list_item, parent, false);
    // Attaching needs a non-null parent; addView places the row after the parent's existing
    // children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order is cun, dong, edit, no, sq. For example, a row missing both pv_room_item_edit and
   * pv_room_item_sq reports pv_room_item_edit, the earlier of the two.
   */
  @NonNull
  public static PvRoomListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pv_room_item_cun;
      TextView pvRoomItemCun = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemCun == null) {
        break missingId;
      }

      id = R.id.pv_room_item_dong;
      TextView pvRoomItemDong = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemDong == null) {
        break missingId;
      }

      id = R.id.pv_room_item_edit;
      ImageButton pvRoomItemEdit = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemEdit == null) {
        break missingId;
      }

      id = R.id.pv_room_item_no;
      TextView pvRoomItemNo = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemNo == null) {
        break missingId;
      }

      id = R.id.pv_room_item_sq;
      TextView pvRoomItemSq = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomItemSq == null) {
        break missingId;
      }

      // titleMain is the row root itself, cast only after all five children were found.
      LinearLayout titleMain = (LinearLayout) rootView;

      // Every argument is non-null here because each lookup above broke out of the block on null.
      return new PvRoomListItemBinding((LinearLayout) rootView, pvRoomItemCun, pvRoomItemDong,
          pvRoomItemEdit, pvRoomItemNo, pvRoomItemSq, titleMain);
    }
    // The full resource name is used, not the numeric id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
