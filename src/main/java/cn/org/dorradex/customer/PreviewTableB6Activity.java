/*
 * Shows a saved energy-metering record read-only. setAfter binds the views, then reads the
 * household type and the TableB6Data from the intent. setToUI fills the views. The address row
 * depends on the household type, the meter detail row and its two load values appear only for one
 * meter type, and each picture loads when its path is set.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB6Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 * 电能计量性能
B_Table_06
 */
public class PreviewTableB6Activity extends PreviewTableBActivity {

	/**
	 * 测试部位/户名
	 */
	private TextView addressET;

	/**
	 * 仪器名称
	 */
	private TextView nameET;

	/**
	 * 装接距离
	 */
	private TextView distanceET;

	/**
	 * 1%额定最大负荷
	 */
	private TextView oneValueET;

	/**
	 * 80%额定最小负荷
	 */
	private TextView eightyValueET;

	/**
	 * 电能计量装臵准确度等级
	 */
	private TextView resultRG;

	/**
	 * 结论
	 */
	private TextView resultIV;

	/**
	 * 备注
	 */
	private TextView remarkET;

	private View meterView;

	/**
	 * Read from the "householdType" extra, defaulting to 1 when absent. It is read before setToUI
	 * runs because setToUI decides the address row's visibility from it.
	 */
	private int householdType = 1; //1：工程建设，2：设备运营

	private View addressDiv;

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b6_activity;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);

		addressET = (TextView ) this.findViewById(R.id.pv_tb_6_value1);
		nameET = (TextView ) this.findViewById(R.id.pv_tb_6_value2);
		distanceET = (TextView ) this.findViewById(R.id.pv_tb_6_value3);
		oneValueET = (TextView ) this.findViewById(R.id.pv_tb_6_value4);
		eightyValueET = (TextView ) this.findViewById(R.id.pv_tb_6_value5);
		resultRG = (TextView ) this.findViewById(R.id.pv_table_6_meter_rg);
		resultIV = (TextView ) this.findViewById(R.id.pv_tb_6_value6);
		meterView = this.findViewById(R.id.pv_tb_6_meter_div);
		addressDiv = this.findViewById(R.id.pv_tb_6_value1_div);
		remarkET = (TextView ) this.findViewById(R.id.pv_tb_6_value11);

		Intent intent = this.getIntent();
		householdType = this.getIntent().getIntExtra("householdType",1);
		Serializable tableBData = intent.getSerializableExtra("tableBData");
		if(tableBData!=null&&tableBData instanceof TableB6Data){
			TableB6Data info  = (TableB6Data) tableBData;
			setToUI(info);
		}
	}

	private void setToUI(TableB6Data tableData) {
		// Type 1 hides the address row; 2 or any other value shows it.
		if(householdType==1){//工程建设
			addressDiv.setVisibility(View.GONE);
		}else{
			addressDiv.setVisibility(View.VISIBLE);
		}
		nameET.setText(tableData.getTestName());
		addressET.setText(tableData.getTestAddress());
		// A missing or non-positive distance shows "/". For example, 0 or -3 gives "/", while a
		// positive value shows its string form.
		distanceET.setText(tableData.getCurrent() == null || tableData.getCurrent() <= 0 ? "/" : tableData.getCurrent() + "");

		resultRG.setText(tableData.getMeterType());
		remarkET.setText(tableData.getRemark());
		// The meter type is compared with string resources, so the match follows the resource text
		// for the current locale. Only the first type shows the meter row and fills the 1% and 80%
		// values. The other listed types and any unmatched type hide the row and leave both values
		// unset.
		if(getString(R.string.table_6select_result_1).equals(tableData.getMeterType())){
			meterView.setVisibility(View.VISIBLE);
			// A missing value or -1 is shown as "/".
			oneValueET.setText(tableData.getOneValue() == null||tableData.getOneValue()==-1  ? "/" : tableData.getOneValue() + "");
			eightyValueET.setText(tableData.getEightyValue() == null||tableData.getEightyValue()==-1  ? "/" : tableData.getEightyValue() + "");
		}else if(getString(R.string.table_6select_result_3).equals(tableData.getMeterType())){
			meterView.setVisibility(View.GONE);
		}else if(getString(R.string.table_6select_result_4).equals(tableData.getMeterType())){
			meterView.setVisibility(View.GONE);
		}
		else if(getString(R.string.table_6select_result_5).equals(tableData.getMeterType())){
			meterView.setVisibility(View.GONE);
		}
		else if(getString(R.string.table_6select_result_6).equals(tableData.getMeterType())){
			meterView.setVisibility(View.GONE);
		}
		else{
			meterView.setVisibility(View.GONE);
		}
		resultIV.setText(tableData.getTestResult());
		overallPicPath =tableData.getOverallPicPath();
		livePicPath = tableData.getLivePicPath();

		// Pictures load only for non-empty paths, with their cancel control turned off.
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
