/*
 * Binds the activity_model_list_item layout, a LinearLayout holding one image and one text view,
 * to typed fields. inflate creates the tree and bind checks both children by id. bind throws with
 * the name of the first missing child, or returns a binding with both views set.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class ActivityModelListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView pvModelImageIv;

  @NonNull
  public final TextView pvModelNameTv;

  private ActivityModelListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView pvModelImageIv, @NonNull TextView pvModelNameTv) {
    this.rootView = rootView;
    this.pvModelImageIv = pvModelImageIv;
    this.pvModelNameTv = pvModelNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModelListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root's XML layout params unresolved and the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModelListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; the explicit addView below needs it non-null
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_model_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModelListItemBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id still set.
    int id;
    // Lookups run image first, then name, so when both are absent the message names
    // pv_model_image_iv only.
    missingId: {
      id = R.id.pv_model_image_iv;
      ImageView pvModelImageIv = ViewBindings.findChildViewById(rootView, id);
      if (pvModelImageIv == null) {
        break missingId;
      }

      id = R.id.pv_model_name_tv;
      TextView pvModelNameTv = ViewBindings.findChildViewById(rootView, id);
      if (pvModelNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new ActivityModelListItemBinding((LinearLayout) rootView, pvModelImageIv,
          pvModelNameTv);
    }
    // The stored id becomes a package:type/entry name so the exception text identifies the missing
    // child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
