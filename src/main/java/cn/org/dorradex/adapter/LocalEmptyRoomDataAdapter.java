/*
 * Shows locally stored EmptyRoomReasonInfo entries as numbered rows of room name and reason. Both
 * texts are drawn in pv_font_black. myNotify is the only way data arrives: it replaces the list
 * and redraws.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.EmptyRoomReasonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 点击本地列表后弹出的内容列表适配器(空户原因)
 */
public class LocalEmptyRoomDataAdapter extends BaseAdapter {

    private Context mContext;
    private List<EmptyRoomReasonInfo> listData = new ArrayList<EmptyRoomReasonInfo>();

    public LocalEmptyRoomDataAdapter(Context context) {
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

        // Inflates only when there is no recycled view. Later binds take the holder from the
        // view's tag, avoiding more findViewById calls.
        if (convertView == null) {
            // Uses the same view ids as LocalDataAdapter, but this layout has no time field. Its
            // name and table views show the room name and the reason.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_local_data_list_item_room, null);
            holder = new ViewHolder();
            holder.sortNo = (TextView) convertView.findViewById(R.id.pv_local_data_index);
            holder.roomName = (TextView) convertView.findViewById(R.id.pv_local_data_name);
            holder.reason = (TextView) convertView.findViewById(R.id.pv_local_data_table);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The entry is read with no null check, so every item in the list must be non-null.
        EmptyRoomReasonInfo entity = listData.get(position);
        // The row number is the 1-based list position, so position 2 shows "3".
        holder.sortNo.setText((position + 1) + "");
        holder.reason.setText(entity.getReason());
        // Colours are set again on each bind, so recycled rows always end up in pv_font_black.
        holder.reason.setTextColor(mContext.getResources().getColor(R.color.pv_font_black));
        holder.roomName.setText(entity.getRoomName());
        holder.roomName.setTextColor(mContext.getResources().getColor(R.color.pv_font_black));

        return convertView;
    }

    public class ViewHolder {
        private TextView sortNo;
        private TextView roomName;
        private TextView reason;
    }

    public void myNotify(List<EmptyRoomReasonInfo> listData) {
        // Stores the caller's list reference itself, not a copy, before asking the list view to
        // redraw.
        this.listData = listData;
        notifyDataSetChanged();
    }
}
