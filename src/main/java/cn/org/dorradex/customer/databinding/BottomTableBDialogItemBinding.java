package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 1.new BottomTableBDialogItemBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * BottomTableBDialogItemBinding binding = BottomTableBDialogItemBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * BottomTableBDialogItemBinding dialogBinding = BottomTableBDialogItemBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class BottomTableBDialogItemBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableBItemAddress;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageButton pvTableBItemDel;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final LinearLayout pvTableBItemDiv;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageButton pvTableBItemEdit;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableBItemIndex;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableBItemName;

    // MARK : constructor
    // MARK : 构造方法
    private BottomTableBDialogItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView pvTableBItemAddress, @NonNull ImageButton pvTableBItemDel,
        @NonNull LinearLayout pvTableBItemDiv, @NonNull ImageButton pvTableBItemEdit,
        @NonNull TextView pvTableBItemIndex, @NonNull TextView pvTableBItemName) {
        this.rootView = rootView;
        this.pvTableBItemAddress = pvTableBItemAddress;
        this.pvTableBItemDel = pvTableBItemDel;
        this.pvTableBItemDiv = pvTableBItemDiv;
        this.pvTableBItemEdit = pvTableBItemEdit;
        this.pvTableBItemIndex = pvTableBItemIndex;
        this.pvTableBItemName = pvTableBItemName;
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
    public static BottomTableBDialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableBDialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.bottom_table_b_dialog_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static BottomTableBDialogItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // Order of checks: address, del, edit, index, name. Only the first missing id is reported.
        missingId: {
            id = R.id.pv_table_b_item_address;
            TextView pvTableBItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemAddress == null) {
                break missingId;
            }

            id = R.id.pv_table_b_item_del;
            ImageButton pvTableBItemDel = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemDel == null) {
                break missingId;
            }

            // The div field is the root itself, because findChildViewById skips the view it starts
            // from. A root that is not a LinearLayout throws ClassCastException here, after
            // address and del have passed.
            LinearLayout pvTableBItemDiv = (LinearLayout) rootView;

            id = R.id.pv_table_b_item_edit;
            ImageButton pvTableBItemEdit = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemEdit == null) {
                break missingId;
            }

            id = R.id.pv_table_b_item_index;
            TextView pvTableBItemIndex = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemIndex == null) {
                break missingId;
            }

            id = R.id.pv_table_b_item_name;
            TextView pvTableBItemName = ViewBindings.findChildViewById(rootView, id);
            if (pvTableBItemName == null) {
                break missingId;
            }

            // The root is cast again for the root field, so rootView and pvTableBItemDiv are the
            // same object.
            return new BottomTableBDialogItemBinding((LinearLayout) rootView, pvTableBItemAddress, pvTableBItemDel,
                pvTableBItemDiv, pvTableBItemEdit, pvTableBItemIndex, pvTableBItemName);
        }
        // getResourceName gives a name of the form package:id/pv_table_b_item_edit for the
        // message. The exception stays a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
