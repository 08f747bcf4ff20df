/*
 * An AppCompatTextView subclass that adds no behaviour and offers only the (Context, AttributeSet)
 * constructor used when inflating from XML.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * 日历格子中的日期文字，选中状态由CalendarView设置
 */
public class CalendarDayTextView extends AppCompatTextView {

    public CalendarDayTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
