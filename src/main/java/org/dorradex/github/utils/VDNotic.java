/*
 * Shows the message at once as a short Toast on the given context.
 */
package org.dorradex.github.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息
 */
public class VDNotic {

    public static void alert(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
