/*
 * Shows a saved relay-protection record read-only: setAfter binds seven text views and passes the
 * TableB7Data from the "tableBData" extra to setToUI, which fills the text and loads the pictures.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB7Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 * 继电保护
B_Table_07
 */
public class PreviewTableB7Activity extends PreviewTableBActivity {

	/**
	 * 测试部位/户名
	 */
	private TextView addressET;

	/**
	 * 仪器名称
	 */
	private TextView nameET;

	/**
	 * Displays the record's getCurrent value, bound to pv_tb_7_value21.
	 */
	private TextView currentET;

	/**
	 * 工作电流
	 */
	private TextView currentActET;

	/**
	 * 结论
	 */
	private TextView selectResultRG;

	/**
	 * 单项结论
	 */
	private TextView resultIV;

	private TextView remarkET;//备注
	

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b7_activity;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		// Base setup runs first; the picture slots and appContext used in setToUI are inherited.
		super.setAfter(savedInstanceState);

		addressET = (TextView ) this.findViewById(R.id.pv_tb_7_value1);
		nameET = (TextView ) this.findViewById(R.id.pv_tb_7_value2);

		currentET= (TextView ) this.findViewById(R.id.pv_tb_7_value21);
		currentActET = (TextView ) this.findViewById(R.id.pv_tb_7_value22);
		selectResultRG = (TextView ) this.findViewById(R.id.pv_table_7_result_rg);
		resultIV = (TextView ) this.findViewById(R.id.pv_tb_7_value3);
		remarkET = (TextView ) this.findViewById(R.id.pv_tb_7_value11);

		Serializable tableBData = getIntent().getSerializableExtra("tableBData");
		// With no extra, or one of another type, the views are left as the layout defines them.
		if(tableBData!=null&&tableBData instanceof TableB7Data){
			TableB7Data info  = (TableB7Data) tableBData;
			setToUI(info);
		}
	}

	private void setToUI(TableB7Data tableData) {
		nameET.setText(tableData.getTestName());
		addressET.setText(tableData.getTestAddress());
		remarkET.setText(tableData.getRemark());
		// Both current values are passed to setText directly, and a null value is replaced by an
		// empty string.
		currentET.setText(tableData.getCurrent() ==null?"":tableData.getCurrent());
		currentActET.setText(tableData.getCurrentAct()!=null ? tableData.getCurrentAct()  :"");
		selectResultRG.setText(tableData.getSelectResult());
		resultIV.setText(tableData.getTestResult());
		overallPicPath =tableData.getOverallPicPath();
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
