/*
 * Binds four views of the pv_table_b1_a_activity layout, which is inflated straight into a
 * caller-supplied parent that then serves as the binding's root. inflate adds the layout's views
 * to that parent and binds against it. bind finds one linear layout and three text inputs by ID
 * and throws on the first one absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTableB1AActivityBinding implements ViewBinding {
  /**
   * Plain View, since the root is whatever parent or view was given, with no cast applied.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout pvTb1ADiv;

  @NonNull
  public final EditText pvTb1Value7;

  @NonNull
  public final EditText pvTb1Value8;

  @NonNull
  public final EditText pvTb1Value9;

  private PvTableB1AActivityBinding(@NonNull View rootView, @NonNull LinearLayout pvTb1ADiv,
      @NonNull EditText pvTb1Value7, @NonNull EditText pvTb1Value8,
      @NonNull EditText pvTb1Value9) {
    this.rootView = rootView;
    this.pvTb1ADiv = pvTb1ADiv;
    this.pvTb1Value7 = pvTb1Value7;
    this.pvTb1Value8 = pvTb1Value8;
    this.pvTb1Value9 = pvTb1Value9;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTableB1AActivityBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent throws NullPointerException with the message parent before anything is
    // inflated, because the views have no other container to go into.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent, so bind then searches
    // parent's descendants for the four IDs.
    inflater.inflate(R.layout.pv_table_b1_a_activity, parent);
    return bind(parent);
  }

  @NonNull
  public static PvTableB1AActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup; e.g. if pv_tb_1_value8 is absent, the two earlier views are
    // found, pv_tb_1_value9 is never looked up, and the exception names pv_tb_1_value8.
    missingId: {
      id = R.id.pv_tb_1_a_div;
      LinearLayout pvTb1ADiv = ViewBindings.findChildViewById(rootView, id);
      if (pvTb1ADiv == null) {
        break missingId;
      }
      id = R.id.pv_tb_1_value7;
      EditText pvTb1Value7 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb1Value7 == null) {
        break missingId;
      }
      id = R.id.pv_tb_1_value8;
      EditText pvTb1Value8 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb1Value8 == null) {
        break missingId;
      }
      id = R.id.pv_tb_1_value9;
      EditText pvTb1Value9 = ViewBindings.findChildViewById(rootView, id);
      if (pvTb1Value9 == null) {
        break missingId;
      }

      return new PvTableB1AActivityBinding(rootView, pvTb1ADiv, pvTb1Value7, pvTb1Value8,
          pvTb1Value9);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
