/*
 * Shows and edits the rooms or public areas of one building and keeps that building's flags in
 * step with the server. The list merges rows saved locally for the building with pages fetched
 * from the server. Refresh, name search and paging all pass through the isRefresh flag, so only
 * one list load runs at a time. A refresh or search asked for during a load is stored in a pending
 * flag and run by dissRefush once the load ends. Every network reply, whether for list loads, room
 * add, edit or delete, or building flags, arrives in onResponseResult and is routed by its command
 * code.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.adapter.RoomListAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.network.RetrofitClient;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.dravevel.mvvm.base.BaseObserver;
import com.dravevel.mvvm.base.BaseVMDialogFragment;
import com.dravevel.mvvm.network.RxSchedulers;
import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

/**
 * Most list actions (item click, long click, edit, load more) are ignored while isRefresh is set,
 * so listData is not changed or read by index during a load.
 */
public class RoomListActivity extends InBaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLoadLayout.OnLoadListener, AdapterView.OnItemClickListener, SimpleHttpUtil.SimpleHttpCallback, RoomListAdapter.EditRoomListener, AdapterView.OnItemLongClickListener {
    /**
     * Holds local rows first and then each fetched server page in order; adapter positions index
     * straight into it.
     */
    private List<RoomInfoEntity> listData = new ArrayList<RoomInfoEntity>();
    private RoomListAdapter adapter;
    private ListView listView;
    /**
     * Set when a list load starts and cleared only in the delayed runnable of dissRefush; it is
     * the single lock for list loading.
     */
    private boolean isRefresh = false;
    /**
     * Set when onRefresh is called during a load; dissRefush then runs onRefresh after the load
     * ends.
     */
    private boolean pendingRefresh = false;
    /**
     * Set when searchByName is called during a load; dissRefush runs it only if no refresh is
     * pending, otherwise it waits for the load after that.
     */
    private boolean searchPending = false;
    /**
     * Page to ask for next, starting at 1; onLoad increments it and refresh or search resets it.
     */
    private int pageNo = 1;
    /**
     * Read from each list reply; onLoad stops paging once pageNo reaches it.
     */
    private int totalPage = 1;
    private int totalCount = 0;
    private String searchRoomName = "";
    private TabLayout mTabLayout;
    // 2 = public areas (floors), 1 = rooms
    private int type = 2;
    private ToggleButton toggleButton;
    private ToggleButton completeToggleButton;
    private ToggleButton detectToggleButton;
    private SwipeRefreshLoadLayout swipeRefresh;
    private BuildingInfo buildingInfo;
    /**
     * Both flags mirror their toggle buttons and are flipped before the request is sent; the reply
     * handlers flip them back on an error status.
     */
    private boolean dangerNotice = false;
    private boolean completeRate = false;
    private TextView tipsTV;
    /**
     * Remembered at long click so the delete reply can remove the same entity from listData.
     */
    private RoomInfoEntity currentDeleteRoom;

    /**
     * Built on the main thread, so messages posted from pool threads still run onRefresh on the UI
     * thread; each caller sends a short delay before the reload.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRefresh();
        }
    };
    private TextView pv_room_detect_reason;

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        // The intent must carry a BuildingInfo under "buildingInfo", since every later step here
        // reads buildingInfo.
        Intent intent = getIntent();
        Serializable serializable = intent.getSerializableExtra("buildingInfo");
        if (serializable != null && serializable instanceof BuildingInfo) {
            buildingInfo = (BuildingInfo) serializable;
        }
        ((TextView) findViewById(R.id.pv_room_address_tip)).setText(buildingInfo.toString());
        mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        listView = (ListView) findViewById(R.id.pv_room_listview);
        adapter = new RoomListAdapter(this, this);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        swipeRefresh = (SwipeRefreshLoadLayout) findViewById(R.id.pv_room_list_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        tipsTV = (TextView) findViewById(R.id.pv_room_complete_tips);

        if (menuItemList != null) {
            menuItemList.setVisible(true);
        }
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    type = 2;
                } else {
                    type = 1;
                }
                toolbar.setTitle(tab.getText());
                // type is set before the delayed reload because onRefresh and searchData read it.
                // If a load is still in flight, onRefresh reloads after it.
                handler.sendEmptyMessageDelayed(1, 50);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Selecting the first tab sets type 2 and the title before the first load.
        mTabLayout.getTabAt(0).select();
        toolbar.setTitle(mTabLayout.getTabAt(0).getText());
        toggleButton = (ToggleButton) findViewById(R.id.pv_room_toggleBtn);
        // The danger toggle only takes a click listener, so these setChecked calls and the later
        // ones in onResponseResult never send a request.
        if ("Y".equals(buildingInfo.getDangerNotice())) {
            toggleButton.setChecked(true);
            dangerNotice = true;
        } else {
            toggleButton.setChecked(false);
            dangerNotice = false;
        }
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dangerNotice = !dangerNotice;
                if (dangerNotice) {
                    updateBuildInfo("Y");
                } else {
                    updateBuildInfo("N");
                }
            }
        });
        completeToggleButton = (ToggleButton) findViewById(R.id.pv_room_complete_toggleBtn);
        if ("Y".equals(buildingInfo.getCompleteRate())) {
            completeToggleButton.setChecked(true);
            completeRate = true;
        } else {
            completeToggleButton.setChecked(false);
            completeRate = false;
        }

        detectToggleButton = findViewById(R.id.pv_room_detect_toggleBtn);
        // The initial state is set before the change listener is attached, so it does not send an
        // update.
        detectToggleButton.setChecked("Y".equalsIgnoreCase(buildingInfo.isTest));
        pv_room_detect_reason = (TextView)findViewById(R.id.pv_room_detect_reason) ;
        pv_room_detect_reason.setText(buildingInfo.note);
        detectToggleButton.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // isPressed tells a user tap apart from the setChecked calls in the dialog callbacks
            // and reply handlers. Every change to unchecked, by tap or by code, goes to the else
            // branch and sends "N" with an empty note.
            if (isChecked && buttonView.isPressed()) {
                DetectReasonDialogFragment detectReasonDialogFragment = new DetectReasonDialogFragment();

                detectReasonDialogFragment.setListener(new BaseVMDialogFragment.OnDialogListener() {
                    @Override
                    public void onRightClickListener(Object o) {
                        updateBuildInfoDetect(true, o.toString());
                    }

                    @Override
                    public void onLeftClickListener(Object o) {
                        // Unchecking here triggers the listener again, and it takes the else
                        // branch.
                        detectToggleButton.setChecked(false);
                    }
                });

                detectReasonDialogFragment.show(getSupportFragmentManager(), "detect_dialog");
            } else {
                updateBuildInfoDetect(false, "");
            }
        });

        // completeRate is flipped first; updateBuildInfoRate may flip it back if the rate check
        // fails.
        completeToggleButton.setOnClickListener(v -> {
            completeRate = !completeRate;

            if (completeRate) {
                updateBuildInfoRate("Y");
            } else {
                updateBuildInfoRate("N");
            }
        });

        tipsTV.setText(String.format(getString(R.string.room_complete_tips), buildingInfo.getHomeRate()));
        // This is a second reload request. If the load from tab selection is still running, it
        // runs after that load.
        handler.sendEmptyMessageDelayed(1, 150);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Sends the isTest flag and its note for this building. The local buildingInfo, toggle and
     * note text change only in the callbacks, never before the request.
     */
    private void updateBuildInfoDetect(Boolean check, String reason) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("buildingID", "" + buildingInfo.getBuildingID());
        map.put("item", "isTest");
        map.put("value", check ? "Y" : "N");
        map.put("note", reason);

        RetrofitClient.Companion.getInstance()
                .apiService()
                .buildingState(map)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(new BaseObserver<String>() {
                    @Override
                    public void onSuccess(String s) {
                        // Storing the new values in buildingInfo lets finishBefore hand them back
                        // to the caller.
                        buildingInfo.isTest = check ? "Y" : "N";
                        buildingInfo.note = reason;
                        detectToggleButton.setChecked("Y".equalsIgnoreCase(buildingInfo.isTest));
                        pv_room_detect_reason.setText(buildingInfo.note);
                        setResult(RESULT_OK);
                    }

                    // On failure the toggle is set to the opposite of the value asked for. If that
                    // changes its state, the listener runs again.
                    @Override
                    public void onFail(int i, String s) {
                        buildingInfo.note = reason;
                        detectToggleButton.setChecked(!check);
                        pv_room_detect_reason.setText(buildingInfo.note);
                    }
                });
    }

    /**
     * Unlike the detect flag, the new value is written into buildingInfo before the request. The
     * reply for Command.SUBMIT_BUILDING_STATE then sets it again from dangerNotice.
     */
    private void updateBuildInfo(String dangerNoticeStr) {
        Map<String, String> map = new HashMap<String, String>();
        buildingInfo.setDangerNotice(dangerNoticeStr);
        map.put("buildingID", "" + buildingInfo.getBuildingID());
        map.put("item", "isDangerNotice");
        map.put("value", dangerNoticeStr);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_BUILDING_STATE, map, RoomListActivity.this, Command.SUBMIT_BUILDING_STATE, "正在设置...", this);
    }

    private void updateBuildInfoRate(String completeRateStr) {
        if ("Y".equals(completeRateStr)) {
            double buildingHomeRate = 0.0;
            try {
                // Null or blank rate becomes 0. Otherwise "%" is removed, so "42.5%" gives 42.5. A
                // string that still will not parse leaves 0.0, which fails the check below.
                buildingHomeRate = Double.parseDouble(buildingInfo.getHomeRate() == null || "".equals(buildingInfo.getHomeRate().trim()) ? "0" : buildingInfo.getHomeRate().replace("%", ""));
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
            // the household rate must reach 35% before it can be marked complete
            if (buildingHomeRate < 35) {
                VDNotic.alert(RoomListActivity.this, "入户率不足35% ");
                completeRate = !completeRate;
                completeToggleButton.setChecked(completeRate);
                return;
            }
        }
        // Only turning the flag off, or a rate of at least 35, gets here; buildingInfo is updated
        // before the server replies.
        Map<String, String> map = new HashMap<String, String>();
        buildingInfo.setCompleteRate(completeRateStr);
        map.put("buildingID", "" + buildingInfo.getBuildingID());
        map.put("item", "isHouseholdRate");
        map.put("value", completeRateStr);
        // The literal 181 is the command code the reply branch in onResponseResult matches to
        // restore completeRate on error.
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_BUILDING_STATE, map, RoomListActivity.this, 181, "正在设置...", this);
    }


    @Override
    protected int getLayoutResId() {
        return R.layout.pv_room_list;
    }

    @Override
    protected int getMenuResId() {
        return R.menu.menu_room_list_menu;
    }

    /**
     * Returning false leaves the click to be handled further by the caller of this listener.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        Intent intent;
        switch (item.getItemId()) {
            case R.id.pv_add_room_btn://添加
                showRoomDialog(null);
                break;
            case R.id.pv_add_noenter_btn:
                intent = new Intent();
                intent.setClass(this, EmptyRoomReasonActivity.class);
                intent.putExtra("buildingID", "" + buildingInfo.getBuildingID());
                intent.putExtra("is_empty_check_in_data_reason", false);
                // Request code 1 is passed for the empty-room reason screen.
                UIHelper.startActivityForResult(this, intent, 1);
                break;
        }
        return false;
    }

    /**
     * searchRoomName is stored before searchByName because searchData reads it when building the
     * request.
     */
    @Override
    protected void onQueryTextSubmitUser(String query) {
        searchRoomName = query.trim();
        searchByName();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    protected void onQueryTextChangeUser(String newText) {
        // Each text change starts a search, or marks one pending when a load is running, so quick
        // typing results in one further search after the current load.
        searchRoomName = newText.trim();
        searchByName();
    }

    /**
     * The position check drops clicks on rows that are not in listData.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (isRefresh) {
            return;
        }
        if (position >= listData.size()) {
            return;
        }
        // The building's street, community, village and building names are copied onto the entity,
        // so the detail screen gets them together with the room.
        RoomInfoEntity info = listData.get(position);
        info.setStreetName(buildingInfo.getStreetName());
        info.setCommunityName(buildingInfo.getCommunityName());
        info.setVillageName(buildingInfo.getVillageName());
        info.setBuildingName(buildingInfo.getBuildingName());
        Intent intent = new Intent();
        intent.setClass(this, RoomDetailActivity.class);
        intent.putExtra("roomInfo", info);
        UIHelper.startActivity(this, intent);
    }

    /**
     * Reloads the list for the current type from page 1 with no name filter.
     */
    @Override
    public void onRefresh() {

        // isRefresh is cleared only in dissRefush, which runs only from the command 5 branch. A
        // reload asked for meanwhile runs after it.
        if (isRefresh) {
            pendingRefresh = true;
            return;
        }
        isRefresh = true;
        swipeRefresh.setRefreshing(true);

        // Clearing and notifying before adding the local rows keeps the adapter from showing the
        // old tab's rows while the new request runs.
        listData.clear();
        adapter.notifyDataSetChanged();
        // Local rows for this building and type come first; server pages are added after them in
        // onResponseResult.
        listData.addAll(DbOperator.findRoomAllByBuilding(buildingInfo.getBuildingID().intValue(), type + ""));  // 初始化
        pageNo = 1;
        // A refresh drops any name filter, so a pending search that runs afterwards uses whatever
        // searchRoomName holds at that time.
        searchRoomName = "";
        searchData();
    }

    /**
     * Same as onRefresh but keeps searchRoomName, so the request carries the "name" filter.
     */
    private void searchByName() {
        if (isRefresh) {
            searchPending = true;
            return;
        }
        isRefresh = true;
        swipeRefresh.setRefreshing(true);
        pageNo = 1;
        listData.clear();
        adapter.notifyDataSetChanged();
        listData.addAll(DbOperator.findRoomAllByBuilding(buildingInfo.getBuildingID().intValue(), type + ""));  // 初始化
        searchData();
    }

    /**
     * Example: pageNo 3 with totalPage 3 shows the no-more-data footer instead of sending a
     * request. With totalPage 4, pageNo becomes 4 and is fetched.
     */
    @Override
    public void onLoad() {
        if (isRefresh) {
            return;
        }

        // Hitting the end does not set isRefresh, so later pulls just show the footer again.
        if (pageNo >= totalPage) {
            swipeRefresh.setNoMoreData(totalCount);
            return;
        }

        isRefresh = true;
        pageNo++;
        searchData();
    }

    /**
     * Posts the current pageNo, type and filter. The reply comes to onResponseResult as
     * Command.LOAD_ROOM_LIST, and that branch always calls dissRefush.
     */
    private void searchData() {
        Map<String, String> map = new HashMap<String, String>();
        map.put("pageNo", "" + pageNo);
        // Pages hold 10 rows; totalPage and totalCount come from the server reply, not from this
        // size.
        map.put("pageSize", "10");
        map.put("buildingID", "" + buildingInfo.getBuildingID());
        map.put("type", "" + type);
        // A blank filter leaves "name" out entirely rather than sending an empty value.
        if (!StringUtils.isEmpty(searchRoomName)) {
            map.put("name", searchRoomName);
        }
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.LOAD_ROOM_LIST, map, this, Command.LOAD_ROOM_LIST);
    }

    /**
     * Each branch returns silently when the reply cannot be parsed (rs null), except the list-load
     * branch, which still calls dissRefush.
     */
    @Override
    public void onResponseResult(int command, String resultStr) {
        // After a successful add the list is reloaded through the handler, so the new row arrives
        // from the server.
        if (command == Command.SUBMIT_ROOM_DATA) {//添加
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(RoomListActivity.this, "操作成功");
                    handler.sendEmptyMessageDelayed(1, 50);
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.LOAD_ROOM_LIST) {//查询列表
            // Here the reply is parsed as a JSON array; the other branches parse a JSON object.
            RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {

                    List<RoomInfoEntity> list = UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), RoomInfoEntity.class);

                    // Rows are appended, not replaced. Refresh and search clear listData
                    // themselves, and onLoad relies on the append to build up the pages.
                    listData.addAll(list);
                    adapter.myNotify(listData);
                    totalPage = rs.getTotalPage();
                    totalCount = rs.getTotalCount();
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
            // Called on success, on error status and on unparsable replies, so isRefresh is
            // cleared whatever the reply was.
            dissRefush();
        } else if (command == Command.EDIT_ROOM_DATA) {//修改
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(RoomListActivity.this, "修改成功");
                    adapter.myNotify(listData);
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.DELETE_ROOM_DATA) {//删除
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(RoomListActivity.this, "删除成功");
                    // The row is removed only once the server confirms the delete.
                    listData.remove(currentDeleteRoom);
                    adapter.myNotify(listData);
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.SUBMIT_BUILDING_STATE) {//设置
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(RoomListActivity.this, "设置成功");
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                    // On error the optimistic flip is undone; either way the toggle and
                    // buildingInfo are set from the final dangerNotice.
                    dangerNotice = !dangerNotice;
                }
                toggleButton.setChecked(dangerNotice);
                if (dangerNotice) {
                    buildingInfo.setDangerNotice("Y");
                } else {
                    buildingInfo.setDangerNotice("N");
                }
            }
        } else if (command == 181) {//设置
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(RoomListActivity.this, "设置成功");
                } else {
                    VDNotic.alert(RoomListActivity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                    completeRate = !completeRate;
                }
                completeToggleButton.setChecked(completeRate);
                if (completeRate) {
                    buildingInfo.setCompleteRate("Y");
                } else {
                    buildingInfo.setCompleteRate("N");
                }
            }
        }
    }

    /**
     * A null roomInfo means add; a non-null one means rename that entity. The current type picks
     * the unit, title and whether floor labels are shown.
     */
    private void showRoomDialog(RoomInfoEntity roomInfo) {
        View viewCategory = LayoutInflater.from(this).inflate(R.layout.popu_add_room, null);
        EditText nameEt = (EditText) viewCategory.findViewById(R.id.pv_add_room_name_et);
        LabelsView labelsView = viewCategory.findViewById(R.id.labels);
        TextView unitTV = viewCategory.findViewById(R.id.pv_add_room_unit);
        String unitStr = "";
        String titleStr = "";
        ArrayList<String> selectItems = new ArrayList<>();
        // The floor labels are set for type 2 only. For rooms the list stays empty and the view is
        // hidden.
        if (type == 2) {//楼
            unitStr = "楼";
            titleStr = "请输入公共区域名称";
            selectItems.add("一楼");
            selectItems.add("二楼");
            selectItems.add("三楼");
            selectItems.add("四楼");
            selectItems.add("五楼");
            selectItems.add("六楼");
            selectItems.add("七楼");
            selectItems.add("八楼");
            labelsView.setVisibility(View.VISIBLE);
        } else {
            unitStr = "房";
            titleStr = "请输入房间名称";
            labelsView.setVisibility(View.GONE);
        }
        unitTV.setText(unitStr);
        labelsView.setLabels(selectItems);
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // Selection is read after the click, so unselecting the only selected label clears
                // the name field.
                List<String> selectLabelDatas = labelsView.getSelectLabelDatas();
                int selectedCount = selectLabelDatas.size();
                if (selectedCount > 0) {
                    nameEt.setText(data.toString());
                    nameEt.setSelection(nameEt.getText().toString().length());
                } else {
                    nameEt.setText("");
                }
            }
        });
        if (roomInfo != null) {
            nameEt.setText(roomInfo.getHouseholdName());
        }
        nameEt.setSelection(nameEt.getText().toString().length());
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle(titleStr)
                .setView(viewCategory)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int which) {
                        String name = nameEt.getText().toString().trim();
                        if (CommUtils.isEmpty(name)) {
                            VDNotic.alert(RoomListActivity.this, "名称不能空！");
                            return;
                        }
                        // In edit mode the name is written into the shared entity before
                        // updateRoom, so listData shows it before any server reply.
                        if (roomInfo != null) {//编辑
                            roomInfo.setHouseholdName(name);
                            updateRoom(roomInfo);
                        } else {
                            addRoom(name, false);
                        }
                    }
                })
                .setNegativeButton("取消", null)
                .setCancelable(false);
        // The offline-save button exists only when adding, so an edit always goes through
        // updateRoom.
        if (roomInfo == null) {
            builder.setNeutralButton("离线保存", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    String name = nameEt.getText().toString().trim();
                    if (CommUtils.isEmpty(name)) {
                        VDNotic.alert(RoomListActivity.this, "名称不能空！");
                        return;
                    }
                    addRoom(name, true);
                }
            });
        }
        AlertDialog alertDialog = builder.create();
        alertDialog.show();

        // Dialog buttons exist only after show(), and the neutral one is null in edit mode, hence
        // the check after showing.
        if (alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL) != null) {
            alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.pv_font_red));
        }
    }

    /**
     * The 100 ms delay runs the unlock and any pending refresh or search after the list has had
     * time to draw the new rows.
     */
    private void dissRefush() {
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                swipeRefresh.setRefreshing(false);
                // Example: 2 local rows plus 10 fetched against totalCount 12 shows no-more-data.
                // Local rows count too, so this can happen before pageNo reaches totalPage.
                if (listData.size() >= totalCount) {
                    swipeRefresh.setNoMoreData(totalCount);
                } else {
                    swipeRefresh.setLoading(false, totalCount);
                }
                // A pending refresh takes priority. It also sets isRefresh again, so a pending
                // search stays queued until that refresh ends.
                if (pendingRefresh) {
                    pendingRefresh = false;
                    onRefresh();
                } else if (searchPending) {
                    searchPending = false;
                    searchByName();
                }
            }
        }, 100);
    }

    /**
     * Adds the unit suffix if the name lacks it. It then either saves locally or posts to the
     * server, and both paths use the same time-based offlineID.
     */
    private void addRoom(String name, boolean localSave) {
        String householdName;
        // Example for type 2: "三" becomes "三楼", while "一楼" and "楼" are kept as they are.
        if (type == 2) {
            householdName = (name.lastIndexOf("楼") == name.length() - 1) ? name : name.concat("楼");
        } else {
            householdName = (name.lastIndexOf("房") == name.length() - 1) ? name : name.concat("房");
        }
        // The ID is taken from the current time minus a fixed offset, so rooms created later get
        // larger values.
        long offlineID = System.currentTimeMillis() - 1650593410000l;
        RoomInfoEntity roomInfo = new RoomInfoEntity();
        roomInfo.setBuildingName(buildingInfo.getBuildingName());
        roomInfo.setBuildingID4Local(buildingInfo.getBuildingID());
        roomInfo.setCommunityName(buildingInfo.getCommunityName());
        roomInfo.setStreetName(buildingInfo.getStreetName());
        roomInfo.setVillageName(buildingInfo.getVillageName());
        roomInfo.setHouseholdName(householdName);
        roomInfo.setHouseholdType(type);
        roomInfo.setOfflineID(offlineID);
        // An offline save needs no network reply, so the row is added to listData and the adapter
        // right away.
        if (localSave) {//离线保存
            // The duplicate check looks for a local room with this building and name. If one
            // exists, nothing is saved.
            RoomInfoEntity roomInfoHas = DbOperator.findRoomBuildingAndName(roomInfo);
            if (roomInfoHas != null) {
                VDNotic.alert(this, "本地存在同名区域，请修改！");
            } else {
                DbOperator.saveOrUpdateRoom(roomInfo);
                listData.add(roomInfo);
                adapter.myNotify(listData);
            }
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("buildingID", "" + buildingInfo.getBuildingID());
            map.put("type", roomInfo.getHouseholdType() + "");
            map.put("name", roomInfo.getHouseholdName());
            map.put("offlineID", roomInfo.getOfflineID() + "");
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_ROOM_DATA, map, this, Command.SUBMIT_ROOM_DATA, "正在提交数据...", this);
        }
    }

    /**
     * A room with no household ID, or ID 0, has not been submitted. It is saved to the database,
     * and others go to the server.
     */
    private void updateRoom(RoomInfoEntity roomInfo) {
        if (roomInfo.getHouseholdID() == null || roomInfo.getHouseholdID() == 0l) {  //未提交的本地数据
            // The database write runs on the app pool. The handler then posts the reload back to
            // the main thread.
            AppApplication.pool.execute(new Runnable() {
                @Override
                public void run() {
                    DbOperator.saveOrUpdateRoom(roomInfo);
                    handler.sendEmptyMessageDelayed(1, 50);
                }
            });
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("doorID", "" + roomInfo.getHouseholdID());
            map.put("name", roomInfo.getHouseholdName());
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.EDIT_ROOM_DATA, map, this, Command.EDIT_ROOM_DATA, "正在修改...", this);
        }
    }

    /**
     * Called from the adapter. Editing is blocked during a load so the dialog does not work on
     * rows that are being replaced.
     */
    @Override
    public void editRoom(RoomInfoEntity roomInfo) {
        if (isRefresh) {
            return;
        }
        showRoomDialog(roomInfo);
    }

    /**
     * Returning true consumes the long press so a normal item click does not follow the delete
     * prompt.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (isRefresh) {
            return false;
        }
        if (position >= listData.size()) {
            return false;
        }
        currentDeleteRoom = listData.get(position);
        if (currentDeleteRoom == null) return true;
        AlertDialog.Builder builder = new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除 " + currentDeleteRoom.getHouseholdName() + " 及检测表数据？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteRoom(currentDeleteRoom);
                        dialog.dismiss();
                    }
                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setCancelable(false);
        builder.create().show();
        return true;
    }

    /**
     * Returns buildingInfo, with any flag changes, under result code 1000. A later setResult
     * replaces the RESULT_OK set after a detect change.
     */
    @Override
    protected boolean finishBefore() {
        Intent intent = new Intent();
        intent.putExtra("buildingInfo", buildingInfo);
        setResult(1000, intent);
        return super.finishBefore();
    }

    private void deleteRoom(RoomInfoEntity room) {
        // Unsubmitted local rows are removed from the list at once, then their table data and room
        // row are deleted by offlineID on the pool and the list is reloaded.
        if (room.getHouseholdID() == null || room.getHouseholdID() == 0l) {//未提交的本地数据
            listData.remove(room);
            adapter.myNotify(listData);
            AppApplication.pool.execute(new Runnable() {
                @Override
                public void run() {
                    DbOperator.deleteTableADataByOfflineID(room.getOfflineID() + "");
                    DbOperator.deleteRoomByOfflineID(room.getOfflineID() + "");
                    handler.sendEmptyMessageDelayed(1, 50);
                }
            });
            VDNotic.alert(RoomListActivity.this, "删除成功");
        } else {
            // A row with a household ID is removed from listData only after the server confirms
            // it, in the Command.DELETE_ROOM_DATA branch.
            Map<String, String> map = new HashMap<String, String>();
            map.put("doorID", (room.getHouseholdID() == null ? room.getOfflineID() + "" : (room.getHouseholdID() + "")));
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DELETE_ROOM_DATA, map, RoomListActivity.this, Command.DELETE_ROOM_DATA, "正在删除...", this);
        }
    }
}
