/*
 * Static forwards: isEmpty goes to StringUtils and getString reads a string resource from the
 * given Context.
 */
package org.dorradex.github.utils;

import android.content.Context;

/**
 * 通用工具
 */
public class CommUtils {

    public static boolean isEmpty(String s) {
        return StringUtils.isEmpty(s);
    }

    public static String getString(Context ctx, int resId) {
        return ctx.getString(resId);
    }
}
