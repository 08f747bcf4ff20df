/*
 * Lists PairValue items as rows showing each item's value, with a check mark visible only on items
 * that report checked. Data arrives through myNotify, which swaps in the caller's list and
 * redraws. Rows are recycled through a ViewHolder kept in the view's tag.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.PairValue;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择列表适配器
 */
public class SelectViewAdapter<T extends PairValue> extends BaseAdapter {

    private Context context;

    private List<T> listData = new ArrayList<>();

    public SelectViewAdapter(Context context) {
        this.context = context;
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
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        // Only a new row is inflated and has its views looked up. A reused row takes its holder
        // from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.popu_select_view_item, null);
            holder = new ViewHolder();
            holder.title = view.findViewById(R.id.popu_select_list_title);
            holder.selected = view.findViewById(R.id.popu_select_list_checked);

            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        T entity = listData.get(i);

        if (entity != null) {
            holder.title.setText(entity.getValue());
            // Visibility is set in both branches so a recycled row does not keep the previous
            // item's check mark.
            if (entity.isChecked()) {
                holder.selected.setVisibility(View.VISIBLE);
            } else {
                holder.selected.setVisibility(View.GONE);
            }
        }
        return view;
    }

    /**
     * Keeps the caller's list by reference rather than copying it. The list must not be null,
     * since getCount reads its size.
     */
    public void myNotify(List<T> list) {
        listData = list;
        notifyDataSetChanged();
    }

    public class ViewHolder {
        private TextView title;
        private ImageView selected;
    }
}
