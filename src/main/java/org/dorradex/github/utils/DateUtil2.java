/*
 * Date formatting and parsing through TimeUtils: the current time as a 16-character yyyy-MM-dd
 * HH:mm string, a given Date as a 10-character day string, and parsing by a caller-given pattern.
 */
package org.dorradex.github.utils;

import com.blankj.utilcode.util.TimeUtils;

import java.util.Date;

/**
 * 日期工具
 */
public class DateUtil2 {

    /**
     * 当前时间 yyyy-MM-dd HH:mm
     */
    public static String getDate16() {
        return TimeUtils.date2String(new Date(), "yyyy-MM-dd HH:mm");
    }

    /**
     * yyyy-MM-dd
     */
    public static String getDate10(Date d) {
        return TimeUtils.date2String(d, "yyyy-MM-dd");
    }

    /**
     * 解析失败返回 null
     */
    public static Date strToDate(String s, String pattern) {
        return TimeUtils.string2Date(s, pattern);
    }
}
