/*
 * A read-only list of YinHuanDescModel items, each row showing the item's description. The list
 * comes in through the constructor and is kept by reference, and nothing here replaces it. Rows
 * reuse a ViewHolder stored in the view's tag.
 */
package cn.org.dorradex.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.YinHuanDescModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 嵌套组适配器
 */
public class SubTableATreeAdapter extends BaseAdapter {

    private LayoutInflater inflater;

    private List<YinHuanDescModel> listData = new ArrayList<>();

    public SubTableATreeAdapter(LayoutInflater inflater, List<YinHuanDescModel> data) {
        this.inflater = inflater;
        // Replaces the empty default list. The given list must not be null, since getCount reads
        // its size.
        this.listData = data;
    }

    @Override
    public int getCount() {
        return listData.size();
    }

    @Override
    public YinHuanDescModel getItem(int i) {
        return listData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Only a new row is inflated. A recycled row returns its holder from the tag.
        ViewHolder holder;
        if (view == null) {
            view = inflater.inflate(R.layout.new_pv_table1_item_child_item, null);
            holder = new ViewHolder();
            holder.descTV = view.findViewById(R.id.pv_table1_sub_error_desc);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        YinHuanDescModel entity = listData.get(i);

        // Null entries are not bound.
        if (entity != null) {
            holder.descTV.setText(entity.getDesc());
        }
        return view;
    }

    public class ViewHolder {
        private TextView descTV;
    }
}
