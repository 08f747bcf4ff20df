package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new BottomTableBDialogBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * BottomTableBDialogBinding binding = BottomTableBDialogBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * BottomTableBDialogBinding dialogBinding = BottomTableBDialogBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class BottomTableBDialogBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final RecyclerView pvTableBListView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableBShowCountTv;

    // MARK : constructor
    // MARK : 构造方法
    private BottomTableBDialogBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView pvTableBListView,
        @NonNull TextView pvTableBShowCountTv) {
        this.rootView = rootView;
        this.pvTableBListView = pvTableBListView;
        this.pvTableBShowCountTv = pvTableBShowCountTv;
    }

    // MARK : getRoot
    // MARK : 取出对应的根视图
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableBDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableBDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent, whose
        // layout params still apply.
        View root = inflater.inflate(R.layout.bottom_table_b_dialog, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static BottomTableBDialogBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // pv_table_b_list_view is checked before pv_table_b_show_count_tv. If both are missing,
        // only the list view is named.
        missingId: {
            id = R.id.pv_table_b_list_view;
            // The view under this id must be a RecyclerView. Another class throws
            // ClassCastException at this assignment instead of breaking out.
            RecyclerView pvTableBListView = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBListView == null) {
                break missingId;
            }

            id = R.id.pv_table_b_show_count_tv;
            TextView pvTableBShowCountTv = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBShowCountTv == null) {
                break missingId;
            }

            // The root is cast only after both lookups, so a wrong root type is reported only when
            // both views were found.
            return new BottomTableBDialogBinding((LinearLayout) rootView, pvTableBListView, pvTableBShowCountTv);
        }
        // The message reads "Missing required view with ID: " followed by a name such as
        // package:id/pv_table_b_list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
