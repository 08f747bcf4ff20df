/*
 * Presents a saved basic-equipment record read-only. setAfter finds the header text views and the
 * 19 measurement fields, and collects the fields in listET to strip them of focus and cursor. It
 * then passes the TableB1Data from the intent extra "tableBData" to setToUI. setToUI picks the
 * three-phase or single-phase layout from the record's type, fills the rows that layout shows plus
 * the N row, the header and the result, and loads the two pictures.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.dorradex.model.b.TableB1Data;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;

/**
 * 基本设备信息表
 */
public class PreviewTableB1Activity extends PreviewTableBActivity {
	/**
	 * A相温度1
	 */
	private EditText aTemp1Et;
	/**
	 * A相温度2
	 */
	private EditText aTemp2Et;
	/**
	 * A相电流
	 */
	private EditText aAEt;
	/**
	 * B相温度1
	 */
	private EditText bTemp1Et;
	/**
	 * B相温度2
	 */
	private EditText bTemp2Et;
	/**
	 * B相电流
	 */
	private EditText bAEt;
	/**
	 * C相温度1
	 */
	private EditText cTemp1Et;
	/**
	 * C相温度2
	 */
	private EditText cTemp2Et;
	/**
	 * C相电流
	 */
	private EditText cAEt;
	/**
	 * L相温度1
	 */
	private EditText lTemp1Et;
	/**
	 * L相温度2
	 */
	private EditText lTemp2Et;
	/**
	 * L相电流
	 */
	private EditText lAEt;
	/**
	 * N相温度1
	 */
	private EditText nTemp1Et;
	/**
	 * N相温度2
	 */
	private EditText nTemp2Et;
	/**
	 * N相电流
	 */
	private EditText nAEt;
	/**
	 * Ab相电压
	 */
	private EditText abVEt;
	/**
	 * Ac相电压
	 */
	private EditText acVEt;
	/**
	 * Bc相电压
	 */
	private EditText bcVEt;
	/**
	 * L-N
	 */
	private EditText lnVEt;

	/**
	 * 主表信息 发射率
	 */
	private TextView mainFsEt;

	/**
	 * 主表信息 额定电压
	 */
	private TextView mainVEt;

	/**
	 * 主表信息 额定电流
	 */
	private TextView mainAEt;

	/**
	 * 主表信息 楼栋 名字
	 */
	private TextView  mainNameEt;

	/**
	 * 主表信息 支路名字
	 */
	private TextView mainSbNoEt;

	/**
	 * 主表信息 图号
	 */
	private TextView picNoEt;

	/**
	 * 通过/不通过
	 */
	private TextView resultRG;

	/**
	 * 三相/单相
	 */
	private TextView tableSelectIV;

	/**
	 * A相/B相/C相 d分隔线
	 */
	private View divA,divB,divC,divL,divN,divVab,divVln;


	/**
	 * Holds the 19 measurement EditTexts in lookup order (A, B, C, L and N, then the four
	 * voltages) so that one loop can make them all read-only.
	 */
	private List<EditText > listET = new ArrayList<EditText >();
	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b1_activity;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		// Base setup runs first; the picture slots and appContext used in setToUI are inherited
		// and are not assigned here.
		super.setAfter(savedInstanceState);

		// The header fields map to value1 to value6. The measurements map to value7 to value25,
		// three per phase (two temperatures, then the current), followed by the voltages.
		mainFsEt = (TextView ) this.findViewById(R.id.pv_tb_1_value1);
		mainNameEt= (TextView ) this.findViewById(R.id.pv_tb_1_value2);
		mainSbNoEt = (TextView ) this.findViewById(R.id.pv_tb_1_value3);
		mainVEt = (TextView  ) this.findViewById(R.id.pv_tb_1_value4);
		mainAEt = (TextView ) this.findViewById(R.id.pv_tb_1_value5);
		picNoEt = (TextView ) this.findViewById(R.id.pv_tb_1_value6);

		aTemp1Et = (EditText ) this.findViewById(R.id.pv_tb_1_value7);
		listET.add(aTemp1Et);
		aTemp2Et = (EditText ) this.findViewById(R.id.pv_tb_1_value8);
		listET.add(aTemp2Et);
		aAEt = (EditText ) this.findViewById(R.id.pv_tb_1_value9);
		listET.add(aAEt);

		bTemp1Et = (EditText ) this.findViewById(R.id.pv_tb_1_value10);
		listET.add(bTemp1Et);
		bTemp2Et = (EditText ) this.findViewById(R.id.pv_tb_1_value11);
		listET.add(bTemp2Et);
		bAEt = (EditText ) this.findViewById(R.id.pv_tb_1_value12);
		listET.add(bAEt);

		cTemp1Et = (EditText ) this.findViewById(R.id.pv_tb_1_value13);
		listET.add(cTemp1Et);
		cTemp2Et = (EditText ) this.findViewById(R.id.pv_tb_1_value14);
		listET.add(cTemp2Et);
		cAEt = (EditText ) this.findViewById(R.id.pv_tb_1_value15);
		listET.add(cAEt);

		lTemp1Et = (EditText ) this.findViewById(R.id.pv_tb_1_value16);
		listET.add(lTemp1Et);
		lTemp2Et = (EditText ) this.findViewById(R.id.pv_tb_1_value17);
		listET.add(lTemp2Et);
		lAEt = (EditText ) this.findViewById(R.id.pv_tb_1_value18);
		listET.add(lAEt);

		nTemp1Et = (EditText ) this.findViewById(R.id.pv_tb_1_value19);
		listET.add(nTemp1Et);
		nTemp2Et = (EditText ) this.findViewById(R.id.pv_tb_1_value20);
		listET.add(nTemp2Et);
		nAEt = (EditText ) this.findViewById(R.id.pv_tb_1_value21);
		listET.add(nAEt);

		abVEt = (EditText ) this.findViewById(R.id.pv_tb_1_value22);
		listET.add(abVEt);
		acVEt = (EditText ) this.findViewById(R.id.pv_tb_1_value23);
		listET.add(acVEt);
		bcVEt = (EditText ) this.findViewById(R.id.pv_tb_1_value24);
		listET.add(bcVEt);

		lnVEt = (EditText ) this.findViewById(R.id.pv_tb_1_value25);
		listET.add(lnVEt);

		resultRG = (TextView  ) this.findViewById(R.id.pv_tb_1_result_rg);
		tableSelectIV = (TextView  ) this.findViewById(R.id.pv_tb_1_tab_layout);

		divA = this.findViewById(R.id.pv_tb_1_a_div);
		divB = this.findViewById(R.id.pv_tb_1_b_div);
		divC = this.findViewById(R.id.pv_tb_1_c_div);
		divL = this.findViewById(R.id.pv_tb_1_l_div);
		divN = this.findViewById(R.id.pv_tb_1_n_div);
		divVab = this.findViewById(R.id.pv_tb_1_v_div);
		divVln = this.findViewById(R.id.pv_tb_1_v2_div);

		// EditTexts are editable by default; turning off the cursor and focus, including in touch
		// mode, keeps taps from giving them input focus, so the preview values cannot be changed.
		for(EditText  editText :listET){
			editText.setCursorVisible(false);
			editText.setFocusable(false);
			editText.setFocusableInTouchMode(false);
		}

		Serializable tableBData = getIntent().getSerializableExtra("tableBData");
		// Without a TableB1Data extra, setToUI is skipped and every field stays as the layout
		// defines it.
		if(tableBData!=null&&tableBData instanceof TableB1Data){
			TableB1Data info  = (TableB1Data) tableBData;
			setToUI(info);
		}

	}

	private void setToUI(TableB1Data tableData) {
		String type = tableData.getType();
		// Only the exact string "三相" selects three-phase. Any other value, null included, falls to
		// the single-phase branch, because equals is called on the literal.
		if("三相".equals(type)){
			//选中了三相
			tableSelectIV.setText(type);
			aTemp1Et.setText(tableData.getaTemp1()+"");
			aTemp2Et.setText(tableData.getaTemp2()+"");
			aAEt.setText(tableData.getaCurrent()+"");

			bTemp1Et.setText(tableData.getbTemp1()+"");
			bTemp2Et.setText(tableData.getbTemp2()+"");
			bAEt.setText(tableData.getbCurrent()+"");

			cTemp1Et.setText(tableData.getcTemp1()+"");
			cTemp2Et.setText(tableData.getcTemp2()+"");
			cAEt.setText(tableData.getcCurrent()+"");

			abVEt.setText(tableData.getAbV() + "");
			acVEt.setText(tableData.getAcV() + "");
			bcVEt.setText(tableData.getBcV() + "");

			// Three-phase shows the A, B, C and N rows and the divVab voltage row, and hides divL
			// and divVln.
			divA.setVisibility(View.VISIBLE);
			divB.setVisibility(View.VISIBLE);
			divC.setVisibility(View.VISIBLE);
			divL.setVisibility(View.GONE);
			divN.setVisibility(View.VISIBLE);

			divVab.setVisibility(View.VISIBLE);
			divVln.setVisibility(View.GONE);
		}else{
			//单相 除了N 其他的 都隐藏
			tableSelectIV.setText(type);

			// In single-phase only the L fields and the L-N voltage are filled; the A, B, C and
			// line-to-line fields are left unset and their rows hidden.
			lTemp1Et.setText(tableData.getlTemp1()+"");
			lTemp2Et.setText(tableData.getlTemp2()+"");
			lAEt.setText(tableData.getlCurrent()+"");

			lnVEt.setText(tableData.getLnV() + "");
			divA.setVisibility(View.GONE);
			divB.setVisibility(View.GONE);
			divC.setVisibility(View.GONE);

			divL.setVisibility(View.VISIBLE);
			divN.setVisibility(View.VISIBLE);
			divVab.setVisibility(View.GONE);

			divVln.setVisibility(View.VISIBLE);
		}
		// The N row is visible in both branches, so its three values are filled after the branch
		// for either type.
		nTemp1Et.setText(tableData.getnTemp1()+"");
		nTemp2Et.setText(tableData.getnTemp2()+"");
		nAEt.setText(tableData.getnCurrent() + "");
		resultRG.setText(tableData.getTestResult());

		mainFsEt.setText(tableData.getEmissivity() + "");
		mainNameEt.setText(tableData.getTestName() + "");
		mainSbNoEt.setText(tableData.getTestAddress() + "");

		// A bare null + "" would print "null"; the guard shows an empty field instead, so a
		// missing rated voltage or current gives "" while a set value shows its string form.
		mainVEt.setText(tableData.getRatedV() == null ? "" : tableData.getRatedV() + "");
		mainAEt.setText(tableData.getRatedA() == null ? "" : tableData.getRatedA() + "");
		picNoEt.setText(tableData.getPicNo() + "");

		// Both picture paths are stored in the inherited fields before loading. An empty path
		// leaves its slot as it is, and a non-empty one is shown with its cancel control turned
		// off.
		overallPicPath =tableData.getOverallPicPath();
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
