/*
 * Shows a saved monitoring-instrument record read-only with the same TableB7Data model as relay
 * protection: setAfter binds the views and passes the "tableBData" extra to setToUI, which fills
 * the text and loads the pictures.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB7Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 *监视仪表装臵
B_Table_08
 */
public class PreviewTableB8Activity extends PreviewTableBActivity {
	
	/**
	 * 测试部位/户名
	 */
	private TextView addressET;

	/**
	 * 仪器名称
	 */
	private TextView nameET;

	private TextView currentET;


	private TextView currentActET;

	/**
	 * 结论
	 */
	private TextView selectResultRG;

	/**
	 * 单项结论
	 */
	private TextView resultIV;

	private TextView remarkET;

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b8_activity;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		// Base setup runs first; the picture slots and appContext used later are inherited.
		super.setAfter(savedInstanceState);
		addressET = (TextView ) this.findViewById(R.id.pv_tb_8_value1);
		nameET = (TextView ) this.findViewById(R.id.pv_tb_8_value2);
		selectResultRG = (TextView ) this.findViewById(R.id.pv_table_8_result_rg);
		resultIV = (TextView ) this.findViewById(R.id.pv_tb_8_value3);
		remarkET = (TextView ) this.findViewById(R.id.pv_tb_8_value11);

		// The current views are found by the pv_tb_7_value21 and pv_tb_7_value22 ids in this
		// screen's layout, and setToUI writes getCurrent and getCurrentAct into them.
		currentET= (TextView ) this.findViewById(R.id.pv_tb_7_value21);
		currentActET = (TextView ) this.findViewById(R.id.pv_tb_7_value22);

		Serializable tableBData = getIntent().getSerializableExtra("tableBData");
		// A missing extra, or one of any other type, skips setToUI.
		if(tableBData!=null&&tableBData instanceof TableB7Data){
			TableB7Data info  = (TableB7Data) tableBData;
			setToUI(info);
		}
	}

	private void setToUI(TableB7Data tableData) {
		nameET.setText(tableData.getTestName());
		addressET.setText(tableData.getTestAddress());
		remarkET.setText(tableData.getRemark());
		selectResultRG.setText(tableData.getSelectResult());
		resultIV.setText(tableData.getTestResult());
		// A null current or working current is shown as an empty string.
		currentET.setText(tableData.getCurrent() ==null?"":tableData.getCurrent());
		currentActET.setText(tableData.getCurrentAct()!=null ? tableData.getCurrentAct()  :"");
		//图片
		overallPicPath = tableData.getOverallPicPath();
		// Each picture loads only for a non-empty path, after which its cancel control is turned
		// off.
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
