/*
 * Drives an expandable list in which each TableBDevices group shows a title, and the entries of
 * its getSubList() are device rows with a name label, name, number and date. getChildView stores
 * the current group and child as keyed tags on the name, number and date views. It also hooks
 * those views to the single TableBDeviceClickListener passed in. When one of them is tapped, the
 * listener's onClick reads both tags back and calls selectClick, so the caller learns which device
 * was picked without tracking positions. myNotify supplies the data by swapping in the list and
 * redrawing.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.TableBDevices;
import cn.org.dorradex.model.TableBDevicesSub;

import java.util.ArrayList;
import java.util.List;

public class TableBDeviceAdapter extends BaseExpandableListAdapter {

    private List<TableBDevices> devices = new ArrayList<>();
    private TableBDeviceClickListener deviceClickListener;

    private LayoutInflater inflater;
    private Context mContext;


    /**
     * Subclasses only implement selectClick; onClick filters taps down to the three device text
     * views and ignores any other view id.
     */
    public abstract static class TableBDeviceClickListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.pv_device_name:
                case R.id.pv_device_number:
                case R.id.pv_device_date:
                    // The casts rely on getChildView having set both keyed tags on the tapped
                    // view; a view without them would pass null.
                    selectClick((TableBDevices) v.getTag(R.id.group_device_item), (TableBDevicesSub)v.getTag(R.id.child_device_item));
                break;
            }
        }
        public abstract void selectClick(TableBDevices devices, TableBDevicesSub devicesChild);
    }

    public TableBDeviceAdapter(Context mContext, TableBDeviceClickListener deviceClickListener) {
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        this.deviceClickListener = deviceClickListener;
    }

    @Override
    public int getGroupCount() {
        return devices.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Each group must return a non-null sub list, which getChild indexes with the same
        // positions.
        return devices.get(groupPosition).getSubList().size();
    }

    @Override
    public TableBDevices getGroup(int groupPosition) {
        return devices.get(groupPosition);
    }

    @Override
    public TableBDevicesSub getChild(int groupPosition, int childPosition) {
        return devices.get(groupPosition).getSubList().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Group and child ids are bare positions, so they are not unique across groups, which fits
        // hasStableIds returning false.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.pv_table_b_device_item_group,
                    parent, false);
            groupViewHolder = new GroupViewHolder();
            groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }
        groupViewHolder.tvTitle.setText(getGroup(groupPosition).getTitle());
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {

        ChildViewHolder childViewHolder;
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.pv_table_b_device_item_child,
                    parent, false);
            childViewHolder = new ChildViewHolder();
            childViewHolder.nameTitle = (TextView) convertView.findViewById(R.id.pv_device_name_title);
            childViewHolder.name = (TextView) convertView.findViewById(R.id.pv_device_name);
            childViewHolder.number = (TextView) convertView.findViewById(R.id.pv_device_number);
            childViewHolder.deviceDate = (TextView) convertView.findViewById(R.id.pv_device_date);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        TableBDevicesSub tableChild = getChild(groupPosition, childPosition);

        // The label is a fixed two-line prefix followed by the child's own title, e.g. title "A"
        // yields the prefix, a line break, then "/A".
        childViewHolder.nameTitle.setText("检测设备\n/" + tableChild.getDeviceNameTitle());
        childViewHolder.name.setText(tableChild.getDeviceName());
        childViewHolder.number.setText(tableChild.getDeviceNumber());
        childViewHolder.deviceDate.setText(tableChild.getDeviceDate());

        // Tags are reset on every bind because converted views are reused for other children;
        // stale tags would make selectClick report the wrong device.
        childViewHolder.name.setTag(R.id.child_device_item, tableChild);
        childViewHolder.name.setTag(R.id.group_device_item, getGroup(groupPosition));

        childViewHolder.number.setTag(R.id.child_device_item, tableChild);
        childViewHolder.number.setTag(R.id.group_device_item, getGroup(groupPosition));

        childViewHolder.deviceDate.setTag(R.id.child_device_item, tableChild);
        childViewHolder.deviceDate.setTag(R.id.group_device_item, getGroup(groupPosition));

        // All three views share the one listener instance; a null listener leaves them without a
        // click handler.
        childViewHolder.name.setOnClickListener(deviceClickListener);
        childViewHolder.number.setOnClickListener(deviceClickListener);
        childViewHolder.deviceDate.setOnClickListener(deviceClickListener);

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are not selectable as rows; only the three tagged text views respond to taps.
        return false;
    }

    private static class GroupViewHolder {
        public TextView tvTitle;
    }

    private static class ChildViewHolder {
        public TextView nameTitle;
        public TextView name;
        public TextView number;
        public TextView deviceDate;
    }

    public void myNotify(List<TableBDevices> devices) {
        // The caller's list is held by reference; passing null would make the next getGroupCount
        // throw.
        this.devices = devices;
        notifyDataSetChanged();
    }


}
