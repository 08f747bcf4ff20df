/*
 * Lists AddressEntity items, one row each, and highlights the row equal to the entity given to
 * setChooseNode in bold, darker text, while the other rows use lighter normal text. myNotify
 * replaces the whole list and redraws. setChooseNode only stores the entity, so the highlight
 * moves on the next redraw, such as a myNotify or notifyDataSetChanged call.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

public class AddressAdapter extends BaseAdapter {
    private Context context;
    private List<AddressEntity> listData = new ArrayList<AddressEntity>();
    /**
     * Each row's entity is compared to this with AddressEntity.equals, so what counts as the
     * chosen row follows that class's equality.
     */
    private AddressEntity chooseNode;

    public AddressAdapter(Context context){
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
        // A new row is inflated only when there is no recycled view. The holder kept in the view's
        // tag saves a findViewById call on each rebind.
        if(view == null){
            view = LayoutInflater.from(context).inflate(R.layout.pv_address_item,null);
            holder = new ViewHolder();
            holder.addressName = (TextView)view.findViewById(R.id.pv_address_name);
            view.setTag(holder);
        }else{
            holder = (ViewHolder)view.getTag();
        }

        AddressEntity node = listData.get(i);
        if(node != null){
            // Both branches set colour and typeface, because a recycled view may still carry the
            // previous row's highlight.
            if (node.equals(chooseNode)) {
                holder.addressName.setTextColor(Color.parseColor("#333333"));
                holder.addressName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            } else {
                holder.addressName.setTextColor(Color.parseColor("#999999"));
                holder.addressName.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
            holder.addressName.setText(node.getAddressNoteName());

        }

        return view;
    }

    public void myNotify(List<AddressEntity> listData){
        // Stores the caller's list reference itself, so the caller's later edits to that list show
        // up on the next redraw.
        this.listData = listData;
        notifyDataSetChanged();
    }

    public void setChooseNode(AddressEntity obj){
        chooseNode = obj;
    }

    public class ViewHolder {
        private TextView addressName;
    }
}
