/*
 * Shows not-checked-in room records saved in the local database and uploads them to the server one
 * at a time. Work is driven through a main-thread Handler: message 1 reads the record count and
 * starts a refresh, message 3 delivers records read on a pool thread, and message 2 uploads the
 * head of listEmpty. Each upload response removes that record from listEmpty and posts message 2
 * again, so the chain continues until the list is empty or a response cannot be parsed. The
 * isRefresh and isUploading flags keep loading and uploading from overlapping, since both use
 * listEmpty.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.adapter.LocalEmptyRoomDataAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.model.EmptyRoomReasonInfo;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

public class LocalEmptyRoomDataActivity extends InBaseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLoadLayout.OnLoadListener,
        SimpleHttpUtil.SimpleHttpCallback {
    private SwipeRefreshLoadLayout swipeRefresh;
    private LocalEmptyRoomDataAdapter mAdapter;
    private ListView listView;
    private TextView tipIV;
    private Button submitBtn;
    private boolean isRefresh = false;
    /**
     * Nothing in this class changes totalPage, so with its initial value of 1, onLoad stops at its
     * pageNo check every time.
     */
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Read from the database by message 1, and compared with listEmpty's size to decide whether
     * more data exists.
     */
    private long emptyTotalCount = 0;
    /**
     * The record whose upload is in flight; the response handler removes exactly this object from
     * listEmpty.
     */
    private EmptyRoomReasonInfo currentEmptyRoom;
    private boolean isUploading = false;//是否在上报中...

    /**
     * Serves both as the adapter's data and as the upload queue, which is consumed from index 0.
     */
    private List<EmptyRoomReasonInfo> listEmpty = new ArrayList<>();

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_local_data_list_room;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        tipIV = (TextView) findViewById(R.id.pv_local_data_all);
        submitBtn = (Button) findViewById(R.id.pv_local_data_submit);
        listView = (ListView) findViewById(R.id.pv_local_data_list);
        swipeRefresh = (SwipeRefreshLoadLayout) findViewById(R.id.pv_local_data_list_refresh);
        mAdapter = new LocalEmptyRoomDataAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setEmptyView(findViewById(R.id.empty));
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        submitBtn.setOnClickListener(this);
        // The first count and refresh run through the handler after a short delay, not directly
        // inside setAfter.
        handler.sendEmptyMessageDelayed(1,100);
    }

    private void uploadEmptyRoom(EmptyRoomReasonInfo emptyRoom) {
        Map<String, String> map = new HashMap<>();
        map.put("buildingID", emptyRoom.getBuildingId());
        map.put("name", emptyRoom.getRoomName());
        map.put("desc", emptyRoom.getReason());
        // The response arrives in onResponseResult under Command.BUILDING_NOT_CHECK_IN_SAVE.
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.BUILDING_NOT_CHECK_IN_SAVE, map, this, Command.BUILDING_NOT_CHECK_IN_SAVE, "获取未入户信息...", null);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.pv_local_data_submit) {
            if (isUploading) return;
            // If records are already loaded, upload starts from them; otherwise all records are
            // read from the database first.
            if (listEmpty.size() > 0)  {
                submitBtn.setEnabled(false);
                handler.sendEmptyMessageDelayed(2, 100);
            }else {
                List<EmptyRoomReasonInfo> list = DbOperator.findAllEmptyRoom();
                if (list != null && list.size() > 0) {
                    // This replaces the list reference without notifying the adapter; the adapter
                    // is next updated after the first upload response.
                    listEmpty = list;
                    handler.sendEmptyMessageDelayed(2, 100);
                }else {
                    submitBtn.setEnabled(true);
                    tipIV.setText("没有离线数据");
                    VDNotic.alert(this, "没有离线数据");
                }
            }
        }
    }


    /**
     * A Handler built with no Looper uses the creating thread's Looper, which is the main thread
     * for this field, so worker threads can post results here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1) {
                emptyTotalCount = DbOperator.findEmptyRoomAllCount();
                tipIV.setText("离线未入户数据 " + emptyTotalCount + " 条");
                onRefresh();
            }else if(msg.what == 2) {
                if (listEmpty.size() > 0) {
                    isUploading = true;
                    submitBtn.setEnabled(false);
                    // Always takes index 0; the response removes that record, so the next message
                    // 2 reaches the following one. With 3 records there are 3 uploads, then an
                    // empty list re-enables the button.
                    currentEmptyRoom = listEmpty.get(0);
                    uploadEmptyRoom(currentEmptyRoom);
                }else {
                    isUploading = false;
                    submitBtn.setEnabled(true);
                    tipIV.setText("没有离线数据");
                }
            }else if(msg.what == 3) {
                List<EmptyRoomReasonInfo> list = (List<EmptyRoomReasonInfo>) msg.obj;
                if(list != null && list.size() > 0) {
                    // Appends, so the list must have been cleared by onRefresh beforehand, or
                    // records would be shown twice.
                    listEmpty.addAll(list);
                }
                mAdapter.myNotify(listEmpty);
                dissRefush();
            }
        }
    };


    @Override
    public void onRefresh() {
        // Refresh is refused during an upload because it would clear listEmpty, which is the
        // upload queue.
        if (isRefresh || isUploading) {
            return;
        }
        isUploading = false;
        swipeRefresh.setRefreshing(true);
        isRefresh = true;
        listEmpty.clear();
        pageNo = 1;
        findData();
    }

    @Override
    public void onLoad() {
        if (isRefresh || isUploading) {
            return;
        }
        if (pageNo >= totalPage) {
            swipeRefresh.setNoMoreData((int) emptyTotalCount);
            return;
        }
        isRefresh = true;
        ++pageNo;
        findData();
    }

    private void findData() {
        // Example: with 15 records, pageNo 2 gives 20 >= 15, so the query is skipped and only the
        // refresh state is reset.
        if (pageNo > 1 && pageNo * 10 >= emptyTotalCount) {
            dissRefush();
            return;
        }
        AppApplication.pool.execute(new Runnable() {
            @Override
            public void run() {
                // Reads every stored record no matter what pageNo is, then hands the list to the
                // main thread as message 3.
                List<EmptyRoomReasonInfo> list = DbOperator.findAllEmptyRoom();
                handler.sendMessageDelayed(handler.obtainMessage(3, list), 50);
            }
        });
    }

    private void dissRefush() {
        // The 100 ms delay leaves isRefresh set for that time, so load and refresh requests are
        // still ignored.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                swipeRefresh.setRefreshing(false);
                // Example: 5 stored records with all 5 listed gives the no-more-data footer.
                if (listEmpty.size() >= emptyTotalCount) {
                    swipeRefresh.setNoMoreData((int) emptyTotalCount);
                } else {
                    swipeRefresh.setLoading(false, (int) emptyTotalCount);
                }
            }
        }, 100);
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if(command == Command.BUILDING_NOT_CHECK_IN_SAVE) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if(rs != null) {
                if(rs.getStatus() == 0) {
                    listEmpty.remove(currentEmptyRoom);
                    DbOperator.deleteEmptyRoom(currentEmptyRoom);
                    tipIV.setText("继续上传离线未入户数据：" + listEmpty.size());
                }else {
                    // On a non-zero status, the record is dropped only from the list and stays in
                    // the database, so it appears again on the next refresh.
                    listEmpty.remove(currentEmptyRoom);
                    tipIV.setText(RequestErrorCode.getInstance().get(rs.getStatus()) + "，上传异常，跳过进入下一条数据");
                }
                // Posting message 2 again chains the next upload.
                handler.sendEmptyMessageDelayed(2, 100);
                mAdapter.myNotify(listEmpty);
            } else {
                // If the response cannot be parsed, the chain stops with currentEmptyRoom still at
                // the head, so the next tap retries it.
                isUploading = false;
                submitBtn.setEnabled(true);
            }
        }
    }
}
