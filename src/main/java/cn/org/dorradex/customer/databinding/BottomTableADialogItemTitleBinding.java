package cn.org.dorradex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import cn.org.dorradex.customer.R;

/**
 * ViewBinding use example :
 * <p>
 * ViewBinding的使用例 :
 * <p>
 * 1.new BottomTableADialogItemTitleBinding
 * </p>
 * <p>
 * LayoutInflater inflater = LayoutInflater.from(this);<br>
 * BottomTableADialogItemTitleBinding binding = BottomTableADialogItemTitleBinding.inflate(inflater);<br>
 * setContentView(binding.getRoot());
 * </p>
 * <p>
 * 2.in a dialog
 * </p>
 * <p>
 * Dialog dialog = new Dialog(context);<br>
 * BottomTableADialogItemTitleBinding dialogBinding = BottomTableADialogItemTitleBinding.inflate(dialog.getLayoutInflater())<br>
 * dialog.setContentView(dialogBinding.getRoot());
 * </p>
 */
public final class BottomTableADialogItemTitleBinding implements ViewBinding {

    // An inflated XML view.
    // 基于XML布局生成出来的一个布局对象
    @NonNull
    private final LinearLayout rootView;

    // MARK : constructor
    // MARK : 构造方法
    private BottomTableADialogItemTitleBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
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
    public static BottomTableADialogItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    // MARK : inflate
    // MARK : 用于在代码中通过inflate的方式生成对应的ViewBinding实例
    @NonNull
    public static BottomTableADialogItemTitleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
        boolean attachToParent) {
        // attachToRoot stays false so bind gets this layout's root and not the parent. Attaching
        // happens below.
        View root = inflater.inflate(R.layout.bottom_table_a_dialog_item_title, parent, false);
        if (attachToParent) {
            // attachToParent true needs a non-null parent, or this call throws.
            parent.addView(root);
        }
        return bind(root);
    }

    // MARK : bind
    // MARK : 如若当前的XML布局文件在另外一个布局添加了include引用，则可以通过该方式实现
    @NonNull
    public static BottomTableADialogItemTitleBinding bind(@NonNull View rootView) {
        // This layout has no child ids to look up, so this is the only null guard. Without it a
        // null root would pass the cast below and give a binding whose getRoot returns null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root of any type other than LinearLayout throws ClassCastException.
        return new BottomTableADialogItemTitleBinding((LinearLayout) rootView);
    }
}
