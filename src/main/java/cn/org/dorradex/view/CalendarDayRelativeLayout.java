/*
 * A RelativeLayout subclass that adds no behaviour and offers only the (Context, AttributeSet)
 * constructor used when inflating from XML.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 日历中一天的格子，选中状态由CalendarView设置
 */
public class CalendarDayRelativeLayout extends RelativeLayout {

    public CalendarDayRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
