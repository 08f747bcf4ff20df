/*
 * Shows room records as numbered rows, each with a name, a type label, a count and an edit button.
 * The owner supplies data through myNotify, which swaps in the backing list and redraws. getView
 * binds each row through a ViewHolder cached in the row's tag. A click on any row's edit button
 * comes back to this adapter, which passes that row's record, kept in the button's tag, to the
 * EditRoomListener given at construction.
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
import cn.org.dorradex.entity.RoomInfoEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户房间列表Adapter
 */
public class RoomListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private EditRoomListener editRoomListener;

    /**
     * Starts empty, so getCount returns 0 before the first myNotify. myNotify later replaces this
     * reference with the caller's list rather than copying it.
     */
    private List<RoomInfoEntity> listData = new ArrayList<>();

    public RoomListAdapter(Context context, EditRoomListener editRoomListener) {
        this.mContext = context;
        this.editRoomListener = editRoomListener;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public Object getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and has its child views looked up. A recycled row brings its
        // holder back through its tag.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.pv_room_list_item, null);
            holder = new ViewHolder();
            holder.sortNo = view.findViewById(R.id.pv_room_item_no);
            holder.roomName = view.findViewById(R.id.pv_room_item_sq);
            holder.roomType = view.findViewById(R.id.pv_room_item_cun);
            holder.dangerCount = view.findViewById(R.id.pv_room_item_dong);
            holder.editBtn = view.findViewById(R.id.pv_room_item_edit);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        RoomInfoEntity entity = listData.get(i);

        if (entity != null) {
            // Row numbers are one-based: position 0 shows "1".
            holder.sortNo.setText((i + 1) + "");
            // Records with a positive offline id show all four texts in red, and all others show
            // them in gray. Both branches set every color because a recycled row may still carry
            // the other color.
            if (entity.getOfflineID() != null && entity.getOfflineID() > 0) {
                holder.roomName.setTextColor(mContext.getResources().getColor(R.color.pv_red));
                holder.roomType.setTextColor(mContext.getResources().getColor(R.color.pv_red));
                holder.dangerCount.setTextColor(mContext.getResources().getColor(R.color.pv_red));
                holder.sortNo.setTextColor(mContext.getResources().getColor(R.color.pv_red));
            } else {
                holder.roomName.setTextColor(mContext.getResources().getColor(R.color.pv_font_gray));
                holder.roomType.setTextColor(mContext.getResources().getColor(R.color.pv_font_gray));
                holder.dangerCount.setTextColor(mContext.getResources().getColor(R.color.pv_font_gray));
                holder.sortNo.setTextColor(mContext.getResources().getColor(R.color.pv_font_gray));
            }
            // Household type 2 is labelled as a public area, and any other value as a room.
            if (entity.getHouseholdType() == 2) {
                holder.roomType.setText("公共区域");
            } else {
                holder.roomType.setText("房间");
            }
            // A null error count shows as "0".
            holder.dangerCount.setText(entity.getErrorCount() == null ? "0" : entity.getErrorCount() + "");
            holder.roomName.setText(entity.getHouseholdName());

            // The record rides on the button's tag so the shared onClick can tell which row was
            // tapped.
            holder.editBtn.setTag(entity);
            holder.editBtn.setOnClickListener(this);
        }
        return view;
    }

    @Override
    public void onClick(View view) {
        // Only the edit button id is acted on. The listener is optional, and with a null listener
        // the click does nothing.
        switch (view.getId()) {
            case R.id.pv_room_item_edit:
                if (editRoomListener != null) {
                    editRoomListener.editRoom((RoomInfoEntity) view.getTag());
                }
                break;
            default:
                break;
        }
    }

    public class ViewHolder {
        private TextView sortNo;
        private TextView roomName;
        private TextView roomType;
        private TextView dangerCount;
        private ImageButton editBtn;
    }

    public interface EditRoomListener {

        /**
         * 编辑点击事件监听
         */
        public void editRoom(RoomInfoEntity roomInfo);
    }

    /**
     * Keeps the caller's list by reference, so later changes to it appear after the next notify.
     * The list must not be null, since getCount reads its size.
     */
    public void myNotify(List<RoomInfoEntity> list) {
        listData = list;
        notifyDataSetChanged();
    }
}
