/*
 * Binds the views of the pv_search_activity layout to typed fields so callers need no lookups of
 * their own. Either inflate overload inflates the layout and passes its root to bind, or a caller
 * can run bind on a tree already inflated from that layout. bind looks up seven descendants by id
 * in a fixed order and builds the instance only when each is found; otherwise it throws, naming
 * the first id that failed. The root must be a LinearLayout and is exposed both through getRoot
 * and as main.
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
import cn.org.dorradex.view.CustomElasticTextView;
import cn.org.dorradex.view.NoScrollListView;

public final class PvSearchActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView empty;

  /**
   * Same object as rootView, not a child; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final CustomElasticTextView pvRoomDetailAddress;

  @NonNull
  public final TextView pvRoomDetailBuildingName;

  @NonNull
  public final TextView pvRoomDetailHouseholdName;

  @NonNull
  public final NoScrollListView pvSearchListview;

  @NonNull
  public final TextView pvSearchResultTip;

  @NonNull
  public final EditText pvSearchYhEt;

  private PvSearchActivityBinding(@NonNull LinearLayout rootView, @NonNull TextView empty,
      @NonNull LinearLayout main, @NonNull CustomElasticTextView pvRoomDetailAddress,
      @NonNull TextView pvRoomDetailBuildingName, @NonNull TextView pvRoomDetailHouseholdName,
      @NonNull NoScrollListView pvSearchListview, @NonNull TextView pvSearchResultTip,
      @NonNull EditText pvSearchYhEt) {
    this.rootView = rootView;
    this.empty = empty;
    this.main = main;
    this.pvRoomDetailAddress = pvRoomDetailAddress;
    this.pvRoomDetailBuildingName = pvRoomDetailBuildingName;
    this.pvRoomDetailHouseholdName = pvRoomDetailHouseholdName;
    this.pvSearchListview = pvSearchListview;
    this.pvSearchResultTip = pvSearchResultTip;
    this.pvSearchYhEt = pvSearchYhEt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvSearchActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvSearchActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result, so bind receives it and not the
    // parent. The root is then added explicitly, and a true attachToParent with a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.pv_search_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvSearchActivityBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each id is stored before its lookup, so after a break id names the failed view. For example,
    // with pv_search_listview and pv_search_yh_et both absent, the message names
    // pv_search_listview.
    missingId: {
      id = R.id.empty;
      TextView empty = ViewBindings.findChildViewById(rootView, id);
      if (empty == null) {
        break missingId;
      }

      // The cast runs after the empty lookup, so a missing empty is reported before a root of the
      // wrong type would raise ClassCastException.
      LinearLayout main = (LinearLayout) rootView;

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

      id = R.id.pv_search_listview;
      NoScrollListView pvSearchListview = ViewBindings.findChildViewById(rootView, id);
      if (pvSearchListview == null) {
        break missingId;
      }

      id = R.id.pv_search_result_tip;
      TextView pvSearchResultTip = ViewBindings.findChildViewById(rootView, id);
      if (pvSearchResultTip == null) {
        break missingId;
      }

      id = R.id.pv_search_yh_et;
      EditText pvSearchYhEt = ViewBindings.findChildViewById(rootView, id);
      if (pvSearchYhEt == null) {
        break missingId;
      }

      return new PvSearchActivityBinding((LinearLayout) rootView, empty, main, pvRoomDetailAddress,
          pvRoomDetailBuildingName, pvRoomDetailHouseholdName, pvSearchListview, pvSearchResultTip,
          pvSearchYhEt);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
