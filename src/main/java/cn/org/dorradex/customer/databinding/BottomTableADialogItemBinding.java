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
import cn.org.dorradex.view.CustomElasticTextView;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new BottomTableADialogItemBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * BottomTableADialogItemBinding binding = BottomTableADialogItemBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * BottomTableADialogItemBinding dialogBinding = BottomTableADialogItemBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class BottomTableADialogItemBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableAItemAddress;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageButton pvTableAItemDel;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final CustomElasticTextView pvTableAItemDesc;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final LinearLayout pvTableAItemDiv;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageButton pvTableAItemEdit;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableAItemIndex;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final TextView pvTableAItemNumber;

    // MARK : constructor
    // MARK : 构造方法
    private BottomTableADialogItemBinding(@NonNull LinearLayout rootView,
        @NonNull TextView pvTableAItemAddress, @NonNull ImageButton pvTableAItemDel,
        @NonNull CustomElasticTextView pvTableAItemDesc, @NonNull LinearLayout pvTableAItemDiv,
        @NonNull ImageButton pvTableAItemEdit, @NonNull TextView pvTableAItemIndex,
        @NonNull TextView pvTableAItemNumber) {
        this.rootView = rootView;
        this.pvTableAItemAddress = pvTableAItemAddress;
        this.pvTableAItemDel = pvTableAItemDel;
        this.pvTableAItemDesc = pvTableAItemDesc;
        this.pvTableAItemDiv = pvTableAItemDiv;
        this.pvTableAItemEdit = pvTableAItemEdit;
        this.pvTableAItemIndex = pvTableAItemIndex;
        this.pvTableAItemNumber = pvTableAItemNumber;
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
    public static BottomTableADialogItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not kept, and the view comes
        // back unattached.
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableADialogItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // The parent is passed only so the root's layout params are built. attachToRoot stays
        // false and attaching happens below, so bind always gets this layout's root and not the
        // parent.
        View root = inflater.inflate(R.layout.bottom_table_a_dialog_item, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static BottomTableADialogItemBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // Lookups run in field order and stop at the first missing id, so the error names only
        // that one and later ids go unchecked.
        missingId: {
            id = R.id.pv_table_a_item_address;
            TextView pvTableAItemAddress = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemAddress == null) {
                break missingId;
            }

            id = R.id.pv_table_a_item_del;
            ImageButton pvTableAItemDel = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemDel == null) {
                break missingId;
            }

            id = R.id.pv_table_a_item_desc;
            CustomElasticTextView pvTableAItemDesc = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemDesc == null) {
                break missingId;
            }

            // The div field is the root itself, because findChildViewById skips the view it starts
            // from. A root that is not a LinearLayout throws ClassCastException here, after the
            // first three ids have passed.
            LinearLayout pvTableAItemDiv = (LinearLayout) rootView;

            id = R.id.pv_table_a_item_edit;
            ImageButton pvTableAItemEdit = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemEdit == null) {
                break missingId;
            }

            id = R.id.pv_table_a_item_index;
            TextView pvTableAItemIndex = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemIndex == null) {
                break missingId;
            }

            id = R.id.pv_table_a_item_number;
            TextView pvTableAItemNumber = ViewBindings.findChildViewById(rootView, id);
            if (pvTableAItemNumber == null) {
                break missingId;
            }

            // The root is cast again for the root field, so rootView and pvTableAItemDiv are the
            // same object.
            return new BottomTableADialogItemBinding((LinearLayout) rootView, pvTableAItemAddress, pvTableAItemDel,
                pvTableAItemDesc, pvTableAItemDiv, pvTableAItemEdit, pvTableAItemIndex, pvTableAItemNumber);
        }
        // getResourceName gives a name of the form package:id/pv_table_a_item_del for the message.
        // The exception stays a NullPointerException.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
