/*
 * Wraps the views of the popu_select_time layout in final fields. inflate builds the view tree
 * from that layout and hands its root to bind. bind looks up each required child by id and passes
 * the children, with the root, to the private constructor. Callers then reach the calendar, both
 * buttons, the title and pop_layout through the fields, and the root through getRoot.
 */
package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CalendarView;

public final class PopuSelectTimeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CalendarView calendarview;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final Button popuCancelBtn;

  @NonNull
  public final Button popuCompleteBtn;

  @NonNull
  public final TextView popuTitleTv;

  private PopuSelectTimeBinding(@NonNull RelativeLayout rootView,
      @NonNull CalendarView calendarview, @NonNull LinearLayout popLayout,
      @NonNull Button popuCancelBtn, @NonNull Button popuCompleteBtn,
      @NonNull TextView popuTitleTv) {
    this.rootView = rootView;
    this.calendarview = calendarview;
    this.popLayout = popLayout;
    this.popuCancelBtn = popuCancelBtn;
    this.popuCompleteBtn = popuCompleteBtn;
    this.popuTitleTv = popuTitleTv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopuSelectTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies layout parameters to the inflater even when attachToParent is false. The view
   * is then added by addView, so parent must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static PopuSelectTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.popu_select_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopuSelectTimeBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the first view that was not found.
    int id;
    missingId: {
      id = R.id.calendarview;
      CalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
      if (calendarview == null) {
        break missingId;
      }

      id = R.id.pop_layout;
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

      // rootView must be a RelativeLayout, otherwise this cast throws ClassCastException even
      // though every lookup has already passed.
      return new PopuSelectTimeBinding((RelativeLayout) rootView, calendarview, popLayout,
          popuCancelBtn, popuCompleteBtn, popuTitleTv);
    }
    // Example: if calendarview is found but pop_layout is not, id is R.id.pop_layout and the
    // message ends with the resource name in package:id/pop_layout form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
