/*
 * Reads booleans from the same private app_config file that Config uses for strings.
 */
package org.dorradex.github.utils;

import android.content.Context;

/**
 * SharedPreferences 读取
 */
public class PreferencesUtils {

    public static boolean getBoolean(Context ctx, String key, boolean defValue) {
        return ctx.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
