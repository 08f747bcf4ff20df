/*
 * Lists empty-room reasons, each row showing the room name and the reason on two lines next to a
 * delete button. The delete button is tagged with the row's EmptyRoomReasonInfo, and its listener
 * is the DelReasonClickListener given by the caller. That listener reads the tag back and passes
 * the entry to delReason. The text colour marks whether the entry has a room id. myNotify replaces
 * the list and redraws.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.EmptyRoomReasonInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 空户原因适配器
 */
public class EmptyRoomAdapter extends BaseAdapter {

    private Context mContext;
    private List<EmptyRoomReasonInfo> listData = new ArrayList<EmptyRoomReasonInfo>();
    /**
     * One instance is set on every row's delete button, so it tells rows apart only by the tag
     * each button carries.
     */
    private DelReasonClickListener delReasonClickListener;

    public EmptyRoomAdapter(Context context, DelReasonClickListener delReasonClickListener) {
        this.mContext = context;
        this.delReasonClickListener = delReasonClickListener;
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

        // A new row is inflated only when there is no recycled view, and later binds reuse the
        // holder kept in its tag.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_empty_room_reason_item, null);
            holder = new ViewHolder();
            holder.roomReasonTV = (TextView) convertView.findViewById(R.id.pv_empty_room_reason_room_tv);
            holder.delBtn = (ImageButton) convertView.findViewById(R.id.pv_empty_room_reason_del);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        EmptyRoomReasonInfo info = listData.get(position);
        if (info != null) {
            // The room name and the reason are joined by a newline, so one TextView shows them as
            // two lines.
            holder.roomReasonTV.setText(info.getRoomName() + "\n" + info.getReason());
            // The tag is set again on every bind, so a recycled button deletes the entry its row
            // shows now.
            holder.delBtn.setTag(info);
            holder.delBtn.setOnClickListener(delReasonClickListener);

        }
        // A null id and an id of 0 both count as having no room and select pv_font_red. For
        // example, a room id of 12 selects pv_font_black.
        if (info.getRoomId() != null && info.getRoomId() != 0) {
            holder.roomReasonTV.setTextColor(mContext.getResources().getColor(R.color.pv_font_black));
        } else {
            holder.roomReasonTV.setTextColor(mContext.getResources().getColor(R.color.pv_font_red));
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView roomReasonTV;
        private ImageButton delBtn;

    }

    /**
     * A subclass implements only delReason. The id check and the cast of the tag to
     * EmptyRoomReasonInfo stay here, and that cast relies on the tag getView sets on the delete
     * button.
     */
    public abstract static class DelReasonClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // Only the delete button's id triggers delReason; any other id is ignored.
            switch (v.getId()) {
                case R.id.pv_empty_room_reason_del:
                    delReason((EmptyRoomReasonInfo) v.getTag());
                    break;
                default:
                    break;
            }
        }

        public abstract void delReason(EmptyRoomReasonInfo info);

    }

    public void myNotify(List<EmptyRoomReasonInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }
}
