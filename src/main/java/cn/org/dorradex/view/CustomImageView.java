/*
 * Compound view that inflates an image with a cancel icon into itself and toggles the icon by what
 * is shown. Loading a path or URL shows the icon, while a drawable resource hides it. Callers
 * attach their own click listeners to the image and the icon.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import cn.org.dorradex.customer.R;

import com.dravevel.mvvm.utils.ImageLoadUtil;
import com.lidroid.xutils.BitmapUtils;

public class CustomImageView extends ConstraintLayout {
    private ImageView cancel;
    private ImageView imageView;
    public CustomImageView(@NonNull Context context) {
        this(context, null);
    }

    public CustomImageView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomImageView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this layout as root returns this layout, so the lookups find the inflated
        // children.
        View inflate = LayoutInflater.from(context).inflate(R.layout.pv_imageview_del,this);
        cancel = inflate.findViewById(R.id.cancel);
        imageView = inflate.findViewById(R.id.imageView);
    }

    public void setCancelOnClick(OnClickListener click){
        cancel.setOnClickListener(click);
    }

    public void setImageOnClick(OnClickListener click){
        imageView.setOnClickListener(click);
    }

    private void  setImageURI(Uri uri){
        imageView.setImageURI(uri);
        showCancel(true);
    }

    public void setImageURI(String path, BitmapUtils bitmapUtils){
        bitmapUtils.display(imageView,path);
        showCancel(true);
    }

    public void setImageUrl(String path){
        ImageLoadUtil.load(imageView,path);
        showCancel(true);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, so hiding it does not shift the image.
     */
    public void showCancel(boolean b){
        if(b){
            cancel.setVisibility(VISIBLE);
        }else {
            cancel.setVisibility(INVISIBLE);
        }
    }

    /**
     * Unlike the path and URL setters, this hides the cancel icon.
     */
    public void setImageResource(int resid){
        imageView.setImageResource(resid);
        showCancel(false);
    }
}
