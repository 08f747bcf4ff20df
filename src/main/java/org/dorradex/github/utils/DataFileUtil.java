/*
 * Static file helpers: deletes by path, reads and writes UTF-8 text files under a directory, and
 * reads UTF-8 text from assets. Reads return null for a missing file or a read error, while
 * saveFile lets IOException reach the caller.
 */
package org.dorradex.github.utils;

import android.content.Context;

import com.blankj.utilcode.util.ConvertUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件读写：本地图片删除、目录下配置文件的读写、assets 文本读取
 */
public class DataFileUtil {

    /**
     * null 或不存在的路径（如 http 地址）什么也不做
     */
    public static void deleteFile(String absPath) {
        if (absPath != null) {
            // delete returns false for a path that does not exist, such as a web address, and that
            // result is ignored.
            new File(absPath).delete();
        }
    }

    public static void deleteFile(String dir, String fileName) {
        new File(dir, fileName).delete();
    }

    /**
     * 文件不存在或读取失败返回 null
     */
    public static String getFile(String dir, String fileName) {
        File file = new File(dir, fileName);
        // isFile is false for directories as well as for missing paths.
        if (!file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void saveFile(String dir, String fileName, String content) throws IOException {
        // mkdirs does nothing if the directory already exists; the file is then replaced, not
        // appended to.
        new File(dir).mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            // A null content throws NullPointerException here.
            out.write(content.getBytes("UTF-8"));
        }
    }

    /**
     * 资源不存在或读取失败返回 null
     */
    public static String getTxtFromAssets(Context ctx, String assetName) {
        try (InputStream in = ctx.getAssets().open(assetName)) {
            return ConvertUtils.inputStream2String(in, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
