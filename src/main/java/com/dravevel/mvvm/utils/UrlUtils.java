/*
 * Forwards to Android's URLUtil.isNetworkUrl, which returns false for null or empty input.
 */
package com.dravevel.mvvm.utils;

import android.webkit.URLUtil;

public class UrlUtils {

    /**
     * http:// 或 https:// 开头的地址
     */
    public static boolean isNetworkUrl(String url) {
        return URLUtil.isNetworkUrl(url);
    }
}
