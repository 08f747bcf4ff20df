/*
 * Size helpers whose Context parameters are unused; both values come from the library's SizeUtils
 * and ScreenUtils.
 */
package org.dorradex.github.utils;

import android.content.Context;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;

/**
 * 尺寸工具
 */
public class MyUtils {

    public static int dip2px(Context ctx, float dp) {
        return SizeUtils.dp2px(dp);
    }

    /**
     * 屏幕高度 px
     */
    public static int getHeight(Context ctx) {
        return ScreenUtils.getScreenHeight();
    }
}
