/*
 * Activity that records a list of TableB7Data entries through a form and keeps that list in the
 * inherited entity as JSON. fillData loads the list and checkData writes it back. saveAddItem
 * validates the form, builds an entry and either appends it or replaces the one at editListIndex,
 * then clears the form. The adapter's callbacks delete, edit or preview entries, so table2DataList
 * and editListIndex are the shared state every path must keep in step. Focus and radio changes
 * rerun checkRules, which keeps the result text in line with the chosen radio option.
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
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.ConfigData;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.b.TableB7Data;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import com.donkingliang.labels.LabelsView;
import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB7Activity extends TableBActivity
        implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Shows table2DataList; setBtnShow pushes each new version of the list into it through
     * myNotify.
     */
    private TableB2Adapter adapter;
    /**
     * Replaced wholesale by fillData, so it can become null there; setBtnShow and checkData guard
     * against null, but the index-based callbacks do not.
     */
    private List<TableB7Data> table2DataList = new ArrayList<>();

    private AutoCompleteTextView addressET;
    private AutoCompleteTextView nameET;
    private EditText currentET;
    private EditText currentActET;
    private RadioGroup selectResultRG;
    private RadioButton type1, type2, type3, type4;
    private TextView resultIV;
    private EditText remarkET;
    private ImageButton selectTypeIB;
    /**
     * Position in table2DataList of the entry being edited, or null when the form adds a new
     * entry. saveAddItem uses it to choose set over add, and delItem shifts it when an earlier
     * entry is removed.
     */
    private Integer editListIndex = null;
    /**
     * Option list given to SelectView; after the popup closes, the first entry marked checked
     * supplies the name text.
     */
    private List<SelectItemModel> listType = new ArrayList<>();
    private LabelsView aLabelsView;
    private LabelsView maLabelsView;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b7_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addressET = findViewById(R.id.pv_tb_7_value1);
        nameET = findViewById(R.id.pv_tb_7_value2);
        currentET = findViewById(R.id.pv_tb_7_value21);
        currentActET = findViewById(R.id.pv_tb_7_value22);
        selectResultRG = findViewById(R.id.pv_table_7_result_rg);
        type1 = findViewById(R.id.pv_table_7_result_rg_1);
        type2 = findViewById(R.id.pv_table_7_result_rg_2);
        type3 = findViewById(R.id.pv_table_7_result_rg_3);
        type4 = findViewById(R.id.pv_table_7_result_rg_4);
        resultIV = findViewById(R.id.pv_tb_7_value3);
        remarkET = findViewById(R.id.pv_tb_7_value11);
        selectTypeIB = findViewById(R.id.pv_tb_7_select_type);
        selectTypeIB.setOnClickListener(this);
        // Schedules message 2 on the inherited handler 200 ms later; what it triggers is decided
        // by that handler, not here.
        handler.sendEmptyMessageDelayed(2, 200);
        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);
        nameET.setOnFocusChangeListener(this);
        addressET.setOnFocusChangeListener(this);
        // Every focus change and every radio change goes through checkRules, so resultIV is
        // recomputed whenever the form is touched.
        selectResultRG.setOnFocusChangeListener(this);
        selectResultRG.setOnCheckedChangeListener(this);
        listType = ConfigData.getSelectDeviceType7();
        findViewById(R.id.pv_tb_7_value1_tip).setOnClickListener(this);
        aLabelsView = findViewById(R.id.labels_a);
        maLabelsView = findViewById(R.id.labels_ma);
        aLabelsView.setLabels(ConfigData.getTable7A());
        aLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The count is read after the click, so it tells whether a label is still
                // selected: if so its text goes into currentET with the cursor moved to the end,
                // otherwise the field is cleared.
                int count = aLabelsView.getSelectLabelDatas().size();
                if (count > 0) {
                    currentET.setText(data.toString());
                    currentET.setSelection(currentET.getText().toString().length());
                } else {
                    currentET.setText("");
                }
            }
        });
        maLabelsView.setLabels(ConfigData.getTable7mA());

        maLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Same rule as the first label list, applied to currentActET.
                int count = maLabelsView.getSelectLabelDatas().size();
                if (count > 0) {
                    currentActET.setText(data.toString());
                    currentActET.setSelection(currentActET.getText().toString().length());
                } else {
                    currentActET.setText("");
                }
            }
        });
        addToKeywordsListener(addressET);
        addToKeywordsListener(nameET);
    }


    /**
     * Marks the form as unsaved, then sets resultIV to the ok text only when the checked radio
     * button's text equals table_7select_result_1; any of the other three options gives the error
     * text. It looks the button up by the group's checked id, so it relies on one button being
     * checked.
     */
    private void checkRules() {

        isSaveData = false;
        String selectValue = ((RadioButton)findViewById(selectResultRG.getCheckedRadioButtonId()))
                .getText().toString().trim();

        if(getString(R.string.table_7select_result_1).equals(selectValue)){
            resultIV.setText(getString(R.string.table_b_result_ok));
        }else{
            resultIV.setText(getString(R.string.table_b_result_error));
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pv_tb_7_select_type:
                openSelectView();
                break;
            case R.id.pv_tb_7_value1_tip:
                mCurPopupWindow = showTipPopupWindow(v, getString(R.string.tip_pv_tb_7_value1));
                break;
        }
        // Runs after the local cases, so the base class still sees every click, including the two
        // handled here.
        super.onClick(v);
    }

    private void openSelectView() {
        SelectView selectView = new SelectView(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                // Takes only the first checked option, copies its value into nameET and recomputes
                // the result. If nothing is checked, the form is left unchanged.
                for (SelectItemModel s : listType) {
                    if (s.isChecked()) {
                        nameET.setText("" + s.getSelectValue());
                        checkRules();
                        break;
                    }
                }
            }
        }, listType, false);
        selectView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void saveAddItem() {
        // Stays false on every early return, so callers can tell whether the entry was actually
        // stored.
        itemDataOk = false;

        // Runs first so resultIV matches the current radio choice before its text is read below.
        checkRules();
        String name = nameET.getText().toString();
        String address = addressET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        String selectType = ((RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId()))
                .getText().toString().trim();
        String remark = remarkET.getText().toString().trim();
        String currentStr = currentET.getText().toString().trim();
        String currentActStr = currentActET.getText().toString().trim();

        // Only the address and the overall picture are required; the other fields may be empty.
        if (CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "检测地点不能空");
            addressET.requestFocus();
            return;
        }

        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }

        // When editing, this is the stored entry, used to see whether the picture was changed.
        TableB7Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // Scales and watermarks only a local picture that differs from the one already stored on
        // the edited entry. An http path, or an unchanged path such as one set by setToUI, is kept
        // as is, so a picture is not processed twice. If scaling throws, the original path is
        // kept.
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            try {
                overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath),
                        getCacheDir().getAbsolutePath(),
                        this, appContext.getWaterMarkText(this.getClass().getName() + overallPicPath))
                        .getAbsolutePath();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A fresh object replaces the old entry rather than updating it, so fields not set here
        // are not carried over from the edited entry.
        TableB7Data tableData = new TableB7Data();
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestName(name);
        tableData.setRemark(remark);
        tableData.setTestResult(result);
        tableData.setSelectResult(selectType);
        tableData.setCurrent(currentStr);
        tableData.setCurrentAct(currentActStr);
        if (this.editListIndex != null) {
            table2DataList.set(editListIndex, tableData);
        } else {
            table2DataList.add(tableData);
        }
        // Clears edit mode before resetUI, so the next save appends again.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    @Override
    protected void fillData() {
        // Replaces the list object itself, so any earlier entries or edits in memory are dropped.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB7Data.class);
        setBtnShow();
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Only non-empty text fields mark the form unsaved; the result is recomputed for every
        // view, including the radio group.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    /**
     * Shows the entry count in the button text, "0" when the list is null, then refreshes the
     * adapter.
     */
    private void setBtnShow() {
        if (subCountTV != null) {

            String isHas = "0";
            if (table2DataList != null) {
                isHas = table2DataList.size() + "";
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), isHas));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {

        // An empty or null list fails the check and leaves the entity's stored data untouched.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        }

        // The reverse of fillData: the whole list is stored back as one JSON string.
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB7Data t = table2DataList.get(position);
            // Keeps editListIndex pointing at the same entry. Deleting the edited entry ends edit
            // mode. Deleting an earlier one shifts the index down, for example editing 3 and
            // deleting 1 gives 2. Deleting a later one leaves it unchanged.
            table2DataList.remove(t);
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex = editListIndex - 1;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // The entry's picture files are deleted after it leaves the list, and then submit runs
            // with the shortened list.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            submit();
        }

        @Override
        public void editItem(int position) {
            // Sets edit mode first so the next saveAddItem replaces this position instead of
            // appending.
            editListIndex = position;
            TableB7Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            TableB7Data t = table2DataList.get(position);
            // Reuses the activity's own intent, changing its target class and adding the entry as
            // the "tableBData" extra before starting the preview.
            Intent intent = getIntent();
            intent.setClass(TableB7Activity.this, PreviewTableB7Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB7Activity.this, intent);
        }
    };

    private void setToUI(TableB7Data t) {
        nameET.setText(t.getTestName());
        addressET.setText(t.getTestAddress());
        remarkET.setText(t.getRemark());
        // Null current values become empty text so the fields never display null.
        currentET.setText(t.getCurrent() == null ? "" : t.getCurrent());
        currentActET.setText(t.getCurrentAct() == null ? "" : t.getCurrentAct());

        // Checks the radio button whose text matches the stored choice; an unmatched value leaves
        // the current selection unchanged. The trim calls assume getSelectResult is not null.
        if (getString(R.string.table_7select_result_1).equals(t.getSelectResult().trim())) {
            type1.setChecked(true);
        } else if (getString(R.string.table_7select_result_2).equals(t.getSelectResult().trim())) {
            type2.setChecked(true);
        } else if (getString(R.string.table_7select_result_3).equals(t.getSelectResult().trim())) {
            type3.setChecked(true);
        } else if (getString(R.string.table_7select_result_4).equals(t.getSelectResult().trim())) {
            type4.setChecked(true);
        }

        resultIV.setText(t.getTestResult());

        // Restoring the stored path lets saveAddItem recognise an unchanged picture and skip
        // scaling it again.
        overallPicPath = t.getOverallPicPath();

        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }

        // Uses the activity's current livePicPath field, because the entry's own live picture path
        // is not copied back into it here.
        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        }
        // The button label shows edit mode; resetUI switches it back.
        addItemBtn.setText("保存");
    }

    private void resetUI() {
        // Runs the inherited addToLocal before any field is cleared.
        addToLocal();
        nameET.setText("");
        addressET.setText("");
        remarkET.setText("");
        // Puts the radio group back on the first option, whose result is ok, so the form returns
        // to its default state.
        type1.setChecked(true);
        resultIV.setText("");
        currentActET.setText("");
        currentET.setText("");
        // Clearing both paths means the next entry must get its overall picture again before it
        // can be saved.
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


    /**
     * Any change of radio choice updates resultIV straight away.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkRules();
    }
}
