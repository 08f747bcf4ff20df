/*
 * Places a popup below its anchor when it fits, otherwise above, after measuring the content
 * unconstrained.
 */
package org.dorradex.github.utils;

import android.util.DisplayMetrics;
import android.view.View;

/**
 * 弹窗位置计算
 */
public class PopupWindowUtil {

    /**
     * 弹窗在屏幕上的左上角 [x, y]：锚点下方放得下就放下方，否则放上方；横向与锚点左边对齐，不超出屏幕右边
     */
    public static int[] calculatePopWindowPos(View anchorView, View contentView) {
        int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        DisplayMetrics dm = anchorView.getResources().getDisplayMetrics();
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int windowHeight = contentView.getMeasuredHeight();
        int windowWidth = contentView.getMeasuredWidth();
        int below = anchorLoc[1] + anchorView.getHeight();
        // Example: screen height 1920, anchor top 1700 and height 100 give below 1800; a 300 px
        // popup does not fit in 120 px, so y is 1700 - 300 = 1400; y is not clamped, so a taller
        // popup gets a negative y.
        int y = dm.heightPixels - below < windowHeight ? anchorLoc[1] - windowHeight : below;
        // Example: anchor left 900, screen width 1080 and popup width 400 give min(900, 680) =
        // 680; the outer max keeps x at 0 when the popup is wider than the screen.
        int x = Math.max(0, Math.min(anchorLoc[0], dm.widthPixels - windowWidth));
        return new int[]{x, y};
    }
}
