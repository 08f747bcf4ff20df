/*
 * Wraps the pv_browse layout, whose LinearLayout root is exposed both as the root and as main,
 * alongside a WebView and a ProgressBar found beneath it. inflate creates the view, adds it to the
 * parent if asked, and passes it to bind. bind finds the two children and returns the binding, or
 * throws when either is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvBrowseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same LinearLayout object as rootView and getRoot.
   */
  @NonNull
  public final LinearLayout main;

  @NonNull
  public final WebView qzBrowseGet;

  @NonNull
  public final ProgressBar qzBrowserLoading;

  private PvBrowseBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout main,
      @NonNull WebView qzBrowseGet, @NonNull ProgressBar qzBrowserLoading) {
    this.rootView = rootView;
    this.main = main;
    this.qzBrowseGet = qzBrowseGet;
    this.qzBrowserLoading = qzBrowserLoading;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PvBrowseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PvBrowseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pv_browse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PvBrowseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The root itself serves as main, so it gets no lookup or null check. Because this cast
      // comes first, a root that is not a LinearLayout fails with a ClassCastException before
      // either child is searched for.
      LinearLayout main = (LinearLayout) rootView;

      id = R.id.qz_browse_get;
      WebView qzBrowseGet = ViewBindings.findChildViewById(rootView, id);
      if (qzBrowseGet == null) {
        break missingId;
      }

      id = R.id.qz_browser_loading;
      ProgressBar qzBrowserLoading = ViewBindings.findChildViewById(rootView, id);
      if (qzBrowserLoading == null) {
        break missingId;
      }

      return new PvBrowseBinding((LinearLayout) rootView, main, qzBrowseGet, qzBrowserLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
