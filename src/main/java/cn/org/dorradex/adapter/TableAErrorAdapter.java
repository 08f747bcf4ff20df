/*
 * A RecyclerView adapter that lists TableAErrorDataModel items as numbered rows showing a
 * location, a number and a description, each row with edit and delete buttons. The list is passed
 * in at construction and held by reference, so the owner changes it directly and then calls
 * myNotify to redraw. Each bind stores the row position in the tags of the row and of both
 * buttons. The adapter's own onClick reads that position back and routes it by view id to the
 * DelItemClickListener's delete, edit or item callback.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.TableAErrorDataModel;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;

/**
 * TableA问题列表
 */
public class TableAErrorAdapter extends RecyclerView.Adapter implements View.OnClickListener {

    private List<TableAErrorDataModel> listData = new ArrayList<>();

    private LayoutInflater inflater;
    private DelItemClickListener delItemClickListener;

    public TableAErrorAdapter(Context mContext, DelItemClickListener delItemClickListener, List<TableAErrorDataModel> listData) {
        inflater = LayoutInflater.from(mContext);
        this.delItemClickListener = delItemClickListener;
        this.listData = listData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated with no parent. The row view gets this adapter as its click listener
        // once, when the holder is created.
        View view = inflater.inflate(R.layout.bottom_table_a_dialog_item, null);
        RecyclerView.ViewHolder viewHolder = new TViewHolder(view);
        view.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TViewHolder holder = (TViewHolder) viewHolder;
        TableAErrorDataModel item = listData.get(i);
        // One-based numbering: position 0 shows "1".
        holder.indexTV.setText(i + 1 + "");
        // An empty location text, as judged by CommUtils.isEmpty, shows " / " instead.
        holder.addressTV.setText(CommUtils.isEmpty(item.getText()) ? " / " : item.getText());
        holder.numberTV.setText(item.getNumber());
        holder.descTV.setText(item.getDesc());

        // The position is stored as a boxed Integer in each tag and read back on click, so it is
        // the position from the last bind. After the list changes, rows must be rebound through
        // myNotify before the tags match the list again.
        holder.editItemBtn.setTag(i);
        holder.editItemBtn.setOnClickListener(this);
        holder.delItemBtn.setTag(i);
        holder.delItemBtn.setOnClickListener(this);

        holder.itemView.setTag(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id.
        return i;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onClick(View view) {
        // Clicks are dropped when no listener was given. A row click reaches onItemClick only when
        // the row view carries the pv_table_a_item_div id.
        if (delItemClickListener != null) {
            switch (view.getId()) {
                case R.id.pv_table_a_item_del:
                    delItemClickListener.delItem((int) view.getTag());
                    break;
                case R.id.pv_table_a_item_edit:
                    delItemClickListener.editItem((int) view.getTag());
                    break;
                case R.id.pv_table_a_item_div:
                    delItemClickListener.onItemClick((int) view.getTag());
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Looks up all six child views once, when the holder is created.
     */
    public class TViewHolder extends RecyclerView.ViewHolder {
        public TextView indexTV;
        public TextView addressTV;
        public TextView numberTV;
        public TextView descTV;
        public ImageButton editItemBtn;
        public ImageButton delItemBtn;

        public TViewHolder(View itemView) {
            super(itemView);
            indexTV = itemView.findViewById(R.id.pv_table_a_item_index);
            addressTV = itemView.findViewById(R.id.pv_table_a_item_address);
            numberTV = itemView.findViewById(R.id.pv_table_a_item_number);
            descTV = itemView.findViewById(R.id.pv_table_a_item_desc);
            editItemBtn = itemView.findViewById(R.id.pv_table_a_item_edit);
            delItemBtn = itemView.findViewById(R.id.pv_table_a_item_del);
        }
    }

    public interface DelItemClickListener {

        /**
         * 删除事件监听
         *
         * @param index
         */
        public void delItem(int index);

        /**
         * 编辑事件监听
         *
         * @param index
         */
        public void editItem(int index);

        /**
         * Item事件监听
         *
         * @param index
         */
        public void onItemClick(int index);
    }

    /**
     * Redraws everything. Call it after changing the list that was passed to the constructor.
     */
    public void myNotify() {
        notifyDataSetChanged();
    }
}
