/*
 * Screen for entering a list of grounding test records, each holding a grounding system picked
 * from a popup, a test location, a device name, a resistance, a pass/fail result and two photo
 * paths. checkRules is the central rule step: it reruns on focus changes, resistance edits and
 * system selection, locking or unlocking inputs and deriving the result from the system and the
 * resistance. saveAddItem validates the form, scales and watermarks new local photos, then either
 * appends a record or replaces the one chosen for editing, and clears the form. The list
 * round-trips as JSON through the inherited entity: fillData reads it and checkData writes it
 * back. The adapter callbacks delete, edit or preview entries by position.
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
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.org.dorradex.adapter.TableB2Adapter;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.ConfigData;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.b.TableB2Data;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;
import cn.org.dorradex.view.TipsView;

import com.github.techisfun.android.topsheet.TopSheetBehavior;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.PopupWindowUtil;
import org.dorradex.github.utils.VDNotic;

/**
 * Relies on inherited state (recyclerView, handler, entity, photo paths, image buttons,
 * subCountTV, topSheetDiv, addItemBtn) and listens for focus changes, so entering or leaving any
 * input re-applies the rules.
 */
public class TableB2Activity extends TableBActivity implements View.OnFocusChangeListener {

    private TextView jdXiTong;
    private AutoCompleteTextView ceShiDiDian;
    private AutoCompleteTextView testDeviceName;
    private EditText jiDiDianZu;
    private TextView testResult;
    /**
     * Replaced wholesale by fillData; setBtnShow and checkData both tolerate it being null.
     */
    private List<TableB2Data> table2DataList = new ArrayList<>();
    private TableB2Adapter adapter;

    /**
     * Null while adding a new record; otherwise the list position loaded by editItem, which
     * saveAddItem overwrites instead of appending to.
     */
    private Integer editListIndex = null;
    private ImageButton selectTypeIB;
    private List<SelectItemModel> listType = new ArrayList<>();
    private List<SelectItemModel> listSystem = new ArrayList<>();

    private View needCheckView;
    /**
     * True when a resistance value is required to save; checkRules sets it for TT, TN-S and TN-C-S
     * and clears it for the systems that lock input.
     */
    private boolean needCheck = true;
    /**
     * True when checkRules has locked location, device and resistance entry, so saveAddItem skips
     * those three required-field checks.
     */
    private boolean allNotCheck = false;
    private SelectItemModel selectItemModel;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table_b2_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        jdXiTong = (TextView) this.findViewById(R.id.pv_tb_2_value1);
        ceShiDiDian = (AutoCompleteTextView) this.findViewById(R.id.pv_tb_2_value2);
        testDeviceName = (AutoCompleteTextView) this.findViewById(R.id.pv_tb_2_value3);
        jiDiDianZu = (EditText) this.findViewById(R.id.pv_tb_2_value4);
        testResult = (TextView) this.findViewById(R.id.pv_tb_2_value5);
        needCheckView = this.findViewById(R.id.pv_tb_2_dz_view);

        jdXiTong.setOnClickListener(this);
        ceShiDiDian.setOnFocusChangeListener(this);
        testDeviceName.setOnFocusChangeListener(this);
        jiDiDianZu.setOnFocusChangeListener(this);

        jiDiDianZu.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRules();
            }
        });

        listSystem = ConfigData.getTableB2System();

        // Queues messages 1 and 2 on the inherited handler, 100 ms and 200 ms after setup.
        handler.sendEmptyMessageDelayed(1, 100);
        handler.sendEmptyMessageDelayed(2, 200);

        selectTypeIB = (ImageButton) this.findViewById(R.id.pv_tb_2_select_type);
        selectTypeIB.setOnClickListener(this);
        listType = ConfigData.getSelectDeviceType2();

        // The adapter reports delete, edit and tap actions through itemClickListener, declared
        // below.
        adapter = new TableB2Adapter(this, itemClickListener);
        recyclerView.setAdapter(adapter);

        this.findViewById(R.id.pv_tb_2_value2_tip).setOnClickListener(this);

        addToKeywordsListener(ceShiDiDian);
        addToKeywordsListener(testDeviceName);
    }

    /**
     * On confirm, takes the first item marked checked in listSystem, shows its value and re-runs
     * checkRules so the form matches the new system; if none is checked the field is left as it
     * was.
     */
    private void openSelectView() {
        SelectView<SelectItemModel> selectView2 = new SelectView<>(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                //选中状态
                for (SelectItemModel s : listSystem) {
                    if (s.isChecked()) {
                        selectItemModel = s;
                        jdXiTong.setText(selectItemModel.getSelectValue());
                        checkRules();
                        break;
                    }
                }
            }
        }, listSystem, false);
        selectView2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * 根据规则检查   输入 是否为空
     */
    private void checkRules() {
        // Marks the form as changed (isSaveData is inherited) and clears allNotCheck so only the
        // locking branches below set it again.
        isSaveData = false;
        allNotCheck = false;
        String xt = jdXiTong.getText().toString().trim();

        // Each call starts from all three inputs enabled with the required hint, so moving away
        // from a locking system reopens them; an empty or unlisted system keeps this state and
        // leaves needCheck unchanged.
        ceShiDiDian.setEnabled(true);
        ceShiDiDian.setHint(R.string.need_input_tip);

        testDeviceName.setEnabled(true);
        testDeviceName.setHint(R.string.need_input_tip);

        jiDiDianZu.setEnabled(true);
        jiDiDianZu.setHint(R.string.need_input_tip);

        // TN-C: location and device are cleared, all three inputs are locked, the result is forced
        // to 不合格 and the resistance marker view is hidden.
        if ("TN-C系统".equals(xt)) {
            ceShiDiDian.setText("");
            ceShiDiDian.setEnabled(false);
            ceShiDiDian.setHint(R.string.not_input_tip);

            testDeviceName.setText("");
            testDeviceName.setEnabled(false);
            testDeviceName.setHint(R.string.not_input_tip);

            jiDiDianZu.setEnabled(false);
            jiDiDianZu.setHint(R.string.not_input_tip);
            testResult.setText("不合格");
            needCheckView.setVisibility(View.INVISIBLE);
            needCheck = false;
            allNotCheck = true;
        } else if ("TT系统".equals(xt)) {
            //我们需要10欧姆的接地电阻要求 ，TT系统
            //大于10欧姆，测试结果将显示为不合格
            //小于10欧姆，测试结果将显示为合格
            String s = jiDiDianZu.getText().toString().trim();
            // Example: "12.5" parses to 12.5 > 10 and gives 不合格, while "10" gives 合格 because
            // exactly 10 passes; an empty field leaves the previous result text as it was.
            if (!CommUtils.isEmpty(s)) {
                try {
                    double dz = Double.valueOf(s);
                    if (dz > 10) {
                        testResult.setText("不合格");
                    } else {
                        testResult.setText("合格");
                    }
                } catch (NumberFormatException e) {
                    // incomplete input such as "." while typing
                    testResult.setText("");
                }
            }
            needCheck = true;
        } else if ("TN-S".equals(xt) || "TN-C-S".equals(xt)) {
            // TN-S and TN-C-S apply the same 10-ohm limit as TT.
            String s = jiDiDianZu.getText().toString().trim();
            if (!CommUtils.isEmpty(s)) {
                try {
                    double dz = Double.valueOf(s);
                    if (dz > 10) {
                        testResult.setText("不合格");
                    } else {
                        testResult.setText("合格");
                    }
                } catch (NumberFormatException e) {
                    // incomplete input such as "." while typing
                    testResult.setText("");
                }
            }
            needCheck = true;
        } else if ("无测试地点".equals(xt) || "未安装".equals(xt)) {
            ceShiDiDian.setText("");
            ceShiDiDian.setEnabled(false);
            ceShiDiDian.setHint(R.string.not_input_tip);

            testDeviceName.setText("");
            testDeviceName.setEnabled(false);
            testDeviceName.setHint(R.string.not_input_tip);

            jiDiDianZu.setEnabled(false);
            jiDiDianZu.setHint(R.string.not_input_tip);
            testResult.setText("不合格");
            needCheck = false;
            allNotCheck = true;
        }
    }

    @Override
    public void onClick(View v) {
        // Handles this screen's own buttons, then passes every click to the superclass so its
        // shared buttons keep working.
        switch (v.getId()) {
            case R.id.pv_tb_2_select_type:
                openSelectView2();
                break;
            case R.id.pv_tb_2_value1:
                openSelectView();
                break;
            case R.id.pv_tb_2_value2_tip:
                mCurPopupWindow = showTipPopupWindow(v, this.getString(R.string.tip_pv_tb_2_value2));
                break;
        }
        super.onClick(v);
    }

    /**
     * Copies the first checked entry of listType into the device name field; unlike the system
     * picker it does not call checkRules itself, though the field's focus listener does on the
     * next focus change.
     */
    private void openSelectView2() {
        SelectView<SelectItemModel> selectView2 = new SelectView<>(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
                //选中状态
                for (SelectItemModel s : listType) {
                    if (s.isChecked()) {
                        testDeviceName.setText(s.getSelectValue() + "");
                        break;
                    }
                }
            }
        }, listType, false);
        selectView2.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    @SuppressWarnings("unused")
    private void showPopupWindow(View anchorView) {
        TipsView popupView = new TipsView(this, new PopuCallback() {
            @Override
            public void callBack(Object obj) {
            }
        }, "");
        // Computes a position beside the anchor, then shifts it 20 px left before showing the tips
        // view relative to the window's top-left.
        int[] windowPos = PopupWindowUtil.calculatePopWindowPos(anchorView, popupView.getContentView());
        int xOff = 20;
        windowPos[0] -= xOff;
        popupView.showAtLocation(anchorView, Gravity.START | Gravity.TOP, windowPos[0], windowPos[1]);

    }

    @Override
    protected void saveAddItem() {
        // Cleared first and set only at the very end, so every early return below leaves
        // itemDataOk false.
        itemDataOk = false;
        // Re-derives the result and the needCheck/allNotCheck flags from the current inputs before
        // they are read, so validation uses up-to-date rules.
        checkRules();
        String xt = jdXiTong.getText().toString();
        String address = ceShiDiDian.getText().toString().trim();
        String dn = testDeviceName.getText().toString().trim();
        String dz = jiDiDianZu.getText().toString().trim();
        String jg = testResult.getText().toString().trim();

        // Validation order: system; then, unless locked out, location, device and, when required,
        // resistance; then resistance format; then both photos. The first failure alerts and, for
        // a text input, moves focus to it.
        if (CommUtils.isEmpty(xt)) {
            VDNotic.alert(this, "请选择接地系统");
            return;
        }

        if (!allNotCheck) {
            if (CommUtils.isEmpty(address)) {
                VDNotic.alert(this, "测试地点 不能空");
                ceShiDiDian.requestFocus();
                return;
            }
            if (CommUtils.isEmpty(dn)) {
                VDNotic.alert(this, "设备名称 不能空");
                testDeviceName.requestFocus();
                return;
            }
            if (needCheck && CommUtils.isEmpty(dz)) {
                VDNotic.alert(this, "接地电阻 不能空");
                jiDiDianZu.requestFocus();
                return;
            }
        }
        Double dzValue = null;
        // Any text that is not a number, e.g. "abc", aborts the save with a format alert.
        if (!CommUtils.isEmpty(dz)) {
            try {
                dzValue = Double.valueOf(dz);
            } catch (NumberFormatException e) {
                VDNotic.alert(this, "接地电阻格式不正确");
                jiDiDianZu.requestFocus();
                return;
            }
        }
        if (CommUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请上传整体外观图");
            return;
        }
        if (CommUtils.isEmpty(livePicPath)) {
            VDNotic.alert(this, "请上传现场检测图");
            return;
        }

        // The record being edited, used to tell whether a photo path has changed.
        TableB2Data editing = editListIndex != null ? table2DataList.get(editListIndex) : null;
        // Only a new local photo is scaled and watermarked into the cache dir: paths starting with
        // http are skipped, and a path equal to the edited record's is skipped too, so re-saving
        // an edit with the same live photo does not rescale it again.
        if(livePicPath != null && !livePicPath.startsWith("http") && (editing == null || !livePicPath.equals(editing.getLivePicPath()))){
            livePicPath = ImageUtils2.scale(Uri.parse(livePicPath),getCacheDir().getAbsolutePath(),this,appContext.getWaterMarkText(this.getClass().getName() + livePicPath)).getAbsolutePath();

        }
        if(overallPicPath != null && !overallPicPath.startsWith("http") && (editing == null || !overallPicPath.equals(editing.getOverallPicPath()))){
            overallPicPath = ImageUtils2.scale(Uri.parse(overallPicPath),getCacheDir().getAbsolutePath(),this,appContext.getWaterMarkText(this.getClass().getName() + overallPicPath)).getAbsolutePath();
        }
        // A fresh object is built on every save, so editing replaces the list entry instead of
        // changing it in place; selectDevice is inherited state.
        TableB2Data table2Data = new TableB2Data();
        table2Data.setLivePicPath(livePicPath);
        table2Data.setOverallPicPath(overallPicPath);
        table2Data.setTestAddress(address);
        table2Data.setTestDevices(selectDevice);
        table2Data.setTestName(dn);
        // Resistance stays unset when the field is empty.
        if (!CommUtils.isEmpty(dz)) {
            table2Data.setTestResistance(dzValue);
        }
        table2Data.setTestResult(jg);
        table2Data.setTestSystem(xt);

        if (editListIndex != null) {
            table2DataList.set(editListIndex, table2Data);
        } else {
            table2DataList.add(table2Data);
        }
        // Leaves edit mode, refreshes the count and list, then clears the form.
        editListIndex = null;
        setBtnShow();
        resetUI();
        itemDataOk = true;
    }

    @Override
    protected void fillData() {
        // Restores saved records from the entity's JSON check data; checkData writes the same
        // field back.
        table2DataList = UIHelper.getGsonToList(entity.getCheckData(), TableB2Data.class);
        setBtnShow();
    }

    /**
     * 设置添加按钮
     *
     */
    private void setBtnShow() {
        // Shows "0" when the list is null; the count label is updated only if the inherited
        // subCountTV exists, but the adapter is refreshed either way.
        String size = "0";
        if (subCountTV != null) {
            if (table2DataList != null){
                size = table2DataList.size() + "";
            }
            subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), size));
        }
        adapter.myNotify(table2DataList);
    }

    /**
     * Adapter callbacks that work by position, which must match table2DataList's current order.
     */
    private TableB2Adapter.DelItemClickListener itemClickListener = new TableB2Adapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            TableB2Data t = table2DataList.get(position);
            table2DataList.remove(t);
            // Keeps the edit index on the same record: deleting the edited entry leaves edit mode,
            // and deleting an earlier one shifts it down, e.g. editing 3 and deleting 1 gives 2.
            if (editListIndex != null) {
                if (editListIndex == position) {
                    editListIndex = null;
                } else if (editListIndex > position) {
                    editListIndex = editListIndex - 1;
                }
            }
            setBtnShow();
            adapter.myNotify(table2DataList);
            // Deletes the removed record's photo files, collapses the top sheet and calls submit
            // straight away, so a deletion is sent without a separate save.
            DataFileUtil.deleteFile(t.getLivePicPath());
            DataFileUtil.deleteFile(t.getOverallPicPath());
            if (topSheetDiv != null)
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
           submit();
        }

        @Override
        public void editItem(int position) {
            // Loads the record into the form; the next saveAddItem overwrites this position.
            editListIndex = position;
            TableB2Data t = table2DataList.get(editListIndex);
            setToUI(t);
            if (topSheetDiv != null)
                TopSheetBehavior.from(topSheetDiv).setState(TopSheetBehavior.STATE_COLLAPSED);
        }

        @Override
        public void onItemClick(int position) {
            TableB2Data t = table2DataList.get(position);
            // Reuses this activity's own intent, so its existing extras go to the preview along
            // with the record under "tableBData".
            Intent intent = getIntent();
            intent.setClass(TableB2Activity.this, PreviewTableB2Activity.class);
            intent.putExtra("tableBData", t);
            UIHelper.startActivity(TableB2Activity.this, intent);
        }
    };

    @Override
    public boolean checkData() {
        // Refuses a null or empty list; otherwise stores the list as JSON on the entity and
        // reports success.
        if (table2DataList == null || table2DataList.size() == 0)
            return false;
        entity.setCheckData(UIHelper.getJsonStr(table2DataList));
        return true;
    }

    /**
     * 显示明细
     */
    private void setToUI(TableB2Data t) {
        // Setting the resistance text fires the TextWatcher, and the final checkRules re-applies
        // the locks and the result for the loaded system. The Double is shown by concatenation,
        // e.g. 4 becomes "4.0".
        jdXiTong.setText(t.getTestSystem());
        ceShiDiDian.setText(t.getTestAddress());
        testDeviceName.setText(t.getTestName());
        jiDiDianZu.setText(t.getTestResistance() != null ? t.getTestResistance() + "" : "");
        testResult.setText(t.getTestResult());

        // Loads the record's photo paths into the inherited fields, so an unchanged photo matches
        // the record's path on save and is not rescaled.
        overallPicPath = t.getOverallPicPath();
        livePicPath = t.getLivePicPath();
        if (!CommUtils.isEmpty(overallPicPath))
            addBtnCIV1.setImageURI(overallPicPath, appContext.getBitmapUtils());
        if (!CommUtils.isEmpty(livePicPath))
            addBtnCIV2.setImageURI(livePicPath, appContext.getBitmapUtils());
        // The add button reads 保存 while editing and goes back to 添加 in resetUI.
        addItemBtn.setText("保存");
        checkRules();
    }

    private void resetUI() {
        // Called before clearing, while the form still holds the values just saved.
        addToLocal();
        // The system is cleared first, so the checkRules fired by clearing the resistance sees no
        // system and re-enables every input.
        jdXiTong.setText("");
        ceShiDiDian.setText("");
        testDeviceName.setText("");
        jiDiDianZu.setText("");
        testResult.setText("");
        // Empty paths make the next save fail the photo checks until new photos are chosen.
        this.overallPicPath = "";
        this.livePicPath = "";

        if (addBtnCIV1 != null) {
            addBtnCIV1.setImageResource(R.drawable.pv_jia);
        }
        if (addBtnCIV2 != null) {
            addBtnCIV2.setImageResource(R.drawable.pv_jia);
        }
        addItemBtn.setText("添加");
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        checkRules();
    }
}
