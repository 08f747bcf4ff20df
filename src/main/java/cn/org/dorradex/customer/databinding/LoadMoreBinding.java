/*
 * Holds typed references to the progress bar and text view in the load_more layout, whose root is
 * a RelativeLayout. Instances come only from bind, which the inflate overloads call after
 * inflating. bind looks up each child by id and fails fast with the resource name of the first one
 * that is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class LoadMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ProgressBar loadMoreBar;

  @NonNull
  public final TextView loadMoreTxt;

  private LoadMoreBinding(@NonNull RelativeLayout rootView, @NonNull ProgressBar loadMoreBar,
      @NonNull TextView loadMoreTxt) {
    this.rootView = rootView;
    this.loadMoreBar = loadMoreBar;
    this.loadMoreTxt = loadMoreTxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for its layout parameters, and attaching is done by hand below, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.load_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadMoreBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so breaking out of this block leaves the
    // missing view's id for the error message.
    missingId: {
      id = R.id.load_more_bar;
      ProgressBar loadMoreBar = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreBar == null) {
        break missingId;
      }

      id = R.id.load_more_txt;
      TextView loadMoreTxt = ViewBindings.findChildViewById(rootView, id);
      if (loadMoreTxt == null) {
        break missingId;
      }

      return new LoadMoreBinding((RelativeLayout) rootView, loadMoreBar, loadMoreTxt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
