package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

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
 * 1.new DialogAddressViewBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * DialogAddressViewBinding binding = DialogAddressViewBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * DialogAddressViewBinding dialogBinding = DialogAddressViewBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class DialogAddressViewBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ImageView btnClose;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ListView pvAddressListview1;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ListView pvAddressListview2;

    // The View bound by the ID.
    // 通过IDN绑定对应的View
    @NonNull
    public final ListView pvAddressListview3;

    // MARK : constructor
    // MARK : 构造方法
    private DialogAddressViewBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnClose,
        @NonNull ListView pvAddressListview1, @NonNull ListView pvAddressListview2,
        @NonNull ListView pvAddressListview3) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.pvAddressListview1 = pvAddressListview1;
        this.pvAddressListview2 = pvAddressListview2;
        this.pvAddressListview3 = pvAddressListview3;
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
    public static DialogAddressViewBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not kept, and the view comes
        // back unattached.
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static DialogAddressViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.dialog_address_view, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static DialogAddressViewBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id so the error can name it.
        int id;
        // Order of checks: btnClose, then list views 1, 2 and 3. The first missing one is named
        // and the rest go unchecked.
        missingId: {
            id = R.id.btnClose;
            // btnClose is typed ImageView, so an ImageButton under this id also fits. A view that
            // is not an ImageView throws ClassCastException here.
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            // The three list views are told apart only by their ids. Swapping ids in the layout
            // swaps which field holds which list.
            id = R.id.pv_address_listview1;
            ListView pvAddressListview1 = ViewBindings.findChildViewById(rootView, id);
            if (pvAddressListview1 == null) {
                break missingId;
            }

            id = R.id.pv_address_listview2;
            ListView pvAddressListview2 = ViewBindings.findChildViewById(rootView, id);
            if (pvAddressListview2 == null) {
                break missingId;
            }

            id = R.id.pv_address_listview3;
            ListView pvAddressListview3 = ViewBindings.findChildViewById(rootView, id);
            if (pvAddressListview3 == null) {
                break missingId;
            }

            // The root is cast only after all four lookups. A root that is not a LinearLayout
            // throws ClassCastException here.
            return new DialogAddressViewBinding((LinearLayout) rootView, btnClose, pvAddressListview1,
                pvAddressListview2, pvAddressListview3);
        }
        // The message names the id in the form package:id/pv_address_listview2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
