/*
 * Renders DangerData records as numbered rows showing door name, location, level, time,
 * description and status. The level gets a fixed colour chosen by its letter in getLevelColor.
 * getStateText turns the status code into display text by matching CheckStatus codes, and
 * getStateColor picks its colour. All of these string comparisons ignore case. myNotify supplies
 * the data by replacing the whole list and redrawing.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.common.CheckStatus;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.b.DangerData;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 整改复查的楼栋列表适配器
 */
public class CheckBuildingListAdapter extends BaseAdapter {

    private Context mContext;
    private List<DangerData> listData = new ArrayList<DangerData>();

    public CheckBuildingListAdapter(Context context) {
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

        // A new row is inflated only when there is no recycled view. Later binds take the holder
        // back from the view's tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_more_check_room_list_item, null);
            holder = new ViewHolder();
            holder.sortNo = (TextView) convertView.findViewById(R.id.pv_ck_room_item_no);
            holder.name = (TextView) convertView.findViewById(R.id.pv_ck_room_item_name);
            holder.location = (TextView) convertView.findViewById(R.id.pv_ck_room_item_location);
            holder.level = (TextView) convertView.findViewById(R.id.pv_ck_room_item_level);
            holder.time = (TextView) convertView.findViewById(R.id.pv_ck_room_item_time);
            holder.desc = (TextView) convertView.findViewById(R.id.pv_ck_room_item_desc);
            holder.state = (TextView) convertView.findViewById(R.id.pv_ck_room_item_state);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        DangerData info = listData.get(position);
        if (info != null) {
            holder.sortNo.setText((position + 1) + "");
            holder.name.setText(info.getDoorName());
            // Concatenation with "" turns the value into a String for setText.
            holder.location.setText(info.getLocation() + "");
            // An empty or null level shows blank text. It still goes through getLevelColor below,
            // which gives it the fallback colour.
            if (TextUtils.isEmpty(info.getLevel())) {
                holder.level.setText("");
            } else {
                holder.level.setText(info.getLevel() + "级");
            }
            // getLevelColor returns a hex string, and parseColor turns it into the int colour that
            // setTextColor needs.
            holder.level.setTextColor(Color.parseColor(getLevelColor(info.getLevel())));

            holder.time.setText(info.getTime() + "");
            holder.desc.setText(info.desc);

            // Text and colour come from the same raw state, so a code unknown to CheckStatus shows
            // as itself in the fallback colour.
            holder.state.setText(getStateText(info.getState()));
            holder.state.setTextColor(getStateColor(info.getState()));
        }

        return convertView;
    }

    private String getStateText(String state) {
        // Starts as the raw state, so a value that matches no CheckStatus code comes back
        // unchanged.
        String str = state;
        CheckStatus[] checkStatus = CheckStatus.values();
        for (CheckStatus status : checkStatus) {
            // Scans in CheckStatus.values() order and stops at the first case-insensitive match.
            // If a state is "TOBERECTIFIED" in any case, the row shows that constant's
            // description.
            if (status.getStrCode().equalsIgnoreCase(state)) {
                str = status.getStrDesc();
                break;
            }
        }
        return str;
    }

    public Integer getStateColor(String state) {
        // Only three statuses get their own colour. A null or empty state, or any other code,
        // falls through to the default colour at the end.
        if (!TextUtils.isEmpty(state)) {
            if (state.equalsIgnoreCase(CheckStatus.TOBERECTIFIED.getStrCode())) {
                return Color.parseColor("#F08B11");
            } else if (state.equalsIgnoreCase(CheckStatus.TOBEREINSPECTION.getStrCode())) {
                return Color.parseColor("#0F40F5");
            } else if (state.equalsIgnoreCase(CheckStatus.NOTPASS.getStrCode())) {
                return Color.parseColor("#E30B0B");
            }

        }
        // Returned as a boxed Integer and unboxed when passed to setTextColor.
        return Color.parseColor("#26F011");
    }

    public String getLevelColor(String level) {
        //颜色编码解析
        if ("A".equalsIgnoreCase(level)) {
            // A null level is safe here because the literal is the receiver: each
            // equalsIgnoreCase(null) is false, so null reaches the last branch.
            return "#E30B0B";
        } else if ("B".equalsIgnoreCase(level)) {
            return "#0F40F5";
        } else if ("C".equalsIgnoreCase(level)) {
            return "#F08B11";
        } else {
            return "#000000";
        }
    }

    public class ViewHolder {
        private TextView sortNo;
        private TextView name;
        private TextView location;
        private TextView level;
        private TextView time;
        private TextView desc;
        private TextView state;
    }


    public void myNotify(List<DangerData> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
}
