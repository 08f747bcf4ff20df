/*
 * Lists the offline table-A rows kept in the local database, uploads them one at a time, and
 * deletes a row on a confirmed long press. setAfter posts message 1, which counts the rows and
 * calls onRefresh. findData then reads rows on a pool thread, and message 3 adds them to listData
 * on the main thread. Submit posts message 2, which uploads the first row. Each upload callback
 * removes that row and posts message 2 again, so the chain runs until listData is empty.
 * isUploading blocks refresh, load, long press and a second submit. isRefresh blocks overlapping
 * loads.
 */
package cn.org.dorradex.customer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.adapter.LocalDataAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.service.ProcessShowView;
import cn.org.dorradex.service.UploadServiceFaceImpl;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.VDNotic;

public class LocalDataActivity extends InBaseActivity implements View.OnClickListener, ProcessShowView, SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLoadLayout.OnLoadListener, AdapterView.OnItemLongClickListener {

    private TextView tipIV;
    private Button submitBtn;
    private SwipeRefreshLoadLayout swipeRefresh;
    private ListView listView;
    private LocalDataAdapter mAdapter;
    /**
     * Rows waiting for upload, in display order. The first row is always the next one uploaded.
     */
    private List<TableADataEntity> listData = new ArrayList<>();
    private boolean isRefresh = false;
    private int pageNo = 1;
    private int totalPage = 1;
    /**
     * Set by message 1 and compared with the list size to decide whether more rows can be loaded.
     */
    private long totalCount = 0;
    private UploadServiceFaceImpl uploadServiceFace;
    /**
     * The row being uploaded. Every callback removes exactly this row from the list.
     */
    private TableADataEntity currentEntity;
    private boolean isUploading=false;
    @Override
    protected int getLayoutResId() {
        return R.layout.pv_local_data_list;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        tipIV = (TextView) findViewById(R.id.pv_local_data_all);
        submitBtn = (Button) findViewById(R.id.pv_local_data_submit);
        listView = (ListView) findViewById(R.id.pv_local_data_list);
        swipeRefresh = (SwipeRefreshLoadLayout) findViewById(R.id.pv_local_data_list_refresh);
        mAdapter = new LocalDataAdapter(this);
        listView.setAdapter(mAdapter);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemLongClickListener(this);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        submitBtn.setOnClickListener(this);
        uploadServiceFace=new UploadServiceFaceImpl(this,userInfo);
        // The first count and load start 100 ms after setup, through message 1.
        handler.sendEmptyMessageDelayed(1, 100);

    }


    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.pv_local_data_submit) {
            if(isUploading)
                return;

             if (listData.size() > 0) {

                 // The button is disabled at once so a second tap cannot start another chain.
                 // isUploading is set when message 2 runs.
                 submitBtn.setEnabled(false);
                 handler.sendEmptyMessageDelayed(2, 100);
             }else {
                 submitBtn.setEnabled(true);
                 tipIV.setText("没有离线数据");
                 VDNotic.alert(this, "没有离线数据");
             }
        }
    }

    /**
     * 上传进度回调：3000/3001 表示当前条目处理完毕，继续上传下一条
     */
    @Override
    public void showTip(Object msg, int statusCode) {
        // Statuses: -1000 is ignored. 3000 and 3001 mean the current row is done, so it is dropped
        // and the next upload starts after 150 ms. 0 only reports progress. Any other code below
        // 1000 stops the chain. Other codes only update the text.
        if(statusCode==AppConstant.Other.UPLOAD_SUCCESS_SYNC)
            return;
        tipIV.setText(msg.toString());
        if(statusCode==3001||statusCode==3000){
            listData.remove(currentEntity);
            mAdapter.myNotify(listData);
            // Message 2 is posted even when the list has just emptied. The handler then finds no
            // rows and does nothing.
            handler.sendEmptyMessageDelayed(2, 150);
            if(listData.size()==0){
                isUploading=false;
                submitBtn.setEnabled(true);
            }
        }else if(statusCode!=0&&statusCode<1000){
            isUploading=false;
            submitBtn.setEnabled(true);
        }
    }

    @Override
    public void success(Object msg) {
        // Runs the same path as statuses 3000 and 3001, with no status check.
        tipIV.setText(msg.toString());
        listData.remove(currentEntity);
        mAdapter.myNotify(listData);
        handler.sendEmptyMessageDelayed(2, 150);
        if(listData.size()==0){
            submitBtn.setEnabled(true);
            isUploading=false;
        }

    }

    @Override
    public void failure(Object msg, Exception e) {
        tipIV.setText(msg.toString());
        // A failed row is also removed from the list but not from the database, and the next
        // upload waits 1000 ms instead of 150 ms.
        listData.remove(currentEntity);
        mAdapter.myNotify(listData);
        handler.sendEmptyMessageDelayed(2, 1000);
        if(listData.size()==0){
            submitBtn.setEnabled(true);
            isUploading=false;
        }
    }


    @Override
    public void onRefresh() {
        // Refresh is skipped while a load or upload is running. Otherwise the list is cleared,
        // page 1 is set and the rows are read again.
        if (isRefresh||isUploading)
            return;
        isUploading=false;
        swipeRefresh.setRefreshing(true);
        isRefresh = true;
        listData.clear();
        pageNo = 1;
        findData();
    }

    @Override
    public void onLoad() {
        if (isRefresh||isUploading)
            return;
        // totalPage stays 1 in this class, so this check decides whether a load goes ahead.
        if (pageNo >= totalPage) {
            swipeRefresh.setNoMoreData((int) totalCount);//没有更多数据了
            return;
        }
        isRefresh = true;
        pageNo++;
        findData();
    }
    private void findData() {
        // After the first page, the read is skipped once the page number times 10 reaches
        // totalCount. Example: totalCount 25 and pageNo 3 give 30 >= 25, so only the spinner is
        // stopped.
        if (pageNo > 1) {
            if (pageNo * 10 >= totalCount) {
                dissRefush();
                return;
            }
        }
        AppApplication.pool.execute(new Runnable() {
            @Override
            public void run() {
                // The database is read on the pool thread. Message 3 then adds the rows and
                // updates the adapter on the main thread.
                List<TableADataEntity> list = DbOperator.findTableADataAllLimit(500);
                // The list is passed as the message object and read back as msg.obj in message 3.
                handler.sendMessageDelayed(handler.obtainMessage(3, list), 50);
            }
        });
    }
    /**
     * 取消刷新/加载动画
     */
    private void dissRefush() {
        // Runs 100 ms later on the UI thread and clears isRefresh, so new refresh or load requests
        // are accepted again. The footer shows no more data once the list holds at least
        // totalCount rows.
        listView.postDelayed(new Runnable() {
            @Override
            public void run() {
                isRefresh = false;
                swipeRefresh.setRefreshing(false);
                if (listData.size() >= totalCount) {
                    swipeRefresh.setNoMoreData((int) totalCount);
                } else {
                    swipeRefresh.setLoading(false, (int) totalCount);
                }
            }
        }, 100);

    }
    /**
     * Handler created in the activity, so the work for messages 1, 2 and 3 runs on the main
     * thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The count is read on the main thread before the first load.
                totalCount = DbOperator.findTableADataAllCount();
                tipIV.setText("离线检测表数据 " + totalCount + " 条");
                onRefresh();
            } else if (msg.what == 2) {
                if (listData.size() > 0) {
                    isUploading=true;
                    submitBtn.setEnabled(false);
                    // Taking the first row, with callbacks removing it afterwards, moves the chain
                    // through the list in order.
                    currentEntity=listData.get(0);
                    uploadServiceFace.submitData(currentEntity);
                }
            } else if (msg.what == 3) {
                // A null list still refreshes the adapter and stops the spinner.
                if (msg.obj != null) {
                    listData.addAll((List<TableADataEntity>) msg.obj);
                }
                mAdapter.myNotify(listData);
                dissRefush();

            }
        }


    };


    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Returning false during an upload stops rows being deleted while the chain is still
        // walking the list.
        if(isUploading)
            return false;
        final TableADataEntity temp=listData.get(position);
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("是否删除离线数据："+temp.getAddress()+temp.getTableTitle()+"?")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteEntity(temp);
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setCancelable(false)
                .create()
                .show();
        return true;
    }

    private void deleteEntity(TableADataEntity temp) {
        DbOperator.deleteTableAData(temp);
        // The row is removed from the database and then from the in-memory list. The adapter is
        // given the updated list.
        listData.remove(temp);
        mAdapter.myNotify(listData);
    }
}
