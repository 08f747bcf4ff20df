/*
 * Collects a list of TableB10Data inspection entries on one form screen. Each entry holds a
 * location, a choice from a radio group, an optional voltage value and a required overall picture.
 * checkRules turns the checked button into a result text and shows or hides the voltage field.
 * saveAddItem validates the form, processes the picture, then appends the entry or replaces the
 * one chosen for editing. fillData and checkData load the list from entity's check data and write
 * it back as JSON, while the adapter callbacks delete, edit or preview entries, with editListIndex
 * linking an edit in progress to its list position.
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
import cn.org.dorradex.model.b.TableB10Data;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB10Activity extends TableBActivity implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Wrapper around the voltage input; checkRules and setToUI hide it for the first result option
     * and show it otherwise.
     */
    private View currentDiv;
    private AutoCompleteTextView addressET;
    private RadioGroup selectResultRG;
    private RadioButton type1;
    private RadioButton type2;
    private TextView resultIV;
    private AutoCompleteTextView currentET;
    private TableB2Adapter adapter;
    /**
     * Entries shown by the adapter; fillData replaces the whole list, and setBtnShow and checkData
     * both treat a null list as empty.
     */
    private List<TableB10Data> table2DataList = new ArrayList<TableB10Data>();
    /**
     * Position of the entry being edited, or null when the next save should append; cleared after
     * each save and shifted when an earlier entry is deleted.
     */
    private Integer editListIndex = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b10_activity;
    }

    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = (AutoCompleteTextView) findViewById(R.id.pv_tb_10_value1);
        selectResultRG = (RadioGroup) findViewById(R.id.pv_table_10_result_rg);
        type1 = (RadioButton) findViewById(R.id.pv_table_10_result_rg_1);
        type2 = (RadioButton) findViewById(R.id.pv_table_10_result_rg_2);
        resultIV = (TextView) findViewById(R.id.pv_tb_10_value3);
        currentDiv = findViewById(R.id.pv_tb_10_value2_div);
        currentET = (AutoCompleteTextView) findViewById(R.id.pv_tb_10_value2);
        handler.sendEmptyMessageDelayed(2, 200);
        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
        // Leaving the address field or changing the choice reruns checkRules, so the result text
        // and voltage field stay in step with the radio buttons.
        addressET.setOnFocusChangeListener(this);
        selectResultRG.setOnFocusChangeListener(this);
        selectResultRG.setOnCheckedChangeListener(this);

        addToKeywordsListener(addressET);
        addToKeywordsListener(currentET);
    }



    /**
     * Set by checkRules: true when any option other than the first is checked, meaning the voltage
     * value is required and stored.
     */
    private boolean needCheck = false;

    /**
     * Compares the checked button's label text, not its id, with the first result string; any
     * other label gives the error result. Every call also clears isSaveData, so the form counts as
     * changed.
     */
    private void checkRules() {
        isSaveData = false;
        RadioButton rb = (RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId());
        String selectValue = rb.getText().toString().trim();
        if (getString(R.string.table_10select_result_1).equals(selectValue)) {
            resultIV.setText(getString(R.string.table_b_result_ok));
            currentDiv.setVisibility(View.GONE);
            needCheck = false;
        } else {
            resultIV.setText(getString(R.string.table_b_result_error));
            currentDiv.setVisibility(View.VISIBLE);
            needCheck = true;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        }
        super.onClick(v);
    }

    @Override
    protected void saveAddItem() {
        // Stays false on any validation failure below and becomes true only after the entry is
        // stored and the form reset.
        itemDataOk = false;
        // Runs first so the result text and needCheck match the current selection before they are
        // read.
        checkRules();

        String address = addressET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        RadioButton rb = (RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId());
        String selectType = rb.getText().toString().trim();

        if (CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "检测地点不能空");
            addressET.requestFocus();
            return;
        }
        String currentStr = currentET.getText().toString().trim();
        if (needCheck) {
            if (CommUtils.isEmpty(currentStr)) {
                VDNotic.alert(this, "电器设备对地电压不能空");
                currentET.requestFocus();
                return;
            }
        }
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }

        TableB10Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // A local picture is scaled and watermarked into the cache directory, with watermark text
        // built from the class name plus the path. http paths, and the unchanged path of the entry
        // being edited, are kept as they are, so re-saving an edit does not process the same file
        // twice.
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText((getClass().getName() + overallPicPath)))
                    .getAbsolutePath();
        }
        TableB10Data tableData = new TableB10Data();
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestResult(result);
        tableData.setSelectResult(selectType);

        // The voltage is stored only for the error result; for the ok result the field stays unset
        // on the new object.
        if (needCheck) {
            tableData.setMaxCurrent(currentStr);
        }

        // A fresh object is built either way, so editing replaces the list slot rather than
        // changing the old entry.
        if (editListIndex != null) {
            table2DataList.set(editListIndex, tableData);
        } else {
            table2DataList.add(tableData);
        }
        // The index is cleared before resetUI so the next save appends; setBtnShow refreshes the
        // count and adapter with the updated list.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }


    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB10Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps editListIndex on the same entry: deleting that entry ends the edit, and
            // deleting an earlier one shifts it down. Example: editing index 3 and deleting index
            // 1 leaves editListIndex at 2.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex = editListIndex - 1;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // The removed entry's picture files are deleted after the list is updated, and submit
            // then runs with the shorter list.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            submit();
        }

        @Override
        public void editItem(int position) {
            // Recording the position makes the next saveAddItem overwrite this entry instead of
            // appending.
            editListIndex = position;
            TableB10Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            TableB10Data t = table2DataList.get(position);
            // Reuses this activity's own intent, so its existing extras go to the preview screen
            // along with the selected entry.
            Intent intent = getIntent();
            intent.setClass(TableB10Activity.this, PreviewTableB10Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB10Activity.this, intent);
        }
    };

    @Override
    protected void fillData() {
        // Parses the stored JSON check data back into entries, the reverse of checkData.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB10Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // checkRules runs on every focus change, whether the view is gaining or losing focus.
        if (v instanceof EditText) {
            EditText et = (EditText) v;
            String s = et.getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    /**
     * Writes the entry count into the save-list string, using 0 for a null list, then pushes the
     * list to the adapter.
     */
    private void setBtnShow() {
        if (subCountTV != null) {
            String size = "0";
            if (table2DataList != null) {
                size = "" + table2DataList.size();
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {
        // An empty or null list fails the check and leaves entity unchanged; otherwise the list is
        // serialized to JSON into entity.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    private void setToUI(TableB10Data t) {
        addressET.setText(t.getTestAddress());

        // The option is matched by stored label text; a label matching neither option leaves the
        // current selection and voltage field as they were.
        if (getString(R.string.table_10select_result_1).equals(t.getSelectResult())) {
            type1.setChecked(true);
            currentET.setText("");
            currentDiv.setVisibility(View.GONE);
        } else if (getString(R.string.table_10select_result_2).equals(t.getSelectResult())) {
            type2.setChecked(true);
            currentDiv.setVisibility(View.VISIBLE);
            currentET.setText("" + t.getMaxCurrent());
        }
        resultIV.setText(t.getTestResult());

        // The stored path becomes the current picture, so saveAddItem sees it unchanged and skips
        // rescaling.
        overallPicPath = t.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        } else {
            if (addBtnCIV1 != null) {
                addBtnCIV1.setImageResource(R.drawable.pv_jia);
            }
        }

        addItemBtn.setText("保存");
    }

    /**
     * Runs after every successful save: calls the inherited addToLocal, then returns the form to
     * the first option with the voltage field hidden and both picture paths blank.
     */
    private void resetUI() {
        addToLocal();
        addressET.setText("");
        type1.setChecked(true);
        resultIV.setText("");
        currentET.setText("");
        currentDiv.setVisibility(View.GONE);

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
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkRules();
    }
}
