/*
 * Shows a saved record of this table in read-only form, reusing the TableB7Data model: setAfter
 * binds the views and reads the record from the intent, and setToUI writes its text fields and
 * pictures into them.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB7Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 *信号二次侧电压合格率
 */
public class PreviewTableB12Activity extends PreviewTableBActivity {

    private TextView  addressET;//检测部位

    private TextView selectResultRG;//结果

    private TextView resultIV;//单项结论

    private TextView remarkET;//备注

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_view_table_b12_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        // Base setup runs before the lookups; setToUI later relies on the inherited addBtnCIV1,
        // addBtnCIV2 and appContext, none of which this class assigns.
        super.setAfter(savedInstanceState);

        addressET = (TextView) this.findViewById(R.id.pv_tb_12_value1);
        selectResultRG = (TextView) this.findViewById(R.id.pv_table_12_result_rg);
        resultIV = (TextView) this.findViewById(R.id.pv_tb_12_value3);
        remarkET = (TextView) findViewById(R.id.pv_tb_12_value13);
        Serializable tableBData = getIntent().getSerializableExtra("tableBData");
        // A missing extra, or one of another model type, skips setToUI and leaves every view as
        // the layout defines it.
        if(tableBData!=null&&tableBData instanceof TableB7Data){
            TableB7Data info  = (TableB7Data) tableBData;
            setToUI(info);
        }
    }

    private void setToUI(TableB7Data tableData) {
        addressET.setText(tableData.getTestAddress());
        selectResultRG.setText(tableData.getSelectResult());
        remarkET.setText(tableData.getRemark());
        resultIV.setText(tableData.getTestResult());
        //图片
        overallPicPath = tableData.getOverallPicPath();
        // An empty path leaves the picture slot untouched; otherwise the image is loaded through
        // the app's bitmap utilities and the slot's cancel control is turned off.
        if(!CommUtils.isEmpty(overallPicPath)){
            addBtnCIV1.setImageURI(overallPicPath,appContext.getBitmapUtils());
            addBtnCIV1.showCancel(false);
        }

        if(!CommUtils.isEmpty(livePicPath)){
            addBtnCIV2.setImageURI(livePicPath,appContext.getBitmapUtils());
            addBtnCIV2.showCancel(false);
        }
    }
}
