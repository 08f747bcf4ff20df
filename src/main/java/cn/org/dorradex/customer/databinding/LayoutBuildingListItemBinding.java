/*
 * Gives typed access to the six TextViews of an inflated layout_building_list_item row under its
 * LinearLayout root, including editBtn, which is a TextView rather than a Button. The inflate
 * overloads create the row and pass it to bind. bind looks up the children by id in alphabetical
 * order of their names and throws, naming the first one absent.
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
 * Holds the views of layout_building_list_item: one building row and its edit button.
 */
public final class LayoutBuildingListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView buildingNo;

  @NonNull
  public final TextView buildingRate;

  @NonNull
  public final TextView communityName;

  @NonNull
  public final TextView editBtn;

  @NonNull
  public final TextView sortNo;

  @NonNull
  public final TextView villageName;

  /**
   * Only bind constructs instances, after all six lookups have succeeded, so every field is
   * non-null.
   */
  private LayoutBuildingListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView buildingNo, @NonNull TextView buildingRate, @NonNull TextView communityName,
      @NonNull TextView editBtn, @NonNull TextView sortNo, @NonNull TextView villageName) {
    this.rootView = rootView;
    this.buildingNo = buildingNo;
    this.buildingRate = buildingRate;
    this.communityName = communityName;
    this.editBtn = editBtn;
    this.sortNo = sortNo;
    this.villageName = villageName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBuildingListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutBuildingListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. A given parent only shapes layout params, and addView
    // below attaches when asked. attachToParent true with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.layout_building_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutBuildingListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the exception names the first one not found.
    int id;
    missingId: {
      // Lookups stop at the first null, so when several views are missing, only the earliest in
      // this order is named in the exception.
      id = R.id.buildingNo;
      TextView buildingNo = ViewBindings.findChildViewById(rootView, id);
      if (buildingNo == null) {
        break missingId;
      }

      id = R.id.buildingRate;
      TextView buildingRate = ViewBindings.findChildViewById(rootView, id);
      if (buildingRate == null) {
        break missingId;
      }

      id = R.id.communityName;
      TextView communityName = ViewBindings.findChildViewById(rootView, id);
      if (communityName == null) {
        break missingId;
      }

      id = R.id.editBtn;
      // Assigned as a TextView. If the view with this id is of an unrelated class, the assignment
      // throws ClassCastException.
      TextView editBtn = ViewBindings.findChildViewById(rootView, id);
      if (editBtn == null) {
        break missingId;
      }

      id = R.id.sortNo;
      TextView sortNo = ViewBindings.findChildViewById(rootView, id);
      if (sortNo == null) {
        break missingId;
      }

      id = R.id.villageName;
      TextView villageName = ViewBindings.findChildViewById(rootView, id);
      if (villageName == null) {
        break missingId;
      }

      return new LayoutBuildingListItemBinding((LinearLayout) rootView, buildingNo, buildingRate,
          communityName, editBtn, sortNo, villageName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
