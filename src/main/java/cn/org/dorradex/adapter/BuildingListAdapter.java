/*
 * Shows buildings as numbered rows with a name and three value columns, chosen by the from flag
 * given at construction. When from is 0 they show layers, detect count and home rate; any other
 * value shows the danger, rectify and review totals. Each row's edit button carries its
 * BuildingInfo as the view tag. The adapter is itself the button's click listener and passes that
 * BuildingInfo to the EditBuildingListener. myNotify swaps in a whole new list and redraws.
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
import cn.org.dorradex.model.BuildingInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 楼栋列表适配器
 */
public class BuildingListAdapter extends BaseAdapter implements View.OnClickListener {

    private Context mContext;
    private List<BuildingInfo> listData = new ArrayList<BuildingInfo>();
    /**
     * May be null; a click is then ignored.
     */
    private EditBuildingListener editBuildingListener;
    /**
     * Fixed for the adapter's life. 0 selects the layers, detect count and home rate columns;
     * every other value selects the danger, rectify and review totals.
     */
    private int from;

    public BuildingListAdapter(Context context, EditBuildingListener editBuildingListener, int from) {
        this.mContext = context;
        this.editBuildingListener = editBuildingListener;
        this.from = from;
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
        // tag is reused on later binds.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.pv_building_list_item, null);
            holder = new ViewHolder();
            holder.sortNo = (TextView) convertView.findViewById(R.id.pv_building_item_no);
            holder.buildingName = (TextView) convertView.findViewById(R.id.pv_building_item_sq);
            holder.villageName = (TextView) convertView.findViewById(R.id.pv_building_item_cun);
            holder.buildingNo = (TextView) convertView.findViewById(R.id.pv_building_item_dong);
            holder.buildingRate = (TextView) convertView.findViewById(R.id.pv_building_item_rate);
            holder.editBtn = (ImageButton) convertView.findViewById(R.id.pv_building_item_edit);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        BuildingInfo info = listData.get(position);
        if (info != null) {
            // The number is the 1-based list position, not a field of BuildingInfo. Position 0
            // shows "1", so the numbers follow the current list order.
            holder.sortNo.setText((position + 1) + "");
            holder.buildingName.setText(info.getBuildingName());
            if (from == 0) {
                // Appending "" passes a String to setText. An int argument would pick the overload
                // that treats the value as a resource id.
                holder.villageName.setText(info.getLayers() + "");
                holder.buildingNo.setText(info.getDetectCount() + "");
                holder.buildingRate.setText(info.getHomeRate() + "");

            } else {
                // These three columns read public fields of BuildingInfo directly, not getters.
                holder.villageName.setText(info.totalDanger + "");
                holder.buildingNo.setText(info.totalRectify + "");
                holder.buildingRate.setText(info.totalReview + "");

            }
            // The tag and listener are set again on every bind, so a recycled button reports the
            // building its row shows now.
            holder.editBtn.setTag(info);
            holder.editBtn.setOnClickListener(this);
        }

        return convertView;
    }

    public class ViewHolder {
        private TextView sortNo;
        private TextView buildingName;
        private TextView villageName;
        private TextView buildingNo;
        private TextView buildingRate;
        private ImageButton editBtn;
    }

    @Override
    public void onClick(View v) {

        // Only the edit button's id is acted on; clicks from any other view fall to the default
        // and do nothing.
        switch (v.getId()) {
            case R.id.pv_building_item_edit:
                if (editBuildingListener != null) {
                    editBuildingListener.editBuilding((BuildingInfo) v.getTag());
                }
                break;
            default:
                break;
        }
    }

    public void myNotify(List<BuildingInfo> listData) {
        this.listData = listData;
        notifyDataSetChanged();
    }

    /**
     * Gets the BuildingInfo taken from the tag of the row whose edit button was tapped.
     */
    public interface EditBuildingListener {
        void editBuilding(BuildingInfo info);
    }
}
