// Stand-in for the LabelsView library: labels (TextViews) laid out in wrapping rows, at most one selected at a time.
package com.donkingliang.labels;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays out TextView labels in wrapping rows with an 8dp gap and keeps at most one of them
 * selected, shown with fixed text and background colours. The library reads label colours, padding
 * and margins from its XML attributes; this stub ignores them and passes attrs only to the
 * ViewGroup constructor. onMeasure and onLayout both go through one row-walking pass, flow, so the
 * measured size and the placed labels wrap at the same points.
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /** Called after a click has toggled the label's selection. */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }

    private final int gap;
    private int selected = -1;
    private OnLabelClickListener listener;

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = (int) (8 * getResources().getDisplayMetrics().density);
    }

    /** Replaces all labels and clears the selection; a label shows its text trimmed and keeps the original as data. */
    public void setLabels(List<String> labels) {
        removeAllViews();
        selected = -1;
        if (labels != null) {
            for (String text : labels) {
                TextView label = new TextView(getContext());
                label.setText(text.trim());
                label.setTag(text);
                label.setPadding(gap * 2, gap, gap * 2, gap);
                label.setOnClickListener(this);
                addView(label);
                paint(label, false);
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unchecked")
    public <T> List<T> getSelectLabelDatas() {
        List<T> datas = new ArrayList<>();
        if (selected >= 0) {
            datas.add((T) getChildAt(selected).getTag());
        }
        return datas;
    }

    public void clearAllSelect() {
        select(-1);
    }

    /** Selects the first valid position given (one label at most). */
    public void setSelects(int... positions) {
        for (int position : positions) {
            if (position >= 0 && position < getChildCount()) {
                select(position);
                return;
            }
        }
    }

    @Override
    public void onClick(View v) {
        int position = indexOfChild(v);
        select(position == selected ? -1 : position);
        if (listener != null) {
            listener.onLabelClick((TextView) v, v.getTag(), position);
        }
    }

    private void select(int position) {
        if (selected >= 0) {
            paint((TextView) getChildAt(selected), false);
        }
        selected = position;
        if (selected >= 0) {
            paint((TextView) getChildAt(selected), true);
        }
    }

    private static void paint(TextView label, boolean isSelected) {
        label.setSelected(isSelected);
        label.setTextColor(isSelected ? Color.WHITE : 0xFF333333);
        label.setBackgroundColor(isSelected ? 0xFF2F7BE5 : 0xFFEEEEEE);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int maxWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            measureChild(getChildAt(i), widthMeasureSpec, heightMeasureSpec);
        }
        int[] size = flow(maxWidth, false);
        setMeasuredDimension(resolveSize(size[0] + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size[1] + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Walks the labels row by row, wrapping when a row is full; returns the used width and height. */
    private int[] flow(int maxWidth, boolean layout) {
        int x = 0, y = 0, rowHeight = 0, width = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > maxWidth) {
                x = 0;
                y += rowHeight + gap;
                rowHeight = 0;
            }
            if (layout) {
                int left = getPaddingLeft() + x, top = getPaddingTop() + y;
                child.layout(left, top, left + w, top + h);
            }
            width = Math.max(width, x + w);
            x += w + gap;
            rowHeight = Math.max(rowHeight, h);
        }
        return new int[]{width, y + rowHeight};
    }
}
