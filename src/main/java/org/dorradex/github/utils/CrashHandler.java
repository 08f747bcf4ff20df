/*
 * Uncaught-exception handler that appends a timestamped stack trace to crash.log in the app's
 * files directory, then passes the crash on to the previously captured default handler.
 */
package org.dorradex.github.utils;

import android.util.Log;

import cn.org.dorradex.app.AppApplication;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

/**
 * 程序崩溃处理：把错误写入 files/crash.log，再交给系统原来的处理器
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final CrashHandler INSTANCE = new CrashHandler();

    /**
     * Captured once when INSTANCE is built, so making this object the default later does not
     * change what it forwards to.
     */
    private final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        saveErrorLog(Log.getStackTraceString(e));
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }

    public void saveErrorLog(String msg) {
        // Before the application object exists there is no files directory, so the log is skipped.
        if (AppApplication.getApplication() == null) {
            return;
        }
        File file = new File(AppApplication.getApplication().getFilesDir(), "crash.log");
        // true opens the file in append mode, so each crash adds a line after earlier ones.
        try (FileWriter writer = new FileWriter(file, true)) {
            writer.write(DateUtil2.getDate16() + " " + msg + "\n");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
