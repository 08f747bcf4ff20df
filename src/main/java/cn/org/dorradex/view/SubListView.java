/*
 * NoScrollListView under another name; it inherits the all-rows measuring and adds nothing else.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 子表列表：放在ExpandableListView的子项里，显示全部行
 */
public class SubListView extends NoScrollListView {

    public SubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
