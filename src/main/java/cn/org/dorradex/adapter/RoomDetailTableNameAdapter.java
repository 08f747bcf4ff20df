/*
 * Lists TableName4Room entries in rows that all get the fixed height given to the constructor. An
 * entry with a non-null, non-negative offline id is coloured pv_red, and any other entry
 * pv_font_blue. Its name gets the prefix "* " when its table data number contains "A", and "+ "
 * otherwise. myNotify replaces the list and redraws.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.TableName4Room;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋详细页左边表名列表适配器
 */
public class RoomDetailTableNameAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Pixel height that getView applies to every row through new layout params.
     */
    private int height;
    private List<TableName4Room> listData = new ArrayList<TableName4Room>();

    public RoomDetailTableNameAdapter(Context context, int height) {
        this.mContext = context;
        this.height = height;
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

        // A new row is inflated only when there is no recycled view, and the holder kept in its
        // tag is reused.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_room_detail_item, null);
            holder = new ViewHolder();
            holder.tableName = (TextView) convertView.findViewById(R.id.pv_room_detail_table_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        //设置统一高度
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        // New params are set on every bind, so recycled rows also get the fixed height.
        convertView.setLayoutParams(layoutParams);

        TableName4Room info = listData.get(position);
        if (info != null) {
            String tableName = info.getTableName();
            // An offline id of 0 counts as set and selects pv_red. An id of -1 or null selects
            // pv_font_blue.
            if (info.getOfflineID() != null && info.getOfflineID() >= 0) {
                holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_red));
            } else {
                holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_font_blue));
            }
            // The table data number must be non-null. contains matches an "A" anywhere, so "B1A"
            // also gets the "* " prefix.
            if (info.getTableDataNumber().contains("A")) {
                tableName = "* " + tableName;
            } else {
                tableName = "+ " + tableName;
            }
            holder.tableName.setText(tableName);
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView tableName;
    }

    public void myNotify(List<TableName4Room> listData) {
        // Keeps the given list reference itself and triggers a redraw.
        this.listData = listData;
        notifyDataSetChanged();
    }
}
