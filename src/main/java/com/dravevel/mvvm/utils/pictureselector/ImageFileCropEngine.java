package com.dravevel.mvvm.utils.pictureselector;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.FileIOUtils;
import com.luck.picture.lib.engine.CropFileEngine;

import java.io.FileNotFoundException;
import java.util.ArrayList;

/**
 * 裁剪引擎。No crop library (ucrop) is available, so this is the smallest working engine: the
 * picture is copied uncropped to the destination PictureSelector asks for and handed back as the
 * crop result (the output Uri under "output", as Crop.getOutput reads it).
 */
public class ImageFileCropEngine implements CropFileEngine {

    @Override
    public void onStartCrop(Fragment fragment, Uri srcUri, Uri destinationUri, ArrayList<String> dataSource, int requestCode) {
        Uri output = srcUri;
        try {
            if (FileIOUtils.writeFileFromIS(destinationUri.getPath(),
                    fragment.requireContext().getContentResolver().openInputStream(srcUri))) {
                output = destinationUri;
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        fragment.onActivityResult(requestCode, Activity.RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, output));
    }
}
