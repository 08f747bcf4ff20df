// Stand-in for the xUtils 2 library, written from the app's calls: shows a picture from a file path or URL, handed on to Glide.
package com.lidroid.xutils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.cache.MD5FileNameGenerator;

/**
 * Pictures are loaded off the main thread and scaled to the view. A local file ("/…") is read afresh every time; a
 * URL is kept in Glide's disk cache (when enabled) until the current expiry period ends.
 */
public class BitmapUtils {
    private Drawable loadingImage;
    private Drawable loadFailedImage;
    private boolean diskCacheEnabled = true;
    private boolean memoryCacheEnabled = true;
    private long cacheExpiry;

    public BitmapUtils(Context context) {
    }

    /** The app's display config carries no settings. */
    public BitmapUtils configDefaultDisplayConfig(BitmapDisplayConfig config) {
        return this;
    }

    public BitmapUtils configDiskCacheEnabled(boolean enabled) {
        diskCacheEnabled = enabled;
        return this;
    }

    public BitmapUtils configMemoryCacheEnabled(boolean enabled) {
        memoryCacheEnabled = enabled;
        return this;
    }

    /** Glide names its disk cache files itself. */
    public BitmapUtils configDiskCacheFileNameGenerator(MD5FileNameGenerator generator) {
        return this;
    }

    /** Glide loads on its own thread pools. */
    public BitmapUtils configThreadPoolSize(int threadPoolSize) {
        return this;
    }

    public BitmapUtils configDefaultLoadingImage(Drawable drawable) {
        loadingImage = drawable;
        return this;
    }

    public BitmapUtils configDefaultLoadFailedImage(Drawable drawable) {
        loadFailedImage = drawable;
        return this;
    }

    public BitmapUtils configDefaultCacheExpiry(long defaultExpiry) {
        cacheExpiry = defaultExpiry;
        return this;
    }

    /** Shows the loading image, then the picture, or the failed image when uri is null, empty or cannot be loaded. */
    public void display(ImageView container, String uri) {
        boolean remote = uri != null && !uri.startsWith("/");
        Glide.with(container).load(uri)
                .placeholder(loadingImage)
                .error(loadFailedImage)
                .skipMemoryCache(!memoryCacheEnabled)
                .diskCacheStrategy(diskCacheEnabled && remote ? DiskCacheStrategy.DATA : DiskCacheStrategy.NONE)
                .signature(new ObjectKey(cacheExpiry > 0 ? System.currentTimeMillis() / cacheExpiry : 0))
                .into(container);
    }
}
