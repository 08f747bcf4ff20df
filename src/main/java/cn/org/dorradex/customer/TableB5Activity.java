/*
 * Activity where the user records rows of a height check, each with a name, a location picked from
 * four fixed choices, a typed height, a derived pass/fail result and two photos. checkRules
 * recomputes the result whenever the height text, a field's focus or the location changes.
 * saveAddItem validates the form, then appends a new row or replaces the row at editListIndex, and
 * the adapter callbacks delete, load for editing or preview rows from the same list. fillData
 * loads the list from the entity's JSON, and checkData writes it back before the data is kept.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.b.TableB5Data;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.VDNotic;

public class TableB5Activity extends TableBActivity implements View.OnFocusChangeListener {
    private TableB2Adapter adapter;
    private EditText nameET;
    private TextView addressIV;
    private EditText distanceET;
    private TextView resultIV;
    /**
     * selectItemModel is the location checkRules judges against and starts as the first choice
     * from initSystem; model is only a scratch reference while initSystem builds the choices.
     */
    private SelectItemModel selectItemModel, model;
    private List<TableB5Data> table2DataList = new ArrayList<>();
    /**
     * Index of the row loaded into the form by editItem, or null when the form adds a new row.
     */
    private Integer editListIndex;
    private List<SelectItemModel> listSystem = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b5_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        nameET = findViewById(R.id.pv_tb_5_value1);
        addressIV = findViewById(R.id.pv_tb_5_value2);
        distanceET = findViewById(R.id.pv_tb_5_value3);
        resultIV = findViewById(R.id.pv_tb_5_value4);
        addressIV.setOnClickListener(this);
        nameET.setOnFocusChangeListener(this);
        addressIV.setOnFocusChangeListener(this);
        distanceET.setOnFocusChangeListener(this);
        // Re-running checkRules on every edit keeps the result label in step with the typed
        // height.
        distanceET.addTextChangedListener(new TextWatcher() {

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

        // initSystem sets selectItemModel, which checkRules reads without a null check, so it must
        // run before any rule check.
        initSystem();
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(2, 200);
        adapter = new TableB2Adapter<>(this, itemClickListener);
        recyclerView.setAdapter(adapter);
    }

    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {

        @Override
        public void delItem(int position) {
            TableB5Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps editListIndex pointing at the same row after a delete: editing 3 and deleting
            // 1 gives 2, deleting 3 itself gives null, and deleting 4 leaves 3.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex--;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Both photo files of the removed row are deleted, and submit then saves the shortened
            // list.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null)
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
            submit();
        }

        @Override
        public void editItem(int position) {
            // The form now edits this row, and the next saveAddItem replaces it in place instead
            // of appending.
            editListIndex = position;
            TableB5Data t = table2DataList.get(position);
            setToUI(t);
            if (topSheetDiv != null)
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
        }

        @Override
        public void onItemClick(int position) {
            TableB5Data t = table2DataList.get(position);
            // Reuses the launching intent so its existing extras travel to the preview along with
            // the chosen row.
            Intent intent = getIntent();
            intent.setClass(TableB5Activity.this, PreviewTableB5Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB5Activity.this, intent);
        }
    };

    private void resetUI() {
        // addToLocal runs while the fields still hold the saved values, before they are cleared
        // for the next row.
        addToLocal();
        nameET.setText("");
        addressIV.setText("");
        distanceET.setText("");
        resultIV.setText("");
        overallPicPath = "";
        livePicPath = "";
        if (addBtnCIV1 != null)
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        if (addBtnCIV2 != null)
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        addItemBtn.setText("添加");
    }


    /**
     * Builds the four location choices (living room, room, bathroom, kitchen); the first is
     * preselected, so checkRules has a location before the user picks one.
     */
    private void initSystem() {
        model = new SelectItemModel();
        model.setDesc("客厅");
        model.setSelectValue("客厅");
        listSystem.add(model);
        selectItemModel = model;
        model = new SelectItemModel();
        model.setDesc("房间");
        model.setSelectValue("房间");
        listSystem.add(model);
        model = new SelectItemModel();
        model.setDesc("浴室");
        model.setSelectValue("浴室");
        listSystem.add(model);
        model = new SelectItemModel();
        model.setDesc("厨房");
        model.setSelectValue("厨房");
        listSystem.add(model);
    }

    private void openSelectView() {
        SelectView selectView2 = new SelectView(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                // The first item in list order whose isChecked is true becomes the location, and
                // the result is re-judged against it.
                for (SelectItemModel s : listSystem) {
                    if (s.isChecked()) {
                        selectItemModel = s;
                        addressIV.setText(s.getSelectValue() + "");
                        checkRules();
                        break;
                    }
                }
            }
        }, listSystem, false);
        selectView2.showAtLocation((View) this.findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * The threshold is 1.5 for kitchen or bathroom and 0.3 otherwise, taken from selectItemModel
     * rather than the label text. Example: 1.2 in the kitchen gives 1.2 < 1.5, so fail (不合格); in
     * the living room 1.2 >= 0.3, so pass (合格). An empty height returns early and leaves the old
     * result, while unparsable text clears it.
     */
    private void checkRules() {
        isSaveData = false;
        String address = selectItemModel.getSelectValue();
        double d = 0.3;
        if ("厨房".equals(address) || "浴室".equals(address)) {
            d = 1.5;
        }
        String distance = distanceET.getText().toString().trim();
        if (CommUtils.isEmpty(distance))
            return;
        try {
            double dis = Double.parseDouble(distance);
            if (dis >= d) {
                resultIV.setText("合格");
            } else {
                resultIV.setText("不合格");
            }
        } catch (Exception e) {
            e.printStackTrace();
            resultIV.setText("");
        }
    }

    /**
     * A click on the location label opens the picker, and every click is still passed to the base
     * class.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pv_tb_5_value2:
                openSelectView();
                break;
        }
        super.onClick(v);
    }

    @Override
    protected void saveAddItem() {
        // itemDataOk stays false unless every check below passes and the row is stored.
        itemDataOk = false;
        if (selectItemModel == null) {
            VDNotic.alert(this, "请选择 检测位置");
            return;
        }
        // Recomputes the result from the current inputs before resultIV is read, so a stale label
        // is never saved.
        checkRules();
        String name = nameET.getText().toString();
        String address = addressIV.getText().toString().trim();
        String distance = distanceET.getText().toString().trim();
        String result = resultIV.getText().toString().trim();
        if (CommUtils.isEmpty(name)) {
            VDNotic.alert(this, "设备名称不能空");
            nameET.requestFocus();
            return;
        }
        if (CommUtils.isEmpty(address)) {
            VDNotic.alert(this, "请选择 检测位置");
            return;
        }
        if (CommUtils.isEmpty(distance)) {
            VDNotic.alert(this, "安装高度不能空");
            distanceET.requestFocus();
            return;
        }

        // The result is empty only when the height failed to parse, since checkRules cleared it.
        // Because of this check, parseDouble further down cannot throw.
        if (CommUtils.isEmpty(result)) {
            VDNotic.alert(this, "判定结果异常！");
            return;
        }

        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }
        if (CommUtils.isEmpty(livePicPath)) {
            VDNotic.alert(this, "请上传现场检测图");
            return;
        }


        // A photo is scaled and watermarked into the cache only if it is a local path and differs
        // from the edited row's stored path, so re-saving an unchanged row does not process the
        // same image twice.
        TableB5Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        if (!livePicPath.startsWith("http") && (editing == null || !livePicPath.equals(editing.getLivePicPath()))) {
            livePicPath = ImageUtils2.scale(Uri.parse(livePicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText(this.getClass().getName() + livePicPath)).getAbsolutePath();
        }
        if (!overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))) {
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), this, appContext.getWaterMarkText(this.getClass().getName() + overallPicPath)).getAbsolutePath();
        }
        TableB5Data tableData = new TableB5Data();
        tableData.setLivePicPath(livePicPath);
        tableData.setOverallPicPath(overallPicPath);
        tableData.setTestAddress(address);
        tableData.setTestDevices(selectDevice);
        tableData.setTestName(name);
        tableData.setmHeight(Double.parseDouble(distance));
        tableData.setTestResult(result);
        // Replaces the edited row or appends, then clears the edit index so the next save adds a
        // new row.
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
        // Replaces the whole list with the rows parsed from the entity; setBtnShow tolerates a
        // null list.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB5Data.class);
        setBtnShow();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Typing into any of the three fields and moving focus marks the data unsaved, and the
        // result is re-checked on both focus gain and loss.
        if (v instanceof EditText) {
            String s = ((EditText) v).getText().toString();
            if (!CommUtils.isEmpty(s))
                isSaveData = false;
        }
        checkRules();
    }

    /**
     * Updates the row-count label, showing 0 for a null list, and refreshes the adapter.
     */
    private void setBtnShow() {
        if (subCountTV != null) {
            String size = "0";
            if (table2DataList != null)
                size = table2DataList.size() + "";
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    @Override
    public boolean checkData() {
        if (table2DataList == null || table2DataList.size() == 0) return false;
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    /**
     * The location choice is matched by selectValue, and if none matches, selectItemModel keeps
     * its previous value. A null height shows as empty, and photos are shown only for non-empty
     * paths. The button reads save (保存) here instead of add (添加).
     */
    private void setToUI(TableB5Data t) {
        nameET.setText(t.getTestName());
        addressIV.setText(t.getTestAddress());
        for (SelectItemModel s : listSystem) {
            if (s.getSelectValue() != null && s.getSelectValue().equals(t.getTestAddress())) {
                selectItemModel = s;
                break;
            }
        }
        distanceET.setText(t.getmHeight() != null ? t.getmHeight() + "" : "");
        resultIV.setText(t.getTestResult());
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
}
