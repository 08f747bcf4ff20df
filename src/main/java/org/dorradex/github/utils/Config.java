/*
 * Wraps the private app_config preferences file; each getAppConfig call makes a new wrapper over
 * the same file, and get returns null for a missing key.
 */
package org.dorradex.github.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置（登录用户信息），存于 SharedPreferences，重启后仍在
 */
public class Config {

    private final SharedPreferences sp;

    private Config(Context ctx) {
        sp = ctx.getSharedPreferences("app_config", Context.MODE_PRIVATE);
    }

    public static Config getAppConfig(Context ctx) {
        // The application context is used so no activity is held by the wrapper.
        return new Config(ctx.getApplicationContext());
    }

    public String get(String key) {
        return sp.getString(key, null);
    }

    // commit, not apply: logout is followed by a process restart
    public void set(String key, String value) {
        sp.edit().putString(key, value).commit();
    }

    public void remove(String... keys) {
        SharedPreferences.Editor editor = sp.edit();
        for (String key : keys) {
            editor.remove(key);
        }
        // All keys are removed in one commit; with no keys the commit changes nothing.
        editor.commit();
    }
}
