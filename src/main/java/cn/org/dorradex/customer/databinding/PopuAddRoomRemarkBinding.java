/*
 * Binds the popu_add_room_remark layout: a root LinearLayout holding an EditText and a title
 * TextView. inflate creates the layout and passes its root to bind. bind looks up the two children
 * in order and either builds the binding or throws a NullPointerException naming the first absent
 * ID.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PopuAddRoomRemarkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutCategoryAdd;

  @NonNull
  public final EditText pvAddRoomNameEt;

  @NonNull
  public final TextView pvAddRoomTitle;

  private PopuAddRoomRemarkBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategoryAdd, @NonNull EditText pvAddRoomNameEt,
      @NonNull TextView pvAddRoomTitle) {
    this.rootView = rootView;
    this.layoutCategoryAdd = layoutCategoryAdd;
    this.pvAddRoomNameEt = pvAddRoomNameEt;
    this.pvAddRoomTitle = pvAddRoomTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddRoomRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddRoomRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root is what bind receives; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.popu_add_room_remark, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddRoomRemarkBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root is cast without an ID check, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout layoutCategoryAdd = (LinearLayout) rootView;

      id = R.id.pv_add_room_name_et;
      EditText pvAddRoomNameEt = ViewBindings.findChildViewById(rootView, id);
      if (pvAddRoomNameEt == null) {
        break missingId;
      }

      // Example: if pv_add_room_name_et exists but pv_add_room_title does not, id is set to the
      // title ID and the break leads to an error naming it.
      id = R.id.pv_add_room_title;
      TextView pvAddRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvAddRoomTitle == null) {
        break missingId;
      }

      return new PopuAddRoomRemarkBinding((LinearLayout) rootView, layoutCategoryAdd,
          pvAddRoomNameEt, pvAddRoomTitle);
    }
    // id holds the ID of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
