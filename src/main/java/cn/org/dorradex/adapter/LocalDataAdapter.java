/*
 * Shows locally stored TableADataEntity records as numbered rows of address, table title and a
 * shortened creation date. The title and address are drawn in pv_font_black. myNotify supplies the
 * data, replacing the list and redrawing.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.entity.TableADataEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击本地列表后弹出的内容列表适配器
 */
public class LocalDataAdapter extends BaseAdapter {

    private Context mContext;
    private List<TableADataEntity> listData = new ArrayList<TableADataEntity>();

    public LocalDataAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int position) {
        return listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // A new row is inflated only when there is no recycled view, and the holder is then kept
        // in the view's tag for reuse.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_local_data_list_item, null);
            holder = new ViewHolder();
            holder.sortNo = (TextView) convertView.findViewById(R.id.pv_local_data_index);
            holder.address = (TextView) convertView.findViewById(R.id.pv_local_data_name);
            holder.tableTitle = (TextView) convertView.findViewById(R.id.pv_local_data_table);
            holder.time = (TextView) convertView.findViewById(R.id.pv_local_data_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Fields are read with no null check, so every entry in the list must be non-null.
        TableADataEntity entity = listData.get(position);
        // The row number is 1-based: position 0 shows "1".
        holder.sortNo.setText((position + 1) + "");
        holder.tableTitle.setText(entity.getTableTitle());
        // The colour is set on every bind, so a recycled row never keeps a colour set elsewhere.
        holder.tableTitle.setTextColor(mContext.getResources().getColor(R.color.pv_font_black));
        holder.address.setText(entity.getAddress());
        holder.address.setTextColor(mContext.getResources().getColor(R.color.pv_font_black));

        String dateTime = entity.getCreateDate();
        // substring(5) drops the first five characters, so a non-null date needs at least five
        // characters. For example "abcdefgh" shows "fgh". A null date shows as empty text.
        holder.time.setText(dateTime != null ? dateTime.substring(5) : "");


        return convertView;
    }

    public class ViewHolder {
        private TextView sortNo;
        private TextView address;
        private TextView tableTitle;
        private TextView time;
    }

    public void myNotify(List<TableADataEntity> listData) {
        // Keeps the caller's list reference itself, not a copy, and then triggers a redraw.
        this.listData = listData;
        notifyDataSetChanged();
    }
}
