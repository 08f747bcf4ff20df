/*
 * Gives typed access to the popu_addr layout: a RelativeLayout root with a LinearLayout, two
 * Buttons, a title TextView and three PickerViewNoCycle views. inflate creates the layout and
 * passes its root to bind. bind looks up all seven children in a fixed order and constructs the
 * binding only when each one is found. Otherwise it throws a NullPointerException naming the first
 * missing ID, so a returned binding never holds a null view.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.PickerViewNoCycle;

public final class PopuAddrBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Unlike some sibling bindings, this is a child found by ID, not the root.
   */
  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Button popuCompleteBtn;

  @NonNull
  public final Button popuPromptCancle;

  @NonNull
  public final TextView popuTitleTv;

  @NonNull
  public final PickerViewNoCycle pvCommunityPv;

  @NonNull
  public final PickerViewNoCycle pvStreetPv;

  @NonNull
  public final PickerViewNoCycle pvVillagePv;

  private PopuAddrBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout popLayout,
      @NonNull Button popuCompleteBtn, @NonNull Button popuPromptCancle,
      @NonNull TextView popuTitleTv, @NonNull PickerViewNoCycle pvCommunityPv,
      @NonNull PickerViewNoCycle pvStreetPv, @NonNull PickerViewNoCycle pvVillagePv) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.popuCompleteBtn = popuCompleteBtn;
    this.popuPromptCancle = popuPromptCancle;
    this.popuTitleTv = popuTitleTv;
    this.pvCommunityPv = pvCommunityPv;
    this.pvStreetPv = pvStreetPv;
    this.pvVillagePv = pvVillagePv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuAddrBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopuAddrBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the inflated root and not parent; parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.popu_addr, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuAddrBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      // Lookups run in this declared order, so with several children absent the first missing one
      // in the sequence is reported.
      id = R.id.pop_layout;
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.popu_complete_btn;
      Button popuCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCompleteBtn == null) {
        break missingId;
      }

      id = R.id.popu_prompt_cancle;
      Button popuPromptCancle = ViewBindings.findChildViewById(rootView, id);
      if (popuPromptCancle == null) {
        break missingId;
      }

      id = R.id.popu_title_tv;
      TextView popuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popuTitleTv == null) {
        break missingId;
      }

      id = R.id.pv_community_pv;
      // The result type is inferred from the variable, so a view of another class under this ID
      // fails with ClassCastException, not the missing-ID message.
      PickerViewNoCycle pvCommunityPv = ViewBindings.findChildViewById(rootView, id);
      if (pvCommunityPv == null) {
        break missingId;
      }

      id = R.id.pv_street_pv;
      PickerViewNoCycle pvStreetPv = ViewBindings.findChildViewById(rootView, id);
      if (pvStreetPv == null) {
        break missingId;
      }

      // Example: if all six earlier lookups succeed and pv_village_pv is absent, id ends as this
      // ID and the error reads "Missing required view with ID: " followed by its resource name.
      id = R.id.pv_village_pv;
      PickerViewNoCycle pvVillagePv = ViewBindings.findChildViewById(rootView, id);
      if (pvVillagePv == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed.
      return new PopuAddrBinding((RelativeLayout) rootView, popLayout, popuCompleteBtn,
          popuPromptCancle, popuTitleTv, pvCommunityPv, pvStreetPv, pvVillagePv);
    }
    // Converts the stored integer ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
