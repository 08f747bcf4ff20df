/*
 * Delegates the emptiness check to utilcode's StringUtils, and isNotEmpty just negates it.
 */
package org.dorradex.github.utils;

/**
 * 字符串工具，null 和 "" 都算空
 */
public class StringUtils {

    public static boolean isEmpty(String s) {
        return com.blankj.utilcode.util.StringUtils.isEmpty(s);
    }

    public static boolean isNotEmpty(String s) {
        return !isEmpty(s);
    }
}
