/*
 * A popup on BaseView for filtering by a start date and an end date chosen in a CalendarView. The
 * caller passes a map; its "startDate" and "endDate" entries are read when the view is set up. The
 * popup registers itself for both calendar selection events, and each event writes the chosen date
 * back into that same map. On completion the map is returned through the callback, so the caller's
 * map already holds the edits.
 */
package cn.org.dorradex.view;

import android.app.Activity;

import cn.org.dorradex.customer.R;

import java.util.Date;
import java.util.Map;

/**
 * 描述：选择时间，用于筛选
 */
public class TimeSelectView extends BaseView implements CalendarView.CalendarSTimeSelListener, CalendarView.CalendatEtimSelListener {

    private Date startDate, endDate;
    /**
     * Set only when objParam is a Map; the selection callbacks and completeClick all work on this
     * object.
     */
    private Map<String, Date> map;
    private CalendarView calendarView;

    private String title = "";

    public TimeSelectView(Activity context, PopuCallback callBack, Map<String, Date> map) {
        super(context, callBack, map);
    }

    public TimeSelectView(Activity context, PopuCallback callBack, Map<String, Date> map, String title) {
        this(context, callBack, map);
        this.title = title;
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.popu_select_time;
    }

    /**
     * 获取自定义的titile
     */
    @Override
    protected String getSelfTitle() {
        return "Gender";
    }

    /**
     * 初始化其它view[必须实现]
     */
    @SuppressWarnings("unchecked")
    @Override
    protected void initOtherView() {
        super.initOtherView();
        calendarView = (CalendarView) view.findViewById(R.id.calendarview);
        // Registered before the map is read, so both date events go to this popup.
        calendarView.setSTimeSelListener(this);
        calendarView.setETimeSelListener(this);
        if (objParam != null && objParam instanceof Map) {
            map = (Map<String, Date>) objParam;
            // The keys "startDate" and "endDate" must match those the caller uses; a missing key
            // reads as null.
            startDate = map.get("startDate");
            endDate = map.get("endDate");
        }
    }

    /**
     * 按钮点击事件
     */
    @Override
    protected boolean completeClick() {
        // Returns the same map object that was passed in, with any dates chosen here written into
        // it.
        callBack.callBack(map);
        return false;
    }

    @Override
    public void onSTimeSelect(Date date) {
        // Replaces the start entry on each selection, so only the last pick is kept.
        map.put("startDate", date);
    }

    @Override
    public void onETimeSelect(Date date) {
        map.put("endDate", date);
    }


}
