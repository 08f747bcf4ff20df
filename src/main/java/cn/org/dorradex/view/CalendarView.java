/*
 * Shows one month at a time as a seven-column grid and lets the user pick a start date, then an
 * end date, reporting each to optional listeners. showMonth rebuilds days from the month cursor. A
 * tap on a day cell calls select, which updates startDate and endDate. After each of these,
 * DayAdapter redraws every cell from days, startDate and endDate. With single set, every tap picks
 * a new start and no end is ever chosen.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.customer.databinding.AppointCalendarviewBinding;
import cn.org.dorradex.customer.databinding.CalendarTextDayBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 日历：按月显示，先选开始日期，再选结束日期
 */
public class CalendarView extends LinearLayout {

    public interface CalendarSTimeSelListener {
        void onSTimeSelect(Date date);
    }

    public interface CalendatEtimSelListener {
        /**
         * date is null when a new start date clears the end date picked before.
         */
        void onETimeSelect(Date date);
    }

    private final AppointCalendarviewBinding binding;
    /**
     * False for the public constructor; only the protected one can turn it on.
     */
    private final boolean single;
    /** First day of the shown month, at 00:00. */
    private final Calendar month = Calendar.getInstance();
    /** Days of the shown month, led by null cells up to its first weekday (Sunday first). */
    private final List<Date> days = new ArrayList<>();
    private final SimpleDateFormat dayFormat = new SimpleDateFormat("d", Locale.CHINA);
    /**
     * endDate is only set while startDate is non-null, and it is null while a range is half
     * picked.
     */
    private Date startDate, endDate;
    private CalendarSTimeSelListener sTimeSelListener;
    private CalendatEtimSelListener eTimeSelListener;

    public CalendarView(Context context, AttributeSet attrs) {
        this(context, attrs, false);
    }

    protected CalendarView(Context context, AttributeSet attrs, boolean single) {
        super(context, attrs);
        this.single = single;
        setOrientation(VERTICAL);
        binding = AppointCalendarviewBinding.inflate(LayoutInflater.from(context), this, true);
        // Zeroing the day and time puts every cell Date at 00:00 of its day, so a picked date
        // still equals() the matching cell after paging away and back.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        binding.calendarRv.setLayoutManager(new GridLayoutManager(context, 7));
        binding.calendarRv.setAdapter(new DayAdapter());
        binding.layoutCalendarGoup.setOnClickListener(v -> showMonth(-1));
        binding.layoutCalendarGonext.setOnClickListener(v -> showMonth(1));
        showMonth(0);
    }

    public void setSTimeSelListener(CalendarSTimeSelListener listener) {
        this.sTimeSelListener = listener;
    }

    public void setETimeSelListener(CalendatEtimSelListener listener) {
        this.eTimeSelListener = listener;
    }

    private void showMonth(int offset) {
        month.add(Calendar.MONTH, offset);
        binding.calendarTitle.setText(new SimpleDateFormat("yyyy年MM月", Locale.CHINA).format(month.getTime()));
        days.clear();
        // Works on a clone so the cursor stays on day 1.
        Calendar day = (Calendar) month.clone();
        // Pads with null cells from Sunday up to the weekday of day 1. A 30-day month starting on
        // a Wednesday (DAY_OF_WEEK 4) gets 3 nulls and 30 dates, 33 cells over five rows.
        for (int i = Calendar.SUNDAY; i < day.get(Calendar.DAY_OF_WEEK); i++) {
            days.add(null);
        }
        int max = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 1; i <= max; i++) {
            day.set(Calendar.DAY_OF_MONTH, i);
            days.add(day.getTime());
        }
        binding.calendarRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Example: tap the 10th and the start is the 10th; tap the 15th and the end is the 15th. Tap
     * the 20th and the end is cleared, with the 20th as start. Tap the 5th and it becomes the
     * start, as it is before the 20th.
     */
    private void select(Date date) {
        // A single calendar, the first tap, a tap after a full range, or a day before the start
        // (re)starts the range; otherwise the tap ends it.
        if (single || startDate == null || endDate != null || date.before(startDate)) {
            // Restarting after a full range first tells the end listener that its date is gone.
            if (endDate != null && eTimeSelListener != null) {
                eTimeSelListener.onETimeSelect(null);
            }
            startDate = date;
            endDate = null;
            if (sTimeSelListener != null) {
                sTimeSelListener.onSTimeSelect(date);
            }
        } else {
            // A second tap on the start day lands here, since before() is false for equal dates,
            // giving a one-day range.
            endDate = date;
            if (eTimeSelListener != null) {
                eTimeSelListener.onETimeSelect(date);
            }
        }
        binding.calendarRv.getAdapter().notifyDataSetChanged();
    }

    private static class DayHolder extends RecyclerView.ViewHolder {
        private final CalendarTextDayBinding day;

        DayHolder(CalendarTextDayBinding day) {
            super(day.getRoot());
            this.day = day;
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {

        @NonNull
        @Override
        public DayHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DayHolder(CalendarTextDayBinding.inflate(LayoutInflater.from(getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DayHolder holder, int position) {
            Date date = days.get(position);
            boolean picked = date != null && (date.equals(startDate) || date.equals(endDate));
            // inRange is strict, so the start and end cells are coloured only as picked. It stays
            // false until an end exists.
            boolean inRange = date != null && endDate != null && date.after(startDate) && date.before(endDate);
            holder.day.calendarDayTv.setText(date == null ? "" : dayFormat.format(date));
            // Colours and text are set on every bind, because recycled holders would otherwise
            // keep an earlier cell's look.
            holder.day.calendarDayRl.setBackgroundColor(picked ? getResources().getColor(R.color.pv_blue) : Color.TRANSPARENT);
            holder.day.calendarDayTv.setTextColor(picked ? Color.WHITE
                    : getResources().getColor(inRange ? R.color.pv_font_blue : R.color.pv_font_black));
            // Blank cells get a null listener, so a recycled holder stops calling select for the
            // day it showed before.
            holder.day.calendarDayRl.setOnClickListener(date == null ? null : v -> select(date));
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }
}
