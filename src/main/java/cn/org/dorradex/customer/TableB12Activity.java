/*
 * Builds and edits a list of inspection rows. Each row holds a test location, a chosen result
 * option, a derived result text, a remark and an overall-appearance picture, and the list is
 * stored as JSON on the inherited entity. setAfter binds the views and listeners, and every focus
 * or radio change runs checkRules to recompute the result text and whether a location is required.
 * saveAddItem validates the form, scales a newly picked local picture, then replaces the row being
 * edited or appends a new one before resetUI clears the form. The adapter callbacks delete a row,
 * load it for editing or open a preview, keeping editListIndex aligned with list positions.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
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

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB12Activity extends TableBActivity implements
        View.OnFocusChangeListener, RadioGroup.OnCheckedChangeListener {

    private EditText addressET;
    private RadioGroup selectResultRG;
    private RadioButton type1, type2, type3, type4, type5;
    private TextView resultIV;
    private EditText remarkET;
    private List<TableB7Data> table2DataList = new ArrayList<>();
    private TableB2Adapter adapter;
    /**
     * Position in table2DataList of the row currently loaded into the form; null means the next
     * save appends instead of replacing.
     */
    private Integer editListIndex = null;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b12_activity;
    }

    @Override
    protected void setAfter(Bundle mSavedInstanceState) {
        super.setAfter(mSavedInstanceState);
        addressET = (EditText) findViewById(R.id.pv_tb_12_value1);
        selectResultRG = (RadioGroup) findViewById(R.id.pv_table_12_result_rg);
        type1 = (RadioButton) findViewById(R.id.pv_table_12_result_rg_1);
        type2 = (RadioButton) findViewById(R.id.pv_table_12_result_rg_2);
        type3 = (RadioButton) findViewById(R.id.pv_table_12_result_rg_3);
        type4 = (RadioButton) findViewById(R.id.pv_table_12_result_rg_4);
        type5 = (RadioButton) findViewById(R.id.pv_table_12_result_rg_5);
        resultIV = (TextView) findViewById(R.id.pv_tb_12_value3);
        handler.sendEmptyMessageDelayed(2, 200);
        adapter = new TableB2Adapter<>(this, itemClickListener);
        recyclerView.setAdapter(adapter);
        addressET.setOnFocusChangeListener(this);
        selectResultRG.setOnFocusChangeListener(this);
        selectResultRG.setOnCheckedChangeListener(this);
        remarkET = (EditText) findViewById(R.id.pv_tb_12_value13);
        // Options for the remark picker; SelectView marks the chosen entries as checked, and the
        // callback below reads that flag back.
        list13Values = ConfigData.getTable12Values13();
        findViewById(R.id.pv_tb_12_select_13).setOnClickListener(new View
                .OnClickListener() {
            @Override
            public void onClick(View v) {
                openSelectView();
            }
        });
    }

    private List<SelectItemModel> list13Values = new ArrayList<>();

    private void openSelectView() {
        SelectView selectView = new SelectView<>(this, new PopuCallback() {

            @Override
            public void callBack(Object obj) {
                // The first checked option wins; if none is checked the remark text is left as it
                // was.
                for (SelectItemModel selectItemModel : list13Values) {
                    if (selectItemModel.isChecked()) {
                        remarkET.setText("" + selectItemModel.getSelectValue());
                        break;
                    }
                }
            }
        }, list13Values, false);
        selectView.showAtLocation((View) findViewById(R
                .id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * False only while option 5 is selected, which lets saveAddItem accept an empty location.
     */
    private boolean needCheck = true;

    /**
     * Maps the selected option to a result by comparing the button's displayed text with string
     * resources: option 1 gives the ok text, option 5 gives an empty result and turns off the
     * location check, and options 2 to 4 give the error text. Relabelling a button without
     * updating the matching string changes which branch applies.
     */
    private void checkRules() {
        isSaveData = false;
        needCheck = true;
        int index = selectResultRG.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(index);
        String text = rb.getText().toString().trim();
        if (getString(R.string.table_12select_result_1).equals(text)) {
            resultIV.setText(getString(R.string.table_b_result_ok));
        } else if (getString(R.string.table_12select_result_5).equals(text)) {
            resultIV.setText("");
            needCheck = false;
        } else {
            resultIV.setText(getString(R.string.table_b_result_error));
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
        super.onClick(v);
    }

    private TableB2Adapter.DelItemClickListener itemClickListener =
            new TableB2Adapter.DelItemClickListener() {
                @Override
                public void delItem(int index) {
                    // After removal, later rows shift down by one, so an edit index past the
                    // deleted row is decremented. For example, editing row 3 and deleting row 1
                    // leaves the form pointing at row 2. Deleting the edited row itself ends edit
                    // mode.
                    TableB7Data data = table2DataList.get(index);
                    table2DataList.remove(data);
                    if (editListIndex != null) {
                        if (editListIndex == index) {
                            editListIndex = null;
                        } else if (editListIndex > index) {
                            editListIndex = editListIndex - 1;
                        }
                    }
                    setBtnShow();
                    adapter.myNotify(table2DataList);
                    // The row's picture files are removed only after the row has left the list,
                    // and submit then persists the shorter list.
                    DataFileUtil.deleteFile(data.getLivePicPath());
                    DataFileUtil.deleteFile(data.getOverallPicPath());
                    if (topSheetDiv != null) {
                        TopSheetBehavior.from(topSheetDiv).setState(
                                TopSheetBehavior.STATE_COLLAPSED);
                    }
                    submit();
                }

                @Override
                public void editItem(int index) {
                    // Loads the row into the form; the next saveAddItem overwrites this same
                    // position.
                    editListIndex = index;
                    TableB7Data data = table2DataList.get(index);
                    setToUI(data);
                    if (topSheetDiv != null) {
                        TopSheetBehavior.from(topSheetDiv).setState(
                                TopSheetBehavior.STATE_COLLAPSED);
                    }
                }

                @Override
                public void onItemClick(int index) {
                    TableB7Data data = table2DataList.get(index);
                    // Reuses the activity's own intent, so any extras it already carries travel
                    // along with the row and household type.
                    Intent intent = getIntent();
                    intent.putExtra("householdType", householdType);
                    intent.setClass(TableB12Activity.this, PreviewTableB12Activity.class);
                    intent.putExtra("tableBData", data);
                    UIHelper.startActivity(TableB12Activity.this, intent);
                }
            };

    @Override
    protected void saveAddItem() {
        // Stays false on every early return, so itemDataOk is true only once a row was actually
        // stored.
        itemDataOk = false;
        checkRules();
        String address = addressET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        String remark = remarkET.getText().toString().trim();
        int index = selectResultRG.getCheckedRadioButtonId();
        RadioButton rb = (RadioButton) findViewById(index);
        String selectType = rb.getText().toString().trim();


        // Runs checkRules first so needCheck and the result text reflect the current selection
        // before validation.
        if (needCheck && CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "检测位置不能空");
            addressET.requestFocus();
            return;
        }
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }
        TableB7Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // Scales and watermarks only a local path that differs from the edited row's stored
        // picture. Remote http paths and an unchanged picture of the edited row are kept as they
        // are.
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath),
                    this.getCacheDir().getAbsolutePath(), this, appContext
                            .getWaterMarkText(this.getClass()
                                    .getName() + overallPicPath)).getAbsolutePath();
        }
        // A fresh object replaces the old row, so any field not set here, such as the live picture
        // path, is not carried over from the edited row.
        TableB7Data b2Data = new TableB7Data();
        b2Data.setOverallPicPath(overallPicPath);
        b2Data.setTestAddress(address);
        b2Data.setTestDevices(selectDevice);
        b2Data.setTestResult(result);
        b2Data.setSelectResult(selectType);
        b2Data.setRemark(remark);
        if (editListIndex != null) {
            table2DataList.set(editListIndex, b2Data);
        } else {
            table2DataList.add(b2Data);
        }
        // Edit mode ends before the form is reset, so the next save appends.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    @Override
    protected void fillData() {
        // Replaces the whole list with the rows parsed from the entity's stored JSON; setBtnShow
        // then refreshes the count and the adapter.
        table2DataList = UIHelper.getGsonToList(entity
                .getCheckData(), TableB7Data.class);
        setBtnShow();
    }

    @Override
    public boolean checkData() {
        // An empty or missing list fails the check and leaves the entity's stored data untouched.
        if (table2DataList == null || table2DataList.size() == 0) {
            return false;
        }
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Typing into a non-empty text field marks the form as unsaved; checkRules runs on every
        // focus change regardless.
        if (v instanceof EditText) {
            String data = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(data)) {
                isSaveData = false;
            }
        }
        checkRules();
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        checkRules();
    }

    private void setBtnShow() {
        // The counter shows "0" when the list is null, and the adapter is notified even when the
        // counter view is absent.
        String countNum = "0";
        if (subCountTV != null) {
            if (table2DataList != null) {
                countNum = table2DataList.size() + "";
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), countNum));
        }
        adapter.myNotify(table2DataList);
    }

    private void setToUI(TableB7Data data) {
        addressET.setText(data.getTestAddress());
        // Selects the radio button whose text equals the stored option. If nothing matches, the
        // previous selection stays, and a changed selection fires checkRules through
        // onCheckedChanged.
        if (getString(R.string.table_12select_result_1).equals(data
                .getSelectResult())) {
            type1.setChecked(true);
        } else if (getString(R.string.table_12select_result_2).equals(data
                .getSelectResult())) {
            type2.setChecked(true);
        } else if (getString(R.string.table_12select_result_3).equals(data
                .getSelectResult())) {
            type3.setChecked(true);
        } else if (getString(R.string.table_12select_result_4).equals(data
                .getSelectResult())) {
            type4.setChecked(true);
        } else if (getString(R.string.table_12select_result_5).equals(data
                .getSelectResult())) {
            type5.setChecked(true);
        }

        remarkET.setText(data.getRemark());
        // Set after the radio selection so the stored result text overrides whatever checkRules
        // just wrote.
        resultIV.setText(data.getTestResult());
        overallPicPath = data.getOverallPicPath();
        if (!CommUtils.isEmpty(overallPicPath)) {
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        }
        // The live picture path is not read from the row, so this shows whatever path the field
        // already holds.
        if (!CommUtils.isEmpty(livePicPath)) {
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        }
        addItemBtn.setText("保存");
    }

    private void resetUI() {
        // addToLocal is called while the just-saved values are still in the fields, before they
        // are cleared.
        addToLocal();
        // Restores the defaults: a preset location text and option 1. Option 1 ensures a checked
        // button exists for checkRules, and the result text is cleared afterwards.
        addressET.setText("浴室");
        remarkET.setText("");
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
        // Switches the button label back to add mode, undoing the save label set by setToUI.
        addItemBtn.setText("添加");
    }
}
