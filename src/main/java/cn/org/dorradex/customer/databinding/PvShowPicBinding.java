/*
 * Binds the pv_show_pic layout to a holder with a ViewPager and a LinearLayout named pcPoints,
 * both descendants of a LinearLayout root. inflate inflates the layout and passes its root to
 * bind. bind casts the root first, then looks up the two descendants in order, and throws
 * NullPointerException naming the first missing id. guideMain and getRoot return the same root
 * object.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import cn.org.dorradex.customer.R;

public final class PvShowPicBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Not a child view: bind sets it to the root, so it is the same object getRoot returns.
   */
  @NonNull
  public final LinearLayout guideMain;

  @NonNull
  public final ViewPager iiViewpager;

  @NonNull
  public final LinearLayout pcPoints;

  private PvShowPicBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout guideMain,
      @NonNull ViewPager iiViewpager, @NonNull LinearLayout pcPoints) {
    this.rootView = rootView;
    this.guideMain = guideMain;
    this.iiViewpager = iiViewpager;
    this.pcPoints = pcPoints;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvShowPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvShowPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_show_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvShowPicBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any id is assigned, so a root of the wrong type throws
      // ClassCastException before any missing-view check. id is still always set before a break
      // can occur.
      LinearLayout guideMain = (LinearLayout) rootView;

      id = R.id.ii_viewpager;
      ViewPager iiViewpager = ViewBindings.findChildViewById(rootView, id);
      if (iiViewpager == null) {
        break missingId;
      }

      id = R.id.pc_points;
      LinearLayout pcPoints = ViewBindings.findChildViewById(rootView, id);
      if (pcPoints == null) {
        break missingId;
      }

      return new PvShowPicBinding((LinearLayout) rootView, guideMain, iiViewpager, pcPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
