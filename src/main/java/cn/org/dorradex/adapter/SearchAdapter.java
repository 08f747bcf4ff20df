/*
 * Lists search results from the caller's list and paints the first occurrence of the current
 * keyword red in each description. The caller refills its list and then calls myNotify with the
 * keyword it used. getView reads both the list and the keyword for every row, so the adapter keeps
 * no copy.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.entity.SearchDescEntity;

import java.util.List;

/**
 * 隐患描述搜索结果：显示描述，并标出关键字
 */
public class SearchAdapter extends BaseAdapter {
    private Context context;
    /** The caller's list itself, so rows keep the caller's order. */
    private List<SearchDescEntity> listData;
    /**
     * When this is empty, no highlighting is applied.
     */
    private String keyword = "";

    public SearchAdapter(Context context, List<SearchDescEntity> listData) {
        this.context = context;
        this.listData = listData;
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
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.pv_search_item, null);
            // The TextView is cached as the tag, so recycled rows skip findViewById.
            view.setTag(view.findViewById(R.id.pv_address_name));
        }
        // A null description shows as an empty row.
        String desc = listData.get(i).getDesc() == null ? "" : listData.get(i).getDesc();
        SpannableString text = new SpannableString(desc);
        // Only the first match is marked. With desc "a leak, leak" and keyword "leak", indexOf
        // gives 2, so characters 2 to 5 turn red (the span end 6 is exclusive). A missing keyword
        // gives -1 and no span.
        int start = keyword.isEmpty() ? -1 : desc.indexOf(keyword);
        if (start >= 0) {
            text.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.pv_font_red)),
                    start, start + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ((TextView) view.getTag()).setText(text);
        return view;
    }

    /**
     * The caller has already refilled its list for this keyword.
     */
    public void myNotify(String keyword) {
        // The keyword is stored before notifying, because the redraw calls getView, which reads
        // it.
        this.keyword = keyword;
        notifyDataSetChanged();
    }
}
