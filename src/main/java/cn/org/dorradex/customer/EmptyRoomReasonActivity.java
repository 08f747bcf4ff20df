/*
 * For one building, given as the buildingID extra, shows rooms and their reasons. It merges rows
 * saved in the local database with rows loaded from the server. Adding goes either to the server
 * or, offline, straight into the database and to the top of the list. Deleting uses the database
 * or the server, depending on whether the row has a room id. All three server calls return through
 * onResponseResult, keyed by Command. A successful add reloads everything, while a successful
 * delete removes only currentDelete.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;

import cn.org.dorradex.adapter.EmptyRoomAdapter;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.customer.databinding.PopuAddEmptyRoomBinding;
import cn.org.dorradex.customer.databinding.PvEmptyRoomReasonBinding;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.model.EmptyRoomReasonInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

/**
 * 楼栋未入户的房间及原因：本地保存的（红色）加上服务器上的
 */
public class EmptyRoomReasonActivity extends InBaseActivity implements SimpleHttpUtil.SimpleHttpCallback {
    private String buildingID;
    private EmptyRoomAdapter adapter;
    /**
     * One list holds both local and server rows. It is handed to the adapter after every change.
     */
    private List<EmptyRoomReasonInfo> listData = new ArrayList<EmptyRoomReasonInfo>();
    /**
     * Set each time the delete dialog opens, even if the user then answers no. It is read only
     * when the delete reply arrives.
     */
    private EmptyRoomReasonInfo currentDelete;

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_empty_room_reason;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        buildingID = getIntent().getStringExtra("buildingID");
        PvEmptyRoomReasonBinding binding = PvEmptyRoomReasonBinding.bind(view);
        adapter = new EmptyRoomAdapter(this, new EmptyRoomAdapter.DelReasonClickListener() {
            @Override
            public void delReason(EmptyRoomReasonInfo info) {
                currentDelete = info;
                new AlertDialog.Builder(EmptyRoomReasonActivity.this)
                        .setTitle("提示")
                        .setMessage("是否删除 " + info.getRoomName() + " ？")
                        .setPositiveButton("是", (dialog, which) -> deleteEmptyRoom(info))
                        .setNegativeButton("否", null)
                        .show();
            }
        });
        binding.pvEmptyListview.setAdapter(adapter);
        binding.pvEmptyListview.setEmptyView(binding.empty);
        if (textRightMenuItem != null) {
            textRightMenuItem.setTitle("添加");
            textRightMenuItem.setVisible(true);
        }
        // This runs after the adapter exists, because loadData notifies it straight away.
        loadData();
    }

    @Override
    protected void rightBtnClick() {
        PopuAddEmptyRoomBinding addBinding = PopuAddEmptyRoomBinding.inflate(getLayoutInflater());
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setTitle("添加未入户")
                .setView(addBinding.getRoot())
                .setPositiveButton("确定", (dialog, which) -> addEmptyRoom(addBinding, false))
                .setNeutralButton("离线保存", (dialog, which) -> addEmptyRoom(addBinding, true))
                .setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
        // getButton returns a button only after show(), so the colour can only be set here.
        alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL).setTextColor(getResources().getColor(R.color.pv_font_red));
    }

    /**
     * Local rows of this building first, then the server's rows.
     */
    private void loadData() {
        // The list is cleared first, so a reload after a server add does not duplicate rows.
        listData.clear();
        List<EmptyRoomReasonInfo> local = DbOperator.findAllEmptyRoomByBuilding(buildingID);
        if (local != null) {// null until the table exists
            listData.addAll(local);
        }
        // Notifying before the request makes the local rows appear at once, even without a
        // network. Offline, they are the only rows.
        adapter.myNotify(listData);
        if (isNetworkConnected()) {
            Map<String, String> map = new HashMap<String, String>();
            map.put("buildingID", buildingID);
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.BUILDING_NOT_CHECK_IN_LOAD, map, this, Command.BUILDING_NOT_CHECK_IN_LOAD, "正在加载...", this);
        }
    }

    private void addEmptyRoom(PopuAddEmptyRoomBinding addBinding, boolean localSave) {
        String name = addBinding.pvEmptyRoomNoEt.getText().toString().trim();
        // The trimmed values are the ones checked, saved and sent.
        String reason = addBinding.pvEmptyRoomReasonEt.getText().toString().trim();
        if (CommUtils.isEmpty(name) || CommUtils.isEmpty(reason)) {
            VDNotic.alert(this, "房号和原因不能空！");
            return;
        }
        if (localSave) {//离线保存，由LocalEmptyRoomDataActivity上传
            EmptyRoomReasonInfo info = new EmptyRoomReasonInfo();
            info.setBuildingId(buildingID);
            info.setRoomName(name);
            info.setReason(reason);
            DbOperator.saveOrUpdateEmptyRoom(info);
            // Inserted at index 0, so the new row shows at the top without a reload. Its room id
            // is left unset, which deleteEmptyRoom uses to treat it as local.
            listData.add(0, info);
            adapter.myNotify(listData);
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("buildingID", buildingID);
            map.put("name", name);
            // The server receives the room as name and the reason as desc.
            map.put("desc", reason);
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.BUILDING_NOT_CHECK_IN_SAVE, map, this, Command.BUILDING_NOT_CHECK_IN_SAVE, "正在提交数据...", this);
        }
    }

    private void deleteEmptyRoom(EmptyRoomReasonInfo info) {
        // A null or 0 room id marks a row that exists only in the database, so it is removed
        // without any request.
        if (info.getRoomId() == null || info.getRoomId() == 0) {//未提交的本地数据
            DbOperator.deleteEmptyRoom(info);
            listData.remove(info);
            adapter.myNotify(listData);
            VDNotic.alert(this, "删除成功");
        } else {
            Map<String, String> map = new HashMap<String, String>();
            map.put("roomId", "" + info.getRoomId());
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.BUILDING_NOT_CHECK_IN_DEL, map, this, Command.BUILDING_NOT_CHECK_IN_DEL, "正在删除...", this);
        }
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if (command == Command.BUILDING_NOT_CHECK_IN_LOAD) {//列表
            RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    // The data is turned back into JSON text and decoded by Gson, and the
                    // resulting rows are appended after the local rows already in listData.
                    listData.addAll(UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), EmptyRoomReasonInfo.class));
                    adapter.myNotify(listData);
                } else {
                    // A non-zero code shows the message that RequestErrorCode maps it to. An
                    // unreadable reply (rs is null) shows nothing.
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.BUILDING_NOT_CHECK_IN_SAVE) {//添加
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(this, "操作成功");
                    // The list is reloaded instead of inserting the new row, because this reply's
                    // data is not read. The reload also re-reads the local rows.
                    loadData();
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        } else if (command == Command.BUILDING_NOT_CHECK_IN_DEL) {//删除
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(this, "删除成功");
                    // Removes the row last picked in the delete dialog.
                    listData.remove(currentDelete);
                    adapter.myNotify(listData);
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }
}
