/*
 * Shows one room or public area, passed in the intent as roomInfo, in two lists: the data tables
 * already collected for it and the tables that can still be added. Table names load from the local
 * database when the household has no server ID, and otherwise from a server request whose reply
 * arrives in onResponseResult. Loads, deletes and remark edits all go through the handler: message
 * 2 reloads, and message 1 rebuilds the add menu and refreshes both adapters. Tapping either list
 * opens a table screen, a long press deletes a collected table, and the remark button edits the
 * room remark either locally or on the server.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cn.org.dorradex.adapter.RoomDetailTableNameAdapter;
import cn.org.dorradex.adapter.RoomDetailTableNameMenuAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.SelectItemModel;
import cn.org.dorradex.model.TableName4Room;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.MyUtils;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

public class RoomDetailActivity extends InBaseActivity implements AdapterView.OnItemClickListener, SimpleHttpUtil.SimpleHttpCallback, AdapterView.OnItemLongClickListener {
    /**
     * Row height in pixels, computed once in setAfter and handed to both adapters.
     */
    private int height;
    private ListView listView;
    private ListView listView2;
    private RoomDetailTableNameAdapter adapter;
    private RoomDetailTableNameMenuAdapter adapter2;
    private TextView buildingAddressTV;
    private TextView householdTypeTV;
    private TextView householdNameTV;
    private RoomInfoEntity roomInfo;
    /**
     * Collected tables shown in listView; onItemClick and onItemLongClick index it by list
     * position. The server reply replaces it wholesale and may leave it null until handler message
     * 1 swaps in an empty list.
     */
    private List<TableName4Room> tableInfoList = new ArrayList<>();
    /**
     * Latest remark the user confirmed; it is set before a server edit is acknowledged, while
     * roomInfo and remarkTV change only on success.
     */
    private String remarkAll;
    private TextView remarkTV;
    private View remarkDiv;
    /**
     * Tables offered for new collection, rebuilt by onPrepareMenu and pruned by resetMenu;
     * listView2 and the popup both read it, so their positions match its indexes.
     */
    List<SelectItemModel> menuList = new ArrayList<>();
    /**
     * 删除的表
     */
    private TableName4Room deleteTable;

    /**
     * Created while the activity is built, so it runs on that thread's looper and may touch views
     * directly.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what==1){
                //刷新数据
                if(tableInfoList==null){
                    tableInfoList = new ArrayList<>();
                }
                // The null guard above comes first because myNotify receives this list directly.
                adapter.myNotify(tableInfoList);
                //刷新菜单
                resetMenu();
                // resetMenu must run before this notify so the adapter sees the pruned menu.
                adapter2.myNotify(menuList);

            }else if(msg.what==2){
                //获取数据
                getDetailInfo();
            }else if(msg.what==3){
                //重置菜单
                onPrepareMenu();
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_room_detail;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        // Every later step dereferences roomInfo, so callers must put a RoomInfoEntity under the
        // roomInfo extra.
        Serializable serializable = getIntent().getSerializableExtra("roomInfo");
        if(serializable!=null && serializable instanceof RoomInfoEntity){
            roomInfo = (RoomInfoEntity) serializable;
        }


        // Example: if getHeight gives 1920 and dip2px(232) gives 696, the remaining 1224 becomes
        // 102 per row for a room (1224/12) or 81 for a public area (1224/15).
        height = MyUtils.getHeight(this);
        int offsetHeight = MyUtils.dip2px(this, 232);
        height = height-offsetHeight;

        buildingAddressTV = (TextView) findViewById(R.id.pv_room_detail_address);
        householdNameTV = (TextView) findViewById(R.id.pv_room_detail_buildingName);
        householdTypeTV = (TextView) findViewById(R.id.pv_room_detail_householdName);
        listView = (ListView) findViewById(R.id.pv_room_data_listview);
        listView2 = (ListView) findViewById(R.id.pv_room_data_listview2);
        remarkDiv = findViewById(R.id.pv_room_detail_remark_div);
        remarkTV = (TextView) findViewById(R.id.pv_room_detail_remark);
        householdNameTV.setText(roomInfo.getHouseholdName());
        // Type 2 is labelled a public area, gets smaller rows and shows the remark block; every
        // other type is labelled a room.
        if(roomInfo.getHouseholdType()==2){
            householdTypeTV.setText("公共区域");
            height = height/15;
            remarkDiv.setVisibility(View.VISIBLE);
        }else{
            householdTypeTV.setText("房间");
            height = height/12;
            remarkDiv.setVisibility(View.GONE);
        }
        buildingAddressTV.setText(roomInfo.toString());

        // Initial list from the entity; the reload queued in onResume replaces it.
        tableInfoList = roomInfo.getTableInfo();
        remarkAll = roomInfo.getRoomRemark();

        remarkTV.setText(roomInfo.getRoomRemark());

        toolbar.setTitle(householdTypeTV.getText()+"详细信息");

        int maxHeight = MyUtils.dip2px(this, 48);
        // Caps the row height at dip2px(48), so with the example above 102 stays unless 48dp is
        // smaller.
        if(height>maxHeight){
            height = maxHeight;
        }
        adapter = new RoomDetailTableNameAdapter(this, height);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setAdapter(adapter);

        adapter2 = new RoomDetailTableNameMenuAdapter(this, height, roomInfo.getHouseholdType(), roomInfo.getHouseholdName());
        listView2.setEmptyView(findViewById(R.id.empty2));
        listView2.setAdapter(adapter2);

        // Both menu items belong to the base class and are null-checked before use.
        if(menuItemList!=null){
            menuItemList.setVisible(false);
        }

        listView.setOnItemClickListener(this);
        // Only the collected-tables list gets a long-press handler, so onItemLongClick positions
        // always index tableInfoList.
        listView.setOnItemLongClickListener(this);
        listView2.setOnItemClickListener(this);
        findViewById(R.id.pv_room_detail_remark_btn).setOnClickListener(v->{
            showRemarkDialog();
        });

        if(imgRightMenuItem!=null)
        {
            imgRightMenuItem.setVisible(true);
        }

    }

    /**
     * 右上角按钮点击
     */
    @Override
    protected void rightImgBtnClick() {
        // Passes the whole room entity to SearchDescActivity.
        Intent intent = new Intent();
        intent.putExtra("roomInfo", roomInfo);
        intent.setClass(this, SearchDescActivity.class);
        UIHelper.startActivity(this, intent);
    }
    @Override
    protected void onResume() {
        super.onResume();
        //刷新当前表数据
        handler.sendEmptyMessageDelayed(2,150);
    }

    /**
     * 显示房间备注信息
     */
    private void showRemarkDialog(){
        View viewCategory = LayoutInflater.from(this).inflate(R.layout.popu_add_room_remark, null);
        final EditText remarkET = (EditText) viewCategory.findViewById(R.id.pv_add_room_name_et);
        if(!StringUtils.isEmpty(remarkAll))
        {
            // Pre-fills the editor with the last confirmed remark so the user edits it rather than
            // retyping it.
            remarkET.setText(remarkAll);
        }
        // Places the cursor at the trimmed length, which stays within the text because trimming
        // never lengthens it.
        remarkET.setSelection(remarkET.getText().toString().trim().length());

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setView(viewCategory)
                .setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String remark = remarkET.getText().toString().trim();
                        // The remark is trimmed, and an empty result is still sent, which clears
                        // the remark.
                        updateRoomRemark(remark);
                    }
                }).setNegativeButton("取消",null).setCancelable(false);
        AlertDialog alertDialog=builder.create();
        alertDialog.show();
    }

    /**
     * 更新备注
     */
    private void updateRoomRemark(String remark){
        remarkAll = remark;
        // A positive offline ID marks a locally stored room, which is written on the pool thread;
        // the label and the success notice update without waiting for that write.
        if(roomInfo.getOfflineID()!=null && roomInfo.getOfflineID()>0){
            roomInfo.setRoomRemark(remarkAll);
            AppApplication.pool.execute(()-> {
                DbOperator.saveOrUpdateRoom(roomInfo);
            });
            remarkTV.setText(roomInfo.getRoomRemark());
            VDNotic.alert(this,"操作成功");
        }else{
            Map<String,String> map = new HashMap<>();
            map.put("doorID", roomInfo.getHouseholdID()+"");
            map.put("remark", remarkAll);
            // Server path: the label changes only once onResponseResult gets status 0 for
            // EDIT_ROOM_DATA_REMARK.
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.EDIT_ROOM_DATA_REMARK, map, this, Command.EDIT_ROOM_DATA_REMARK, "操作中...", this);
        }

    }

    /**
     * 显示菜单
     * @param item
     * @return
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch(item.getItemId()){
            case R.id.pv_menu_list:
                SelectView<SelectItemModel> selectView = new SelectView<SelectItemModel>(this, new PopuCallback() {
                    @Override
                    public void callBack(Object value) {
                        // Opens the first entry whose isChecked is true; if none is checked
                        // nothing starts.
                        for(SelectItemModel obj : menuList)
                        {
                            if(obj.isChecked())
                            {
                                //跳转到指定表窗口。
                                start(obj);
                                break;
                            }
                        }
                    }
                }, menuList, false, true);
                selectView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                break;
            default:
                break;
        }
        // Every item, including pv_menu_list, is also passed to the base class.
        return super.onMenuItemClick(item);
    }

    /**
     * 重置菜单
     */
    private void onPrepareMenu(){
        // Clears first so repeated calls never duplicate entries; type 1 gets 10 entries and any
        // other type 12, many sharing NewTableA19Activity and differing only in select value and
        // description.
        menuList.clear();
        SelectItemModel m;
        Integer type = roomInfo.getHouseholdType();
        // Unboxes the Integer type; unlike setAfter, which tests for 2, this tests for 1, so types
        // 2 and up share the second set.
        if(type==1){
            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b6));
            m.setSelectValue(getString(R.string.table_name_b6_ID));
            m.setClazzName(TableB6Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a1));
            m.setSelectValue(getString(R.string.table_name_a1_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b11));
            m.setSelectValue(getString(R.string.table_name_b11_ID));
            m.setClazzName(TableB11Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a3));
            m.setSelectValue(getString(R.string.table_name_a3_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);
            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a4));
            m.setSelectValue(getString(R.string.table_name_a4_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a2));
            m.setSelectValue(getString(R.string.table_name_a2_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b12));
            m.setSelectValue(getString(R.string.table_name_b12_ID));
            m.setClazzName(TableB12Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a6));
            m.setSelectValue(getString(R.string.table_name_a6_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a5));
            m.setSelectValue(getString(R.string.table_name_a5_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_c1));
            m.setSelectValue(getString(R.string.table_name_c1_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

        }else{
            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b7));
            m.setSelectValue(getString(R.string.table_name_b7_ID));
            m.setClazzName(TableB7Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b2));
            m.setSelectValue(getString(R.string.table_name_b2_ID));
            m.setClazzName(TableB2Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a7));
            m.setSelectValue(getString(R.string.table_name_a7_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b1));
            m.setSelectValue(getString(R.string.table_name_b1_ID));
            m.setClazzName(TableB1Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b9));
            m.setSelectValue(getString(R.string.table_name_b9_ID));
            m.setClazzName(TableB9Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a4));
            m.setSelectValue(getString(R.string.table_name_a4_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a1));
            m.setSelectValue(getString(R.string.table_name_a1_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b8));
            m.setSelectValue(getString(R.string.table_name_b8_ID));
            m.setClazzName(TableB8Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_b10));
            m.setSelectValue(getString(R.string.table_name_b10_ID));
            m.setClazzName(TableB10Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a2));
            m.setSelectValue(getString(R.string.table_name_a2_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_a5));
            m.setSelectValue(getString(R.string.table_name_a5_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

            m = new SelectItemModel();
            m.setDesc(getString(R.string.table_name_c1));
            m.setSelectValue(getString(R.string.table_name_c1_ID));
            m.setClazzName(NewTableA19Activity.class.getName());
            menuList.add(m);

        }

    }

    private void resetMenu(){
        // Starts from the full set for the room type, then drops what is already collected.
        onPrepareMenu();

        //移除已采集的
        if(tableInfoList!=null) {
            for (TableName4Room table : tableInfoList) {
                String tableName = table.getTableDataNumber();
                // A substring test: "B10" passes, but so would "10" or "A"; removeMenuItem
                // compares with equals, so a partial match removes nothing.
                if ("A1A2A3A4A5A6A7A8A9B1B2B3B4B5B6B7B8B9B10B11B12C1".contains(tableName)) {
                    removeMenuItem(tableName);
                }
            }
        }
    }

    private void removeMenuItem(String tableName){
        // Uses the iterator's remove so deleting during traversal does not throw, and every entry
        // with an equal select value is dropped, not only the first.
        Iterator<SelectItemModel> iterator = menuList.iterator();
        while(iterator.hasNext()){
            SelectItemModel m = iterator.next();
            if(m.getSelectValue().equals(tableName)) {
                iterator.remove();
            }
        }
    }

    /**
     * 新建指定类型的表
     * @param menu
     */
    private void start(SelectItemModel menu){
        Intent intent = new Intent();
        // The target activity comes from the class name stored on the menu entry, so onPrepareMenu
        // decides which screen opens.
        intent.setClassName(this, menu.getClazzName());
        intent.putExtra("householdID", roomInfo.getHouseholdID());
        intent.putExtra("offlineID", roomInfo.getOfflineID());
        intent.putExtra("householdName", roomInfo.getHouseholdName());
        // The table's select value becomes tableDataNumber, the same key resetMenu later compares
        // against collected tables.
        intent.putExtra("tableDataNumber", menu.getSelectValue());
        intent.putExtra("tableTitle", menu.getDesc());
        intent.putExtra("householdType", roomInfo.getHouseholdType());
        UIHelper.startActivity(this, intent);
    }

    /**
     * 转到指定页
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // One listener serves both lists, so the parent's view ID decides whether to open an
        // existing table or start a new one.
        if(parent.getId()==R.id.pv_room_data_listview) {
            //查看以前录入的信息
            TableName4Room table = tableInfoList.get(position);
            Intent intent = new Intent();
            String tableDataNumber = table.getTableDataNumber();
            // A table with no data number cannot be mapped to a screen, so the tap does nothing.
            if(tableDataNumber==null){
                return;
            }
            // Each B table has its own activity; every other number, A tables and C1 included,
            // opens NewTableA19Activity.
            switch (tableDataNumber){
                case "B1":
                    intent.setClass(this, TableB1Activity.class);
                    break;
                case "B2":
                    intent.setClass(this, TableB2Activity.class);
                    break;
                case "B3":
                    intent.setClass(this, TableB3Activity.class);
                    break;
                case "B4":
                    intent.setClass(this, TableB4Activity.class);
                    break;
                case "B5":
                    intent.setClass(this, TableB5Activity.class);
                    break;
                case "B6":
                    intent.setClass(this, TableB6Activity.class);
                    break;
                case "B7":
                    intent.setClass(this, TableB7Activity.class);
                    break;
                case "B8":
                    intent.setClass(this, TableB8Activity.class);
                    break;
                case "B9":
                    intent.setClass(this, TableB9Activity.class);
                    break;
                case "B10":
                    intent.setClass(this, TableB10Activity.class);
                    break;
                case "B11":
                    intent.setClass(this, TableB11Activity.class);
                    break;
                case "B12":
                    intent.setClass(this, TableB12Activity.class);
                    break;
                default:
                    intent.setClass(this, NewTableA19Activity.class);
            }

            intent.putExtra("tableTitle",table.getTableName());
            intent.putExtra("householdID", roomInfo.getHouseholdID());
            intent.putExtra("householdName", roomInfo.getHouseholdName());
            intent.putExtra("offlineID", roomInfo.getOfflineID());
            intent.putExtra("tableDataNumber", table.getTableDataNumber());
            // Marks this as editing saved data; unlike start, this path sends no householdType.
            intent.putExtra("isEditInfo", true);
            UIHelper.startActivity(this,intent);
        }else if(parent.getId()==R.id.pv_room_data_listview2){
            //采集新表数据
            SelectItemModel model = menuList.get(position);
            start(model);
        }
    }

    /**
     * 获取当前采集表的名称
     */
    private void getDetailInfo(){
        // A missing or zero server ID means the room exists only locally, so its tables are read
        // from the database by offline ID.
        if(roomInfo.getHouseholdID()==null || roomInfo.getHouseholdID()==0){
            //从本地数据库获取数据
            List<TableADataEntity> list = DbOperator.findTableADataAll(""+roomInfo.getOfflineID());
            if(list!=null){
                if(tableInfoList==null){
                    tableInfoList = new ArrayList<>();
                }
                tableInfoList.clear();
                // Copies each stored row into the list model, mapping table name to data number
                // and table title to display name.
                for(TableADataEntity entity : list){
                    TableName4Room room = new TableName4Room();
                    room.setTableDataNumber(entity.getTableName());
                    room.setTableName(entity.getTableTitle());
                    room.setOfflineID(entity.getOfflineID());
                    tableInfoList.add(room);
                }
            }
            // Sent even when the query returns null, in which case the previous list is shown
            // again.
            handler.sendEmptyMessageDelayed(1,50);
        }else {
            Map<String, String> map = new HashMap<>();
            // This branch runs only with a non-zero household ID, so the household ID is what gets
            // sent as doorID.
            map.put("doorID", roomInfo.getHouseholdID() == null ? roomInfo.getOfflineID() + "" : roomInfo.getHouseholdID() + "");
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.ROOM_DETAIL_TABLE_NAME, map, this, Command.ROOM_DETAIL_TABLE_NAME, "获取采集数据表名称信息...", this);
        }
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if(command==Command.ROOM_DETAIL_TABLE_NAME) {
            RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    //读取采集数据表名称
                    tableInfoList = UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), TableName4Room.class);
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
                // Refreshes after an error status too, but not when rs is null, which leaves both
                // lists as they were.
                handler.sendEmptyMessageDelayed(1,50);
            }
        }else if(command==Command.DELETE_TABLE_DATA){
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if(rs!=null) {
                if(rs.getStatus()==0){
                    VDNotic.alert(this,"删除成功");
                    // Removes the table remembered by deleteTable, then the refresh puts its entry
                    // back into the add menu.
                    tableInfoList.remove(deleteTable);
                    handler.sendEmptyMessageDelayed(1,50);
                }else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }else if(command==Command.EDIT_ROOM_DATA_REMARK){
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if(rs!=null) {
                if(rs.getStatus()==0){
                    //成功
                    VDNotic.alert(this, "操作成功");
                    // Commits the remark to the entity and label only after the server accepts it.
                    roomInfo.setRoomRemark(remarkAll);
                    remarkTV.setText(remarkAll);
                }else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Captured as final so the dialog callback deletes the table that was pressed even if the
        // list changes meanwhile.
        final TableName4Room table = tableInfoList.get(position);
        new android.app.AlertDialog.Builder(this).setTitle("提示")
                .setMessage("是否删除 " + table.getTableName() + " ?").setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteTable(table);
                dialog.dismiss();
            }
        }).setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(false).create().show();
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    /**
     * 删除表
     * @param table 表信息
     */
    private void deleteTable(TableName4Room table){
        if(roomInfo.getHouseholdID()==null || roomInfo.getHouseholdID()==0){
            //从本地数据库删除数据 -- 并更新表格
            AppApplication.pool.execute(new Runnable() {
                @Override
                public void run() {
                    DbOperator.deleteTableADataByOfflineIDTableName(""+roomInfo.getOfflineID(), table.getTableDataNumber());
                }
            });
            tableInfoList.remove(table);
            handler.sendEmptyMessageDelayed(1,50);
            VDNotic.alert(this,"删除成功");
        }else{
            //从服务器删除
            deleteTable = table;
            Map<String,String> map = new HashMap<>();
            map.put("doorID", roomInfo.getHouseholdID()==null?roomInfo.getOfflineID()+"":roomInfo.getHouseholdID()+"");
            map.put("FormID", table.getTableDataNumber());
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DELETE_TABLE_DATA, map, this, Command.DELETE_TABLE_DATA, "正在删除...", this);
        }

    }
}
