/*
 * Gives typed access to the views of one pv_more_check_room_list_item row: seven TextViews and the
 * root LinearLayout. inflate creates the row, optionally adds it to a parent, and passes it to
 * bind. bind finds each TextView by id in a fixed order, then casts the root for titleMain, and
 * constructs the binding only when every lookup succeeds. A missing view produces a
 * NullPointerException naming the first missing id. The binding holds only view references; it
 * sets no text or listeners, so callers fill the views after binding.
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

/**
 * Each field is final; a caller must bind a new row to get views of a different tree.
 */
public final class PvMoreCheckRoomListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView pvCkRoomItemDesc;

  @NonNull
  public final TextView pvCkRoomItemLevel;

  @NonNull
  public final TextView pvCkRoomItemLocation;

  @NonNull
  public final TextView pvCkRoomItemName;

  @NonNull
  public final TextView pvCkRoomItemNo;

  @NonNull
  public final TextView pvCkRoomItemState;

  @NonNull
  public final TextView pvCkRoomItemTime;

  /**
   * The root view under a different field name; bind fills it by casting rootView, not by an id
   * lookup.
   */
  @NonNull
  public final LinearLayout titleMain;

  private PvMoreCheckRoomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView pvCkRoomItemDesc, @NonNull TextView pvCkRoomItemLevel,
      @NonNull TextView pvCkRoomItemLocation, @NonNull TextView pvCkRoomItemName,
      @NonNull TextView pvCkRoomItemNo, @NonNull TextView pvCkRoomItemState,
      @NonNull TextView pvCkRoomItemTime, @NonNull LinearLayout titleMain) {
    this.rootView = rootView;
    this.pvCkRoomItemDesc = pvCkRoomItemDesc;
    this.pvCkRoomItemLevel = pvCkRoomItemLevel;
    this.pvCkRoomItemLocation = pvCkRoomItemLocation;
    this.pvCkRoomItemName = pvCkRoomItemName;
    this.pvCkRoomItemNo = pvCkRoomItemNo;
    this.pvCkRoomItemState = pvCkRoomItemState;
    this.pvCkRoomItemTime = pvCkRoomItemTime;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvMoreCheckRoomListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the row's root layout_ attributes are not applied until it is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvMoreCheckRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the returned view is the row root; with true inflate would return parent,
    // and bind would search and cast the wrong view.
    View root = inflater.inflate(R.layout.pv_more_check_room_list_item, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvMoreCheckRoomListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    // A break exits with id set to the lookup that failed and skips the return below.
    missingId: {
      // Lookups run in this order, so when desc and time are both missing, only
      // pv_ck_room_item_desc is reported.
      id = R.id.pv_ck_room_item_desc;
      // Searches descendants of rootView only; the cast to TextView fails with ClassCastException
      // if the id belongs to another view type.
      TextView pvCkRoomItemDesc = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemDesc == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_level;
      TextView pvCkRoomItemLevel = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemLevel == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_location;
      TextView pvCkRoomItemLocation = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemLocation == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_name;
      TextView pvCkRoomItemName = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemName == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_no;
      TextView pvCkRoomItemNo = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemNo == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_state;
      TextView pvCkRoomItemState = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemState == null) {
        break missingId;
      }

      id = R.id.pv_ck_room_item_time;
      TextView pvCkRoomItemTime = ViewBindings.findChildViewById(rootView, id);
      if (pvCkRoomItemTime == null) {
        break missingId;
      }

      // Unlike the other bindings, the root cast comes after all lookups, so a non-LinearLayout
      // root fails only once all seven TextViews have been found.
      LinearLayout titleMain = (LinearLayout) rootView;

      // rootView and titleMain are the same object, so getRoot() == titleMain holds.
      return new PvMoreCheckRoomListItemBinding((LinearLayout) rootView, pvCkRoomItemDesc,
          pvCkRoomItemLevel, pvCkRoomItemLocation, pvCkRoomItemName, pvCkRoomItemNo,
          pvCkRoomItemState, pvCkRoomItemTime, titleMain);
    }
    // Gives the full name, for example "cn.org.dorradex.customer:id/pv_ck_room_item_time", for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
