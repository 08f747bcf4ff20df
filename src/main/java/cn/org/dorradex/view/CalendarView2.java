/*
 * Calendar view that only forwards to CalendarView's three-argument constructor, passing true as
 * the extra flag.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 单个日期的日历：每次点击都作为开始日期回调
 */
public class CalendarView2 extends CalendarView {

    public CalendarView2(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
