/*
 * Wraps the activity_building_list layout so callers reach its thirteen child views through typed
 * final fields instead of repeated id lookups. inflate builds the view tree from the layout and
 * hands the root to bind. bind finds each required child by id and stops at the first one not
 * present. It then either constructs the binding or throws with that view's resource name. The
 * private constructor is called only from bind, so every instance holds a full set of non-null
 * views, and getRoot returns the LinearLayoutCompat at the top of the tree.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

import com.donkingliang.labels.LabelsView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityBuildingListBinding implements ViewBinding {
  /**
   * Top view of the inflated tree; it is kept private and exposed through getRoot with the
   * narrowed LinearLayoutCompat return type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView buildingNo;

  @NonNull
  public final TextView buildingRate;

  @NonNull
  public final AppCompatEditText etSearch;

  @NonNull
  public final ImageView ivScan;

  /**
   * LabelsView and SmartRefreshLayout come from third-party libraries, so the layout must declare
   * those exact classes under these ids or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final LabelsView labels;

  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvFilter;

  @NonNull
  public final TextView villageName;

  /**
   * Only bind calls this, after checking each argument against null, so no field of a built
   * binding is ever null.
   */
  private ActivityBuildingListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView btnBack, @NonNull TextView buildingNo, @NonNull TextView buildingRate,
      @NonNull AppCompatEditText etSearch, @NonNull ImageView ivScan, @NonNull LabelsView labels,
      @NonNull View line, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvAddress,
      @NonNull TextView tvCount, @NonNull TextView tvFilter, @NonNull TextView villageName) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buildingNo = buildingNo;
    this.buildingRate = buildingRate;
    this.etSearch = etSearch;
    this.ivScan = ivScan;
    this.labels = labels;
    this.line = line;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvAddress = tvAddress;
    this.tvCount = tvCount;
    this.tvFilter = tvFilter;
    this.villageName = villageName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuildingListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout params from the XML are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuildingListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach false, so the root can be added explicitly below. The
    // parent is still passed so the root's layout params are generated for that container. When
    // attachToParent is true the parent must be non-null, or addView runs on null.
    View root = inflater.inflate(R.layout.activity_building_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuildingListBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    // Example: if btnBack and buildingNo are found but buildingRate is not, the break leaves id
    // equal to R.id.buildingRate and the ten later lookups never run.
    missingId: {
      id = R.id.btnBack;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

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

      id = R.id.etSearch;
      AppCompatEditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.ivScan;
      ImageView ivScan = ViewBindings.findChildViewById(rootView, id);
      if (ivScan == null) {
        break missingId;
      }

      id = R.id.labels;
      LabelsView labels = ViewBindings.findChildViewById(rootView, id);
      if (labels == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.smartRefreshLayout;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvFilter;
      TextView tvFilter = ViewBindings.findChildViewById(rootView, id);
      if (tvFilter == null) {
        break missingId;
      }

      id = R.id.villageName;
      TextView villageName = ViewBindings.findChildViewById(rootView, id);
      if (villageName == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayoutCompat; a different root type raises
      // ClassCastException here instead of the missing-view error.
      return new ActivityBuildingListBinding((LinearLayoutCompat) rootView, btnBack, buildingNo,
          buildingRate, etSearch, ivScan, labels, line, recyclerView, smartRefreshLayout, tvAddress,
          tvCount, tvFilter, villageName);
    }
    // getResourceName turns the numeric id into its package:type/entry form so the message names
    // the view, for example ending in id/buildingRate.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException means a layout lacking any required id fails at bind time
    // rather than later on a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
