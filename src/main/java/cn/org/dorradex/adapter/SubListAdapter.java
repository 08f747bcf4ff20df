/*
 * Shows the entries of one sub-table item as rows, each with a location text and two buttons, one
 * to view pictures and one to delete. The owner sets a SubTableItemClickListener and feeds entries
 * through myNotify. Each bind stores the row's entry in both buttons' tags. The listener's onClick
 * reads that tag back and dispatches by button id to one of its two abstract callbacks.
 */
package cn.org.dorradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.Table1DataSubConfigItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 嵌套组适配器
 */
public class SubListAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private SubTableItemClickListener subTableItemClickListener;

    private List<Table1DataSubConfigItem> listData = new ArrayList<>();

    public SubListAdapter(LayoutInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Table1DataSubConfigItem getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.pv_table1_item_child_item, null);
            holder = new ViewHolder();
            holder.descTV = view.findViewById(R.id.pv_table1_sub_error_desc);
            holder.showBtn = view.findViewById(R.id.pv_table1_sub_error_show);
            holder.delBtn = view.findViewById(R.id.pv_table1_sub_error_del);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        Table1DataSubConfigItem entity = listData.get(i);

        if (entity != null) {
            // The entry's text is shown after a fixed location label.
            holder.descTV.setText("隐患位置："+entity.getText());
        }
        // Buttons are wired only when a listener is already set at bind time. A listener set later
        // reaches only rows bound after that.
        if (subTableItemClickListener != null) {
            // The entry goes into each button's tag so the single shared listener knows which row
            // was tapped.
            holder.showBtn.setTag(entity);
            holder.showBtn.setOnClickListener(subTableItemClickListener);
            holder.delBtn.setTag(entity);
            holder.delBtn.setOnClickListener(subTableItemClickListener);
        }
        return view;
    }

    public class ViewHolder {
        private TextView descTV;
        private ImageButton showBtn;
        private ImageButton delBtn;
    }

    public static abstract class SubTableItemClickListener implements View.OnClickListener {

        @Override
        public void onClick(View view) {
            // Dispatch depends on the button id. The tag is cast to the entry type, so it must
            // hold the entry that getView stored.
            switch (view.getId()) {
                case R.id.pv_table1_sub_error_del:
                    delSubTableItem((Table1DataSubConfigItem) view.getTag());
                    break;
                case R.id.pv_table1_sub_error_show:
                    showSubTableItemPic((Table1DataSubConfigItem) view.getTag());
                    break;
                default:
                    break;
            }
        }

        /**
         * 删除隐患条目事件
         *
         * @param entity
         */
        public abstract void delSubTableItem(Table1DataSubConfigItem entity);

        /**
         * 查看图片事件
         *
         * @param entity
         */
        public abstract void showSubTableItemPic(Table1DataSubConfigItem entity);
    }

    /**
     * Set this before rows are bound, because getView reads it at bind time.
     */
    public void setSubTableItemClickListener(SubTableItemClickListener subTableItemClickListener) {
        this.subTableItemClickListener = subTableItemClickListener;
    }

    /**
     * Keeps the caller's list by reference. The list must not be null, since getCount reads its
     * size.
     */
    public void myNotify(List<Table1DataSubConfigItem> list) {
        listData = list;
        notifyDataSetChanged();
    }
}
