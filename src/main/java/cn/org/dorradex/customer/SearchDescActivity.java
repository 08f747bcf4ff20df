/*
 * Searches locally stored hazard descriptions for one room or public area and opens an entry form
 * prefilled with the chosen match. The room arrives as the "roomInfo" extra and is required, since
 * setAfter and every search read it. Shortly after setup the handler checks how many descriptions
 * the database holds. If there are none, initData runs on the application thread pool, flattens
 * the tree-shaped JSON sheets from assets into SearchDescEntity rows and saves them, then posts a
 * message back to refresh the hint. Each non-blank keyword, typed or submitted from the keyboard,
 * re-queries the database and refills the shared dataList behind the adapter.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.dorradex.adapter.SearchAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.entity.SearchDescEntity;
import cn.org.dorradex.model.RoomType;
import cn.org.dorradex.model.TableAErrorDataModel;
import cn.org.dorradex.model.TableATreeModel;
import cn.org.dorradex.model.YinHuanDescModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;

/**
 * 描述查询
 *
 */
public class SearchDescActivity extends InBaseActivity implements AdapterView.OnItemClickListener {

    /**
     * 搜索 ET
     */
    private EditText searchET;
    /**
     * Shows the number of matches after each search or clear.
     */
    private TextView resultTipTV;
    /**
     * Handed to SearchAdapter once; it is cleared and refilled in place, never replaced, so the
     * adapter always reads the current results.
     */
    private List<SearchDescEntity> dataList = new ArrayList<>();
    private SearchAdapter mAdapter;
    private ListView searchListView;

    private RoomInfoEntity roomInfo;

    /**
     * On the keyboard search action a non-blank trimmed keyword is searched and the soft keyboard
     * hidden; returning false leaves the editor's default action handling in place.
     */
    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            switch (actionId) {
                case EditorInfo.IME_ACTION_SEARCH:
                    String keyword = textView.getText().toString().trim();
                    if (keyword.length() > 0) {
                        SearchDescActivity.this.search(keyword);
                        ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).
                                hideSoftInputFromWindow(SearchDescActivity.this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    }
                    break;
            }
            return false;
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        // Searches on every edit; clearing the field empties the results and shows a count of 0
        // instead of querying with an empty keyword.
        public void afterTextChanged(Editable s) {
            String keyword = s.toString().trim();
            if (keyword.length() > 0) {
                search(keyword);
            } else {
                dataList.clear();
                mAdapter.myNotify(keyword);
                resultTipTV.setText("搜索结果，共" + dataList.size() + "条");
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_search_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        Intent intent = getIntent();
        // The extra must be a RoomInfoEntity, because the header setup below and every search
        // dereference roomInfo.
        Serializable s = intent.getSerializableExtra("roomInfo");
        if (s != null && s instanceof RoomInfoEntity) {
            this.roomInfo = (RoomInfoEntity) s;
        }

        // 初始化控件
        searchET = (EditText) findViewById(R.id.pv_search_yh_et);
        resultTipTV = (TextView) findViewById(R.id.pv_search_result_tip);
        mAdapter = new SearchAdapter(this, dataList);
        searchListView = (ListView) findViewById(R.id.pv_search_listview);
        searchListView.setEmptyView(findViewById(R.id.empty));
        searchListView.setAdapter(mAdapter);
        searchListView.setOnItemClickListener(this);
        // 初始化数据
        handler.sendEmptyMessageDelayed(1, 100);

        searchET.addTextChangedListener(textWatcher);
        searchET.setOnEditorActionListener(onEditorActionListener);
        resultTipTV.setText("搜索结果");
        TextView householdTypeTV = findViewById(R.id.pv_room_detail_householdName);
        // Any household type other than the ROOM type is labelled as a public area.
        householdTypeTV.setText((this.roomInfo.getHouseholdType() == RoomType.ROOM.getType() ?
                RoomType.ROOM : RoomType.PUBLIC_AREA).getDesc());
        TextView householdName = findViewById(R.id.pv_room_detail_buildingName);
        householdName.setText(this.roomInfo.getHouseholdName());
        TextView addressTV = findViewById(R.id.pv_room_detail_address);
        addressTV.setText(this.roomInfo.toString());
    }

    /**
     * 判断用户触碰屏幕，是否隐藏输入法框
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only a press that starts outside the focused EditText hides the keyboard; the event is
        // always passed on to super so normal touch handling continues.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Returns true only when the focused view is an EditText and the touch lies outside its window
     * rectangle; the strict comparisons count a point on an edge as outside, so for a field at
     * left 40 and width 200 a touch at x 240 hides the keyboard.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if (v != null && (v instanceof EditText)) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * Created on the main thread, so it runs on the main looper; message 2, posted from the pool
     * thread by initData, is therefore handled where the hint can be updated.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                long count = DbOperator.findSearchDescCount();
                // This hint shows the stored count and is replaced just below when the count is
                // zero.
                searchET.setHint("隐患描述总条数" + count + " 输入关键字搜索");
                if (count == 0) {
                    searchET.setHint("初始化数据...请稍后");
                    AppApplication.pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            SearchDescActivity.this.initData();
                        }
                    });
                }
            } else if (msg.what == 2) {
                long count = DbOperator.findSearchDescCount();
                searchET.setHint("初始化数据，总条数" + count + " 输入关键字搜索");
            }
        }
    };

    /**
     * 搜索
     */
    private void search(String keyword) {
        // Filters by the room's household type; a null result is treated as no matches.
        List<SearchDescEntity> list = DbOperator.findSearchDescList(keyword, roomInfo.getHouseholdType());
        dataList.clear();
        if (list != null) {
            dataList.addAll(list);
        }
        // 更新界面
        mAdapter.myNotify(keyword);
        resultTipTV.setText("搜索结果，共" + dataList.size() + "条");
    }

    /**
     * Filled by convertSearchDescEntity across every sheet and saved in one call at the end of
     * initData.
     */
    private List<SearchDescEntity> descEntityList = new ArrayList<>();

    /**
     * Runs on a pool thread. Each of the eight sheet IDs (a1 to a7 and c1) is paired with its
     * title string, and each ID names an asset file through DBConstant.sheetFileName, whose
     * "tableData" array is parsed into TableATreeModel trees and flattened. HashMap iteration
     * order is unspecified, so the order of sheets among the saved rows is not fixed.
     */
    private void initData() {
        Map<String, String> tableMap = new HashMap<>();
        tableMap.put(str(R.string.table_name_a1_ID), str(R.string.table_name_a1));
        tableMap.put(str(R.string.table_name_a2_ID), str(R.string.table_name_a2));
        tableMap.put(str(R.string.table_name_a3_ID), str(R.string.table_name_a3));
        tableMap.put(str(R.string.table_name_a4_ID), str(R.string.table_name_a4));
        tableMap.put(str(R.string.table_name_a5_ID), str(R.string.table_name_a5));
        tableMap.put(str(R.string.table_name_a6_ID), str(R.string.table_name_a6));
        tableMap.put(str(R.string.table_name_a7_ID), str(R.string.table_name_a7));
        tableMap.put(str(R.string.table_name_c1_ID), str(R.string.table_name_c1));
        for (Map.Entry<String, String> table : tableMap.entrySet()) {
            String tableTreeJson = DataFileUtil.getTxtFromAssets(this, DBConstant.sheetFileName(table.getKey()));
            List<TableATreeModel> mainListData = UIHelper.listKeyMaps(tableTreeJson, "tableData", TableATreeModel.class);
            convertSearchDescEntity(mainListData, table.getKey(), table.getValue());
        }
        DbOperator.saveSearchDescList(descEntityList);
        // Message 2 only refreshes the hint with the new count on the main thread.
        handler.sendEmptyMessageDelayed(2, 10);
    }

    /**
     * Walks the tree depth first. A node with empty text is skipped together with its whole
     * subtree; for any other node, each entry of its failed list becomes one row with the node's
     * number, level and show flag plus the sheet ID and title, and then its children are visited.
     * A node with two failed entries and one child holding one entry yields three rows.
     */
    private void convertSearchDescEntity(List<TableATreeModel> mainListData,
                                         String tableDataNumber, String tableTitle) {
        for (TableATreeModel treeModel : mainListData) {
            if (!CommUtils.isEmpty(treeModel.getText())) {
                List<YinHuanDescModel> failed = treeModel.getFailed();
                if (failed != null) {
                    for (YinHuanDescModel yinHuanDescModel : failed) {
                        SearchDescEntity entity = new SearchDescEntity();
                        entity.setDesc(yinHuanDescModel.getDesc());
                        entity.setProposal(yinHuanDescModel.getProposal());
                        entity.setNumber(treeModel.getNumber());
                        entity.setLevel(treeModel.getLevel());
                        entity.setTableTitle(tableTitle);
                        entity.setTableDataNumber(tableDataNumber);
                        // Area "公共区域" maps to household type 2; any other area, null included,
                        // maps to 1.
                        entity.setHouseholdType("公共区域".equals(treeModel.getArea()) ? 2 : 1);
                        entity.setShow(treeModel.isShow());
                        descEntityList.add(entity);
                    }
                }
                List<TableATreeModel> children = treeModel.getList();
                if (children != null && children.size() != 0) {
                    convertSearchDescEntity(children, tableDataNumber, tableTitle);
                }
            }
        }
    }


    private String str(int id) {
        return getString(id);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes dataList, the same list the adapter shows.
        SearchDescEntity entity = dataList.get(position);
        TableAErrorDataModel errorDataModel = new TableAErrorDataModel();
        errorDataModel.setNumber(entity.getNumber());
        errorDataModel.setProposal(entity.getProposal());
        errorDataModel.setDesc(entity.getDesc());
        errorDataModel.setLevel(entity.getLevel());

        Intent intent = new Intent();
        intent.putExtra("householdID", this.roomInfo.getHouseholdID());
        intent.putExtra("offlineID", this.roomInfo.getOfflineID());
        intent.putExtra("householdName", this.roomInfo.getHouseholdName());
        intent.putExtra("tableDataNumber", entity.getTableDataNumber());
        intent.putExtra("tableTitle", entity.getTableTitle());
        intent.setClass(this, AddTableA19Activity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("errorDataModel", errorDataModel);
        intent.putExtras(bundle);
        // Opens AddTableA19Activity for a result with request code 0x3E9, carrying the room
        // identifiers, the sheet ID and title, and the chosen description, proposal, number and
        // level in a TableAErrorDataModel.
        UIHelper.startActivityForResult(this, intent, 0x3E9);
    }
}
