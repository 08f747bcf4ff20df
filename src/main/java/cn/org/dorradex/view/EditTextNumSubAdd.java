/*
 * Text view that, when a touch is released over digits-only text, adds one if the tap is in its
 * right half and subtracts one, never going below 0, if it is in its left half. Empty text counts
 * as 0, and the value is written back before normal touch handling.
 */
package cn.org.dorradex.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 让输入Number 的EditText具备，增减功能 点击时，右侧+1，左侧-1
 *
 */
public class EditTextNumSubAdd extends TextView {
    private static final String TAG = "EditTextNumSubAdd";
    private Context mContext;

    public EditTextNumSubAdd(Context context) {
        super(context);
        mContext = context;
    }

    public EditTextNumSubAdd(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
    }

    public EditTextNumSubAdd(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        String s = this.getText().toString().trim();
        if (s == null || "".equals(s)) {
            s = "0";
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // 只能输入数字
            if (TextUtils.isDigitsOnly(s)) {
                // A digit string beyond the int range makes parseInt throw.
                int num = Integer.parseInt(s);
                int eventX = (int) event.getRawX();
                int eventY = (int) event.getRawY();
                Rect rect = new Rect();
                // Raw coordinates are screen-based, so the visible rectangle is taken in global
                // coordinates to match.
                this.getGlobalVisibleRect(rect);
                try {
                    Thread.sleep(45);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                int left = rect.left;
                int w = (rect.right - rect.left) / 2;
                // 触摸坐标在右半边时加一，在左半边时减一
                rect.left = rect.right - w;
                // Setting bottom just below the touch keeps the vertical test passing for any
                // release below the view's top.
                rect.bottom = eventY + 10;
                if (rect.contains(eventX, eventY)) {
                    num += 1;
                } else {
                    rect.left = left;
                    rect.right = rect.left + w;
                    if(rect.contains(eventX, eventY)){
                        // Stops at 0, so a left tap on 0 leaves the value unchanged.
                        if (num > 0) {
                            num -= 1;
                        }
                    }
                }
                this.setText("" + num);
            }
        }
        return super.onTouchEvent(event);
    }

}
