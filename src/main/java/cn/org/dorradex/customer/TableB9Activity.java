/*
 * Collects ground-voltage test records for a form; each holds an address, one of two radio
 * choices, a derived result text, a live picture and, for the second choice, a measured voltage.
 * checkRules turns the checked button into the result text, and sets both the voltage input's
 * visibility and needCheckVoltage, which decides whether saveAddItem requires a voltage. Saved
 * records are appended or replace the entry at editListIndex, and the adapter callbacks delete,
 * edit or preview entries. fillData and checkData move the list to and from JSON in the inherited
 * entity.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.b.TableB9Data;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB9Activity extends TableBActivity implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    private TableB2Adapter adapter;

    /**
     * 地址
     */
    private AutoCompleteTextView addressET;

    /**
     * The text of its checked button drives checkRules; resetUI checks type1 so that one button
     * stays checked.
     */
    private RadioGroup selectResultRG;

    private RadioButton type1;

    private RadioButton type2;

    private TextView resultIV;

    /**
     * Holds the voltage input; checkRules shows it only when the first choice is not checked.
     */
    private View voltageDiv;
    private EditText voltageET;

    /**
     * Records from this session or loaded by fillData; setBtnShow and checkData both allow for a
     * null list.
     */
    private List<TableB9Data> table2DataList = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b9_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);

        addressET = findViewById(R.id.pv_tb_9_value1);
        selectResultRG = findViewById(R.id.pv_table_9_result_rg);
        type1 = findViewById(R.id.pv_table_9_result_rg_1);
        type2 = findViewById(R.id.pv_table_9_result_rg_2);
        resultIV = findViewById(R.id.pv_tb_9_value3);
        voltageDiv = findViewById(R.id.pv_tb_9_value2_div);
        voltageET = findViewById(R.id.pv_tb_9_value2);

        handler.sendEmptyMessageDelayed(2, 200);

        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);

        addressET.setOnFocusChangeListener(this);
        selectResultRG.setOnFocusChangeListener(this);
        selectResultRG.setOnCheckedChangeListener(this);

        addToKeywordsListener(addressET);
    }

    /**
     * True while the voltage input is shown; only checkRules writes it and saveAddItem reads it.
     */
    private boolean needCheckVoltage = false;

    /**
     * The first option gives the OK text, hides the voltage input and drops the voltage
     * requirement. Any other checked option gives the error text and requires a voltage. Every
     * call also clears isSaveData, and it looks the button up by the checked id, so one button
     * must be checked.
     */
    private void checkRules() {
        isSaveData = false;
        final String selectValue = ((RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId())).getText().toString().trim();
        if (getString(R.string.table_9select_result_1).equals(selectValue)) {
            resultIV.setText(getString(R.string.table_b_result_ok));
            voltageDiv.setVisibility(View.GONE);
            needCheckVoltage = false;
        } else {
            resultIV.setText(getString(R.string.table_b_result_error));
            voltageDiv.setVisibility(View.VISIBLE);
            needCheckVoltage = true;
        }
    }

    @Override
    public void onClick(View v) {
        // No ids are handled here; every click goes to the base class.
        switch (v.getId()) {
            default:
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void saveAddItem() {
        // itemDataOk stays false on any early return. The checks run in order (address, then the
        // voltage when required, then the live picture), and the first failure shows an alert and
        // stops.
        itemDataOk = false;
        checkRules();
        final String address = addressET.getText().toString().trim();
        final String result = resultIV.getText().toString().trim();
        final String selectType = ((RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId())).getText().toString().trim();
        if (CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "检测地点不能空");
            addressET.requestFocus();
            return;
        }
        final String voltageStr = voltageET.getText().toString().trim();
        double voltage = 0;
        if (needCheckVoltage) {
            if (CommUtils.isEmpty(voltageStr)) {
                VDNotic.alert(this, "电器设备对地电压不能空");
                voltageET.requestFocus();
                return;
            }
            // Double.valueOf accepts text such as 220 or 0.5; text such as 22o throws and is
            // reported as a bad format. When no voltage is required, voltage stays 0 and is never
            // stored.
            try {
                voltage = Double.valueOf(voltageStr);
            } catch (NumberFormatException e) {
                VDNotic.alert(this, "电器设备对地电压格式不正确");
                voltageET.requestFocus();
                return;
            }
        }

        if (CommUtils.isEmpty(livePicPath)) {
            VDNotic.alert(this, "请上传现场检测图");
            return;
        }

        // The live picture is scaled and watermarked into the cache directory only when it is
        // local and differs from the edited record's stored path, so re-saving an edited record
        // without a new picture keeps the existing file.
        TableB9Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        if (!livePicPath.startsWith("http") && (editing == null || !livePicPath.equals(editing.getLivePicPath()))) {
            File newImageFile = ImageUtils2.scale(Uri.parse(livePicPath), getCacheDir().getAbsolutePath(), this,
                    appContext.getWaterMarkText(this.getClass().getName() + livePicPath));
            livePicPath = newImageFile.getAbsolutePath();
        }

        TableB9Data tableData = new TableB9Data();
        tableData.setLivePicPath(livePicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestResult(result);
        tableData.setSelectResult(selectType);
        // Only the second choice gets a voltage; otherwise the record keeps whatever value a new
        // TableB9Data holds.
        if (needCheckVoltage) {
            tableData.setGroundVoltage(voltage);
        }

        // Replaces the edited slot or appends, then clears the index so that the next save adds a
        // new record.
        if (editListIndex != null) {
            table2DataList.set(editListIndex, tableData);
        } else {
            table2DataList.add(tableData);
        }
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    @Override
    protected void fillData() {

        // Replaces the whole list with records parsed from the entity's stored JSON and refreshes
        // the count and the adapter.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB9Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Runs both when focus is gained and when it is lost; an EditText with text marks the form
        // unsaved, and the result and voltage state are recomputed each time.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    /**
     * Writes the record count into the submit label, with 0 for a null list, and always refreshes
     * the adapter.
     */
    private void setBtnShow() {
        //button 显示
        if (subCountTV != null) {
            String size = "0";
            if (table2DataList != null) {
                size = table2DataList.size() + "";
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {
        // Returns false for a null or empty list; otherwise stores the list in entity as JSON.
        if (this.table2DataList == null || this.table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(this.table2DataList));
        return true;
    }

    /**
     * Position of the record loaded for editing, or null while a new record is being added.
     */
    private Integer editListIndex = null;

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB9Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Deleting the edited record clears the index, and deleting an earlier one shifts it
            // down. Example: while editing 4, deleting 2 leaves 3.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex--;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Deletes both picture files of the removed record, then collapses the top sheet and
            // runs submit.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            submit();
        }

        @Override
        public void editItem(int position) {
            // Set before setToUI so that the next save replaces this slot.
            editListIndex = position;
            TableB9Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            //进入预览
            TableB9Data t = table2DataList.get(position);
            // Reuses the intent that started this activity, so its extras go to the preview with
            // the record; putExtra needs the record to be Serializable or Parcelable.
            Intent intent = getIntent();
            intent.setClass(TableB9Activity.this, PreviewTableB9Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB9Activity.this, intent);
        }
    };

    /**
     * Only the two known choices are matched. Checking a radio button also runs checkRules through
     * onCheckedChanged, and then the voltage text and visibility are set explicitly. String
     * concatenation shows a stored 220 as 220.0. The stored result text is written last and
     * replaces what checkRules set.
     */
    private void setToUI(TableB9Data t) {
        addressET.setText(t.getTestAddress());
        if (getString(R.string.table_9select_result_1).equals(t.getSelectResult())) {
            type1.setChecked(true);
            voltageET.setText("");
            voltageDiv.setVisibility(View.GONE);
        } else if (getString(R.string.table_9select_result_2).equals(t.getSelectResult())) {
            type2.setChecked(true);
            voltageET.setText("" + t.getGroundVoltage());
            voltageDiv.setVisibility(View.VISIBLE);
        }
        resultIV.setText(t.getTestResult());

        livePicPath = t.getLivePicPath();
        if (!CommUtils.isEmpty(overallPicPath))
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        if (!CommUtils.isEmpty(livePicPath))
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        addItemBtn.setText("保存");
    }

    /**
     * Clears the form after a save; addToLocal runs first. Checking type1 can run checkRules, so
     * the result text, voltage input and visibility are reset after it, and both picture paths and
     * buttons go back to empty.
     */
    private void resetUI() {
        addToLocal();
        addressET.setText("");
        type1.setChecked(true);
        resultIV.setText("");
        voltageET.setText("");
        voltageDiv.setVisibility(View.GONE);
        overallPicPath = "";
        livePicPath = "";
        if (addBtnCIV1 != null)
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        if (addBtnCIV2 != null)
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        addItemBtn.setText("添加");
    }

    /**
     * Keeps the result text, voltage visibility and needCheckVoltage in step with the radio
     * choice.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkRules();
    }
}
