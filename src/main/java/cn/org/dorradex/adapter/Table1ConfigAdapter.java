/*
 * Drives a two-level expandable list in which each group is a Table1DataConfig and each child is
 * one of its Table1DataSubConfig entries. Each child row has a total field, an add button and a
 * nested list whose SubListAdapter is built fresh on every bind and fed that child's error
 * entries. Deleting a nested entry removes it from the child's data, redraws the nested list and
 * deletes its picture files on the application's thread pool. Viewing pictures opens
 * ShowPicActivity with the file names. Total and add clicks go to the TableOperatorClickListener,
 * which reads the child and the nested adapter back from the clicked view's tags.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.customer.ShowPicActivity;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.Table1DataConfig;
import cn.org.dorradex.model.Table1DataSubConfig;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.view.SubListView;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.DataFileUtil;

/**
 * 扩展组适配器
 */
public class Table1ConfigAdapter extends BaseExpandableListAdapter {

    private Context mContext;

    private LayoutInflater inflater;

    private TableOperatorClickListener tableOperatorClickListener;

    /**
     * The groups being shown. myNotify replaces this reference with the caller's list.
     */
    private List<Table1DataConfig> tableConfigData = new ArrayList<>();

    public Table1ConfigAdapter(Context context, TableOperatorClickListener tableOperatorClickListener) {
        this.mContext = context;
        this.inflater = LayoutInflater.from(context);
        this.tableOperatorClickListener = tableOperatorClickListener;
    }

    @Override
    public int getGroupCount() {
        return tableConfigData.size();
    }

    @Override
    public int getChildrenCount(int i) {
        // Each group's getList must be non-null, since the child count reads its size.
        return tableConfigData.get(i).getList().size();
    }

    @Override
    public Table1DataConfig getGroup(int i) {
        return tableConfigData.get(i);
    }

    @Override
    public Table1DataSubConfig getChild(int groupPosition, int childPosition) {
        return tableConfigData.get(groupPosition).getList().get(childPosition);
    }

    @Override
    public long getGroupId(int i) {
        return i;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are positions within their group, so children of different groups share ids.
        // hasStableIds reports false accordingly.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pv_table1_item_group, parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        // A group numbered C1 shows only its text. Any other group shows its number followed
        // directly by its text, e.g. number "A2" and text "Exits" give "A2Exits".
        if ("C1".equals(getGroup(groupPosition).getNumber())) {
            groupViewHolder.tvTitle.setText(getGroup(groupPosition).getText());
        } else {
            groupViewHolder.tvTitle.setText(getGroup(groupPosition).getNumber() + getGroup(groupPosition).getText());
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        final Table1DataSubConfig tableChild = getChild(groupPosition, childPosition);
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.pv_table1_item_child, parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.tvTitle = convertView.findViewById(R.id.label_expand_child);
            childViewHolder.listView = convertView.findViewById(R.id.pv_table1_sub_list);
            childViewHolder.totalTV = convertView.findViewById(R.id.pv_table1_item_child_total);
            childViewHolder.addBtn = convertView.findViewById(R.id.pv_table1_item_child_add);

            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }
        // The title is hidden when the child's text is null or empty, and shown otherwise.
        if (tableChild.getText() != null && !"".equals(tableChild.getText())) {
            childViewHolder.tvTitle.setVisibility(View.VISIBLE);
        } else {
            childViewHolder.tvTitle.setVisibility(View.GONE);
        }
        // Uses the same C1 rule as the group title.
        if ("C1".equals(tableChild.getNumber())) {
            childViewHolder.tvTitle.setText(tableChild.getText());
        } else {
            childViewHolder.tvTitle.setText(tableChild.getNumber() + tableChild.getText());
        }
        // A null total shows "0". The child rides on the total view's tag, where
        // TableOperatorClickListener.onClick reads it back.
        childViewHolder.totalTV.setText(tableChild.getTotal() == null ? "0" : tableChild.getTotal() + "");
        childViewHolder.totalTV.setTag(tableChild);
        childViewHolder.totalTV.setOnClickListener(tableOperatorClickListener);
        // A new nested adapter is built on every bind, even for a recycled row, so it always
        // belongs to the child now shown. The callbacks below capture both the child and this
        // adapter.
        final SubListAdapter adapter = new SubListAdapter(inflater);

        SubListAdapter.SubTableItemClickListener subTableItemClickListener = new SubListAdapter.SubTableItemClickListener() {
            @Override
            public void delSubTableItem(Table1DataSubConfigItem entity) {
                // Removes the entry from the child's own error list, then redraws the nested list
                // from that same list.
                tableChild.getErrorData().remove(entity);
                adapter.myNotify(tableChild.getErrorData());
                final List<PicNameInfo> imgData = entity.getImgData();
                // Picture files are deleted on AppApplication.pool, off the calling thread.
                // Entries without pictures skip this step.
                if (imgData != null && imgData.size() > 0) {
                    AppApplication.pool.execute(new Runnable() {
                        @Override
                        public void run() {
                            for (PicNameInfo pic : imgData) {
                                DataFileUtil.deleteFile(pic.getPicName());
                            }
                        }
                    });
                }
            }

            @Override
            public void showSubTableItemPic(Table1DataSubConfigItem entity) {
                // Collects each picture's file name into the "show_pic" extra for ShowPicActivity.
                Intent i = new Intent();
                ArrayList<String> paths = new ArrayList<>();
                for (PicNameInfo pic : entity.getImgData()) {
                    paths.add(pic.getPicName());
                }
                i.putStringArrayListExtra("show_pic", paths);
                i.setClass(mContext, ShowPicActivity.class);
                UIHelper.startActivity(mContext, i);
            }
        };

        adapter.setSubTableItemClickListener(subTableItemClickListener);

        childViewHolder.listView.setAdapter(adapter);
        // A child with no error list leaves the nested adapter with its empty default.
        if (tableChild.getErrorData() != null) {
            adapter.myNotify(tableChild.getErrorData());
        }

        // Two keyed tags carry the child and its nested adapter, so addClick can add to the right
        // list and redraw it.
        childViewHolder.addBtn.setTag(R.id.child_table_item, tableChild);
        childViewHolder.addBtn.setTag(R.id.child_table_item_adapter, adapter);
        childViewHolder.addBtn.setOnClickListener(tableOperatorClickListener);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable. Interaction goes through the buttons and the total field.
        return false;
    }


    private static class GroupViewHolder {
        TextView tvTitle;
    }

    private static class ChildViewHolder {
        TextView tvTitle;
        SubListView listView;
        TextView totalTV;
        Button addBtn;
    }

    public static abstract class TableOperatorClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // The total is read from the clicked view's trimmed text when the view is a TextView,
            // and is "0" otherwise. The text must be a whole number for parseInt to succeed.
            String totalStr = "0";
            if (view instanceof TextView) {
                totalStr = ((TextView) view).getText().toString().trim();
            }
            switch (view.getId()) {
                // For the total field, the parsed number is written into the child first and then
                // reported through changeTotal. For example, text " 3 " is trimmed and parsed to
                // 3.
                case R.id.pv_table1_item_child_total:
                    ((Table1DataSubConfig) view.getTag()).setTotal(Integer.parseInt(totalStr));
                    changeTotal((Table1DataSubConfig) view.getTag(), Integer.parseInt(totalStr));
                    break;
                // The add button passes the child and its nested adapter from the keyed tags.
                case R.id.pv_table1_item_child_add:
                    addClick((Table1DataSubConfig) view.getTag(R.id.child_table_item),
                            (SubListAdapter) view.getTag(R.id.child_table_item_adapter));
                    break;
                default:
                    break;
            }
        }

        public abstract void changeTotal(Table1DataSubConfig data, int num);

        public abstract void addClick(Table1DataSubConfig data, SubListAdapter adapter);
    }

    /**
     * Keeps the caller's list by reference and redraws every group.
     */
    public void myNotify(List<Table1DataConfig> list) {
        this.tableConfigData = list;
        notifyDataSetChanged();
    }
}
