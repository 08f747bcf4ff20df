/*
 * Shows a B11 check record read-only, taken from the extra tableBData: address, select result,
 * test result and up to two pictures. Unlike B10, no row depends on the select result.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB11Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

public class PreviewTableB11Activity extends PreviewTableBActivity {
    private TextView addressET;
    private TextView selectResultRG;
    private TextView resultIV;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_view_table_b11_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = findViewById(R.id.pv_tb_11_value1);
        resultIV = findViewById(R.id.pv_tb_11_value3);
        selectResultRG = findViewById(R.id.pv_table_11_result_rg);

        Serializable tableBData = getIntent().getSerializableExtra("tableBData");
        // A missing extra or one of another type leaves every view as the layout defines it.
        if (tableBData != null && tableBData instanceof TableB11Data) {
            TableB11Data dataModel = (TableB11Data) tableBData;
            setToUI(dataModel);
        }
    }

    private void setToUI(TableB11Data dataModel) {
        addressET.setText(dataModel.getTestAddress());
        selectResultRG.setText(dataModel.getSelectResult());
        resultIV.setText(dataModel.getTestResult());

        // Each picture is shown only when its path is non-empty; the second uses the inherited
        // livePicPath, and both hide their cancel control.
        overallPicPath = dataModel.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
            addBtnCIV1.showCancel(false);
        }

        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
            addBtnCIV2.showCancel(false);
        }
    }

}
