// Stand-in for the TopSheet library: a sheet hanging from the top of its CoordinatorLayout; a tap (or a swipe down/up) on its peek strip opens/closes it.
package com.github.techisfun.android.topsheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.R;

public class TopSheetBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {

    public static final int STATE_DRAGGING = 1;
    public static final int STATE_SETTLING = 2;
    public static final int STATE_EXPANDED = 3;
    public static final int STATE_COLLAPSED = 4;
    public static final int STATE_HIDDEN = 5;

    private int state = STATE_COLLAPSED;
    /** Height of the strip left visible when collapsed (app:behavior_peekHeight, default 48dp). */
    private int peekHeight = -1;
    private V sheet;
    private int layoutTop;
    private boolean tracking;
    private float downX, downY;

    public TopSheetBehavior() {
    }

    public TopSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BottomSheetBehavior_Layout);
        peekHeight = a.getDimensionPixelSize(R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight, -1);
        a.recycle();
    }

    @SuppressWarnings("unchecked")
    public static <V extends View> TopSheetBehavior<V> from(V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (!(params instanceof CoordinatorLayout.LayoutParams)) {
            throw new IllegalArgumentException("The view is not a child of CoordinatorLayout");
        }
        CoordinatorLayout.Behavior<?> behavior = ((CoordinatorLayout.LayoutParams) params).getBehavior();
        if (!(behavior instanceof TopSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with TopSheetBehavior");
        }
        return (TopSheetBehavior<V>) behavior;
    }

    /** Before the first layout the state is only stored; afterwards the sheet moves at once. */
    public void setState(int state) {
        this.state = state;
        place();
    }

    public int getState() {
        return state;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
        parent.onLayoutChild(child, layoutDirection);
        if (peekHeight < 0) {
            peekHeight = (int) (48 * parent.getResources().getDisplayMetrics().density);
        }
        sheet = child;
        layoutTop = child.getTop();
        place();
        return true;
    }

    private void place() {
        if (sheet == null) {
            return;
        }
        int height = sheet.getHeight();
        int offset = state == STATE_EXPANDED ? 0 : state == STATE_HIDDEN ? -height : Math.min(0, peekHeight - height);
        sheet.offsetTopAndBottom(layoutTop + offset - sheet.getTop());
    }

    // Touches seen while a child of the CoordinatorLayout handles them; an ending tap/swipe on the strip is taken from the child.
    @Override
    public boolean onInterceptTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        return track(parent, child, ev, false);
    }

    // Touches no child handles: a press on the strip is claimed so the rest of the gesture comes here.
    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, V child, MotionEvent ev) {
        return track(parent, child, ev, true);
    }

    /** The strip is the bottom peekHeight of the sheet, in both states; ev is in the parent's coordinates. */
    private boolean track(CoordinatorLayout parent, V child, MotionEvent ev, boolean claim) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                tracking = sheet == child && state != STATE_HIDDEN && child.isShown()
                        && downX >= child.getLeft() && downX < child.getRight()
                        && downY < child.getBottom() && downY >= child.getBottom() - peekHeight;
                return claim && tracking;
            case MotionEvent.ACTION_UP:
                if (!tracking) {
                    return false;
                }
                tracking = false;
                int slop = ViewConfiguration.get(parent.getContext()).getScaledTouchSlop();
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > slop) {
                    setState(dy > 0 ? STATE_EXPANDED : STATE_COLLAPSED);
                } else if (Math.abs(ev.getX() - downX) <= slop) {
                    setState(state == STATE_EXPANDED ? STATE_COLLAPSED : STATE_EXPANDED);
                } else {
                    return false;
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                tracking = false;
                break;
            default:
                break;
        }
        return false;
    }
}
