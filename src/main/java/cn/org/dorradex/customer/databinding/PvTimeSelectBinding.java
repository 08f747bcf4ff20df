/*
 * Holds typed references to the views of the pv_time_select layout so callers can use its title,
 * two time text views, two buttons and two linear layouts without repeated lookups. The other
 * bindings create a standalone root, but this inflate adds the layout's views straight into a
 * caller-supplied parent and then binds that parent. getRoot therefore returns the parent, not a
 * view created by the inflation. bind checks each required id in turn and fails on the first one
 * that is absent.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

public final class PvTimeSelectBinding implements ViewBinding {
  /**
   * Holds the parent passed to inflate, or whatever view was passed to bind, and is typed as plain
   * View because no layout class is required of it.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Button popuCancelBtn;

  @NonNull
  public final Button popuCompleteBtn;

  @NonNull
  public final TextView popuTitleTv;

  @NonNull
  public final TextView pvEndTime;

  @NonNull
  public final TextView pvStartTime;

  @NonNull
  public final LinearLayout uiAlertSecondLine;

  private PvTimeSelectBinding(@NonNull View rootView, @NonNull LinearLayout popLayout,
      @NonNull Button popuCancelBtn, @NonNull Button popuCompleteBtn,
      @NonNull TextView popuTitleTv, @NonNull TextView pvEndTime, @NonNull TextView pvStartTime,
      @NonNull LinearLayout uiAlertSecondLine) {
    this.rootView = rootView;
    this.popLayout = popLayout;
    this.popuCancelBtn = popuCancelBtn;
    this.popuCompleteBtn = popuCompleteBtn;
    this.popuTitleTv = popuTitleTv;
    this.pvEndTime = pvEndTime;
    this.pvStartTime = pvStartTime;
    this.uiAlertSecondLine = uiAlertSecondLine;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static PvTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent is mandatory because the views are inflated into it and then looked up through it. A
    // null parent stops here with an exception whose message is just "parent".
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // Attaches the inflated views to parent at once, which is why this inflate has no
    // attachToParent choice.
    inflater.inflate(R.layout.pv_time_select, parent);
    return bind(parent);
  }

  @NonNull
  public static PvTimeSelectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block sends every failed lookup to one shared error path. id still holds the
    // last id tried, so the exception names exactly the view that was missing.
    missingId: {
      id = R.id.pop_layout;
      // The search covers views below rootView, not rootView itself. A root whose own id is
      // pop_layout but has no child with that id still fails here.
      LinearLayout popLayout = ViewBindings.findChildViewById(rootView, id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.popu_cancel_btn;
      Button popuCancelBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCancelBtn == null) {
        break missingId;
      }

      id = R.id.popu_complete_btn;
      Button popuCompleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (popuCompleteBtn == null) {
        break missingId;
      }

      id = R.id.popu_title_tv;
      TextView popuTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (popuTitleTv == null) {
        break missingId;
      }

      id = R.id.pv_end_time;
      TextView pvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (pvEndTime == null) {
        break missingId;
      }

      id = R.id.pv_start_time;
      TextView pvStartTime = ViewBindings.findChildViewById(rootView, id);
      if (pvStartTime == null) {
        break missingId;
      }

      id = R.id.ui_alert_second_line;
      LinearLayout uiAlertSecondLine = ViewBindings.findChildViewById(rootView, id);
      if (uiAlertSecondLine == null) {
        break missingId;
      }

      return new PvTimeSelectBinding(rootView, popLayout, popuCancelBtn, popuCompleteBtn,
          popuTitleTv, pvEndTime, pvStartTime, uiAlertSecondLine);
    }
    // getResourceName yields the full name, such as package:id/pv_end_time, which becomes the tail
    // of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
