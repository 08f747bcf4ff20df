/*
 * Wraps the vds_classify_item layout, a LinearLayout root holding one required TextView. inflate
 * creates the view tree and calls bind. bind finds the TextView by id and returns a binding
 * holding the root and that view, or throws naming the id when it is absent.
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

public final class VdsClassifyItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vdsClassifyName;

  private VdsClassifyItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vdsClassifyName) {
    this.rootView = rootView;
    this.vdsClassifyName = vdsClassifyName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VdsClassifyItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, no layout params come from a container and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VdsClassifyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false generates layout params for it but still returns the new root for
    // bind.
    View root = inflater.inflate(R.layout.vds_classify_item, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VdsClassifyItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.vds_classify_name;
      // This returns null when no view under the root has this id, and that null is what sends
      // control to the throw below.
      TextView vdsClassifyName = ViewBindings.findChildViewById(rootView, id);
      if (vdsClassifyName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for any root class other than LinearLayout.
      return new VdsClassifyItemBinding((LinearLayout) rootView, vdsClassifyName);
    }
    // Turns the numeric id into a readable resource name ending in id/vds_classify_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
