/*
 * Shows a paged, server-side list of check records for one building, filtered by two tab rows. The
 * tab row sets doorType from its position, and tab_layout sets the check status. Each filter
 * change goes through onRefresh, which clears the list and requests page 1. onLoad requests the
 * next page, and each response appends rows and updates the page and item totals. hideRefresh
 * clears the loading flag and replays any refresh that was asked for during a load. Tapping a row
 * opens the detail screen, and a RESULT_OK return reloads the list.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.adapter.CheckBuildingListAdapter;
import cn.org.dorradex.common.CheckStatus;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.model.b.DangerData;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.google.android.material.tabs.TabLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

public class MoreCheckBuildingActivity extends InBaseActivity implements SwipeRefreshLayout.OnRefreshListener, SwipeRefreshLoadLayout.OnLoadListener, SimpleHttpUtil.SimpleHttpCallback, AdapterView.OnItemClickListener {
    private SwipeRefreshLoadLayout swipeRefresh;
    private ListView listView;
    private CheckBuildingListAdapter adapter;
    private List<DangerData> listData = new ArrayList<>();
    private boolean isRefresh = false;
    /**
     * Set when a refresh is asked for while a request is running; hideRefresh then replays it, so
     * the latest tab selection is always fetched.
     */
    private boolean pendingRefresh = false;
    private int pageNo = 1;
    private int totalPage = 1;
    private int totalCount = 0;
    /**
     * Sent to the server only when tabIndex is not 0.
     */
    private CheckStatus currentStatus = CheckStatus.TOBERECTIFIED;
    private BuildingInfo buildingInfo;
    private int doorType = 0;
    /**
     * Starts at 0 to match the first tab, so selecting it at start-up is not seen as a change.
     */
    private int tabIndex = 0;


    @Override
    protected int getLayoutResId() {
        return R.layout.pv_more_check_room_list;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        Serializable s = getIntent().getSerializableExtra("buildingInfo");
        // Only a BuildingInfo extra is accepted; anything else leaves buildingInfo unset.
        if (s != null && s instanceof BuildingInfo) {
            this.buildingInfo = (BuildingInfo) s;
        }
        TabLayout tab = (TabLayout) findViewById(R.id.tab);
        tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The tab position is used directly as the doorType request value.
                doorType = tab.getPosition();
                onRefresh();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        TabLayout mTabLayout = (TabLayout) findViewById(R.id.tab_layout);
        mTabLayout.addTab(mTabLayout.newTab().setText("全部"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待整改"));
        mTabLayout.addTab(mTabLayout.newTab().setText("待复检"));
        mTabLayout.addTab(mTabLayout.newTab().setText("不合格"));
        mTabLayout.addTab(mTabLayout.newTab().setText("完成"));
        // This selection happens before the status listener is attached, so it triggers nothing;
        // the first load comes from the message posted at the end of setAfter.
        mTabLayout.getTabAt(0).select();
        swipeRefresh = (SwipeRefreshLoadLayout) findViewById(R.id.pv_yh_list_view_refresh);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setOnLoadListener(this);
        listView = (ListView) view.findViewById(R.id.pv_yh_list_view);
        adapter = new CheckBuildingListAdapter(this);
        listView.setAdapter(adapter);
        listView.setEmptyView(findViewById(R.id.empty));
        listView.setOnItemClickListener(this);

        TextView tv = (TextView) findViewById(R.id.pv_ck_room_address);
        tv.setText(buildingInfo.toString());
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Reselecting the current tab is ignored. For position 0, currentStatus keeps its
                // old value, but it is not sent.
                if (tabIndex != tab.getPosition()) {
                    tabIndex = tab.getPosition();
                    switch (tabIndex) {
                        case 1:
//                    待整改
                            currentStatus = CheckStatus.TOBERECTIFIED;
                            break;
                        case 2:
//                    待复检
                            currentStatus = CheckStatus.TOBEREINSPECTION;
                            break;
                        case 3:
//                    不合格
                            currentStatus = CheckStatus.NOTPASS;
                            break;
                        case 4:
//                    完成
                            currentStatus = CheckStatus.PASS;
                            break;
                    }
                    // The refresh goes through the handler after 50 ms rather than being called
                    // directly.
                    handler.sendEmptyMessageDelayed(1, 50);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        handler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * Every message, whatever its what value, triggers onRefresh.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            onRefresh();
        }
    };

    @Override
    public void onRefresh() {
        // Example: switching tabs during a load sets pendingRefresh, and the new tab's data is
        // fetched once the current response has been handled.
        if (isRefresh) {
            pendingRefresh = true;
            return;
        }
        isRefresh = true;
        swipeRefresh.setRefreshing(true);
        // Old rows are cleared at once, so rows from the previous filter are not shown while the
        // new page loads.
        listData.clear();
        adapter.notifyDataSetChanged();
        pageNo = 1;
        loadData();
    }

    @Override
    public void onLoad() {
        if (isRefresh) return;
        // Example: if the last response reported 3 pages and pageNo is 3, no request is made and
        // the no-more-data footer is shown.
        if (pageNo >= totalPage) {
            swipeRefresh.setNoMoreData(totalCount);
            return;
        }
        isRefresh = true;
        pageNo++;
        loadData();
    }

    private void loadData() {
        Map<String, String> map = new HashMap<>();
        map.put("pageNo", "" + pageNo);
        map.put("pageSize", "10");
        map.put("buildingID", buildingInfo.getBuildingID() + "");
        // Tab 0 means all statuses, so the state parameter is left out.
        if (tabIndex != 0) {
            map.put("state", currentStatus.getStrCode());
        }
        map.put("doorType", "" + doorType);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DANGER_BUILDING_LIST, map, this, Command.DANGER_BUILDING_LIST);
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if (command == Command.DANGER_BUILDING_LIST) {
            RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    // A null response body is passed on as an empty string.
                    List<DangerData> list = UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), DangerData.class);
                    listData.addAll(list);
                    adapter.myNotify(listData);
                    // The totals are taken from each response and decide later onLoad and footer
                    // behaviour.
                    totalPage = rs.getTotalPage();
                    totalCount = rs.getTotalCount();
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
            // Called for every response to this command, including error or unparseable ones, so
            // isRefresh is always cleared.
            hideRefresh();
        }
    }

    private void hideRefresh() {
        // isRefresh stays set for these 100 ms, so taps, loads and refreshes in that window are
        // ignored or deferred.
        listView.postDelayed(() -> {
            isRefresh = false;
            swipeRefresh.setRefreshing(false);
            // Example: with totalCount 25, 20 listed rows keep loading enabled, while 25 rows show
            // the no-more-data footer.
            if (listData.size() >= totalCount) {
                swipeRefresh.setNoMoreData(totalCount);
            } else {
                swipeRefresh.setLoading(false, totalCount);
            }
            if (pendingRefresh) {
                pendingRefresh = false;
                onRefresh();
            }
        }, 100);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks are ignored while loading, because listData may have been cleared; positions past
        // the end of listData are ignored too.
        if (isRefresh) return;
        if (position >= listData.size()) return;
        DangerData dangerData = listData.get(position);
        if (dangerData != null) {
            Intent intent = new Intent();
            intent.setClassName(this, MoreCheckBuildingDetailActivity.class.getName());
            intent.putExtra("dangerData", dangerData);
            activityResultLauncher.launch(intent);
        }
    }

    /**
     * Registered in a field initializer, which runs before the activity starts;
     * registerForActivityResult has to be called that early.
     */
    private ActivityResultLauncher activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        // Only a RESULT_OK return reloads the list from page 1 with the current filters.
        if (result.getResultCode() == RESULT_OK) {
            onRefresh();
        }
    });
}
