package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CalendarView;

/**
 * DialogCanlendarSelectBinding class that has a reference to the layout
 */
public final class DialogCanlendarSelectBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayoutCompat rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView btnCancel;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView btnOk;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final CalendarView calendarview;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final View divider;

    // MARK : constructor
    // MARK : 构造方法
    private DialogCanlendarSelectBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
        @NonNull TextView btnOk, @NonNull CalendarView calendarview, @NonNull View divider) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOk = btnOk;
        this.calendarview = calendarview;
        this.divider = divider;
    }

    // MARK : getRoot
    // MARK : 取出对应的根视图
    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static DialogCanlendarSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static DialogCanlendarSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.dialog_canlendar_select, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static DialogCanlendarSelectBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // Order of checks: btnCancel, btnOk, calendarview, divider. Only the first missing id is
        // reported.
        missingId: {
            id = R.id.btnCancel;
            TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
            if (btnCancel == null) {
                break missingId;
            }

            id = R.id.btnOk;
            TextView btnOk = ViewBindings.findChildViewById(rootView, id);
            if (btnOk == null) {
                break missingId;
            }

            id = R.id.calendarview;
            // CalendarView here is cn.org.dorradex.view.CalendarView, not android.widget.CalendarView.
            // The ids match DialogCanlendarSelect2Binding, but the calendar class differs, so each
            // binding fits only its own layout.
            CalendarView calendarview = ViewBindings.findChildViewById(rootView, id);
            if (calendarview == null) {
                break missingId;
            }

            id = R.id.divider;
            // Any view type under the divider id is accepted. Only its absence fails.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // A root that is not a LinearLayoutCompat throws ClassCastException here, after all
            // lookups have passed.
            return new DialogCanlendarSelectBinding((LinearLayoutCompat) rootView, btnCancel, btnOk, calendarview,
                divider);
        }
        // The message names the id in the form package:id/btnOk.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
