/*
 * Prepares photos for saving. The first scale picks the app cache directory for local Uris, while
 * http Uris bypass all processing. The second scale shrinks files of 200KB or more through a
 * decode sample size, stamps text over the bitmap through drawRichText, and writes a quality-50
 * JPEG under a timestamped name from createImageFile. dp2px converts the drawing sizes to pixels,
 * and copyFileUsingFileChannels copies one file to another.
 */
package org.dorradex.github.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 解决OOM，压缩图片
 */
public class ImageUtils2 {

    /**
     * Returns "" for a null Uri. A Uri starting with "http" is returned unchanged without
     * scaling. Any other path is scaled into the app cache directory and the new file's path is
     * returned.
     */
    public static String scale(Uri srcuri, Context ctx, String watermarkText) {
        String str = "";
        if (srcuri == null) {
            str = "";
        } else {
            if (srcuri.toString().startsWith("http")) {
                return srcuri.toString();
            }
            String path = ctx.getCacheDir().getAbsolutePath();
            // When the source cannot be decoded, the path returned is the source file's own path,
            // not a new cache file.
            File file1 = scale(srcuri, path, ctx, watermarkText);
            str = file1.getAbsolutePath();
        }
        return str;
    }

    /**
     * 把大于200KB的图片按比例缩小解码, 加上文字后压缩保存
     *
     * @param srcuri      大的图片的Uri path
     * @param saveDirStr  scale后保存的路径
     * @param ctx         上下文
     * @param watermarkText 绘制在图片上的文字
     * @return         返回保存后的图片文件
     */
    public static File scale(Uri srcuri, String saveDirStr, Context ctx, String watermarkText) {
        String path = srcuri.getPath();
        File oldfile = new File(path);
        long length = oldfile.length();
        final long maxLen = 200 * 1024; // 200KB
        Bitmap b = null;
        BitmapFactory.Options option = new BitmapFactory.Options();
        // A missing file has length 0, so it skips the bounds pass and then fails the decode
        // below.
        if (length >= maxLen) {
            //压缩比例
            option.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, option);
            int h = option.outHeight;
            int w = option.outWidth;
            // The ratio is square-rooted because pixel count grows with the square of each side.
            // An 800KB file gives d = 2 and inSampleSize (int)(2.5) = 2, and an 1800KB file gives
            // d = 3 and inSampleSize 3.
            double d = Math.sqrt(length / (maxLen * 1.0f));
            option.outHeight = (int) (h / d);
            option.outWidth = (int) (w / d);
            option.inSampleSize = (int) (0.5d + d);
        }
        // The bounds pass above yields no pixels, so the flag must be cleared for this decode to
        // return a bitmap. Files under 200KB are decoded at full size.
        option.inJustDecodeBounds = false;
        b = BitmapFactory.decodeFile(path, option);
        // A missing or undecodable file is handed back as it is, unscaled.
        if (b == null) return oldfile;
        //压缩比例end

        b = ImageUtils2.drawRichText(ctx, b, watermarkText, 14, Color.WHITE, 10, 10, 4);

        // The stamped bitmap, with 14dp white text padded 10dp at position 4 (bottom-left), is
        // written to a new timestamped file in saveDirStr.
        File newfile = new File(ImageUtils2.createImageFile(saveDirStr).getPath());
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(newfile);
            // On IOException the error is logged with a YS1_ prefix, and the new file is still
            // returned, possibly empty or partial.
            b.compress(Bitmap.CompressFormat.JPEG, 50, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            CrashHandler.getInstance().saveErrorLog("YS1_" + e.getLocalizedMessage());
        }

        if (!b.isRecycled()) {
            // The bitmap itself is not returned, so its pixel memory is released here.
            b.recycle();
        } else {
            File tempFile = newfile;
            newfile = new File(ImageUtils2.createImageFile(saveDirStr).getPath());
            copyFileUsingFileChannels(tempFile, newfile);
        }
        return newfile;
    }

    /**
     * 创建缓存图片文件
     */
    public static Uri createImageFile(String saveDirStr) {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS").format(new Date());
        // Names differ only to the millisecond, using the default time zone. Only a Uri is built;
        // no file is created on disk.
        String imageFileName = "cache_" + timeStamp + ".jpg";
        File image = new File(saveDirStr + File.separator + imageFileName);
        return Uri.fromFile(image);
    }

    public static void copyFileUsingFileChannels(File source, File dest) {
        FileChannel inputChannel = null;
        FileChannel outputChannel = null;
        try {
            inputChannel = new FileInputStream(source).getChannel();
            outputChannel = new FileOutputStream(dest).getChannel();
            // Copies inputChannel.size() bytes into dest starting at position 0. FileOutputStream
            // has already created or truncated dest, and I/O errors are only printed, not thrown.
            outputChannel.transferFrom(inputChannel, 0, inputChannel.size());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputChannel != null) {
                    inputChannel.close();
                }
                if (outputChannel != null) {
                    outputChannel.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * dp转px
     */
    private static int dp2px(Context context, float dpVal) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14dp at density 3 gives 42,
        // and 10dp at density 2.75 gives 28.
        return (int) (dpVal * scale + 0.5f);
    }

    /**
     * 富文本绘制
     *
     * @param context     上下文
     * @param bitmap      Bitmap
     * @param text        文字
     * @param fontSize    字体大小
     * @param text_Color  文字颜色
     * @param paddingLeft 左边距
     * @param paddingTop  上边距
     * @param position    方位 1 左上 2 右上 3右下 4左下 5左下(不计文字布局高度)
     * @return 绘制好的bitmap
     */
    private static Bitmap drawRichText(Context context, Bitmap bitmap, String text, int fontSize, int text_Color, int paddingLeft, int paddingTop,int position) {
        if (CommUtils.isEmpty(text)) return bitmap;
        paddingLeft = dp2px(context, paddingLeft);
        paddingTop = dp2px(context, paddingTop);

        Bitmap.Config bitmapConfig = bitmap.getConfig();
        if (bitmapConfig == null) {
            bitmapConfig = Bitmap.Config.ARGB_8888;
        }
        // Canvas needs a mutable bitmap, so drawing goes to a mutable copy, and that copy is what
        // gets returned. A null config falls back to ARGB_8888.
        bitmap = bitmap.copy(bitmapConfig, true);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitmap, 0, 0, null);
        TextPaint mPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect();
        mPaint.setColor(text_Color);
        mPaint.setTextSize(dp2px(context, fontSize));
        // rect holds the single-line bounds of the text, used for the corner offsets below. The
        // layout wraps the text to the bitmap width less twice the left padding, centred.
        mPaint.getTextBounds(text, 0, text.length(), rect);

        mPaint.setDither(true);
        mPaint.setFilterBitmap(true);
        mPaint.setAntiAlias(true);
        StaticLayout mLayout = new StaticLayout(text, mPaint, canvas.getWidth() - paddingLeft - paddingLeft, Layout.Alignment.ALIGN_CENTER, 1.0F, 0.0F, false);
        // Position 4 lifts the origin by the text bounds height, the top padding and the full
        // layout height, so wrapped lines end above the bottom. Position 5 leaves out the layout
        // height. Any other value draws at the top-left corner with no padding.
        if(position==1) {
            //左上角
            canvas.translate(paddingLeft, paddingTop);
        }else if(position==2){
            //右上角
            canvas.translate(canvas.getWidth()-rect.width()-paddingLeft, paddingTop);
        }else if(position==3){
            //右下角
            canvas.translate(canvas.getWidth()-rect.width()-paddingLeft, canvas.getHeight() - rect.height() - paddingTop);

        }else if(position==4){
            //左下角
            canvas.translate(paddingLeft, canvas.getHeight() - rect.height() - paddingTop - mLayout.getHeight());
        }else if (position == 5) {
            canvas.translate(paddingLeft, canvas.getHeight() - rect.height() - paddingTop);
        }
        mLayout.draw(canvas);
        canvas.save();
        canvas.restore();
        return bitmap;
    }

}
