/*
 * Shows a saved neutral-to-ground voltage record read-only. setAfter binds the views and passes
 * the TableB9Data extra to setToUI. setToUI writes the address, result and conclusion, and shows
 * the voltage row only for one of the two result choices.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB9Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 * 零地电压
B_Table_09
 */
public class PreviewTableB9Activity extends PreviewTableBActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b9_activity;
	}


	/**
	 * 测试地点
	 */
	private TextView addressET;

	/**
	 * 检测结果
	 */
	private TextView selectResultRG;

	/**
	 * 检测结论
	 */
	private TextView resultIV;

	/**
	 * 不接地的低压出线零地电压
	 */
	private TextView voltageET;

	/**
	 * Container of the voltage row; its visibility follows the selected result.
	 */
	private View voltageDiv;
	@Override
	protected void setAfter(Bundle savedInstanceState) {
		// Base setup runs first; the picture slots and appContext used in setToUI are inherited.
		super.setAfter(savedInstanceState);

		addressET = (TextView ) this.findViewById(R.id.pv_tb_9_value1);
		selectResultRG = (TextView ) this.findViewById(R.id.pv_table_9_result_rg);
		resultIV = (TextView ) this.findViewById(R.id.pv_tb_9_value3);
		voltageDiv = this.findViewById(R.id.pv_tb_9_value2_div);

		voltageET = (TextView ) this.findViewById(R.id.pv_tb_9_value2);
		Serializable tableBData = getIntent().getSerializableExtra("tableBData");
		if(tableBData!=null&&tableBData instanceof TableB9Data){
			TableB9Data info  = (TableB9Data) tableBData;
			setToUI(info);
		}
	}

	private void setToUI(TableB9Data tableData) {
		addressET.setText(tableData.getTestAddress());
		selectResultRG.setText(tableData.getSelectResult());
		// The first result choice clears and hides the voltage, and the second fills and shows it.
		// A result matching neither leaves the row as the layout has it. Matches use resource
		// strings, so they follow the current locale's text.
		if(getString(R.string.table_9select_result_1).equals(tableData.getSelectResult())){
			voltageET.setText("");
			voltageDiv.setVisibility(View.GONE);
		}
		else if(getString(R.string.table_9select_result_2).equals(tableData.getSelectResult())){
			voltageET.setText(tableData.getGroundVoltage() + "");
			voltageDiv.setVisibility(View.VISIBLE);
		}
		resultIV.setText(tableData.getTestResult());

		// Only the live picture path is taken from the record. Each slot loads when its inherited
		// path is not empty and then has its cancel control turned off.
		livePicPath = tableData.getLivePicPath();
		//图片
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
