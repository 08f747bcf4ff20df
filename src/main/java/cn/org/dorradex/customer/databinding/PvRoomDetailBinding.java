/*
 * Binds the pv_room_detail layout to typed view references. inflate builds the view tree from the
 * layout and passes its root to bind. bind looks up each required child by id and builds the
 * binding only when every lookup succeeds. The root must be a LinearLayout, and getRoot and the
 * main field both return that same object. Callers either inflate new views or call bind on a root
 * they already hold, then read the public final fields directly.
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
import cn.org.dorradex.view.CustomElasticTextView;
import cn.org.dorradex.view.NoScrollListView;

public final class PvRoomDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, returned by getRoot; the main field holds the same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView empty2;

  @NonNull
  public final LinearLayout main;

  /**
   * There are two list views of the same class, each looked up by its own id, and both must exist
   * for bind to succeed.
   */
  @NonNull
  public final NoScrollListView pvRoomDataListview;

  @NonNull
  public final NoScrollListView pvRoomDataListview2;

  /**
   * This field's type is the custom elastic text view, not a plain TextView, so a view of another
   * class under this id makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final CustomElasticTextView pvRoomDetailAddress;

  @NonNull
  public final TextView pvRoomDetailBuildingName;

  @NonNull
  public final TextView pvRoomDetailHouseholdName;

  @NonNull
  public final TextView pvRoomDetailRemark;

  @NonNull
  public final ImageButton pvRoomDetailRemarkBtn;

  @NonNull
  public final LinearLayout pvRoomDetailRemarkDiv;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument for null.
   */
  private PvRoomDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull TextView empty2, @NonNull LinearLayout main,
      @NonNull NoScrollListView pvRoomDataListview, @NonNull NoScrollListView pvRoomDataListview2,
      @NonNull CustomElasticTextView pvRoomDetailAddress,
      @NonNull TextView pvRoomDetailBuildingName, @NonNull TextView pvRoomDetailHouseholdName,
      @NonNull TextView pvRoomDetailRemark, @NonNull ImageButton pvRoomDetailRemarkBtn,
      @NonNull LinearLayout pvRoomDetailRemarkDiv) {
    this.rootView = rootView;
    this.empty = empty;
    this.empty2 = empty2;
    this.main = main;
    this.pvRoomDataListview = pvRoomDataListview;
    this.pvRoomDataListview2 = pvRoomDataListview2;
    this.pvRoomDetailAddress = pvRoomDetailAddress;
    this.pvRoomDetailBuildingName = pvRoomDetailBuildingName;
    this.pvRoomDetailHouseholdName = pvRoomDetailHouseholdName;
    this.pvRoomDetailRemark = pvRoomDetailRemark;
    this.pvRoomDetailRemarkBtn = pvRoomDetailRemarkBtn;
    this.pvRoomDetailRemarkDiv = pvRoomDetailRemarkDiv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static PvRoomDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvRoomDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards lets the parent supply layout params while the
    // layout's own root, not the parent, goes to bind.
    View root = inflater.inflate(R.layout.pv_room_detail, parent, false);
    // When attachToParent is true, parent must be non-null; addView appends the root after the
    // parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order, so the error names the first absent id. For example, with empty
   * present but empty2 absent, id holds R.id.empty2 when the block is left, and the message names
   * empty2.
   */
  @NonNull
  public static PvRoomDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.empty2;
      TextView empty2 = ViewBindings.findChildViewById(rootView, id);
      if (empty2 == null) {
        break missingId;
      }

      // main is the root itself, not a looked-up child, and the cast throws ClassCastException if
      // the root is some other view type.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.pv_room_data_listview;
      NoScrollListView pvRoomDataListview = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDataListview == null) {
        break missingId;
      }

      id = R.id.pv_room_data_listview2;
      NoScrollListView pvRoomDataListview2 = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDataListview2 == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_address;
      CustomElasticTextView pvRoomDetailAddress = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailAddress == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_buildingName;
      TextView pvRoomDetailBuildingName = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailBuildingName == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_householdName;
      TextView pvRoomDetailHouseholdName = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailHouseholdName == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_remark;
      TextView pvRoomDetailRemark = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailRemark == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_remark_btn;
      ImageButton pvRoomDetailRemarkBtn = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailRemarkBtn == null) {
        break missingId;
      }

      id = R.id.pv_room_detail_remark_div;
      LinearLayout pvRoomDetailRemarkDiv = ViewBindings.findChildViewById(rootView, id);
      if (pvRoomDetailRemarkDiv == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every field is non-null as annotated.
      return new PvRoomDetailBinding((LinearLayout) rootView, empty, empty2, main,
          pvRoomDataListview, pvRoomDataListview2, pvRoomDetailAddress, pvRoomDetailBuildingName,
          pvRoomDetailHouseholdName, pvRoomDetailRemark, pvRoomDetailRemarkBtn,
          pvRoomDetailRemarkDiv);
    }
    // getResourceName turns the numeric id into its full package:type/entry resource name, so the
    // message shows the layout id rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view surfaces as this exception; bind never returns a partial or null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
