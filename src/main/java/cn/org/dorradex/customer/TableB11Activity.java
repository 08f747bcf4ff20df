/*
 * Collects a list of TableB11Data inspection entries, each with a location, one of six result
 * options and a required overall picture. Each of the six radio buttons reports to
 * onCheckedChanged, which keeps currentType on the last one checked. checkRules turns that
 * button's label into a result text, and saveAddItem validates the form, processes the picture,
 * then appends the entry or replaces the one at editListIndex. fillData and checkData move the
 * list to and from entity's check data as JSON, and the adapter callbacks delete, edit or preview
 * entries.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.b.TableB11Data;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB11Activity extends TableBActivity implements View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    private AutoCompleteTextView addressET;
    private RadioButton type1;
    private RadioButton type2;
    private RadioButton type3;
    private RadioButton type4;
    private RadioButton type5;
    private RadioButton type6;
    private TextView resultIV;
    private TableB2Adapter adapter;
    /**
     * The result button last checked; checkRules and saveAddItem read the selected label from it,
     * and onCheckedChanged moves it.
     */
    private CompoundButton currentType;
    private List<TableB11Data> table2DataList = new ArrayList<TableB11Data>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pv_tb_11_value1_tip:
                // The tip icon opens a popup with the location hint, kept in mCurPopupWindow;
                // super.onClick still runs afterwards.
                mCurPopupWindow = showTipPopupWindow(v, getString(R.string.tip_pv_tb_11_value1));
                break;
        }
        super.onClick(v);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b11_activity;
    }


    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = (AutoCompleteTextView) findViewById(R.id.pv_tb_11_value1);
        type1 = (RadioButton) findViewById(R.id.pv_table_11_result_rg_1);
        // Each button is registered on its own so that onCheckedChanged can move currentType
        // whichever one is checked.
        type1.setOnCheckedChangeListener(this);
        type2 = (RadioButton) findViewById(R.id.pv_table_11_result_rg_2);
        type2.setOnCheckedChangeListener(this);
        type3 = (RadioButton) findViewById(R.id.pv_table_11_result_rg2_3);
        type3.setOnCheckedChangeListener(this);
        type4 = (RadioButton) findViewById(R.id.pv_table_11_result_rg2_4);
        type4.setOnCheckedChangeListener(this);
        type5 = (RadioButton) findViewById(R.id.pv_table_11_result_rg2_5);
        type5.setOnCheckedChangeListener(this);
        type6 = (RadioButton) findViewById(R.id.pv_table_11_result_rg2_6);
        type6.setOnCheckedChangeListener(this);
        resultIV = (TextView) findViewById(R.id.pv_tb_11_value3);
        handler.sendEmptyMessageDelayed(2, 200);

        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
        addressET.setOnFocusChangeListener(this);
        // Starts on type1, so a form that has not been touched yet counts as the first option.
        currentType = type1;
        findViewById(R.id.pv_tb_11_value1_tip).setOnClickListener(this);
        addToKeywordsListener(addressET);
    }

    /**
     * Only the first option's label gives the ok result; each of the other five gives the error
     * result. Every call also clears isSaveData.
     */
    private void checkRules() {
        isSaveData = false;
        String selectValue = currentType.getText().toString().trim();
        if (getString(R.string.table_11select_result_1).equals(selectValue)) {
            resultIV.setText(getString(R.string.table_b_result_ok));
        } else {
            resultIV.setText(getString(R.string.table_b_result_error));
        }
    }

    @Override
    protected void saveAddItem() {
        itemDataOk = false;
        // Runs first so the result text matches currentType before it is read.
        checkRules();

        String address = addressET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        String selectType = currentType.getText().toString().trim();
        // The second selection is stored as an empty string.
        String selectType2 = "";

        if (CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "检测位置不能空");
            addressET.requestFocus();
            return;
        }
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }

        TableB11Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // A local picture is scaled and watermarked into the cache directory; http paths, and the
        // unchanged path of the entry being edited, are kept so an edit does not process the same
        // file again.
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText((getClass().getName() + overallPicPath)))
                    .getAbsolutePath();
        }

        TableB11Data tableData = new TableB11Data();
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestResult(result);
        tableData.setSelectResult(selectType);
        tableData.setSelectResult2(selectType2);

        // A fresh object is built either way, so editing replaces the list slot rather than
        // changing the old entry.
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

    /**
     * Position of the entry being edited, or null when the next save should append; shifted on
     * deletes and cleared after each save.
     */
    private Integer editListIndex = null;


    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB11Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps the index on the same entry: deleting it ends the edit, and deleting an
            // earlier one shifts it down. Example: editing 2 and deleting 0 leaves 1.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex--;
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
            TableB11Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            TableB11Data t = table2DataList.get(position);
            // Adds householdType to this activity's own intent, which keeps its existing extras,
            // before the preview screen opens.
            Intent intent = getIntent();
            intent.putExtra("householdType", householdType);
            intent.setClass(TableB11Activity.this, PreviewTableB11Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB11Activity.this, intent);
        }
    };

    @Override
    protected void fillData() {
        // Parses the stored JSON check data back into entries, the reverse of checkData.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB11Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // checkRules runs on every focus change of the address field, whether it gains or loses
        // focus.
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

    private void setToUI(TableB11Data t) {
        addressET.setText(t.getTestAddress());

        // Checking the matched button fires onCheckedChanged, which moves currentType to it; a
        // label matching none of the six leaves the selection as it was.
        if (getString(R.string.table_11select_result_1).equals(t.getSelectResult())) {
            type1.setChecked(true);
        } else if (getString(R.string.table_11select_result_2).equals(t.getSelectResult())) {
            type2.setChecked(true);
        } else if (getString(R.string.table_11select_result_3).equals(t.getSelectResult())) {
            type3.setChecked(true);
        } else if (getString(R.string.table_11select_result_4).equals(t.getSelectResult())) {
            type4.setChecked(true);
        } else if (getString(R.string.table_11select_result_5).equals(t.getSelectResult())) {
            type5.setChecked(true);
        } else if (getString(R.string.table_11select_result_6).equals(t.getSelectResult())) {
            type6.setChecked(true);
        }
        resultIV.setText(t.getTestResult());

        // The stored path becomes the current picture, so saveAddItem sees it unchanged and skips
        // rescaling.
        overallPicPath = t.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }

        addItemBtn.setText("保存");
    }

    private void resetUI() {
        addToLocal();
        addressET.setText("");
        // Checking type1 goes through onCheckedChanged, so currentType also returns to type1.
        type1.setChecked(true);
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
    public boolean checkData() {
        // An empty or null list fails the check and leaves entity unchanged; otherwise the list is
        // serialized to JSON into entity.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    // Keeps only one of the result buttons checked at a time.
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Example: with type1 current, checking type3 unchecks type1, which calls this method
        // again for type1; that inner call finds type1 already unchecked, so no more callbacks
        // fire. currentType then becomes type3, which is already checked.
        currentType.setChecked(false);
        currentType = buttonView;
        currentType.setChecked(isChecked);
    }
}
