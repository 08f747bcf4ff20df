/*
 * Feeds the drop-down of a filterable input with the keyword-history entries whose text contains
 * what the user typed. The filter only trims the typed text and returns it as the result.
 * publishResults stores that text as keyword and calls notifyDataSetChanged, which rebuilds
 * showData from the caller's listData. Every row method reads showData and never changes listData,
 * so a caller that refills listData must call notifyDataSetChanged to refresh the matches.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.entity.KeywordsEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 关键字历史下拉适配器：显示调用者列表中包含当前输入的关键字
 */
public class AutoCompleteAdapter extends BaseAdapter implements Filterable {
    private Context context;
    /** The caller's list itself; the caller refills it and then calls notifyDataSetChanged. */
    private List<KeywordsEntity> listData;
    /**
     * The matching subset that the rows show. It is rebuilt only in notifyDataSetChanged.
     */
    private List<KeywordsEntity> showData = new ArrayList<KeywordsEntity>();
    /**
     * Matching uses String.contains, so it is case-sensitive and hits anywhere in the text. For
     * example, "pipe" matches "gas pipe leak".
     */
    private String keyword = "";

    public AutoCompleteAdapter(Context context, List<KeywordsEntity> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * The list is refiltered before notifying, so observers read the new count. Entries with null
     * keywords are never shown.
     */
    @Override
    public void notifyDataSetChanged() {
        showData.clear();
        for (KeywordsEntity entity : listData) {
            if (entity.getKeywords() != null && entity.getKeywords().contains(keyword)) {
                showData.add(entity);
            }
        }
        super.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return showData.size();
    }

    @Override
    public Object getItem(int i) {
        return showData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The row position serves as the id, so ids shift whenever the match set changes.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pv_auto_list_item, null);
            // The TextView is cached as the tag, so recycled rows skip findViewById.
            view.setTag(view.findViewById(R.id.pv_message_desc_tv));
        }
        ((TextView) view.getTag()).setText(showData.get(i).getKeywords());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // No matching happens here. A null constraint becomes an empty keyword, and
                // trimming makes " pipe " filter the same as "pipe".
                results.values = constraint == null ? "" : constraint.toString().trim();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                // Filter delivers results on the UI thread, so showData is only changed there.
                keyword = (String) results.values;
                notifyDataSetChanged();
                // The filter reads the count after publishing, so the drop-down opens only when
                // something matches.
                results.count = showData.size();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // This text is what the input field receives when a drop-down item is chosen.
                return ((KeywordsEntity) resultValue).getKeywords();
            }
        };
    }
}
