/*
 * A list popup built on BaseView that lets the user mark one or several PairValue items. The items
 * come from objParam when it is a List, and that same list object is used, so check marks are
 * written onto the caller's items. A click flips the item's flag in multiple-choice mode, or
 * clears every flag and sets only the clicked one in single-choice mode; the adapter is then
 * refreshed. On completion the whole list goes back through the callback, and the caller reads the
 * checked flags.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import cn.org.dorradex.adapter.SelectViewAdapter;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.PairValue;

import java.util.ArrayList;
import java.util.List;

public class SelectView<T extends PairValue> extends BaseView implements AdapterView.OnItemClickListener {

    private List<T> listData;
    private ListView listView;
    private SelectViewAdapter selectViewAdapter;

    /**
     * False by default, which gives single-choice behaviour for the three-argument constructor.
     */
    private boolean multipleChoice = false;

    public SelectView(Context context, PopuCallback callBack, Object objParam) {
        super(context, callBack, objParam);
    }

    public SelectView(Context context, PopuCallback callBack, Object objParam, boolean multipleChoice) {
        super(context, callBack, objParam);
        this.multipleChoice = multipleChoice;
    }

    public SelectView(Context context, PopuCallback callBack, Object objParam, boolean multipleChoice, boolean tableMenu) {
        super(context, callBack, objParam, tableMenu);
        this.multipleChoice = multipleChoice;
    }

    /**
     * 获取布局
     */
    @Override
    protected int getLayoutResId() {
        return R.layout.popu_select_view;
    }

    /**
     * 获取自定义的titile
     */
    @Override
    protected String getSelfTitle() {
        return "";
    }

    /**
     * 初始化其它view[必须实现]
     */
    @Override
    protected void initOtherView() {
        super.initOtherView();
        // Starts with an empty list so the adapter and click handling have data even when objParam
        // is null or not a List.
        listData = new ArrayList<>();
        if (objParam != null && objParam instanceof List) {
            // Unchecked cast: element types are not verified here, and a list of non-PairValue
            // items fails only when an item is used as T.
            listData = (List<T>) objParam;
        }
        listView = (ListView) view.findViewById(R.id.popu_select_list);
        selectViewAdapter = new SelectViewAdapter<T>(context);
        listView.setAdapter(selectViewAdapter);
        TextView tv = (TextView) view.findViewById(R.id.empty);
        // With tableMenu set, the empty view shows a message that all check tables have been added
        // instead of the layout's default text.
        if (tableMenu) {
            tv.setText("已添加全部检测表");
        }
        listView.setEmptyView(tv);
        listView.setOnItemClickListener(this);
        selectViewAdapter.myNotify(listData);
    }

    /**
     * 按钮点击事件
     */
    @Override
    protected boolean completeClick() {
        // Returns every item, checked or not; selection is carried only by each item's checked
        // flag.
        callBack.callBack(listData);
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The clicked item's state changes first; then the same list is pushed back to the adapter
        // to redraw the marks.
        initNotSelected(position);
        selectViewAdapter.myNotify(listData);
    }

    //初始化选中状态
    private void initNotSelected(int position) {
        // A null or empty list leaves the state unchanged.
        if (listData == null || listData.size() == 0){
            return;
        }
        if (position > listData.size()) {
            return;
        }
        T p = listData.get(position);
        // Example: in multiple mode a checked item becomes unchecked; in single mode, clicking an
        // already checked item clears all flags and sets it again, so it stays checked.
        if (multipleChoice) {
            p.setChecked(!p.isChecked());
        } else {
            for (T pairValue : listData) {
                pairValue.setChecked(false);
            }
            p.setChecked(true);
        }
    }
}
