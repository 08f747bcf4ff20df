/*
 * Shows a RecyclerView list of Table2DataUnit rows, each with a 1-based index, test address, test
 * name, and delete and edit buttons. The adapter itself is the click listener for every row and
 * button. onBindViewHolder stores the row's position as each view's tag, and onClick reads it back
 * and routes it by view id to delItem, editItem or onItemClick on the DelItemClickListener. Data
 * arrives only through myNotify.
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
import cn.org.dorradex.model.b.Table2DataUnit;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.CommUtils;

public class TableB2Adapter<T extends Table2DataUnit> extends RecyclerView.Adapter implements View.OnClickListener {

    private List<T> listData = new ArrayList<>();

    private LayoutInflater inflater;
    private DelItemClickListener delItemClickListener;

    /**
     * Looks up the five child views once per created row, so binding only sets text, tags and
     * listeners.
     */
    public class TViewHolder extends RecyclerView.ViewHolder {

        public TextView indexTV;
        public TextView addressTV;
        public TextView nameTV;
        public ImageButton delItemBtn;
        public ImageButton editItemBtn;

        public TViewHolder(View itemView) {
            super(itemView);
            indexTV = (TextView) itemView.findViewById(R.id.pv_table_b_item_index);
            addressTV = (TextView) itemView.findViewById(R.id.pv_table_b_item_address);
            nameTV = (TextView) itemView.findViewById(R.id.pv_table_b_item_name);
            delItemBtn = (ImageButton) itemView.findViewById(R.id.pv_table_b_item_del);
            editItemBtn = (ImageButton) itemView.findViewById(R.id.pv_table_b_item_edit);
        }
    }

    public TableB2Adapter(Context context, DelItemClickListener delItemClickListener) {
        inflater = LayoutInflater.from(context);
        this.delItemClickListener = delItemClickListener;
    }

    public interface DelItemClickListener {

        void delItem(int position);

        void editItem(int position);

        void onItemClick(int position);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row listener is attached once per created view; its position tag is refreshed on
        // every bind.
        View view = inflater.inflate(R.layout.bottom_table_b_dialog_item, null);
        RecyclerView.ViewHolder holder = new TViewHolder(view);
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TViewHolder viewHolder = (TViewHolder) holder;
        Table2DataUnit info = listData.get(position);

        // The displayed index is one-based: position 0 shows "1".
        viewHolder.indexTV.setText("" + (position + 1));
        // An address or name that CommUtils.isEmpty treats as empty is shown as " / ".
        viewHolder.addressTV.setText((CommUtils.isEmpty(info.getTestAddress()) ? " / " : info.getTestAddress()));
        viewHolder.nameTV.setText((CommUtils.isEmpty(info.getTestName()) ? " / " : info.getTestName()));

        // Tags are rewritten on each bind because holders are reused for other positions, and
        // onClick casts them straight back to Integer.
        viewHolder.delItemBtn.setTag(position);
        viewHolder.delItemBtn.setOnClickListener(this);
        viewHolder.editItemBtn.setTag(position);
        viewHolder.editItemBtn.setOnClickListener(this);
        viewHolder.itemView.setTag(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    @Override
    public void onClick(View v) {
        if (delItemClickListener != null) {
            // A tap on the row itself reaches onItemClick only when the row's root view has the id
            // pv_table_b_item_div; any other id is ignored.
            switch (v.getId()) {
                case R.id.pv_table_b_item_del:
                    delItemClickListener.delItem((Integer) v.getTag());
                    break;
                case R.id.pv_table_b_item_edit:
                    delItemClickListener.editItem((Integer) v.getTag());
                    break;
                case R.id.pv_table_b_item_div:
                    delItemClickListener.onItemClick((Integer) v.getTag());
                default:
                    break;
            }
        }
    }

    public void myNotify(List<T> listData) {
        // Keeps the caller's list by reference and redraws every row.
        this.listData = listData;
        notifyDataSetChanged();
    }

}
