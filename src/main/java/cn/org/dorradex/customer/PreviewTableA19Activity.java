/*
 * Shows one problem entry read-only, taken from the serializable extra errorDataModel: its text,
 * description, proposal and level fill text views, and the level row is visible only for item C1.
 * Only the first attached image is shown, without a cancel button; tapping it opens
 * ShowPicActivity with that single path.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.TableAErrorDataModel;
import cn.org.dorradex.view.CustomImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;

public class PreviewTableA19Activity extends InBaseActivity {

    private TextView addressET;
    private TextView descTV;
    private TextView proposalTV;
    private CustomImageView addPicCiv;
    private TextView levelTV;
    private View levelDiv;

    @Override
    protected int getLayoutResId() {
        return R.layout.new_view_table_a_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = findViewById(R.id.pv_table_a_error_data_text);
        descTV = findViewById(R.id.pv_yh_desc);
        proposalTV = findViewById(R.id.pv_yh_proposal);
        addPicCiv = findViewById(R.id.pv_tb_a_btn_iv);
        levelDiv = findViewById(R.id.y_h_level_div);
        levelTV = findViewById(R.id.pv_table_c_level_rg);
        Serializable errorDataModel = getIntent().getSerializableExtra("errorDataModel");
        // A missing extra or one of another type leaves every view as the layout defines it.
        if (errorDataModel != null && errorDataModel instanceof TableAErrorDataModel) {
            TableAErrorDataModel dataModel = (TableAErrorDataModel) errorDataModel;
            setToUI(dataModel);
        }
    }

    private void setToUI(TableAErrorDataModel dataModel) {
        if ("C1".equals(dataModel.getNumber())) {
            levelDiv.setVisibility(View.VISIBLE);
        } else {
            levelDiv.setVisibility(View.GONE);
        }
        addressET.setText(dataModel.getText());
        descTV.setText(dataModel.getDesc());
        proposalTV.setText(dataModel.getProposal());
        levelTV.setText(dataModel.getLevel());


        List<PicNameInfo> imgData = dataModel.getImgData();
        if (imgData != null && imgData.size() > 0) {
            // Only the first image is used; its name is kept in the field so the click listener
            // can read it later.
            overallPicPath = imgData.get(0).getPicName();
            if (!CommUtils.isEmpty(overallPicPath)) {
                addPicCiv.setImageURI(overallPicPath, appContext.getBitmapUtils());
                // The cancel control is hidden because this screen only displays the entry.
                addPicCiv.showCancel(false);
                addPicCiv.setImageOnClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent();
                        ArrayList<String> list = new ArrayList<>();
                        list.add(overallPicPath);
                        intent.putStringArrayListExtra("show_pic", list);
                        intent.setClass(PreviewTableA19Activity.this, ShowPicActivity.class);
                        UIHelper.startActivity(PreviewTableA19Activity.this, intent);
                    }
                });
            }
        }
    }

    /**
     * Holds the first image's file name; stays empty until setToUI finds an image.
     */
    String overallPicPath = "";//总图照片文件名
}
