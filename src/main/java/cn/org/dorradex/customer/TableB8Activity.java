/*
 * Collects a list of test records for one form; each record holds an address, a device name that
 * is typed or picked from a popup list, a radio-button choice, a derived result text, two current
 * readings that are typed or picked from label chips, a remark and an overall picture. Radio,
 * focus and popup events run checkRules, which turns the checked button into the result text.
 * saveAddItem validates the form, prepares a newly chosen picture, and then appends the record or
 * replaces the one at editListIndex. The adapter callbacks delete, edit or preview records, and
 * fillData and checkData move the list to and from JSON in the inherited entity.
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

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB8Activity extends TableBActivity implements View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    /**
     * Shows table2DataList and reports delete, edit and preview taps back through
     * itemClickListener.
     */
    private TableB2Adapter adapter;

    /**
     * 地址
     */
    private AutoCompleteTextView addressET;
    /**
     * 被测设备名称
     */
    private AutoCompleteTextView nameET;
    /**
     * The text of its checked button drives checkRules and saveAddItem; resetUI checks type1 so
     * that one button stays checked after each save.
     */
    private RadioGroup selectResultRG;
    private RadioButton type1;
    private RadioButton type2;
    private RadioButton type3;
    private RadioButton type4;

    /**
     * 检测结果
     */
    private TextView resultIV;

    /**
     * 备注
     */
    private EditText remarkET;

    private ImageButton selectTypeIB;

    /**
     * Records from this session or loaded by fillData, which replaces the list object; setBtnShow
     * and checkData both allow for it being null.
     */
    private List<TableB7Data> table2DataList = new ArrayList<>();

    private boolean needCheck = true;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b8_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);

        addressET = findViewById(R.id.pv_tb_8_value1);
        nameET = findViewById(R.id.pv_tb_8_value2);
        selectResultRG = findViewById(R.id.pv_table_8_result_rg);
        type1 = findViewById(R.id.pv_table_8_result_rg_1);
        type2 = findViewById(R.id.pv_table_8_result_rg_2);
        type3 = findViewById(R.id.pv_table_8_result_rg_3);
        type4 = findViewById(R.id.pv_table_8_result_rg_4);

        resultIV = findViewById(R.id.pv_tb_8_value3);

        remarkET = findViewById(R.id.pv_tb_8_value11);

        selectTypeIB = findViewById(R.id.pv_tb_8_select_type);
        selectTypeIB.setOnClickListener(this);

        handler.sendEmptyMessageDelayed(2, 200);

        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);

        nameET.setOnFocusChangeListener(this);
        addressET.setOnFocusChangeListener(this);
        selectResultRG.setOnFocusChangeListener(this);
        selectResultRG.setOnCheckedChangeListener(this);

        // Options for the device popup; openSelectView reads back which one is checked.
        listType = ConfigData.getSelectDeviceType();

        findViewById(R.id.pv_tb_8_value1_tip).setOnClickListener(this);

        currentET = findViewById(R.id.pv_tb_7_value21);
        currentActET = findViewById(R.id.pv_tb_7_value22);
        aLabelsView = findViewById(R.id.labels_a);
        maLabelsView = findViewById(R.id.labels_ma);
        aLabelsView.setLabels(ConfigData.getTable7A());
        // Copies the tapped amp label into currentET and puts the cursor at the end; when no label
        // is left selected after the tap, the field is cleared instead.
        aLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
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
        // Same pattern for the mA labels, filling currentActET.
        maLabelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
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
     * Derives the result text from the label of the checked button, matched against string
     * resources: the first option gives the OK text, the fourth leaves the result blank, and any
     * other option gives the error text. Every call also clears isSaveData, which marks the form
     * as changed. It looks the button up by the checked id, so one button must be checked.
     */
    private void checkRules() {
        isSaveData = false;
        final String selectValue = ((RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId())).getText().toString().trim();
        if (getString(R.string.table_8select_result_1).equals(selectValue)) {
            resultIV.setText(getString(R.string.table_b_result_ok));
        } else if (getString(R.string.table_8select_result_4).equals(selectValue)) {
            resultIV.setText("");
        } else {
            resultIV.setText(getString(R.string.table_b_result_error));
        }
    }

    @Override
    public void onClick(View v) {
        // Handles this screen's popup and tip buttons; the base class still gets every click
        // afterwards, so its shared buttons keep working.
        switch (v.getId()) {
            case R.id.pv_tb_8_select_type:
                openSelectView();
                break;
            case R.id.pv_tb_8_value1_tip:
                mCurPopupWindow = showTipPopupWindow(v, getString(R.string.tip_pv_tb_8_value1));
                break;
            default:
                break;
        }
        super.onClick(v);
    }

    /**
     * Opens a popup at the bottom of the screen over listType. The callback copies the first
     * checked option into the name field and reruns checkRules; if no option is checked, nothing
     * changes.
     */
    private void openSelectView() {
        final SelectView selectView = new SelectView(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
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


    /**
     * Builds a record from the form and stores it. itemDataOk is cleared first, so an early return
     * leaves it false; it becomes true only after the list is updated and the form is reset. The
     * only required field is the overall picture.
     */
    @Override
    protected void saveAddItem() {
        itemDataOk = false;
        checkRules();
        final String name = nameET.getText().toString();
        final String address = addressET.getText().toString().trim();
        final String result = resultIV.getText().toString().trim();
        final String selectType = ((RadioButton) findViewById(selectResultRG.getCheckedRadioButtonId())).getText().toString().trim();
        final String remark = remarkET.getText().toString().trim();
        final String currentStr = currentET.getText().toString().trim();
        final String currentActStr = currentActET.getText().toString().trim();

        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }

        // A picture is scaled and watermarked into the cache directory only when it is local (does
        // not start with http) and differs from the stored path of the record being edited.
        // Example: when editing index 2 with its own path still in overallPicPath, scaling is
        // skipped and the existing file is kept.
        TableB7Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            File newImageFile = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), this,
                    appContext.getWaterMarkText(this.getClass().getName() + overallPicPath));
            overallPicPath = newImageFile.getAbsolutePath();
        }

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

        // With editListIndex set, the record replaces that slot; otherwise it is appended. The
        // index is then cleared so that the next save adds a new record.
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

        // Replaces the whole list with records parsed from the entity's stored JSON, then
        // refreshes the count and the adapter.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB7Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        // Runs both when focus is gained and when it is lost. An EditText with text marks the form
        // unsaved, and the result is recomputed for every view that has this listener.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    /**
     * Writes the record count into the submit label, using 0 for a null list. The adapter is
     * refreshed even when the label is absent.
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
        // A null or empty list returns false and writes nothing; otherwise the list is stored in
        // entity as JSON.
        if (this.table2DataList == null || this.table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(this.table2DataList));
        return true;
    }

    /**
     * Position of the record loaded into the form for editing, or null while a new record is being
     * added.
     */
    private Integer editListIndex = null;
    private List<SelectItemModel> listType = new ArrayList<>();

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB7Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps editListIndex on the same record: deleting the edited record clears it, and
            // deleting an earlier record shifts it down. Example: while editing 3, deleting 1
            // leaves 2.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex--;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Both picture files are deleted after the record leaves the list; then the top sheet
            // collapses and submit runs.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
            submit();
        }

        @Override
        public void editItem(int position) {
            // Set before setToUI so that the next saveAddItem replaces this slot.
            editListIndex = position;
            TableB7Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null) {
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            }
        }

        @Override
        public void onItemClick(int position) {
            //进入预览
            TableB7Data t = table2DataList.get(position);
            // Reuses the intent that started this activity, so its extras travel to the preview
            // along with the record; putExtra needs the record to be Serializable or Parcelable.
            Intent intent = getIntent();
            intent.setClass(TableB8Activity.this, PreviewTableB8Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB8Activity.this, intent);
        }
    };

    /**
     * Loads a record into the form. Checking a radio button fires onCheckedChanged and so
     * checkRules, which is why the stored result text is written afterwards. A stored choice that
     * matches none of the four leaves the current button as it is. overallPicPath is reassigned so
     * that saveAddItem can recognise an unchanged picture.
     */
    private void setToUI(TableB7Data t) {
        nameET.setText(t.getTestName());
        addressET.setText(t.getTestAddress());
        remarkET.setText(t.getRemark());
        currentET.setText(t.getCurrent() == null ? "" : t.getCurrent());
        currentActET.setText(t.getCurrentAct() != null ? t.getCurrentAct() : "");
        if (getString(R.string.table_8select_result_1).equals(t.getSelectResult())) {
            type1.setChecked(true);
        } else if (getString(R.string.table_8select_result_2).equals(t.getSelectResult())) {
            type2.setChecked(true);
        } else if (getString(R.string.table_8select_result_3).equals(t.getSelectResult())) {
            type3.setChecked(true);
        } else if (getString(R.string.table_8select_result_4).equals(t.getSelectResult())) {
            type4.setChecked(true);
        }
        resultIV.setText(t.getTestResult());

        overallPicPath = t.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath))
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        if (!CommUtils.isEmpty(livePicPath))
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());

        addItemBtn.setText("保存");
    }

    /**
     * Clears the form after a save; addToLocal runs before the fields are emptied. Checking type1
     * can trigger checkRules, so resultIV is cleared after it. Both picture paths are emptied and
     * the picture buttons go back to the add icon.
     */
    private void resetUI() {
        addToLocal();
        nameET.setText("");
        addressET.setText("");
        remarkET.setText("");
        currentActET.setText("");
        currentET.setText("");
        type1.setChecked(true);
        resultIV.setText("");
        overallPicPath = "";
        livePicPath = "";
        if (addBtnCIV1 != null)
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        if (addBtnCIV2 != null)
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        addItemBtn.setText("添加");
    }

    private EditText currentET;
    private EditText currentActET;
    private LabelsView aLabelsView;
    private LabelsView maLabelsView;


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Every radio change recomputes the result text.
        checkRules();
    }
}
