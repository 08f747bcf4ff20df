/*
 * Maps the popu_add_empty_room layout to typed fields: the root LinearLayout and two EditText
 * children. inflate creates the layout and calls bind. bind checks that both EditTexts exist
 * before calling the private constructor, or else throws a NullPointerException naming the missing
 * ID.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PopuAddEmptyRoomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the root itself, the same object as rootView.
   */
  @NonNull
  public final LinearLayout layoutCategoryAdd;

  @NonNull
  public final EditText pvEmptyRoomNoEt;

  @NonNull
  public final EditText pvEmptyRoomReasonEt;

  private PopuAddEmptyRoomBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutCategoryAdd, @NonNull EditText pvEmptyRoomNoEt,
      @NonNull EditText pvEmptyRoomReasonEt) {
    this.rootView = rootView;
    this.layoutCategoryAdd = layoutCategoryAdd;
    this.pvEmptyRoomNoEt = pvEmptyRoomNoEt;
    this.pvEmptyRoomReasonEt = pvEmptyRoomReasonEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddEmptyRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddEmptyRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root, not parent, is returned; parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.popu_add_empty_room, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddEmptyRoomBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // The root cast comes first and has no ID check, so only the two EditTexts can reach the
      // missing-ID path; a non-LinearLayout root fails here with ClassCastException.
      LinearLayout layoutCategoryAdd = (LinearLayout) rootView;

      id = R.id.pv_empty_room_no_et;
      EditText pvEmptyRoomNoEt = ViewBindings.findChildViewById(rootView, id);
      if (pvEmptyRoomNoEt == null) {
        break missingId;
      }

      // Reached only after pv_empty_room_no_et was found, so when both are absent the error names
      // pv_empty_room_no_et.
      id = R.id.pv_empty_room_reason_et;
      EditText pvEmptyRoomReasonEt = ViewBindings.findChildViewById(rootView, id);
      if (pvEmptyRoomReasonEt == null) {
        break missingId;
      }

      return new PopuAddEmptyRoomBinding((LinearLayout) rootView, layoutCategoryAdd,
          pvEmptyRoomNoEt, pvEmptyRoomReasonEt);
    }
    // id holds the ID of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
