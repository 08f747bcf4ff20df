/*
 * Shows one household's check table: a tree of checklist groups loaded from an asset JSON file on
 * top, and below it a flat list of recorded problem entries with a count label. Entries come from
 * the local database when no household ID was passed, or from the server otherwise. They are
 * stored as units grouped by item number, which fillData flattens and convertData regroups.
 * Choosing a checklist description, the toolbar add button or an entry's edit action opens
 * AddTableA19Activity with request code 1001, and any non-cancelled return reloads the list. A
 * delete removes the entry first, then saves the remaining list or deletes the whole table record,
 * with isDeleting and tempData linking the delete to its reply.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dorradex.adapter.TableAErrorAdapter;
import cn.org.dorradex.adapter.TableATreeAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.Table1DataUnit;
import cn.org.dorradex.model.TableAErrorDataModel;
import cn.org.dorradex.model.TableATreeModel;
import cn.org.dorradex.model.YinHuanDescModel;

import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDLog;
import org.dorradex.github.utils.VDNotic;

/**
 * Acts as the group-expand listener, the tree adapter's item listener and the HTTP callback, so
 * every server reply arrives in onResponseResult and is told apart by its command.
 */
public class NewTableA19Activity extends InBaseActivity implements ExpandableListView.OnGroupExpandListener, TableATreeAdapter.TableATreeOnItemClickListener, SimpleHttpUtil.SimpleHttpCallback {
    private ExpandableListView expandableListView;
    private TableATreeAdapter mainAdapter;
    /**
     * Checklist groups parsed from the asset file; initTableTree replaces this list rather than
     * changing it and then passes it to the adapter through myNotify.
     */
    private List<TableATreeModel> mainListData = new ArrayList<>();
    private String tableDataNumber;
    private String titleName;
    private String householdName;
    private Long householdID;
    /**
     * Read from the intent with default 0; used with householdID and tableDataNumber to find the
     * local record, and sent as doorID when householdID is null.
     */
    private Long offlineID;//离线ID

    private RecyclerView recyclerView;
    private View topSheetDiv;
    private TextView subCountTV;
    private TableAErrorAdapter tableAErrorAdapter;
    //本地保存的数据
    private TableADataEntity entity;
    //标记是不是从本地查询数据
    private boolean isLocal = false;

    /**
     * Flat list of entries shown in recyclerView; this same object is given to the
     * TableAErrorAdapter constructor, so the code only changes it in place (clear, addAll, remove,
     * add) and never reassigns it.
     */
    private List<TableAErrorDataModel> dataList = new ArrayList<>();
    /**
     * Row actions of the entry list; each position indexes dataList.
     */
    private TableAErrorAdapter.DelItemClickListener itemClickListener = new TableAErrorAdapter.DelItemClickListener() {
        @Override
        public void delItem(int position) {
            deleteData(position);
        }

        @Override
        public void editItem(int position) {
            TableAErrorDataModel errorDataModel = dataList.get(position);
            // Reuses the intent this screen was started with, so its extras (household, table
            // number, title) pass to the editor along with the entry; 1001 is the request code
            // that onActivityResult reloads on.
            Intent intent = getIntent();
            intent.setClass(NewTableA19Activity.this, AddTableA19Activity.class);
            Bundle extras = new Bundle();
            extras.putSerializable("errorDataModel", errorDataModel);
            intent.putExtras(extras);
            UIHelper.startActivityForResult(NewTableA19Activity.this, intent, 1001);
        }

        @Override
        public void onItemClick(int position) {
            TableAErrorDataModel errorDataModel = dataList.get(position);
            Intent intent = getIntent();
            intent.setClass(NewTableA19Activity.this, PreviewTableA19Activity.class);
            intent.putExtra("errorDataModel", errorDataModel);
            UIHelper.startActivity(NewTableA19Activity.this, intent);
        }
    };

    /**
     * Any message posted here loads the tree; onDestroy clears pending messages so this cannot run
     * after the screen is gone.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            initTableTree();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.new_pv_table1_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        Intent intent = getIntent();
        // A missing or zero householdID puts the screen in local mode, so entries are read and
        // written through DbOperator instead of the server.
        householdID = intent.getLongExtra("householdID", 0L);
        tableDataNumber = intent.getStringExtra("tableDataNumber");
        titleName = intent.getStringExtra("tableTitle");
        householdName = intent.getStringExtra("householdName");
        if (householdID == null || householdID == 0) {
            isLocal = true;
        }
        offlineID = intent.getLongExtra("offlineID", 0L);

        if (toolbar != null) {
            toolbar.setTitle(titleName);
        }
        expandableListView = findViewById(R.id.pv_table1_expandable_list);
        recyclerView = findViewById(R.id.pv_table_a_list_view);
        topSheetDiv = findViewById(R.id.top_sheet_a);
        subCountTV = findViewById(R.id.pv_table_a_show_count_tv);

        // The toolbar add button is shown only for table C1, matching rightImgBtnClick, which
        // always creates a C1 entry.
        if ("C1".equals(tableDataNumber) && imgRightMenuItem != null) {
            imgRightMenuItem.setVisible(true);
        }

        initView();
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_new_table19;
    }

    @Override
    protected void rightImgBtnClick() {
        // Starts a blank C1 entry at level A, and builds a new intent that carries the IDs
        // explicitly instead of reusing getIntent.
        TableAErrorDataModel errorDataModel = new TableAErrorDataModel();
        errorDataModel.setNumber(getString(R.string.table_name_c1_ID));
        errorDataModel.setProposal("");
        errorDataModel.setDesc("");
        errorDataModel.setLevel("A");
        Intent intent = new Intent();
        intent.putExtra("householdID", householdID);
        intent.putExtra("offlineID", offlineID);
        intent.putExtra("householdName", householdName);
        intent.putExtra("tableDataNumber", getString(R.string.table_name_c1_ID));
        intent.putExtra("tableTitle", getString(R.string.table_name_c1));
        intent.setClass(this, AddTableA19Activity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("errorDataModel", errorDataModel);
        intent.putExtras(extras);
        UIHelper.startActivityForResult(this, intent, 1001);
    }

    private void initView() {
        mainAdapter = new TableATreeAdapter(this, this);
        expandableListView.setAdapter(mainAdapter);
        expandableListView.setOnGroupExpandListener(this);

        // Toggles the group itself and returns true to consume the click; expanding fires
        // onGroupExpand, which collapses the other groups, so at most one stays open.
        expandableListView.setOnGroupClickListener((parent, v, groupPosition, id) -> {
            if (parent.isGroupExpanded(groupPosition)) {
                parent.collapseGroup(groupPosition);
            } else {
                parent.expandGroup(groupPosition, false);
            }
            return true;//返回true表示不会再进行打开或者伸缩列表的操作
        });

        tableAErrorAdapter = new TableAErrorAdapter(this, itemClickListener, dataList);
        recyclerView.setAdapter(tableAErrorAdapter);
        // Postpones the tree load by 100 ms, after initView has finished setting up both adapters.
        handler.sendEmptyMessageDelayed(1, 100);
    }

    //分组之间互斥
    @Override
    public void onGroupExpand(int groupPosition) {
        // Collapses every group except the one just expanded; with three groups and group 1
        // opened, groups 0 and 2 are collapsed.
        int count = expandableListView.getExpandableListAdapter().getGroupCount();
        for (int j = 0; j < count; j++) {
            if (j != groupPosition) {
                expandableListView.collapseGroup(j);
            }
        }
    }

    private void initTableTree() {
        // The asset file name is derived from tableDataNumber; an empty result means the base data
        // is missing, and the snackbar action then closes the screen instead of leaving an empty
        // tree.
        String tableTreeJson = DataFileUtil.getTxtFromAssets(this, DBConstant.sheetFileName(tableDataNumber));
        if (CommUtils.isEmpty(tableTreeJson)) {
            Snackbar.make(expandableListView, "获取表初始配置数据失败,请到 首页 重新加载 基础数据。", Snackbar.LENGTH_LONG)
                    .setAction("确定", v -> exitActivity())
                    .setActionTextColor(getResources().getColor(R.color.pv_red))
                    .show();
            return;
        }
        mainListData = UIHelper.listKeyMaps(tableTreeJson, "tableData", TableATreeModel.class);
        mainAdapter.myNotify(mainListData);
        // Opens the first group with animation, then loads the saved entries from the database or
        // the server depending on isLocal.
        if (mainListData.size() >= 1) {
            expandableListView.expandGroup(0, true);
        }

        if (isLocal) {
            getCache();
        } else {
            getNetData();
        }
    }

    private void getCache() {
        // Looks up the saved record by household, table number and offline ID; when none exists,
        // the entry list stays empty and entity stays null.
        entity = DbOperator.findTableAData(householdID, tableDataNumber, offlineID);
        if (entity == null) {
            return;
        }
        List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(entity.getCheckData(), Table1DataUnit.class);
        fillData(dataUnitList);
    }

    /**
     * Regroups flat entries into one Table1DataUnit per item number, in order of first appearance,
     * each with total 0 and its items in entry order. For example, entries numbered X, Y, X become
     * unit X with two items and unit Y with one. This is the reverse of fillData.
     */
    private List<Table1DataUnit> convertData(List<TableAErrorDataModel> list) {
        List<Table1DataUnit> dataUnitList = new ArrayList<>();
        for (TableAErrorDataModel dataModel : list) {
            Table1DataUnit item = null;
            // Each number gets at most one unit, because a new unit is added only when this search
            // finds none.
            for (Table1DataUnit unit : dataUnitList) {
                if (unit.getNumber().equals(dataModel.getNumber())) {
                    item = unit;
                }
            }
            if (item == null) {
                item = new Table1DataUnit();
                item.setTotal(0);
                item.setNumber(dataModel.getNumber());
                dataUnitList.add(item);
            }

            List<Table1DataSubConfigItem> errorList = item.getErrorData();
            if (errorList == null) {
                errorList = new ArrayList<>();
                item.setErrorData(errorList);
            }

            Table1DataSubConfigItem subConfigItem = new Table1DataSubConfigItem();
            subConfigItem.setDesc(dataModel.getDesc());
            subConfigItem.setImgData(dataModel.getImgData());
            subConfigItem.setText(dataModel.getText());
            subConfigItem.setLevel(dataModel.getLevel());
            subConfigItem.setProposal(dataModel.getProposal());
            errorList.add(subConfigItem);
        }
        return dataUnitList;
    }

    private void getNetData() {
        Map<String, String> map = new HashMap<>();
        // The household ID is sent as its decimal string under doorID, and the table number goes
        // under formID.
        map.put("doorID", householdID + "");
        map.put("formID", tableDataNumber);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.EDIT_TABLE_DATA, map, this, Command.EDIT_TABLE_DATA, "加载表格数据...", this);
    }

    /**
     * Flattens the units into one entry per error item and copies the unit's number onto each. It
     * then replaces the contents of dataList, refreshes the count label and clears isDeleting, so
     * a delete can follow a reload.
     */
    private void fillData(List<Table1DataUnit> dataUnitList) {
        VDLog.i("dataUnitList", UIHelper.getJsonStr(dataUnitList));
        List<TableAErrorDataModel> list = new ArrayList<>();
        for (Table1DataUnit unit : dataUnitList) {
            List<Table1DataSubConfigItem> errorData = unit.getErrorData();
            for (Table1DataSubConfigItem item : errorData) {
                TableAErrorDataModel dataModel = new TableAErrorDataModel();
                dataModel.setNumber(unit.getNumber());
                dataModel.setImgData(item.getImgData());
                dataModel.setDesc(item.getDesc());
                dataModel.setText(item.getText());
                dataModel.setLevel(item.getLevel());
                dataModel.setProposal(item.getProposal());
                list.add(dataModel);
            }
        }
        dataList.clear();
        dataList.addAll(list);
        tableAErrorAdapter.myNotify();
        subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), (list.size() + "")));
        isDeleting = false;
    }

    @Override
    public void onItemClick(TableATreeModel treeChild, List<YinHuanDescModel> failed, int position) {
        // position indexes the description list passed by the tree adapter; the chosen description
        // fills in desc, proposal and level of the new entry, and the tree node supplies its
        // number.
        YinHuanDescModel yinHuanDescModel = failed.get(position);
        TableAErrorDataModel errorDataModel = new TableAErrorDataModel();
        errorDataModel.setNumber(treeChild.getNumber());
        errorDataModel.setProposal(yinHuanDescModel.getProposal());
        errorDataModel.setDesc(yinHuanDescModel.getDesc());
        errorDataModel.setLevel(yinHuanDescModel.level);
        Intent intent = getIntent();
        intent.setClass(this, AddTableA19Activity.class);
        Bundle extras = new Bundle();
        extras.putSerializable("errorDataModel", errorDataModel);
        intent.putExtras(extras);
        UIHelper.startActivityForResult(this, intent, 1001);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result from request 1001 reloads from the same source
        // the screen started with.
        if (resultCode == RESULT_CANCELED) {
            return;
        }

        if (requestCode == 1001) {
            if (isLocal) {
                getCache();
            } else {
                getNetData();
            }
        }
    }

    private TableAErrorDataModel tempData;

    @Override
    public void onResponseResult(int command, String resultStr) {
        // Three commands share this callback: loading entries, saving the list after a delete, and
        // deleting the whole table.
        if (command == Command.EDIT_TABLE_DATA) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (null != rs) {
                if (rs.getStatus() == 0) {
                    // A null responseData is passed to the parser as an empty string.
                    List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), Table1DataUnit.class);
                    fillData(dataUnitList);
                } else if (rs.getStatus() == 3001) {

                } else {
                    // Status 3001 is ignored without a message; any other nonzero status shows the
                    // text that RequestErrorCode maps to it.
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.SUBMIT_TABLE1_DATA) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (null != rs) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(this, "删除成功");
                } else {
                    // On failure the removed entry is appended to the end of dataList, not put
                    // back at its old position, before the list is refreshed.
                    dataList.add(tempData);
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
                updateUI();
            }
            // Cleared even when the reply cannot be parsed, so further deletes are not blocked.
            isDeleting = false;
        } else if (command == Command.DELETE_TABLE_DATA) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (null != rs) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(this, "有效数据条数为0，已经删除");
                } else {
                    // As with a failed save, the entry comes back at the end of the list.
                    dataList.add(tempData);
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
                updateUI();
            }
            isDeleting = false;
        }
    }

    //标记是不是在删除
    private boolean isDeleting = false;

    /**
     * Removes the entry from dataList before anything is saved, keeping it in tempData so a failed
     * server reply can restore it. isDeleting blocks further deletes until the save or delete
     * finishes, and positions past the end are ignored.
     */
    private void deleteData(int position) {
        if (isDeleting) {
            return;
        }
        if (position >= dataList.size()) {
            return;
        }
        isDeleting = true;
        tempData = dataList.get(position);
        dataList.remove(position);

        // Removing the last entry deletes the whole table record instead of saving an empty list;
        // with one entry left, deleting position 0 leads to deleteTable.
        if (dataList.size() == 0) {
            deleteTable(tempData);
        } else {
            modifyTable();
        }
    }

    /**
     * Saves the remaining entries as regrouped by convertData. In local mode they go into the
     * stored entity at once; otherwise they are posted as Data to the server, whose reply is
     * handled under SUBMIT_TABLE1_DATA.
     */
    private void modifyTable() {
        if (isLocal) {
            entity.setCheckData(UIHelper.getJsonStr(convertData(dataList)));
            DbOperator.saveOrUpdateTableA(entity);
            updateUI();
            isDeleting = false;
        } else {
            Map<String, String> map = new HashMap<>();
            // doorID falls back to offlineID when householdID is null.
            map.put("doorID", householdID == null ? (offlineID + "") : (householdID + ""));
            map.put("FormID", tableDataNumber);
            map.put("Data", UIHelper.getJsonStr(convertData(dataList)));
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_TABLE1_DATA, map, this, Command.SUBMIT_TABLE1_DATA, "正在修改表格数据...", null);
        }
    }

    /**
     * dataModel is the entry just removed. In local mode the record is deleted, and that entry's
     * image files are deleted in a task run on AppApplication.pool.
     */
    private void deleteTable(TableAErrorDataModel dataModel) {
        if (isLocal) {
            // dataList is empty at this point, so the stored check data becomes the JSON of an
            // empty list before the record is deleted.
            entity.setCheckData(UIHelper.getJsonStr(convertData(dataList)));
            DbOperator.deleteTableAData(entity);
            List<PicNameInfo> imgData = dataModel.getImgData();
            if (imgData != null && imgData.size() > 0) {
                AppApplication.pool.execute(new Runnable() {
                    @Override
                    public void run() {
                        for (PicNameInfo picNameInfo : imgData) {
                            DataFileUtil.deleteFile(picNameInfo.getPicName());
                        }
                    }
                });
            }
            updateUI();
            isDeleting = false;
        } else {
            Map<String, String> map = new HashMap<>();
            map.put("doorID", householdID == null ? (offlineID + "") : (householdID + ""));
            map.put("FormID", tableDataNumber);
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DELETE_TABLE_DATA, map, this, Command.DELETE_TABLE_DATA, "正在删除...", this);
        }
    }

    /**
     * Refreshes the list after dataList has changed in place, and formats the count with
     * src_save_list_btn_info, passing the size as a string such as "2".
     */
    private void updateUI() {
        tableAErrorAdapter.myNotify();
        subCountTV.setText(String.format(getString(R.string.src_save_list_btn_info), (dataList.size() + "")));
    }

    @Override
    protected void onDestroy() {
        // Drops the pending delayed tree load so it does not run on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
