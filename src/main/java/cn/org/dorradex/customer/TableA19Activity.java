/*
 * Shows one inspection form, built from an asset JSON config, as an expandable list and fills it
 * with earlier results. Those come from the local database when no household ID is given, or from
 * the server in edit mode. setAfter posts a delayed message whose handler runs initTable, which
 * loads the config and then getCache or getNetData, both ending in fillData. The config objects in
 * tableConfigData are shared state: fillData writes into them, the add-item flow appends to them,
 * and convertData serialises them into entity for a local save or an upload. isSaveData gates
 * leaving the screen and isClicking blocks overlapping menu actions.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AlertDialog;

import cn.org.dorradex.adapter.SubListAdapter;
import cn.org.dorradex.adapter.Table1ConfigAdapter;
import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.Table1DataConfig;
import cn.org.dorradex.model.Table1DataSubConfig;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.Table1DataUnit;
import cn.org.dorradex.service.ProcessShowView;
import cn.org.dorradex.service.UploadServiceFaceImpl;

import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.DateUtil2;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

public class TableA19Activity extends InBaseActivity implements ExpandableListView.OnGroupExpandListener, SimpleHttpUtil.SimpleHttpCallback, ProcessShowView {

    //申请ID household_id
    private Long householdID;
    private String tableDataNumber;//表编号
    private String titleName;//表名称
    private String householdName;//门牌名称
    /**
     * The sub-item whose add action was tapped last; onActivityResult appends the returned item to
     * it, so addClick must set it before request code 3 comes back.
     */
    private Table1DataSubConfig table1ChildData;
    /**
     * Together with the household ID and table number, this is the key getCache uses to find a
     * local record.
     */
    private Long offlineID;
    private boolean isEditInfo = false;
    /**
     * True when no household ID arrives. It chooses database versus server loading, save versus
     * submit in the menu, and the save path in the leave prompt.
     */
    private boolean isLocal = false;
    private List<Table1DataConfig> tableConfigData = new ArrayList<>();


    private ExpandableListView expandableListView;
    private Table1ConfigAdapter table1ConfigAdapter;//数据适配器

    /**
     * Runs initTable on the main thread. setAfter posts it with a 500 ms delay, and onDestroy
     * drops pending messages so it cannot run after the activity is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initTable();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_table1_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        Intent intent = getIntent();
        // getLongExtra returns a primitive, so householdID is never null here; a missing extra
        // gives 0, and the 0 test below is what selects local mode.
        householdID = intent.getLongExtra("householdID", 0L);
        tableDataNumber = intent.getStringExtra("tableDataNumber");
        titleName = intent.getStringExtra("tableTitle");
        householdName = intent.getStringExtra("householdName");
        offlineID = intent.getLongExtra("offlineID", 0L);
        isEditInfo = intent.getBooleanExtra("isEditInfo", false);
        if (householdID == null || householdID == 0L) {
            isLocal = true;
        }
        if (toolbar != null) {
            toolbar.setTitle(titleName);
        }
        expandableListView = findViewById(R.id.pv_table1_expandable_list);
        table1ConfigAdapter = new Table1ConfigAdapter(this, tableOperatorClickListener);
        expandableListView.setAdapter(table1ConfigAdapter);
        expandableListView.setOnGroupExpandListener(this);
        // Returning true replaces the default toggle. Groups expand without animation, and
        // onGroupExpand then collapses the others.
        expandableListView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                if (parent.isGroupExpanded(groupPosition)) {
                    parent.collapseGroup(groupPosition);
                } else {
                    parent.expandGroup(groupPosition, false);
                }
                return true;
            }
        });
        handler.sendEmptyMessageDelayed(1, 500);
    }

    private void initTable() {
        // The asset name comes from the table number. If the text is empty, nothing is filled and
        // the snackbar's only action leaves the screen.
        String tableConfigDataJson = DataFileUtil.getTxtFromAssets(this, DBConstant.sheetFileName(tableDataNumber));
        if (CommUtils.isEmpty(tableConfigDataJson)) {
            Snackbar.make(expandableListView, "获取表初始配置数据失败,请到 首页 重新加载 基础数据。", Snackbar.LENGTH_LONG)
                    .setAction("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            exitActivity();
                        }
                    }).setActionTextColor(getResources().getColor(R.color.pv_red)).show();
            return;
        }
        // Replaces the list with new config objects. Every later fill, add and convert works on
        // these same instances.
        tableConfigData = UIHelper.listKeyMaps(tableConfigDataJson, "tableData", Table1DataConfig.class);
        table1ConfigAdapter.myNotify(tableConfigData);
        if (tableConfigData.size() == 1) {//只有一行,默认展开
            expandableListView.expandGroup(0, true);
        }
        // The local cache is read synchronously, so the guard is cleared at once. The server path
        // leaves isClicking true until onResponseResult handles EDIT_TABLE_DATA, which blocks menu
        // actions during the load.
        if (isLocal) {
            isClicking = true;
            getCache();
            isClicking = false;
        } else {
            // A remote form that is not in edit mode starts empty and loads nothing.
            if (isEditInfo) {
                isClicking = true;
                getNetData();
            }
        }
        onPrepareMenu();
    }

    private void getNetData() {
        isClicking = true;
        Map<String, String> map = new HashMap<>();
        // Appending "" turns the numeric ID into the string the request map needs. The reply
        // arrives in onResponseResult under Command.EDIT_TABLE_DATA.
        map.put("doorID", householdID + "");
        map.put("formID", tableDataNumber);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.EDIT_TABLE_DATA, map, this,
                Command.EDIT_TABLE_DATA, "加载表格数据...", this);
    }

    /**
     * The record being edited. getCache sets it, convertData creates it if it is still null and
     * writes checkData into it, and showTip reads that checkData back after a synced upload.
     */
    private TableADataEntity entity;

    /**
     * If no record matches, the form stays empty. In edit mode the record is applied directly;
     * otherwise a dialog that cannot be cancelled asks whether to load it or delete it from the
     * database.
     */
    private void getCache() {
        entity = DbOperator.findTableAData(householdID, tableDataNumber, offlineID);
        if (entity == null) return;
        if (isEditInfo) {
            List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(entity.getCheckData(), Table1DataUnit.class);
            fillData(dataUnitList);
        } else {
            new AlertDialog.Builder(this)
                    .setTitle("提示")
                    .setMessage("发现本表单上次填写的数据，是否加载？")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(entity.getCheckData(), Table1DataUnit.class);
                            fillData(dataUnitList);
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //删除本地数据
                            DbOperator.deleteTableAData(entity);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
        }
    }

    /**
     * For A3 the units are first corrected in place, because the saved totals of 3.2, 3.3.1 and
     * 3.6 include their 3.7.x partners. Each sub-config takes the error items and total of every
     * unit with an equal number, so a later duplicate wins. Sub-configs without a match keep their
     * current values, and an empty or null list only refreshes the view.
     */
    private void fillData(List<Table1DataUnit> dataUnitList) {
        if ("A3".equals(tableDataNumber)) {//3.7.6会和3.2相加,
            deleteSameTable(dataUnitList);
        }
        if (dataUnitList != null && dataUnitList.size() > 0) {
            for (Table1DataConfig config : tableConfigData) {
                List<Table1DataSubConfig> subConfigs = config.getList();
                if (subConfigs != null) {
                    for (Table1DataSubConfig sc : subConfigs) {
                        for (Table1DataUnit unit : dataUnitList) {
                            if (sc.getNumber().equals(unit.getNumber())) {
                                sc.setErrorData(unit.getErrorData());
                                sc.setTotal(unit.getTotal());
                            }
                        }
                    }
                }
            }
        }
        table1ConfigAdapter.myNotify(tableConfigData);
        if (tableConfigData.size() == 1) {//只有一行,默认展开
            expandableListView.expandGroup(0, true);
        }
    }

    /**
     * 3.2 和 3.7.6  相加重复了
     */
    private List<Table1DataUnit> deleteSameTable(List<Table1DataUnit> dataUnitList) {
        Map<String, Table1DataUnit> map = new HashMap<>();
        for (Table1DataUnit unit : dataUnitList) {
            if ("3.7.6".equals(unit.getNumber())) {
                map.put("3.7.6", unit);
            } else if ("3.7.7".equals(unit.getNumber())) {
                map.put("3.7.7", unit);
            } else if ("3.7.8".equals(unit.getNumber())) {
                map.put("3.7.8", unit);
            }
        }
        for (Table1DataUnit unit : dataUnitList) {
            if ("3.2".equals(unit.getNumber()) || "3.3.1".equals(unit.getNumber()) || "3.6".equals(unit.getNumber())) {
                Table1DataUnit unitTem = null;
                String temp = unit.getNumber();
                if ("3.2".equals(temp)) {
                    unitTem = map.get("3.7.6");
                } else if ("3.3.1".equals(temp)) {
                    unitTem = map.get("3.7.7");
                } else if ("3.6".equals(temp)) {
                    unitTem = map.get("3.7.8");
                }
                if (unitTem != null) {
                    // The partner's total is subtracted exactly once, even when no items match.
                    unit.setTotal(unit.getTotal() - unitTem.getTotal());
                    Iterator<Table1DataSubConfigItem> it = unit.getErrorData().iterator();
                    while (it.hasNext()) {
                        Table1DataSubConfigItem item = it.next();
                        for (Table1DataSubConfigItem temItem : unitTem.getErrorData()) {
                            if (item.equals(temItem)) {
                                it.remove();
                            }
                        }
                    }
                }
            }
        }
        return dataUnitList;
    }

    /**
     * Keeps an accordion layout: expanding one group collapses every other group, so at most one
     * is open.
     */
    @Override
    public void onGroupExpand(int groupPosition) {
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int j = 0; j < count; j++) {
            if (j != groupPosition) {
                expandableListView.collapseGroup(j);
            }
        }
    }

    /**
     * startActivity的回调.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 3, from the upload screens, is handled. The returned item is appended
        // to the sub-item saved in addClick, with a list created if none exists, and the form is
        // marked unsaved.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                case 3:
                    Serializable serializable = data.getSerializableExtra("table1DataSubConfigItem");
                    if (serializable != null && serializable instanceof Table1DataSubConfigItem) {
                        Table1DataSubConfigItem item = (Table1DataSubConfigItem) serializable;
                        List<Table1DataSubConfigItem> listData = table1ChildData.getErrorData();
                        if (listData == null) {
                            listData = new ArrayList<>();
                            table1ChildData.setErrorData(listData);
                        }
                        listData.add(item);
                        table1ConfigAdapter.notifyDataSetChanged();
                        isSaveData = false;
                    }
                    break;
            }
        }
    }

    /**
     * 自定义回调接口对象
     */
    private Table1ConfigAdapter.TableOperatorClickListener tableOperatorClickListener = new Table1ConfigAdapter.TableOperatorClickListener() {
        // Keeps the tapped sub-item for onActivityResult. Table C1 opens its own upload screen,
        // and request code 3 links the result back to this form.
        @Override
        public void addClick(Table1DataSubConfig tableChild, SubListAdapter subListAdapter) {
            Integer total = tableChild.getTotal() == null ? 0 : tableChild.getTotal();
            int size = tableChild.getErrorData() == null ? 0 : tableChild.getErrorData().size();
                table1ChildData = tableChild;
                Intent intent = new Intent();
                intent.putExtra("isNeedText", true);
                intent.putExtra("table1ChildData", table1ChildData);
                if ("C1".equals(tableDataNumber)) {
                    intent.setClass(TableA19Activity.this, UploadPic4C1Activity.class);
                } else {
                    intent.setClass(TableA19Activity.this, UploadPicActivity.class);
                }
                UIHelper.startActivityForResult(TableA19Activity.this, intent, 3);
        }

        // Only marks the form unsaved, so leaving afterwards brings up the save prompt.
        @Override
        public void changeTotal(Table1DataSubConfig entity, int total) {
            isSaveData = false;
        }
    };

    /**
     * Stops a second menu action while one is running. The response handler, showTip and failure
     * reset it.
     */
    private boolean isClicking = false;//当前是否在进行按钮点击

    /**
     * convertData fills entity first, then the upload service reports back through this class's
     * ProcessShowView callbacks. The form counts as saved as soon as the upload is handed off.
     */
    private void submitNetData() {
        convertData();
        UploadServiceFaceImpl uploadServiceFace = new UploadServiceFaceImpl(this, userInfo);
        uploadServiceFace.submitData(entity);
        isSaveData = true;

    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        switch (command) {
            case Command.EDIT_TABLE_DATA:
                isClicking = false;
                // Status 0 loads the response data, and null data is parsed from an empty string.
                // Any other status shows the error text looked up for that status. A null result
                // does nothing more, but the guard has already been cleared.
                RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
                if (rs != null) {
                    if (rs.getStatus() == 0) {
                        List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(rs.getResponseData() == null ?
                                        "" : rs.getResponseData().toString(),
                                Table1DataUnit.class);
                        fillData(dataUnitList);
                    } else {
                        VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                    }
                }
                break;
        }

    }

    /**
     * True when nothing has changed. Adding an item or changing a total sets it to false, and
     * finishBefore checks it before leaving.
     */
    private boolean isSaveData = true;

    @Override
    protected boolean finishBefore() {
        if (isSaveData) {
            return true;
        } else {
            show();
            return false;
        }
    }

    /**
     * Offers three choices: submit (a local save or an upload, depending on isLocal), leave
     * without saving using a slide-out animation, or stay. The button colours are set after show()
     * because the button views exist only once the dialog is shown.
     */
    private void show() {
        AlertDialog dialog = new AlertDialog.Builder(TableA19Activity.this)
                .setTitle("提示")
                .setMessage("返回后此次编辑的数据将不会保存，若要保存数据请点击‘提交’")
                .setPositiveButton("【提交】", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        if (isLocal) {
                            submitLocalData();
                        } else {
                            submitNetData();
                        }
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("【仍返回】", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        TableA19Activity.this.finish();
                        TableA19Activity.this.overridePendingTransition(0, R.anim.slide_out_right);
                    }
                })
                .setNeutralButton("取消", null).setCancelable(false).create();
        dialog.show();
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.pv_font_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.pv_font_red));
    }

    /**
     * Builds one unit for each sub-config that has a non-null error list, and stores 0 back into
     * the config for any null total. For A3, the first pass gathers the 3.7.6, 3.7.7 and 3.7.8
     * units. The second pass adds each partner into 3.2, 3.3.1 and 3.6 respectively. Example: 3.2
     * with total 3 and items [a,b], plus 3.7.6 with total 2 and items [c], is saved as 3.2 with
     * total 5 and items [a,b,c].
     */
    private List<Table1DataUnit> convertData() {
        List<Table1DataUnit> dataUnitList = new ArrayList<>();
        Map<String, Table1DataUnit> map = new HashMap<>();
        if ("A3".equals(tableDataNumber)) {//处理 3.2 3.3.1 3.6
            for (Table1DataConfig config : tableConfigData) {
                List<Table1DataSubConfig> subConfigs = config.getList();
                if (subConfigs != null) {
                    for (Table1DataSubConfig sc : subConfigs) {
                        if ("3.7.6".equals(sc.getNumber()) || "3.7.7".equals(sc.getNumber()) || "3.7.8".equals(sc.getNumber())) {
                            if (sc.getErrorData() != null) {
                                if (sc.getTotal() == null) {
                                    sc.setTotal(0);
                                }
                                Table1DataUnit unit = new Table1DataUnit();
                                unit.setNumber(sc.getNumber());
                                unit.setErrorData(sc.getErrorData());
                                unit.setTotal(sc.getTotal());
                                map.put(sc.getNumber(), unit);
                            }
                        }
                    }
                }
            }
        }
        for (Table1DataConfig config : tableConfigData) {
            List<Table1DataSubConfig> subConfigs = config.getList();
            if (subConfigs != null) {
                for (Table1DataSubConfig sc : subConfigs) {
                    if (sc.getErrorData() != null) {
                        if (sc.getTotal() == null) {
                            sc.setTotal(0);
                        }
                        Table1DataUnit unit = new Table1DataUnit();
                        unit.setNumber(sc.getNumber());
                        // The unit gets a copy of the list, so the addAll below does not change
                        // the items shown on screen.
                        unit.setErrorData(new ArrayList<>(sc.getErrorData()));
                        unit.setTotal(sc.getTotal());
                        if ("3.2".equals(sc.getNumber()) || "3.3.1".equals(sc.getNumber()) || "3.6".equals(sc.getNumber())) {
                            Table1DataUnit unitTem = null;
                            String temp = sc.getNumber();
                            if ("3.2".equals(temp)) {
                                unitTem = map.get("3.7.6");
                            } else if ("3.3.1".equals(temp)) {
                                unitTem = map.get("3.7.7");
                            } else if ("3.6".equals(temp)) {
                                unitTem = map.get("3.7.8");
                            }
                            if (unitTem != null) {
                                unit.setTotal(unit.getTotal() + unitTem.getTotal());
                                unit.getErrorData().addAll(unitTem.getErrorData());
                            }
                        }
                        dataUnitList.add(unit);
                    }
                }
            }
        }
        // Asks the list to drop the partner units held in the map. A partner missing from the map
        // passes null, which matches nothing because null is never added.
        if ("A3".equals(tableDataNumber)) {
            dataUnitList.remove(map.get("3.7.6"));
            dataUnitList.remove(map.get("3.7.7"));
            dataUnitList.remove(map.get("3.7.8"));
        }
        // The record's fields are rewritten on every conversion, and the creation date is
        // refreshed each time. checkData holds the unit list as JSON, which is what getCache and
        // showTip read back.
        if (entity == null) {
            entity = new TableADataEntity();
        }
        entity.setBuildingID(householdID);
        entity.setOfflineID(offlineID);
        entity.setTableName(tableDataNumber);
        entity.setTableTitle(titleName);
        entity.setAddress(householdName);
        entity.setCreateDate(DateUtil2.getDate16());
        entity.setCheckData(UIHelper.getJsonStr(dataUnitList));
        return dataUnitList;
    }

    private void submitLocalData() {
        // With no unsaved changes this returns at once, without saving or leaving the screen.
        if (isSaveData) return;
        convertData();
        DbOperator.saveOrUpdateTableA(entity);
        VDNotic.alert(this, "数据成功保存在本地");
        isSaveData = true;
        exitActivity();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_table1_menu;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The save path clears the guard when it returns. The submit path returns early and leaves
        // it set until showTip or failure clears it.
        if (isClicking) return false;
        isClicking = true;
        switch (item.getItemId()) {
            case R.id.pv_table1_save_btn:
                submitLocalData();
                break;
            case R.id.pv_table1_submit_btn://网上提交本表单
                submitNetData();
                return false;
        }
        isClicking = false;
        return false;
    }

    /**
     * menu按钮显示
     */
    public void onPrepareMenu() {
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem item;
            if (isLocal) {//在本地模式，不显示“提交”按钮，只显示“保存” 按钮
                item = menu.findItem(R.id.pv_table1_submit_btn);
            } else {
                item = menu.findItem(R.id.pv_table1_save_btn);
            }
            if (item != null) item.setVisible(false);
        }
    }

    @Override
    public void showTip(Object msg, int statusCode) {
        if (statusCode == AppConstant.Other.UPLOAD_SUCCESS_SYNC) {
            List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(entity.getCheckData(), Table1DataUnit.class);
            fillData(dataUnitList);
            return;
        }
        showTip(msg.toString(), statusCode == 3000 || statusCode < -100 ? 2 : 20);
        isSaveData = true;
        // Only statuses 3000, 3001 and those below 1000 clear the guard; any other status keeps
        // the menu blocked.
        if (statusCode == 3000 || statusCode == 3001 || statusCode < 1000) {
            isClicking = false;
        }
    }

    @Override
    public void success(Object msg) {
        showTip(msg.toString(), 2);
        isSaveData = true;
        exitActivity();
    }

    @Override
    public void failure(Object msg, Exception e) {
        showTip(msg.toString(), 2);
        isClicking = false;
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
