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
import cn.org.dorradex.view.CalendarView2;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new DialogCanlendarSelect2Binding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * DialogCanlendarSelect2Binding binding = DialogCanlendarSelect2Binding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * DialogCanlendarSelect2Binding dialogBinding = DialogCanlendarSelect2Binding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class DialogCanlendarSelect2Binding implements ViewBinding {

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
    public final CalendarView2 calendarview;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final View divider;

    // MARK : constructor
    // MARK : 构造方法
    private DialogCanlendarSelect2Binding(@NonNull LinearLayoutCompat rootView, @NonNull TextView btnCancel,
        @NonNull TextView btnOk, @NonNull CalendarView2 calendarview, @NonNull View divider) {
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
    public static DialogCanlendarSelect2Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not kept, and the view comes
        // back unattached.
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static DialogCanlendarSelect2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.dialog_canlendar_select2, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static DialogCanlendarSelect2Binding bind(@NonNull View rootView) {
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
            // CalendarView2 comes from cn.org.dorradex.view. The view under this id must be that class
            // or a subclass, or this assignment throws ClassCastException.
            CalendarView2 calendarview = ViewBindings.findChildViewById(rootView, id);
            if (calendarview == null) {
                break missingId;
            }

            id = R.id.divider;
            // divider is typed as plain View, so any view type under this id is accepted. Only its
            // absence fails.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            // The root must be a LinearLayoutCompat. Any other type throws ClassCastException
            // here, after all four ids have passed.
            return new DialogCanlendarSelect2Binding((LinearLayoutCompat) rootView, btnCancel, btnOk, calendarview,
                divider);
        }
        // The message names the id in the form package:id/calendarview.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
