/*
 * Compresses images picked in the selector with Luban. Each result goes to the selector's
 * key-value callback, keyed by the source string, with the compressed file's absolute path, or
 * null if compression failed.
 */
package com.dravevel.mvvm.utils.pictureselector;

import android.content.Context;
import android.net.Uri;

import com.blankj.utilcode.util.LogUtils;
import com.luck.picture.lib.engine.CompressFileEngine;
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener;
import com.luck.picture.lib.utils.DateUtils;

import java.io.File;
import java.util.ArrayList;

import top.zibin.luban.Luban;
import top.zibin.luban.OnNewCompressListener;

/**
 * 基于 Luban 的图片压缩引擎
 */
public class ImageFileCompressEngine implements CompressFileEngine {
    private final String TAG = "ImageFileCompressEngine";

    @Override
    public void onStartCompress(Context context, ArrayList<Uri> source, final OnKeyValueResultCallbackListener call) {
        // ignoreBy(100) leaves files smaller than 100 KB uncompressed. The rename keeps the source
        // extension, so a path ending in .png gives CMP_ plus a generated name plus .png, and a
        // path with no dot gets .jpg.
        Luban.with(context).load(source).ignoreBy(100).setRenameListener(filePath -> {
            int indexOf = filePath.lastIndexOf(".");
            String postfix = indexOf != -1 ? filePath.substring(indexOf) : ".jpg";
            return DateUtils.getCreateFileName("CMP_") + postfix;
        }).setCompressListener(new OnNewCompressListener() {
            @Override
            public void onStart() {
                LogUtils.iTag(TAG, "压缩开始");
            }

            @Override
            public void onSuccess(String source, File compressFile) {
                LogUtils.iTag(TAG, "压缩成功：" + compressFile.getAbsolutePath());
                if (call != null) call.onCallback(source, compressFile.getAbsolutePath());
            }

            @Override
            public void onError(String source, Throwable e) {
                LogUtils.iTag(TAG, "压缩失败：" + e.getLocalizedMessage());
                if (call != null) call.onCallback(source, null);
            }
        }).launch();
    }
}
