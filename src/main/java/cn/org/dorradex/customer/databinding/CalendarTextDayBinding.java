package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.view.CalendarDayRelativeLayout;
import cn.org.dorradex.view.CalendarDayTextView;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new CalendarTextDayBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * CalendarTextDayBinding binding = CalendarTextDayBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * CalendarTextDayBinding dialogBinding = CalendarTextDayBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class CalendarTextDayBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final CalendarDayRelativeLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final CalendarDayRelativeLayout calendarDayRl;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final CalendarDayTextView calendarDayTv;

    // MARK : constructor
    // MARK : 构造方法
    private CalendarTextDayBinding(@NonNull CalendarDayRelativeLayout rootView,
        @NonNull CalendarDayRelativeLayout calendarDayRl, @NonNull CalendarDayTextView calendarDayTv) {
        this.rootView = rootView;
        this.calendarDayRl = calendarDayRl;
        this.calendarDayTv = calendarDayTv;
    }

    // MARK : getRoot
    // MARK : 取出对应的根视图
    @Override
    @NonNull
    public CalendarDayRelativeLayout getRoot() {
        return rootView;
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static CalendarTextDayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static CalendarTextDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.calendar_text_day, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static CalendarTextDayBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        CalendarDayRelativeLayout calendarDayRl = (CalendarDayRelativeLayout) rootView;

        // The cast above runs before any lookup, so a root that is not a CalendarDayRelativeLayout
        // throws ClassCastException before calendar_day_tv is checked.
        int id;
        missingId: {
            id = R.id.calendar_day_tv;
            // The view must be a CalendarDayTextView or a subclass, or this assignment throws
            // ClassCastException.
            CalendarDayTextView calendarDayTv = ViewBindings.findChildViewById(rootView, id);
            if (calendarDayTv == null) {
                break missingId;
            }

            // rootView and calendarDayRl hold the same object. findChildViewById skips the view it
            // starts from, so that field comes from the root cast.
            return new CalendarTextDayBinding((CalendarDayRelativeLayout) rootView, calendarDayRl, calendarDayTv);
        }
        // The message names the id in the form package:id/calendar_day_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
