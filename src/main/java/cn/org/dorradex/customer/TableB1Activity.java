/*
 * An Android screen for recording thermal inspection entries for a device in three-phase or
 * single-phase mode: emissivity, device name and number, per-phase source and load temperatures,
 * currents, voltages, a pass/fail result and photos. Entries build up in an in-memory list shown
 * through TableB2Adapter. The tab position typeThreeOrOne decides which panels are visible, and
 * which fields refreshUI puts in needCheek for saveAddItem to validate before it builds a
 * TableB1Data. Tapping an entry to edit loads it back through setToUI and records its index in
 * editListIndex, so the next save replaces that entry instead of appending. checkData writes the
 * whole list as JSON onto the entity, and fillData reads it back.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.ConfigData;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.b.TableB1Data;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import com.donkingliang.labels.LabelsView;
import com.github.techisfun.android.topsheet.TopSheetBehavior;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB1Activity extends TableBActivity implements View.OnFocusChangeListener {
    /**
     * Tab index for the mode: 0 is three-phase and 1 is single-phase. refreshUI, saveAddItem,
     * setToUI and resetUI all branch on it.
     */
    private int typeThreeOrOne = 0;
    private TabLayout mTabLayout;
    private EditText aTemp1Et, aTemp2Et;
    private EditText mainFsEt, aAEt, bTemp1Et, bTemp2Et, bAEt, cTemp1Et;
    private EditText cTemp2Et, cAEt, nTemp1Et, nTemp2Et, nAEt;
    private EditText lTemp1Et, lTemp2Et, lAEt; //单相
    private EditText abVEt, acVEt, bcVEt; //三相
    private EditText lnVEt; //单相
    private AutoCompleteTextView mainNameEt;
    private AutoCompleteTextView mainSbNoEt;
    private EditText mainVEt;
    private EditText mainAEt;
    private EditText picNoEt;
    private RadioGroup resultRG;
    private RadioButton result1, result2;
    private List<TableB1Data> table2DataList = new ArrayList<>();
    private TableB2Adapter adapter;
    /**
     * Position in table2DataList of the entry being edited. Null means the next save appends a new
     * entry.
     */
    private Integer editListIndex = null;
    private View divA, divB, divC, divL, divN; //隐藏显示相关
    private View divVab, divVln;
    private TextView uuidTV; //数据的uuid
    private LabelsView vLabelsView, aLabelsView;
    private ImageButton selectTypeIB; //选择设备类型ib
    private List<SelectItemModel> listType = new ArrayList<>();
    /**
     * Maps each required field to the label used in the alert "<label> 不能空！". Because this is a
     * HashMap, the checks do not run in on-screen order: the first empty field met in hash order
     * is the one reported and focused.
     */
    private Map<EditText, String> needCheek = new HashMap<>();

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            // The entry is read before it is removed so its photo paths are still available for
            // deletion below.
            TableB1Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps editListIndex on the same entry after the removal. For example, if entry 3 is
            // being edited and entry 1 is deleted, the index becomes 2. If entry 3 itself is
            // deleted, editing is dropped and a later save appends.
            if (editListIndex != null) {
                if (editListIndex == position) editListIndex = null;
                else if (editListIndex > position) editListIndex--;
            }
            //刷新显示数量
            setBtnShow();
            adapter.myNotify(table2DataList);

            // Both photo files of the removed entry are deleted from storage once it is out of the
            // list.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());

            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            // Hands over to the inherited submit() right after the list has shrunk and the sheet
            // is collapsed.
            submit();
        }

        @Override
        public void editItem(int position) {
            // Set before the form is filled, so saveAddItem knows to overwrite this position.
            editListIndex = position;
            TableB1Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            //打开预览界面
            TableB1Data t = table2DataList.get(position);
            // Reuses the intent that started this screen, so its existing extras travel to the
            // preview together with the chosen entry under "tableBData".
            Intent intent = getIntent();
            intent.setClass(TableB1Activity.this, PreviewTableB1Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB1Activity.this, intent);
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b1_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        // The base setup runs first; recyclerView, handler, topSheetDiv and the photo buttons used
        // in this class are inherited from TableBActivity.
        super.setAfter(savedInstanceState);

        mainFsEt = findViewById(R.id.pv_tb_1_value1);
        mainNameEt = findViewById(R.id.pv_tb_1_value2);
        mainSbNoEt = findViewById(R.id.pv_tb_1_value3);
        mainVEt = findViewById(R.id.pv_tb_1_value4);
        mainAEt = findViewById(R.id.pv_tb_1_value5);
        picNoEt = findViewById(R.id.pv_tb_1_value6);
        aTemp1Et = findViewById(R.id.pv_tb_1_value7);
        aTemp2Et = findViewById(R.id.pv_tb_1_value8);
        aAEt = findViewById(R.id.pv_tb_1_value9);
        bTemp1Et = findViewById(R.id.pv_tb_1_value10);
        bTemp2Et = findViewById(R.id.pv_tb_1_value11);
        bAEt = findViewById(R.id.pv_tb_1_value12);
        cTemp1Et = findViewById(R.id.pv_tb_1_value13);
        cTemp2Et = findViewById(R.id.pv_tb_1_value14);
        cAEt = findViewById(R.id.pv_tb_1_value15);
        lTemp1Et = findViewById(R.id.pv_tb_1_value16);
        lTemp2Et = findViewById(R.id.pv_tb_1_value17);
        lAEt = findViewById(R.id.pv_tb_1_value18);
        nTemp1Et = findViewById(R.id.pv_tb_1_value19);
        nTemp2Et = findViewById(R.id.pv_tb_1_value20);
        nAEt = findViewById(R.id.pv_tb_1_value21);
        abVEt = findViewById(R.id.pv_tb_1_value22);
        acVEt = findViewById(R.id.pv_tb_1_value23);
        bcVEt = findViewById(R.id.pv_tb_1_value24);
        lnVEt = findViewById(R.id.pv_tb_1_value25);
        resultRG = findViewById(R.id.pv_tb_1_result_rg);
        result1 = findViewById(R.id.pv_tb_1_result_rg_1);
        result2 = findViewById(R.id.pv_tb_1_result_rg_2);
        mTabLayout = findViewById(R.id.pv_tb_1_tab_layout);
        divA = findViewById(R.id.pv_tb_1_a_div);
        divB = findViewById(R.id.pv_tb_1_b_div);
        divC = findViewById(R.id.pv_tb_1_c_div);
        divL = findViewById(R.id.pv_tb_1_l_div);
        divN = findViewById(R.id.pv_tb_1_n_div);

        divVab = findViewById(R.id.pv_tb_1_v_div);
        divVln = findViewById(R.id.pv_tb_1_v2_div);
        uuidTV = findViewById(R.id.pv_tb_1_value_id);

        // Selects the tab for the starting mode before the listener is attached. The first
        // refreshUI call therefore comes from the explicit call further down.
        mTabLayout.getTabAt(typeThreeOrOne).select();
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // setToUI and resetUI update typeThreeOrOne before they select a tab, so their
                // selections return here early and those methods call refreshUI themselves.
                if (typeThreeOrOne == tab.getPosition()) return;
                typeThreeOrOne = tab.getPosition();
                refreshUI();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
        // Posts messages 1 and 2 to the inherited handler, 100 ms and 200 ms after setup.
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(2, 200);

        refreshUI();
        //焦点监听
        change();

        selectTypeIB = findViewById(R.id.pv_tb_1_select_type);
        selectTypeIB.setOnClickListener(this);
        // The list the type picker shows; its callback reads the checked flags on these same
        // items.
        listType = ConfigData.getSelectDeviceType1();

        findViewById(R.id.pv_tb_1_value2_tip).setOnClickListener(this);

        vLabelsView = findViewById(R.id.labels_1v);
        vLabelsView.setLabels(ConfigData.getTable1V());
        vLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // A count above zero means this tap left a label selected, so its text fills the
                // rated-voltage field with the cursor at the end. A count of zero means the tap
                // deselected it, so the field is cleared.
                int count = vLabelsView.getSelectLabelDatas().size();
                if (count > 0) {
                    mainVEt.setText(data.toString());
                    mainVEt.setSelection(mainVEt.getText().toString().length());
                } else {
                    mainVEt.setText("");
                }
            }
        });

        aLabelsView = findViewById(R.id.labels_1a);
        aLabelsView.setLabels(ConfigData.getTable1A());
        aLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Same selection rule as the voltage labels, applied to the rated-current field.
                int count = aLabelsView.getSelectLabelDatas().size();
                if (count > 0) {
                    mainAEt.setText(data.toString());
                    mainAEt.setSelection(mainAEt.getText().toString().length());
                } else {
                    mainAEt.setText("");
                }
            }
        });

        addToKeywordsListener(mainNameEt);
        addToKeywordsListener(mainSbNoEt);
    }


    /**
     * Registers this activity as the focus listener on all 25 input fields, so that focus on any
     * non-empty field marks the data as unsaved.
     */
    private void change() {
        mainFsEt.setOnFocusChangeListener(this);
        mainNameEt.setOnFocusChangeListener(this);
        mainSbNoEt.setOnFocusChangeListener(this);
        mainVEt.setOnFocusChangeListener(this);
        mainAEt.setOnFocusChangeListener(this);
        picNoEt.setOnFocusChangeListener(this);
        aTemp1Et.setOnFocusChangeListener(this);
        aTemp2Et.setOnFocusChangeListener(this);
        aAEt.setOnFocusChangeListener(this);
        bTemp1Et.setOnFocusChangeListener(this);
        bTemp2Et.setOnFocusChangeListener(this);
        bAEt.setOnFocusChangeListener(this);
        cTemp1Et.setOnFocusChangeListener(this);
        cTemp2Et.setOnFocusChangeListener(this);
        cAEt.setOnFocusChangeListener(this);
        lTemp1Et.setOnFocusChangeListener(this);
        lTemp2Et.setOnFocusChangeListener(this);
        lAEt.setOnFocusChangeListener(this);
        nTemp1Et.setOnFocusChangeListener(this);
        nTemp2Et.setOnFocusChangeListener(this);
        nAEt.setOnFocusChangeListener(this);
        abVEt.setOnFocusChangeListener(this);
        acVEt.setOnFocusChangeListener(this);
        bcVEt.setOnFocusChangeListener(this);
        lnVEt.setOnFocusChangeListener(this);
    }

    @Override
    public void onClick(View v) {
        // Only the type picker and the name tip are handled here. Every click, these two included,
        // is then also passed to the base class.
        switch (v.getId()) {
            case R.id.pv_tb_1_select_type:
                openSelectView();
                break;
            case R.id.pv_tb_1_value2_tip:
                // The tip popup is kept in the inherited mCurPopupWindow field.
                mCurPopupWindow = showTipPopupWindow(v, getString(R.string.tip_pv_tb_1_value2));
                break;
        }
        super.onClick(v);
    }

    private void openSelectView() {
        SelectView selectView2 = new SelectView<SelectItemModel>(TableB1Activity.this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                // Copies the select value of the first checked type into the device-number field.
                // If nothing is checked, the field is left unchanged.
                for (SelectItemModel s : listType) {
                    if (s.isChecked()) {
                        mainSbNoEt.setText(s.getSelectValue() + "");
                        break;
                    }
                }
            }
        }, listType, false);

        // The picker is anchored to the bottom centre of the root view R.id.main.
        selectView2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /*刷新必填项和显示情况*/
    private void refreshUI() {
        // Clearing first drops the other mode's fields. Otherwise hidden, empty fields would block
        // every save.
        needCheek.clear();
        needCheek.put(mainFsEt, "辐射率");
        needCheek.put(mainNameEt, "设备名称");
        needCheek.put(mainSbNoEt, "设备编号");
        needCheek.put(picNoEt, "图像编号");
        // Three-phase mode shows the A, B, C and N panels and the line-to-line voltage row, and
        // requires nine phase readings plus three voltages. Single-phase mode requires the L
        // readings and one voltage.
        if (typeThreeOrOne == 0) {
            divA.setVisibility(View.VISIBLE);
            divB.setVisibility(View.VISIBLE);
            divC.setVisibility(View.VISIBLE);
            divL.setVisibility(View.GONE);
            divN.setVisibility(View.VISIBLE);

            divVab.setVisibility(View.VISIBLE);
            divVln.setVisibility(View.GONE);
            needCheek.put(aTemp1Et, "A 电源侧温度");
            needCheek.put(aTemp2Et, "A 负荷侧温度");
            needCheek.put(aAEt, "A 电流");

            needCheek.put(bTemp1Et, "B 电源侧温度");
            needCheek.put(bTemp2Et, "B 负荷侧温度");
            needCheek.put(bAEt, "B 电流");

            needCheek.put(cTemp1Et, "C 电源侧温度");
            needCheek.put(cTemp2Et, "C 负荷侧温度");
            needCheek.put(cAEt, "C 电流");

            needCheek.put(abVEt, "电压 A-B");
            needCheek.put(acVEt, "电压 A-C");
            needCheek.put(bcVEt, "电压 B-C");


        } else {
            divA.setVisibility(View.GONE);
            divB.setVisibility(View.GONE);
            divC.setVisibility(View.GONE);
            divL.setVisibility(View.VISIBLE);
            divN.setVisibility(View.VISIBLE);
            divVab.setVisibility(View.GONE);
            divVln.setVisibility(View.VISIBLE);
            needCheek.put(lTemp1Et, "L 电源侧温度");
            needCheek.put(lTemp2Et, "L 负荷侧温度");
            needCheek.put(lAEt, "L 电流");

            needCheek.put(lnVEt, "电压 L-N");
        }
        // The N readings are required in both modes. Rated voltage and current never enter the
        // map, so they are optional, which matches saveAddItem skipping them when blank.
        needCheek.put(nTemp1Et, "N 电源侧温度");
        needCheek.put(nTemp2Et, "N 负荷侧温度");
        needCheek.put(nAEt, "N 电流");

    }

    /*校验必填项并添加或保存当前条目*/
    @Override
    protected void saveAddItem() {
        // Both flags are cleared up front, so any early return below leaves itemDataOk false. It
        // only becomes true after a successful add or replace.
        itemDataOk = false;
        isSaveData = false;
        boolean isOk = true;
        for (Map.Entry<EditText, String> entry : needCheek.entrySet()) {
            EditText et = entry.getKey();
            if (et == null) continue;
            String txt = et.getText().toString().trim();
            if (CommUtils.isEmpty(txt)) {
                VDNotic.alert(this, entry.getValue() + " 不能空！");
                et.requestFocus();
                isOk = false;
                break;
            }
        }

        // Stops at the first missing field; its alert has already been shown and it has focus.
        if (!isOk) return;

        // The overall photo is required; the live photo is not checked.
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }

        String emissivity, testName, testAddress, ratedV, ratedA;
        String picNo, aTemp1, aTemp2;
        String aCurrent, bTemp1, bTemp2, bCurrent;
        String cTemp1, cTemp2, cCurrent, nTemp1, nTemp2, nCurrent;
        String abV, acV, bcV;
        String lTemp1, lTemp2, lCurrent, lnV;
        String testResult;

        emissivity = mainFsEt.getText().toString().trim();
        testName = mainNameEt.getText().toString().trim();
        testAddress = mainSbNoEt.getText().toString().trim();
        ratedV = mainVEt.getText().toString().trim();
        ratedA = mainAEt.getText().toString().trim();
        picNo = picNoEt.getText().toString().trim();
        emissivity = mainFsEt.getText().toString().trim();

        aTemp1 = aTemp1Et.getText().toString().trim();
        aTemp2 = aTemp2Et.getText().toString().trim();
        aCurrent = aAEt.getText().toString().trim();

        bTemp1 = bTemp1Et.getText().toString().trim();
        bTemp2 = bTemp2Et.getText().toString().trim();
        bCurrent = bAEt.getText().toString().trim();

        cTemp1 = cTemp1Et.getText().toString().trim();
        cTemp2 = cTemp2Et.getText().toString().trim();
        cCurrent = cAEt.getText().toString().trim();

        lTemp1 = lTemp1Et.getText().toString().trim();
        lTemp2 = lTemp2Et.getText().toString().trim();
        lCurrent = lAEt.getText().toString().trim();

        nTemp1 = nTemp1Et.getText().toString().trim();
        nTemp2 = nTemp2Et.getText().toString().trim();
        nCurrent = nAEt.getText().toString().trim();

        abV = abVEt.getText().toString().trim();
        acV = acVEt.getText().toString().trim();
        bcV = bcVEt.getText().toString().trim();

        lnV = lnVEt.getText().toString().trim();

        // The text of the checked radio button becomes the result; setToUI later compares it with
        // "合格".
        testResult = ((RadioButton) findViewById(resultRG.getCheckedRadioButtonId())).getText().toString().trim();

        TableB1Data table2Data = new TableB1Data();
        table2Data.setTestAddress(testAddress);
        table2Data.setTestDevices(selectDevice);
        table2Data.setTestName(testName);
        // The type is stored as text. setToUI treats only "三相" as three-phase and loads any other
        // value as single-phase.
        if (typeThreeOrOne == 0)
            table2Data.setType("三相");
        else table2Data.setType("单相");
        table2Data.setTestResult(testResult);
        // Only the active mode's fields are parsed, so stale text left in hidden fields is
        // ignored. For example, "12.5" parses, while "12,5" raises NumberFormatException, shows
        // the alert and returns without adding anything.
        try {
        table2Data.setEmissivity(Double.valueOf(emissivity));
        // Blank rated values leave the field unset; setToUI then shows them as empty.
        if (!CommUtils.isEmpty(ratedV)) table2Data.setRatedV(Double.valueOf(ratedV));
        if (!CommUtils.isEmpty(ratedA)) table2Data.setRatedA(Double.valueOf(ratedA));
        table2Data.setPicNo(picNo);
        if (typeThreeOrOne == 0) {
            table2Data.setaTemp1(Double.valueOf(aTemp1));
            table2Data.setaTemp2(Double.valueOf(aTemp2));
            table2Data.setaCurrent(Double.valueOf(aCurrent));

            table2Data.setbTemp1(Double.valueOf(bTemp1));
            table2Data.setbTemp2(Double.valueOf(bTemp2));
            table2Data.setbCurrent(Double.valueOf(bCurrent));

            table2Data.setcCurrent(Double.valueOf(cCurrent));
            table2Data.setcTemp1(Double.valueOf(cTemp1));
            table2Data.setcTemp2(Double.valueOf(cTemp2));

            table2Data.setAbV(Double.valueOf(abV));
            table2Data.setAcV(Double.valueOf(acV));
            table2Data.setBcV(Double.valueOf(bcV));

        } else {
            table2Data.setlCurrent(Double.valueOf(lCurrent));
            table2Data.setlTemp1(Double.valueOf(lTemp1));
            table2Data.setlTemp2(Double.valueOf(lTemp2));

            table2Data.setLnV(Double.valueOf(lnV));
        }
        table2Data.setnCurrent(Double.valueOf(nCurrent));
        table2Data.setnTemp1(Double.valueOf(nTemp1));
        table2Data.setnTemp2(Double.valueOf(nTemp2));
        } catch (NumberFormatException e) {
            VDNotic.alert(this, "数值格式不正确！");
            return;
        }

        // The entry being replaced, if any, is used to tell whether each photo path is new.
        TableB1Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // A photo is scaled and watermarked into the cache directory only when its path is local
        // ("http" paths are skipped), non-empty, and different from the path already stored on the
        // entry being edited. An unchanged photo is therefore not processed twice. The field then
        // holds the new file's absolute path.
        if (livePicPath != null && !livePicPath.startsWith("http") && !"".equals(livePicPath) && (editing == null || !livePicPath.equals(editing.getLivePicPath()))) {
            livePicPath = ImageUtils2.scale(Uri.parse(livePicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText(this.getClass().getName() + livePicPath)).getAbsolutePath();
        }
        if (overallPicPath != null && !overallPicPath.startsWith("http") && !"".equals(overallPicPath) && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText(this.getClass().getName() + overallPicPath)).getAbsolutePath();
        }
        table2Data.setLivePicPath(livePicPath);
        table2Data.setOverallPicPath(overallPicPath);

        // A new entry gets a fresh id derived from the user's phone number. An edit replaces it
        // below.
        table2Data.setId(AppConstant.getUUID(userInfo.getCellPhone()));

        // An edit keeps the id shown in uuidTV so the entry stays the same record, and generates
        // one only if that label is blank. set keeps the entry at its original list position.
        if (editListIndex != null) {
            String uuid = uuidTV.getText().toString().trim();
            if (CommUtils.isEmpty(uuid)) {
                uuid = AppConstant.getUUID(userInfo.getCellPhone());
            }
            table2Data.setId(uuid);
            table2DataList.set(editListIndex, table2Data);
        } else {
            table2DataList.add(table2Data);
        }

        // Editing ends before resetUI, so the next save appends again.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    /*刷新数量*/
    private void setBtnShow() {
        // Defaults to "0". If subCountTV is absent, the count is not shown but the adapter is
        // still refreshed.
        String size = "0";
        if (subCountTV != null) {
            if (table2DataList != null) {
                size = table2DataList.size() + "";
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }

        adapter.myNotify(table2DataList);
    }

    /*保存数据*/
    @Override
    public boolean checkData() {
        // Returns false when there is nothing to save. Otherwise any entry without an id gets one
        // built from the phone number and its list index (for example, index 2 uses getUUID(phone,
        // 2)), and the whole list is stored as JSON on the entity.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        } else {
            for (int i = 0; i < table2DataList.size(); i++) {
                TableB1Data tableB1Data = table2DataList.get(i);
                if (CommUtils.isEmpty(tableB1Data.getId())) {
                    tableB1Data.setId(AppConstant.getUUID(userInfo.getCellPhone(), i));
                }
            }

            entity.setCheckData(UIHelper.getJsonStr(table2DataList));
            return true;
        }
    }

    /*从实体读取数据填充*/
    @Override
    protected void fillData() {
        // Replaces the list wholesale with what was stored on the entity, then refreshes the count
        // and the adapter.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB1Data.class);
        setBtnShow();
    }

    //点击数据进入编辑，数据填入到主UI
    private void setToUI(TableB1Data t) {
        String type = t.getType();
        if ("三相".equals(type)) {
            // typeThreeOrOne is set before the tab is selected, so the tab listener returns early.
            // refreshUI is called explicitly at the end of this method.
            typeThreeOrOne = 0;
            mTabLayout.getTabAt(0).select();
            aTemp1Et.setText(t.getaTemp1() + "");
            aTemp2Et.setText(t.getaTemp2() + "");
            aAEt.setText(t.getaCurrent() + "");

            bTemp1Et.setText(t.getbTemp1() + "");
            bTemp2Et.setText(t.getbTemp2() + "");
            bAEt.setText(t.getbCurrent() + "");

            cTemp1Et.setText(t.getcTemp1() + "");
            cTemp2Et.setText(t.getcTemp2() + "");
            cAEt.setText(t.getcCurrent() + "");

            abVEt.setText(t.getAbV() + "");
            acVEt.setText(t.getAcV() + "");
            bcVEt.setText(t.getBcV() + "");

        } else {
            typeThreeOrOne = 1;
            mTabLayout.getTabAt(1).select();

            lTemp1Et.setText(t.getlTemp1() + "");
            lTemp2Et.setText(t.getlTemp2() + "");
            lAEt.setText(t.getlCurrent() + "");

            lnVEt.setText(t.getLnV() + "");
        }
        nTemp1Et.setText(t.getnTemp1() + "");
        nTemp2Et.setText(t.getnTemp2() + "");
        nAEt.setText(t.getnCurrent() + "");

        String result = t.getTestResult();
        // Any result other than "合格" checks the second option.
        if ("合格".equals(result))
            result1.setChecked(true);
        else result2.setChecked(true);

        mainFsEt.setText(t.getEmissivity() + "");
        mainNameEt.setText(t.getTestName() + "");
        mainSbNoEt.setText(t.getTestAddress() + "");

        // Null rated values are shown as empty text, so saving again leaves them unset.
        mainVEt.setText((t.getRatedV() == null ? "" : (t.getRatedV() + "")));
        mainAEt.setText((t.getRatedA() == null ? "" : (t.getRatedA() + "")));
        picNoEt.setText(t.getPicNo() + "");

        // The id is held in uuidTV so saveAddItem can reuse it when this entry is saved.
        uuidTV.setText(t.getId());
        // Loading the stored paths lets saveAddItem recognise unchanged photos and skip scaling
        // them again.
        overallPicPath = t.getOverallPicPath();
        livePicPath = t.getLivePicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }
        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        }
        // The add button switches to "保存" while an entry is loaded for editing; resetUI switches
        // it back to "添加".
        addItemBtn.setText("保存");
        // Rebuilds the required set and panel visibility for the mode that was just loaded.
        refreshUI();
    }

    /**
     * Calls the inherited addToLocal first, then empties only the fields in needCheek. Fields of
     * the inactive mode are not in the map and keep their text, which saveAddItem ignores. Rated
     * voltage and current are cleared separately, and emissivity returns to its default of 0.9.
     */
    private void resetUI() {
        addToLocal();
        for (Map.Entry<EditText, String> entry : needCheek.entrySet()) {
            entry.getKey().setText("");
        }
        mainFsEt.setText("0.9");
        mainVEt.setText("");
        mainAEt.setText("");

        uuidTV.setText("");
        // Empty photo paths mean the next entry fails the overall-photo check until a new photo is
        // chosen.
        overallPicPath = "";
        livePicPath = "";
        if (addBtnCIV1 != null)
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        if (addBtnCIV2 != null)
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        // Returns to three-phase mode. As in setToUI, the tab listener returns early, so refreshUI
        // is called directly.
        typeThreeOrOne = 0;
        mTabLayout.getTabAt(0).select();
        refreshUI();
        addItemBtn.setText("添加");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Focus changes on an input field holding any text clear isSaveData, marking the screen as
        // having unsaved input. Empty fields leave the flag as it is.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
    }
}
