/*
 * Binds the pv_empty_room_reason layout: a LinearLayout root, exposed as main, that contains a
 * TextView and a ListView. inflate creates the view and attaches it only when asked. bind then
 * looks up the two children and returns the binding, or throws naming the first absent id.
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

public final class PvEmptyRoomReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up under R.id.empty, which is checked before pv_empty_listview, so when both are absent
   * the message names empty.
   */
  @NonNull
  public final TextView empty;

  @NonNull
  public final LinearLayout main;

  @NonNull
  public final ListView pvEmptyListview;

  private PvEmptyRoomReasonBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull ListView pvEmptyListview) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvEmptyListview = pvEmptyListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvEmptyRoomReasonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvEmptyRoomReasonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_empty_room_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvEmptyRoomReasonBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // main gets no lookup: the root itself is cast and reused. The cast sits between the two
      // child checks, so a missing empty is still reported before a wrong root type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_empty_listview;
      ListView pvEmptyListview = ViewBindings.findChildViewById(rootView, id);
      if (pvEmptyListview == null) {
        break missingId;
      }

      // rootView is cast a second time for the rootView parameter, so both arguments are the same
      // object.
      return new PvEmptyRoomReasonBinding((LinearLayout) rootView, empty, main, pvEmptyListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
