/*
 * Base full-screen popup that inflates a subclass layout, wires optional complete and cancel
 * buttons, and dismisses when the user releases a touch above the pop_layout area. Subclasses
 * supply the layout. They may hook initOtherView before the content view is set and otherSet after
 * everything else. A completeClick that returns true keeps the popup open.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.org.dorradex.customer.R;

public abstract class BaseView extends PopupWindow implements View.OnClickListener {

    protected Context context;//上下文
    protected PopuCallback callBack;//回调接口
    protected Object objParam;//对象参数
    protected boolean tableMenu;//逻辑参数
    protected View view;
    protected TextView completeBtn;

    /**
     * initViewData runs inside the constructor, so the subclass overrides it calls execute before
     * the subclass's own fields are initialized.
     */
    public BaseView(Context context, PopuCallback callBack, Object objParam, boolean tableMenu) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.objParam = objParam;
        this.tableMenu = tableMenu;
        initViewData();
    }

    public BaseView(Context context, PopuCallback callBack, Object objParam) {
        super(context);
        this.context = context;
        this.callBack = callBack;
        this.objParam = objParam;
        // This constructor leaves tableMenu false.
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(getLayoutResId(), null);
        // Both buttons are optional. A layout without them simply gets no listener.
        completeBtn = view.findViewById(R.id.popu_complete_btn);
        if (completeBtn != null) {
            completeBtn.setOnClickListener(this);
        }
        View cancleBtn = view.findViewById(R.id.popu_cancel_btn);
        if (cancleBtn != null) {
            cancleBtn.setOnClickListener(this);
        }
        // Runs before setContentView, while view is inflated but not yet shown.
        initOtherView();
        setContentView(view);
        setWidth(LayoutParams.MATCH_PARENT);
        setHeight(LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom3);
        ColorDrawable dw = new ColorDrawable(0x64000000);
        setBackgroundDrawable(dw);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);//解决键盘扎眼
        // Touches are measured against pop_layout's top, so releasing above it dismisses: for
        // example, with the top at 400, a release at y 250 closes the popup. Returning true
        // consumes every touch on the root.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                View popLayout = view.findViewById(R.id.pop_layout);
                if (popLayout != null) {
                    int height = popLayout.getTop();
                    int y = (int) event.getY();
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        if (y < height) {
                            dismiss();
                        }
                    }
                }
                return true;
            }
        });
        otherSet();
    }

    protected void otherSet() {

    }

    protected void initOtherView() {

    }

    /**
     * 布局文件
     *
     * @return
     */
    protected abstract int getLayoutResId();

    /**
     * 获取标题
     *
     * @return
     */
    protected abstract String getSelfTitle();

    /**
     * 完成
     *
     * @return
     */
    protected boolean completeClick() {
        // Default false, so the complete button dismisses.
        return false;
    }

    /**
     * Any clicked view other than the complete button, such as cancel, just dismisses.
     */
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.popu_complete_btn) {
            if (completeClick()) {
                return;
            }
            dismiss();
        } else {
            dismiss();
        }
    }

}
