/*
 * Binds the pv_show_pic_item layout, whose root must be a RelativeLayout, to a holder exposing
 * that root and its sysGuideImg ImageView descendant. inflate hands the inflated root to bind,
 * which looks up the image by id. It then either returns the holder or throws NullPointerException
 * naming the id.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvShowPicItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sysGuideImg;

  private PvShowPicItemBinding(@NonNull RelativeLayout rootView, @NonNull ImageView sysGuideImg) {
    this.rootView = rootView;
    this.sysGuideImg = sysGuideImg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvShowPicItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvShowPicItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the layout's own root as the result so bind sees it. When attachToParent
    // is true the root is added afterwards, and a null parent then throws NullPointerException.
    View root = inflater.inflate(R.layout.pv_show_pic_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvShowPicItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.sys_guide_img;
      ImageView sysGuideImg = ViewBindings.findChildViewById(rootView, id);
      if (sysGuideImg == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, not LinearLayout; a root of any other type throws
      // ClassCastException.
      return new PvShowPicItemBinding((RelativeLayout) rootView, sysGuideImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
