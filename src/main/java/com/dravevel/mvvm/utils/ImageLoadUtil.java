/*
 * Wraps Glide for the app's image loading: plain loads with placeholder and error drawables,
 * rounded-corner and circular crops from URLs, and decoding a URL into a Bitmap of a given dp
 * size. The Bitmap is delivered asynchronously to a Kotlin callback. The generic load chooses its
 * Glide call from the runtime type of its source.
 */
package com.dravevel.mvvm.utils;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class ImageLoadUtil {
    private static final String TAG = "ImageLoadUtil";
    /**
     * These fallback drawables are shown while loading and when a request fails, by
     * load(ImageView, Object) and by both crop loaders.
     */
    private static final int ID_PLACEHOLDER = com.dravevel.mvvm.R.drawable.ic_default_placeholder;
    private static final int ID_ERROR = com.dravevel.mvvm.R.drawable.ic_default_error;

    public static void load(ImageView imageView, Object obj) {
        load(imageView, obj, ID_PLACEHOLDER, ID_ERROR);
    }

    /**
     * Avatars show the same default head drawable both while loading and on failure.
     */
    public static void loadHead(ImageView imageView, Object obj) {
        load(imageView, obj, com.dravevel.mvvm.R.drawable.ic_default_head, com.dravevel.mvvm.R.drawable.ic_default_head);
    }

    /**
     * A null source or view returns without touching the view, so the view keeps whatever it
     * showed before. Only String, Drawable, Integer resource id and File sources are loaded. Any
     * other type, such as a Uri, leaves builder null and is ignored in the same way.
     */
    public static void load(ImageView imageView, Object obj, int placeHolderDrawable, int errorDrawable) {
        if (obj == null) return;
        if (imageView == null) return;

        RequestBuilder<Drawable> builder = null;

        if (obj instanceof String) {
            String url = (String) obj;
            builder = Glide.with(imageView.getContext()).load(url);
        } else if (obj instanceof Drawable) {
            Drawable drawable = (Drawable) obj;
            builder = Glide.with(imageView.getContext()).load(drawable);
        } else if (obj instanceof Integer) {
            Integer resources = (Integer) obj;
            builder = Glide.with(imageView.getContext()).load(resources);
        } else if (obj instanceof File) {
            File file = (File) obj;
            builder = Glide.with(imageView.getContext()).load(file);
        }
        if (builder != null) {
            builder.placeholder(placeHolderDrawable)
                    .error(errorDrawable).into(imageView);
        }

    }


    /**
     * 加载圆角矩形图片
     */
    public static void loadImageWithRoundedCorners(ImageView imageView, String imageUrl) {
        // The default corner radius is 12 dp.
        loadImageWithRoundedCorners(imageView, imageUrl, 12);
    }

    /**
     * 加载圆角矩形图片
     */
    public static void loadImageWithRoundedCorners(ImageView imageView, String imageUrl, int cornerRadius) {
        // The radius is given in dp and converted to pixels by dp2px, so the default 12 becomes 36
        // px on a density-3.0 screen.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(ID_PLACEHOLDER)
                .error(ID_ERROR)
                .apply(new RequestOptions()
                        .transform(new RoundedCorners(SizeUtils.dp2px(cornerRadius)))) // 设置圆角半径
                .into(imageView);
    }

    /**
     * 加载圆形图片
     */
    public static void loadImageWithCircleCrop(ImageView imageView, String imageUrl) {
        // CircleCrop crops the image to a centred square and masks it to a circle.
        Glide.with(imageView.getContext())
                .load(imageUrl)
                .placeholder(ID_PLACEHOLDER)
                .error(ID_ERROR)
                .transform(new CircleCrop())
                .into(imageView);
    }

    /**
     * 将网络图片异步转换为bitmap
     *
     * @param url     图片链接
     * @param width   要转换的图片宽度
     * @param height  要转换的图片高度
     * @param callBack 转换完成回调
     */
    public static void loadBitmap(String url, float width, float height, Function1<Bitmap, Unit> callBack) {
        // Loads with the application context, so the request is not bound to any Activity or
        // Fragment lifecycle. The width and height are in dp and become the target's pixel size;
        // for example, 50 dp is 150 px at density 3.0.
        Glide.with(Utils.getApp())
                .asBitmap().load(url)
                .into(new CustomTarget<Bitmap>(SizeUtils.dp2px(width), SizeUtils.dp2px(height)) {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        callBack.invoke(resource);
                    }

                    // Clearing needs no work because this target keeps no reference to the
                    // delivered bitmap.
                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                    }

                    // On failure the callback receives null, so callers must null-check the
                    // bitmap.
                    @Override
                    public void onLoadFailed(Drawable errorDrawable) {
                        callBack.invoke(null);
                    }
                });
    }

    /**
     * 将网络图片异步转换bitmap
     */
    public static void loadBitmap(String url, float wh, Function1<Bitmap, Unit> callBack) {
        // The target is square: both sides get the same dp value.
        loadBitmap(url, wh, wh, callBack);
    }


}
