/*
 * Lists SelectItemModel entries in the same fixed-height row layout as RoomDetailTableNameAdapter.
 * Each label is the entry's description, prefixed "* " when its select value contains "A" and "+ "
 * otherwise. A few select values are drawn bold in pv_font_green; which ones depends on the
 * household type and name fixed at construction. For the room type these are B6, B11 and B12. For
 * other types they are B7, B2 and B1 when the name equals one of two literal names, and B8, B10
 * and B9 for any other name. All other rows are normal pv_font_blue.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.RoomType;
import cn.org.dorradex.model.SelectItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋详细页左边表名列表无数据的适配器
 */
public class RoomDetailTableNameMenuAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Pixel height applied to every row through new layout params in getView.
     */
    private int height;
    private List<SelectItemModel> listData = new ArrayList<SelectItemModel>();
    /**
     * Compared with RoomType.ROOM.getType() to choose which set of select values is highlighted.
     */
    private int householdType;
    /**
     * Read only when householdType is not the room type, and matched exactly against two literal
     * names.
     */
    private String householdName;

    public RoomDetailTableNameMenuAdapter(Context context, int height, int householdType, String householdName) {
        this.mContext = context;
        this.height = height;
        this.householdType = householdType;
        this.householdName = householdName;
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
        // Set on every bind, so recycled rows keep the fixed height as well.
        convertView.setLayoutParams(layoutParams);

        SelectItemModel info = listData.get(position);
        // The style is reset to normal blue before the checks, so a recycled row that was
        // highlighted before does not stay bold green. A null entry keeps this default style.
        holder.tableName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_font_blue));
        if (info != null) {
            String tableName = info.getDesc();
            //颜色控制
            if (householdType == RoomType.ROOM.getType()) {
                // Exact, case-sensitive matches: "B6" is highlighted, but "b6" or "B61" is not.
                if ("B6".equals(info.getSelectValue()) || "B11".equals(info.getSelectValue()) || "B12".equals(info.getSelectValue())) {
                    holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_font_green));
                    holder.tableName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                }
            } else {
                // For example, with a name of "1楼", the value "B2" is bold green. With any other
                // name, "B2" stays blue and only B8, B10 and B9 are highlighted.
                if ("一楼".equals(householdName) || "1楼".equals(householdName)) {
                    if ("B7".equals(info.getSelectValue()) || "B2".equals(info.getSelectValue()) || "B1".equals(info.getSelectValue())) {
                        holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_font_green));
                        holder.tableName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                } else {
                    if ("B8".equals(info.getSelectValue()) || "B10".equals(info.getSelectValue()) || "B9".equals(info.getSelectValue())) {
                        holder.tableName.setTextColor(mContext.getResources().getColor(R.color.pv_font_green));
                        holder.tableName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    }
                }


            }

            // The select value must be non-null. contains matches an "A" anywhere in it, so both
            // "A3" and "BA" get the "* " prefix.
            if (info.getSelectValue().contains("A")) {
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

    public void myNotify(List<SelectItemModel> listData) {
        // Stores the caller's list reference itself, not a copy, and then redraws.
        this.listData = listData;
        notifyDataSetChanged();
    }
}
