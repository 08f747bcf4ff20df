/*
 * Wraps a pv_empty_room_reason_item layout in an object that holds typed references to its
 * RelativeLayout root, an ImageButton and a TextView. The two inflate overloads inflate the layout
 * and pass its root to bind, and bind can also be called directly on a view that already holds
 * this layout. bind looks up each required child by ID and throws a NullPointerException naming
 * the first ID it cannot find, so a binding it returns has every field set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvEmptyRoomReasonItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton pvEmptyRoomReasonDel;

  @NonNull
  public final TextView pvEmptyRoomReasonRoomTv;

  /**
   * Holds the same object as rootView, because bind passes the root cast to RelativeLayout for
   * both.
   */
  @NonNull
  public final RelativeLayout titleMain;

  private PvEmptyRoomReasonItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton pvEmptyRoomReasonDel, @NonNull TextView pvEmptyRoomReasonRoomTv,
      @NonNull RelativeLayout titleMain) {
    this.rootView = rootView;
    this.pvEmptyRoomReasonDel = pvEmptyRoomReasonDel;
    this.pvEmptyRoomReasonRoomTv = pvEmptyRoomReasonRoomTv;
    this.titleMain = titleMain;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvEmptyRoomReasonItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvEmptyRoomReasonItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root, with
    // attaching left to addView below; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.pv_empty_room_reason_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvEmptyRoomReasonItemBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this labeled block with id still holding the ID it just
    // searched for. For example, a missing pv_empty_room_reason_room_tv leaves id at that value,
    // and the message ends with its full resource name.
    missingId: {
      id = R.id.pv_empty_room_reason_del;
      ImageButton pvEmptyRoomReasonDel = ViewBindings.findChildViewById(rootView, id);
      if (pvEmptyRoomReasonDel == null) {
        break missingId;
      }

      id = R.id.pv_empty_room_reason_room_tv;
      TextView pvEmptyRoomReasonRoomTv = ViewBindings.findChildViewById(rootView, id);
      if (pvEmptyRoomReasonRoomTv == null) {
        break missingId;
      }

      // titleMain is not looked up, so id is not changed here; a root that is not a RelativeLayout
      // fails with ClassCastException instead of the missing-ID error.
      RelativeLayout titleMain = (RelativeLayout) rootView;

      return new PvEmptyRoomReasonItemBinding((RelativeLayout) rootView, pvEmptyRoomReasonDel,
          pvEmptyRoomReasonRoomTv, titleMain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
