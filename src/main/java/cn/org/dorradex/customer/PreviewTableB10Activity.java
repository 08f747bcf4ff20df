/*
 * Shows a B10 check record read-only, taken from the extra tableBData: address, select result,
 * test result, and up to two pictures in image views inherited from PreviewTableBActivity. Whether
 * the maximum-current row is shown depends on the select result.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB10Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

public class PreviewTableB10Activity extends PreviewTableBActivity {
    private TextView addressET;
    private TextView currentET;
    private TextView selectResultRG;
    private TextView resultIV;

    private View currentDiv;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_view_table_b10_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = findViewById(R.id.pv_tb_10_value1);
        selectResultRG = findViewById(R.id.pv_table_10_result_rg);
        resultIV = findViewById(R.id.pv_tb_10_value3);
        currentDiv = findViewById(R.id.pv_tb_10_value2_div);
        currentET = findViewById(R.id.pv_tb_10_value2);

        Serializable tableBData = getIntent().getSerializableExtra("tableBData");
        if (tableBData != null && tableBData instanceof TableB10Data) {
            TableB10Data dataModel = (TableB10Data) tableBData;
            setToUI(dataModel);
        }
    }

    private void setToUI(TableB10Data dataModel) {
        addressET.setText(dataModel.getTestAddress());
        selectResultRG.setText(dataModel.getSelectResult());
        // A result equal to table_10select_result_1 clears and hides the current row;
        // table_10select_result_2 shows it with maxCurrent as text; any other value leaves the row
        // as the layout set it.
        if (getString(R.string.table_10select_result_1).equals(dataModel.getSelectResult())) {
            currentET.setText("");
            currentDiv.setVisibility(View.GONE);
        } else if (getString(R.string.table_10select_result_2).equals(dataModel.getSelectResult())) {
            currentDiv.setVisibility(View.VISIBLE);
            currentET.setText(dataModel.getMaxCurrent() + "");
        }
        resultIV.setText(dataModel.getTestResult());

        // The overall picture is shown only when its path is non-empty, and its cancel control is
        // hidden.
        overallPicPath = dataModel.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
            addBtnCIV1.showCancel(false);
        }

        // livePicPath is the inherited field; the second picture is shown only when it is
        // non-empty.
        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
            addBtnCIV2.showCancel(false);
        }
    }

}
