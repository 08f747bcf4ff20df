/*
 * Holds typed references to the popu_add_room layout: the root LinearLayout, a LabelsView, an
 * EditText and two TextViews. inflate creates the layout and hands the root to bind. bind checks
 * the four child IDs in order and constructs the binding only if all are found. A missing one ends
 * in a NullPointerException naming its ID.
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

import com.donkingliang.labels.LabelsView;

public final class PopuAddRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LabelsView labels;

  /**
   * Same object as rootView, taken from the root without any lookup.
   */
  @NonNull
  public final LinearLayout layoutCategoryAdd;

  @NonNull
  public final EditText pvAddRoomNameEt;

  @NonNull
  public final TextView pvAddRoomTitle;

  @NonNull
  public final TextView pvAddRoomUnit;

  private PopuAddRoomBinding(@NonNull LinearLayout rootView, @NonNull LabelsView labels,
      @NonNull LinearLayout layoutCategoryAdd, @NonNull EditText pvAddRoomNameEt,
      @NonNull TextView pvAddRoomTitle, @NonNull TextView pvAddRoomUnit) {
    this.rootView = rootView;
    this.labels = labels;
    this.layoutCategoryAdd = layoutCategoryAdd;
    this.pvAddRoomNameEt = pvAddRoomNameEt;
    this.pvAddRoomTitle = pvAddRoomTitle;
    this.pvAddRoomUnit = pvAddRoomUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root rather than parent; parent
    // still shapes the layout parameters.
    View root = inflater.inflate(R.layout.popu_add_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // labels is checked before the root cast, so a layout missing it reports the labels ID even
      // when later children are also absent.
      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      // Sits between lookups but never changes id, so it cannot be the ID named in the error.
      LinearLayout layoutCategoryAdd = (LinearLayout) rootView;

      id = R.id.pv_add_room_name_et;
      EditText pvAddRoomNameEt = ViewBindings.findChildViewById(rootView, id);
      if (pvAddRoomNameEt == null) {
        break missingId;
      }

      id = R.id.pv_add_room_title;
      TextView pvAddRoomTitle = ViewBindings.findChildViewById(rootView, id);
      if (pvAddRoomTitle == null) {
        break missingId;
      }

      // Example: if labels, pv_add_room_name_et and pv_add_room_title are found but this view is
      // not, id keeps pv_add_room_unit and the message names it.
      id = R.id.pv_add_room_unit;
      TextView pvAddRoomUnit = ViewBindings.findChildViewById(rootView, id);
      if (pvAddRoomUnit == null) {
        break missingId;
      }

      return new PopuAddRoomBinding((LinearLayout) rootView, labels, layoutCategoryAdd,
          pvAddRoomNameEt, pvAddRoomTitle, pvAddRoomUnit);
    }
    // Resolves the stored ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
