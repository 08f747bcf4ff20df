/*
 * Plain View with only the XML-inflation constructor; it adds no drawing, measuring or touch
 * handling.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * 不循环的滚轮选择控件（只在未使用的popu_addr布局中出现）
 */
public class PickerViewNoCycle extends View {

    public PickerViewNoCycle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
