/*
 * Shows a saved grounding-system record read-only: setAfter binds five text views and hands the
 * TableB2Data from the "tableBData" intent extra to setToUI, which fills them and loads the
 * overall and live pictures.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB2Data;

import java.io.Serializable;

import org.dorradex.github.utils.CommUtils;

/**
 * 接地系统
 */
public class PreviewTableB2Activity extends PreviewTableBActivity {

	/**
	 *检测系统
	 */
	private TextView  jdXiTong;

	/**
	 * 检测地点
	 */
	private TextView ceShiDiDian;

	/**
	 * 检测设备
	 */
	private TextView testDeviceName;

	/**
	 * 接地电阻
	 */
	private TextView jiDiDianZu;

	/**
	 * 结论
	 */
	private TextView testResult;



	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b2_activity;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		// Base setup runs first; the picture slots and appContext used below are inherited.
		super.setAfter(savedInstanceState);
		jdXiTong = (TextView ) this.findViewById(R.id.pv_tb_2_value1);
		ceShiDiDian = (TextView ) this.findViewById(R.id.pv_tb_2_value2);
		testDeviceName = (TextView ) this.findViewById(R.id.pv_tb_2_value3);
		jiDiDianZu = (TextView ) this.findViewById(R.id.pv_tb_2_value4);
		testResult = (TextView ) this.findViewById(R.id.pv_tb_2_value5);
		Serializable tableBData = getIntent().getSerializableExtra("tableBData");
		// Any other extra type, or none, skips filling the views.
		if(tableBData!=null&&tableBData instanceof TableB2Data){
			TableB2Data info  = (TableB2Data) tableBData;
			setToUI(info);
		}
	}

	private void setToUI(TableB2Data tableData) {
		jdXiTong.setText(tableData.getTestSystem());
		ceShiDiDian.setText(tableData.getTestAddress());
		testDeviceName.setText(tableData.getTestName());
		// The resistance may be absent; a null value shows as an empty field rather than the text
		// "null".
		jiDiDianZu.setText(tableData.getTestResistance() != null ? tableData.getTestResistance() + "" :"");
		testResult.setText(tableData.getTestResult());

		//图片
		overallPicPath = tableData.getOverallPicPath();
		// Each picture is loaded only when its path is not empty, and its cancel control is then
		// turned off.
		livePicPath = tableData.getLivePicPath();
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
