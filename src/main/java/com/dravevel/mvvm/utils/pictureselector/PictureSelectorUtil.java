/*
 * Opens the PictureSelector image gallery in three setups that share the Glide image engine, paged
 * loading, preview, the max-select mask and the white style from getWhiteStyle. Results reach the
 * caller's listener through forResult. The single-crop mode adds a crop engine and no compression.
 * The single and multiple modes add compression, an original-image toggle and items that are
 * already selected when the gallery opens.
 */
package com.dravevel.mvvm.utils.pictureselector;

import android.app.Activity;
import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.Utils;
import com.luck.picture.lib.R;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.style.BottomNavBarStyle;
import com.luck.picture.lib.style.PictureSelectorStyle;
import com.luck.picture.lib.style.SelectMainStyle;
import com.luck.picture.lib.style.TitleBarStyle;

import java.util.List;

/**
 * Entry points for the image picker. Here R is the picture library's resource class, so app
 * resources are written out in full as com.dravevel.mvvm.R.
 */
public class PictureSelectorUtil {

    //图片裁剪单选
    public static void selectPicSingleWithCrop(Activity activity, OnResultCallbackListener<LocalMedia> listener) {
        // This mode sets no compress engine and no preselected data; cropping of the chosen image
        // is handed to ImageFileCropEngine.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)//分页加载
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setCropEngine(new ImageFileCropEngine())
                .isDirectReturnSingle(true)//单张图片时，不显示完成按钮，直接返回结果
                .forResult(listener);
    }

    //图片选择单选
    public static void selectPicSingle(Activity activity, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // selectionData marks the items already chosen when the gallery opens, and compression is
        // handled by ImageFileCompressEngine.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)//分页加载
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectionData)
                .isOriginalControl(true)//是否启用原始图选项
                .setSelectionMode(SelectModeConfig.SINGLE)
                .forResult(listener);
    }

    //图片选择多选
    public static void selectPicMultiple(Activity activity, int maxSelectNum, List<LocalMedia> selectionData, OnResultCallbackListener<LocalMedia> listener) {
        // Works the same as selectPicSingle but in multiple mode, capped at maxSelectNum items;
        // isMaxSelectEnabledMask masks the remaining items once the cap is reached.
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(PictureSelectorGlideEngine.createGlideEngine())
                .isPageStrategy(true)//分页加载
                .isMaxSelectEnabledMask(true)
                .isPreviewImage(true)
                .setCompressEngine(new ImageFileCompressEngine())
                .setSelectorUIStyle(getWhiteStyle())
                .setSelectedData(selectionData)
                .isOriginalControl(true)//是否启用原始图选项
                .setSelectionMode(SelectModeConfig.MULTIPLE)
                .setMaxSelectNum(maxSelectNum)
                .forResult(listener);
    }

    /**
     * Builds a new style on each call, reading colors, drawables and the select text through the
     * application context. Library resources come from the library's R, and only the title-bar
     * arrow uses the app's own drawable.
     */
    private static PictureSelectorStyle getWhiteStyle() {
        //标题栏样式
        TitleBarStyle whiteTitleBarStyle = new TitleBarStyle();
        whiteTitleBarStyle.setTitleBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        whiteTitleBarStyle.setTitleDrawableRightResource(com.dravevel.mvvm.R.drawable.ic_orange_arrow_down);
        whiteTitleBarStyle.setTitleLeftBackResource(R.drawable.ps_ic_black_back);
        whiteTitleBarStyle.setTitleTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_black));
        whiteTitleBarStyle.setTitleCancelTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        whiteTitleBarStyle.setDisplayTitleBarLine(true);

        //底部导航条样式
        BottomNavBarStyle whiteBottomNavBarStyle = new BottomNavBarStyle();
        // The bottom bar grey is a literal color, not a resource.
        whiteBottomNavBarStyle.setBottomNarBarBackgroundColor(Color.parseColor("#EEEEEE"));
        whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        whiteBottomNavBarStyle.setBottomPreviewNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b));
        whiteBottomNavBarStyle.setBottomPreviewSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_fa632d));
        whiteBottomNavBarStyle.setCompleteCountTips(false);
        whiteBottomNavBarStyle.setBottomEditorTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));
        whiteBottomNavBarStyle.setBottomOriginalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_53575e));

        //选择主界样式
        SelectMainStyle selectMainStyle = new SelectMainStyle();
        selectMainStyle.setStatusBarColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));
        // Dark status bar icons stay visible on the white status bar set just above.
        selectMainStyle.setDarkStatusBarBlack(true);
        selectMainStyle.setSelectNormalTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_9b));
        selectMainStyle.setSelectTextColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_fa632d));
        selectMainStyle.setSelectText(Utils.getApp().getString(R.string.ps_done_front_num));
        selectMainStyle.setMainListBackgroundColor(ContextCompat.getColor(Utils.getApp(), R.color.ps_color_white));


        // The three parts are combined into the single style that every entry point passes to
        // setSelectorUIStyle.
        PictureSelectorStyle selectorStyle = new PictureSelectorStyle();
        selectorStyle.setTitleBarStyle(whiteTitleBarStyle);
        selectorStyle.setBottomBarStyle(whiteBottomNavBarStyle);
        selectorStyle.setSelectMainStyle(selectMainStyle);

        return selectorStyle;
    }

}
