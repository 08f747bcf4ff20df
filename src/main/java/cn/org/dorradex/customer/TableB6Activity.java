/*
 * Screen for entering a list of test records, each with a device name, optional address, a chosen
 * meter type, current and 0°/180° readings, a remark and two photos. Radio buttons pick the meter
 * type, and checkRules turns that choice plus the readings into a result text and decides whether
 * the readings are required. saveAddItem validates the form, processes local photos, and either
 * appends a new TableB6Data or replaces the one being edited, tracked by editListIndex. The list
 * is loaded from the entity's JSON in fillData and written back in checkData, and the adapter is
 * refreshed through setBtnShow after each change.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.ConfigData;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.b.TableB6Data;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

public class TableB6Activity extends TableBActivity implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener{

    private TextView resultIV;
    private EditText distanceET, oneValueET, eightyValueET,remarkET;
    private RadioButton type1, type2, type3, type4, type5, type6,type7;
    /**
     * Records shown in the recycler view. fillData replaces this instance, so other code must read
     * the field each time rather than keep a reference.
     */
    private List<TableB6Data> table2DataList = new ArrayList<>();
    private TableB2Adapter adapter;
    /**
     * Position in table2DataList of the record loaded into the form for editing, or null when the
     * form will add a new record.
     */
    private Integer editListIndex = null;
    private View addressDiv, meterView;
    private EditText addressET;
    private AutoCompleteTextView nameET;
    private ImageButton selectTypeIB;
    private List<SelectItemModel> listType = new ArrayList<>();
    private List<RadioButton> listRB = new ArrayList<>();
    private List<SelectItemModel> list11Values = new ArrayList<>();
    /**
     * True only when the first meter type is chosen, which makes current, 0° and 180° mandatory in
     * saveAddItem.
     */
    private boolean needCheck=true;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b6_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET =  findViewById(R.id.pv_tb_6_value1);
        nameET = findViewById(R.id.pv_tb_6_value2);
        distanceET = findViewById(R.id.pv_tb_6_value3);
        oneValueET = findViewById(R.id.pv_tb_6_value4);
        eightyValueET = findViewById(R.id.pv_tb_6_value5);

        type1 = findViewById(R.id.pv_table_6_meter_rg_1);
        type2 = findViewById(R.id.pv_table_6_meter_rg_2);
        type3 = findViewById(R.id.pv_table_6_meter_rg_3);
        type4 = findViewById(R.id.pv_table_6_meter_rg_4);
        type5 = findViewById(R.id.pv_table_6_meter_rg_5);
        type6 = findViewById(R.id.pv_table_6_meter_rg_6);
        type7 = findViewById(R.id.pv_table_6_meter_rg_7);

        // The buttons are kept in a list so checkRules, saveAddItem and onCheckedChanged can scan
        // them in the same order, type1 first.
        listRB.add(type1);
        listRB.add(type2);
        listRB.add(type3);
        listRB.add(type4);
        listRB.add(type5);
        listRB.add(type6);
        listRB.add(type7);

        resultIV = findViewById(R.id.pv_tb_6_value6);
        meterView = findViewById(R.id.pv_tb_6_meter_div);

        selectTypeIB = findViewById(R.id.pv_tb_6_select_type);

        selectTypeIB.setOnClickListener(this);
        addressDiv = findViewById(R.id.pv_tb_6_value1_div);
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(2, 200);

        adapter = new TableB2Adapter<>(this, itemClickListener);
        recyclerView.setAdapter(adapter);

        nameET.setOnFocusChangeListener(this);
        distanceET.setOnFocusChangeListener(this);
        addressET.setOnFocusChangeListener(this);
        oneValueET.setOnFocusChangeListener(this);
        eightyValueET.setOnFocusChangeListener(this);

        // Each edit to either reading re-runs checkRules, so the result text follows the typed
        // numbers live.
        eightyValueET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRules();
            }
        });
        oneValueET.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRules();
            }
        });

        listType = ConfigData.getSelectDeviceType();

        // An address is only asked for when householdType is not 1, and saveAddItem requires it
        // only when householdType is 2.
        if (householdType == 1) {
            addressDiv.setVisibility(View.GONE);
        } else {
            addressDiv.setVisibility(View.VISIBLE);
        }

        // The buttons are made mutually exclusive in onCheckedChanged rather than by a group, so
        // every button must be registered here.
        for (RadioButton rb : listRB) {
            rb.setOnCheckedChangeListener(this);
        }

        remarkET = findViewById(R.id.pv_tb_6_value11);
        list11Values = ConfigData.getTable6Values11();
        findViewById(R.id.pv_tb_6_select_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelect11View();
            }
        });
        addToKeywordsListener(nameET);
    }

    private void openSelect11View() {
        SelectView selectView2 = new SelectView<SelectItemModel>(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                // The popup marks the picked entry as checked on the shared list; the first
                // checked entry wins and its value replaces the remark text.
                for (SelectItemModel s : list11Values) {
                    if (s.isChecked()) {
                        remarkET.setText( "" + s.getSelectValue());
                        break;
                    }
                }
            }

        }, list11Values, false);
        selectView2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * Any call marks the form as unsaved. The chosen type defaults to type1's text when no button
     * is checked; if several were checked, the last one in list order would win.
     */
    private void checkRules(){
        isSaveData=false;
        String selectValue = "" + type1.getText().toString().trim();

        for (RadioButton rb : listRB) {
            if (rb.isChecked()) {
                selectValue = rb.getText().toString().trim();
            }
        }

        // For the first type, both readings must parse and be at most 100 for the pass text. For
        // example 0° = 45 and 180° = 100 gives 合格, but 180° = 120 gives 不合格. If either field is
        // empty, the previous result is left unchanged.
        if (getString(R.string.table_6select_result_1).equals(selectValue)) {
            needCheck = true;
            meterView.setVisibility(View.VISIBLE);
            String oneStr = oneValueET.getText().toString().trim();
            String eightStr = eightyValueET.getText().toString().trim();

            if (CommUtils.isEmpty(oneStr) || CommUtils.isEmpty(eightStr)) {
                return;
            }
            try {
                double one = Double.parseDouble(oneStr);
                double eight = Double.parseDouble(eightStr);
                if (one <= 100 && eight <= 100) {
                    resultIV.setText("合格");
                } else {
                    resultIV.setText("不合格");
                }
            }catch (Exception e){
                resultIV.setText("");
            }
        } else if (getString(R.string.table_6select_result_5).equals(selectValue)) {
            needCheck = false;
            meterView.setVisibility(View.GONE);
            resultIV.setText("合格");
        } else if (getString(R.string.table_6select_result_4).equals(selectValue)) {
            needCheck = false;
            distanceET.setText("");
            meterView.setVisibility(View.GONE);
            resultIV.setText("不合格");
        } else if (getString(R.string.table_6select_result_7).equals(selectValue)) {
            resultIV.setText("");
            needCheck = false;
            distanceET.setText("");
            meterView.setVisibility(View.GONE);
        } else {
            needCheck=false;
            meterView.setVisibility(View.GONE);
            resultIV.setText("不合格");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pv_tb_6_select_type:
                openSelectView();
                break;
        }
        // The parent's click handling runs after the type button case, so its own buttons keep
        // working.
        super.onClick(v);
    }

    private void openSelectView() {

        SelectView selectView2 = new SelectView<SelectItemModel>(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                // The chosen device name is copied into the name field, and the rules are re-run
                // immediately.
                for (SelectItemModel s : listType) {
                    if (s.isChecked()) {
                        nameET.setText( "" + s.getSelectValue());
                        checkRules();
                        break;
                    }
                }
            }

        }, listType, false);
        selectView2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            // The record is taken before removal so its photo files can still be deleted
            // afterwards.
            TableB6Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // The edit index is kept pointing at the same record. For example, editing index 3 and
            // deleting position 1 shifts it to 2. Deleting the edited record itself drops back to
            // add mode.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex = editListIndex - 1;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            // A deletion is submitted at once, unlike add or edit, which only change the in-memory
            // list.
            submit();
        }

        @Override
        public void editItem(int position) {
            editListIndex = position;
            TableB6Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            TableB6Data t = table2DataList.get(position);
            // The current launch intent is reused, so its extras carry over to the preview
            // together with the selected record.
            Intent intent = getIntent();
            intent.putExtra("householdType", householdType);
            intent.setClass(TableB6Activity.this, PreviewTableB6Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB6Activity.this, intent);
        }
    };

    @Override
    protected void saveAddItem() {
        // itemDataOk stays false on every early return and becomes true only after the record is
        // stored.
        itemDataOk = false;
        // Rules are re-run first so that needCheck and the result text match the current radio
        // choice before the fields are read.
        checkRules();
        String name = nameET.getText().toString();
        String address = addressET.getText().toString().trim();
        String distance = distanceET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        String type = "" + type1.getText().toString().trim();
        String remark = remarkET.getText().toString().trim();
        for (RadioButton rb : listRB) {
            if (rb.isChecked()) {
                type = rb.getText().toString().trim();
            }
        }

        String oneStr = oneValueET.getText().toString().trim();
        String eightStr = eightyValueET.getText().toString().trim();
        if (CommUtils.isEmpty(address) && householdType == 2) {
            VDNotic.alert(this, "检测地点不能空");
            addressET.requestFocus();
            return;

        }
        // -1 marks a value that was not entered. setToUI turns -1 back into an empty field.
        double one = -1, eighty = -1, current = -1;
        if (needCheck) {
            if (CommUtils.isEmpty(distance)) {
                VDNotic.alert(this, "额定动作电流不能空");
                distanceET.requestFocus();
                return;

            }
            if (CommUtils.isEmpty(oneStr)) {
                VDNotic.alert(this, "0° 不能空");
                oneValueET.requestFocus();
                return;

            }
            if (CommUtils.isEmpty(eightStr)) {
                VDNotic.alert(this, "180° 不能空");
                eightyValueET.requestFocus();
                return;
            }
            try {
                one = Double.parseDouble(oneStr);
                eighty = Double.parseDouble(eightStr);
            } catch (NumberFormatException e) {
                VDNotic.alert(this, "0° 或 180° 格式不正确");
                return;
            }
        }
        // Current is parsed whenever it is filled in, even when needCheck is false. For example,
        // "30" becomes 30.0, while "3a" stops the save.
        if (!StringUtils.isEmpty(distance)) {
            try {
                current = Double.parseDouble(distance);
            } catch (NumberFormatException e) {
                VDNotic.alert(this, "额定动作电流格式不正确");
                distanceET.requestFocus();
                return;
            }
        }
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }
        // When editing, the stored record is used to tell whether a photo path changed since it
        // was loaded.
        TableB6Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        if (!CommUtils.isEmpty(livePicPath)) {
            // Only local photos that are new or changed are scaled and watermarked into the cache
            // directory. Remote "http" paths and paths already stored on the edited record are
            // kept as they are, so a photo is never processed twice.
            if (!livePicPath.startsWith("http") && (editing == null || !livePicPath.equals(editing.getLivePicPath()))) {
                livePicPath = ImageUtils2.scale(Uri.parse(livePicPath), getCacheDir().getAbsolutePath(),
                        this, appContext.getWaterMarkText(getClass().getName()+livePicPath)).getAbsolutePath();
            }
        }

        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(),
                    this,appContext.getWaterMarkText(getClass().getName()+overallPicPath)).getAbsolutePath();
        }

        // A new object is built each time and, when editing, replaces the old one in place, so the
        // list position is kept.
        TableB6Data tableData = new TableB6Data();
        tableData.setLivePicPath(livePicPath);
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestName(name);
        tableData.setCurrent(current);
        tableData.setEightyValue(eighty);
        tableData.setMeterType(type);
        tableData.setOneValue(one);
        tableData.setTestResult(result);
        tableData.setRemark(remark);
        if (editListIndex != null) {
            table2DataList.set(editListIndex, tableData);
        } else {
            table2DataList.add(tableData);
        }
        // The form returns to add mode and is reset only after a successful store.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    @Override
    protected void fillData() {
        // The whole list comes from the entity's stored JSON, replacing anything collected before.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB6Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Leaving or entering a field counts as an unsaved change only when that field holds text.
        // Either way the rules are re-checked.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    private void updateResultText(EditText et) {
        String distance = et.getText().toString().trim();
        if (!CommUtils.isEmpty(distance)) {
            if (Double.parseDouble(distance) >= 0.6) {
                resultIV.setText("合格");
            } else {
                resultIV.setText("不合格");
            }
        } else {
            resultIV.setText("");
        }
    }

    private void setBtnShow() {
        if (subCountTV != null) {
            String size = "0";
            // A null list is shown as a count of 0.
            if (table2DataList != null) {
                size = "" + table2DataList.size();
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {
        // An empty or null list counts as invalid and leaves the entity's stored data unchanged.
        // Otherwise the list is serialised back into it.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    private void setToUI(TableB6Data t) {
        nameET.setText(t.getTestName());
        addressET.setText(t.getTestAddress());
        // Stored -1 or null values show as empty fields, the reverse of the sentinel used in
        // saveAddItem.
        distanceET.setText((t.getCurrent() != null && t.getCurrent() != -1) ? "" + t.getCurrent() : "");
        remarkET.setText(t.getRemark());

        // Matching is on the stored type text. Any text not matched, including the result_2 text,
        // checks type2.
        if (getString(R.string.table_6select_result_1).equals(t.getMeterType())) {
            // Checking a button fires onCheckedChanged and therefore checkRules, which can
            // overwrite the result, so the saved result is restored below.
            type1.setChecked(true);
            meterView.setVisibility(View.VISIBLE);
            oneValueET.setText((t.getOneValue() != null && t.getOneValue() != -1) ? "" + t.getOneValue() : "");
            eightyValueET.setText((t.getEightyValue() != null && t.getEightyValue() != -1) ? "" + t.getEightyValue() : "");
        } else if (getString(R.string.table_6select_result_3).equals(t.getMeterType())) {
            type3.setChecked(true);
            meterView.setVisibility(View.GONE);
        } else if (getString(R.string.table_6select_result_4).equals(t.getMeterType())) {
            type4.setChecked(true);
            meterView.setVisibility(View.GONE);
        } else if (getString(R.string.table_6select_result_5).equals(t.getMeterType())) {
            type5.setChecked(true);
            meterView.setVisibility(View.GONE);
        } else if (getString(R.string.table_6select_result_6).equals(t.getMeterType())) {
            type6.setChecked(true);
            meterView.setVisibility(View.GONE);
        } else if (getString(R.string.table_6select_result_7).equals(t.getMeterType())) {
            type7.setChecked(true);
            meterView.setVisibility(View.GONE);
        } else {
            type2.setChecked(true);
            meterView.setVisibility(View.GONE);
        }
        // This runs after the radio change so the stored result wins over the one checkRules
        // computed.
        resultIV.setText(t.getTestResult());

        // The photo paths become the current ones, so saving without changing them skips
        // re-scaling in saveAddItem.
        overallPicPath = t.getOverallPicPath();
        livePicPath = t.getLivePicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }

        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        }

        addItemBtn.setText("保存");

    }

    private void resetUI() {
        addToLocal();
        nameET.setText("");
        addressET.setText("");
        // New records start with a current of 30.
        distanceET.setText("30");
        remarkET.setText("");
        // Checking type1 re-runs checkRules through onCheckedChanged, so needCheck becomes true
        // again for the next record.
        type1.setChecked(true);
        meterView.setVisibility(View.VISIBLE);
        oneValueET.setText("");
        eightyValueET.setText("");
        resultIV.setText("");
        overallPicPath = "";
        livePicPath = "";
        if (addBtnCIV1 != null) {
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        }

        if (addBtnCIV2 != null) {
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        }
        addItemBtn.setText("添加");
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Unchecking the other buttons fires this callback again with isChecked false, which is
        // ignored. Only the newly checked button triggers checkRules.
        if (isChecked) {
            for (RadioButton rbTemp : listRB) {
                if (rbTemp.getId() != buttonView.getId()) {
                    rbTemp.setChecked(false);
                }
            }
            // The clicked button is set checked again after the loop, so it stays on even though
            // the loop skipped it by id.
            buttonView.setChecked(true);
            checkRules();
        }
    }
}
