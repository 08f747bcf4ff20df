package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.org.dorradex.customer.R;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new BottomTableBDialogItemTitleBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * BottomTableBDialogItemTitleBinding binding = BottomTableBDialogItemTitleBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * BottomTableBDialogItemTitleBinding dialogBinding = BottomTableBDialogItemTitleBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class BottomTableBDialogItemTitleBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageButton pvTableBItemEdit;

    // MARK : constructor
    // MARK : 构造方法
    private BottomTableBDialogItemTitleBinding(@NonNull LinearLayout rootView,
        @NonNull ImageButton pvTableBItemEdit) {
        this.rootView = rootView;
        this.pvTableBItemEdit = pvTableBItemEdit;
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
    public static BottomTableBDialogItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableBDialogItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.bottom_table_b_dialog_item_title, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static BottomTableBDialogItemTitleBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        missingId: {
            // This is the same R.id constant as the edit button in BottomTableBDialogItemBinding.
            // Ids are shared by name across layouts, so both bindings look up one int.
            id = R.id.pv_table_b_item_edit;
            ImageButton pvTableBItemEdit = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemEdit == null) {
                break missingId;
            }

            // The root is cast only after the lookup, so a missing edit button is reported before
            // a wrong root type.
            return new BottomTableBDialogItemTitleBinding((LinearLayout) rootView, pvTableBItemEdit);
        }
        // The message names the id in the form package:id/pv_table_b_item_edit.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
