/*
 * Builds the app's storage directories under the app-specific internal and external paths from
 * PathUtils. Each getter creates its directory if needed and returns the path ending in a
 * separator, so callers can append a file name directly.
 */
package com.dravevel.mvvm.utils;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.PathUtils;

import java.io.File;

/**
 * 文件路径统一定义类
 */
public class AppPath {
    private static final String TAG = "AppPath";

    /*** 本地图片保存路径*/
    public static String getAppImageCache() {
        String temp = PathUtils.getExternalAppDcimPath() + File.separator + "image"+File.separator;
        return ensureDir(temp);
    }

    /**
     * local case cache path
     */
    public static String getAppCache() {
        String cache = PathUtils.getInternalAppCachePath() + "/case/";
        return ensureDir(cache);
    }

    /**
     * download cache path
     */
    public static String getAppOTACache() {
        String ota = PathUtils.getExternalAppDownloadPath() + "/ota/";
        return ensureDir(ota);
    }

    /**
     * video cache path
     */
    public static String getTrainVideoCache() {
        String path = PathUtils.getExternalAppCachePath() + "/VideoCache/";
        return ensureDir(path);
    }

    /**
     * 语音文件保存目录
     */
    public static String getVoicePath() {
        String path = PathUtils.getExternalAppFilesPath() + "/voice/";
        return ensureDir(path);
    }


    /**
     * Shared by every getter, so each call checks the directory again and recreates it if it was
     * deleted since the last call.
     */
    private static String ensureDir(String path){
        FileUtils.createOrExistsDir(path);
        return path;
    }

}
