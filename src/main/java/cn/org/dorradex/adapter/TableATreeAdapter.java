/*
 * Backs a two-level expandable list of TableATreeModel items. The groups come from the list handed
 * to myNotify, and each group's children come from that group's getList(). Each child row shows a
 * title and embeds a SubListView, which a fresh SubTableATreeAdapter fills with the child's
 * getFailed() items. Taps on those inner rows go to the TableATreeOnItemClickListener given at
 * construction, together with the child and its list.
 */
package cn.org.dorradex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.model.TableATreeModel;
import cn.org.dorradex.model.YinHuanDescModel;
import cn.org.dorradex.view.SubListView;

import java.util.ArrayList;
import java.util.List;

public class TableATreeAdapter extends BaseExpandableListAdapter {

	private List<TableATreeModel> treeModels = new ArrayList<>();

	private LayoutInflater inflater;
	private Context mContext;

	private TableATreeOnItemClickListener onItemClickListener;


	/**
	 * Receives a tap inside a child's embedded list: child is the tree node, itemList is that
	 * node's getFailed() list, and position indexes into itemList.
	 */
	public interface TableATreeOnItemClickListener {

		void onItemClick(TableATreeModel child, List<YinHuanDescModel> itemList, int position);

	}

	public TableATreeAdapter(Context mContext, TableATreeOnItemClickListener onItemClickListener) {
		this.mContext = mContext;
		inflater = LayoutInflater.from(mContext);
		this.onItemClickListener = onItemClickListener;
	}

	/**
	 * 此处方法用于获取父项adapter中元素个数getCount()
	 */
	@Override
	public int getGroupCount() {
		return treeModels.size();
	}

	/**
	 * 根据一级列表中的id来确定二级列表项的个数
	 */
	@Override
	public int getChildrenCount(int groupPosition) {
		// A group whose getList() returned null would throw here, so every group needs a list,
		// even an empty one; getChild indexes the same list.
		return treeModels.get(groupPosition).getList().size();
	}

	/**
	 * 此方法用于获得groupPosition表示的父项
	 */
	@Override
	public TableATreeModel getGroup(int groupPosition) {
		return treeModels.get(groupPosition);
	}

	/**
	 * 此方法用于获得某父项下的某一子项
	 */
	@Override
	public TableATreeModel getChild(int groupPosition, int childPosition) {
		return treeModels.get(groupPosition).getList().get(childPosition);
	}

	/**
	 * 获取组id
	 */
	@Override
	public long getGroupId(int groupPosition) {
		// Ids are bare positions, so child ids repeat across groups, which fits hasStableIds
		// returning false.
		return groupPosition;
	}

	/**
	 * 获取子项id
	 */
	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	/**
	 * 指示稳定的ID是否在底层数据上的改变
	 */
	@Override
	public boolean hasStableIds() {
		return false;
	}

	/**
	 * 此处方法用于初始化布局,父项初始化布局
	 */
	@Override
	public View getGroupView(int groupPosition, boolean isExpanded,
							 View convertView, ViewGroup parent) {
		GroupViewHolder groupViewHolder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.new_pv_table1_item_group,
					parent, false);
			groupViewHolder = new GroupViewHolder();
			groupViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_group_normal);
			convertView.setTag(groupViewHolder);
		} else {
			groupViewHolder = (GroupViewHolder) convertView.getTag();
		}

		// A group numbered "C1" shows only its text; any other number is put directly before the
		// text, e.g. number "A2" with text "Check" gives "A2Check".
		if ("C1".equals(getGroup(groupPosition).getNumber())) {
			groupViewHolder.tvTitle.setText(getGroup(groupPosition).getText());
		} else {
			groupViewHolder.tvTitle.setText(getGroup(groupPosition).getNumber() + getGroup(groupPosition).getText());
		}

		return convertView;
	}

	/**
	 * 此处方法用于初始化布局,子项初始化布局
	 */
	@Override
	public View getChildView(int groupPosition, int childPosition,
							 boolean isLastChild, View convertView, ViewGroup parent) {

		final TableATreeModel treeChild = getChild(groupPosition, childPosition);

		ChildViewHolder childViewHolder;
		if (null == convertView) {
			convertView = inflater.inflate(R.layout.new_pv_table1_item_child,
					parent, false);
			childViewHolder = new ChildViewHolder();
			childViewHolder.tvTitle = (TextView) convertView.findViewById(R.id.label_expand_child);
			childViewHolder.listView = (SubListView) convertView.findViewById(R.id.pv_table1_sub_list);
			convertView.setTag(childViewHolder);
		} else {
			childViewHolder = (ChildViewHolder) convertView.getTag();
		}


		// The title view is hidden when the text is null or empty, but its text is still set
		// below.
		if (null != treeChild.getText() && !"".equals(treeChild.getText())) {
			childViewHolder.tvTitle.setVisibility(View.VISIBLE);
		} else {
			childViewHolder.tvTitle.setVisibility(View.GONE);
		}

		if ("C1".equals(treeChild.getNumber())) {
			childViewHolder.tvTitle.setText(treeChild.getText());
		} else {
			childViewHolder.tvTitle.setText(treeChild.getNumber() + treeChild.getText());
		}

		final List<YinHuanDescModel> failed = treeChild.getFailed();
		// A new inner adapter and click listener are built on every bind because a recycled row
		// may now show another child; the listener captures this row's treeChild and failed list.
		SubTableATreeAdapter subListAdapter = new SubTableATreeAdapter(inflater, failed);
		childViewHolder.listView.setAdapter(subListAdapter);
		childViewHolder.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (onItemClickListener != null) {
					onItemClickListener.onItemClick(treeChild, failed, position);
				}
			}
		});

		return convertView;
	}

	/**
	 * 子项是否可选中
	 */
	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Child rows themselves are not selectable; interaction comes only through item clicks in
		// the inner list.
		return false;
	}

	private static class GroupViewHolder {
		public TextView tvTitle;
		public ImageView groupIndicatorIV;
	}

	private static class ChildViewHolder {
		public TextView tvTitle;
		public SubListView listView;
	}

	public void myNotify(List<TableATreeModel> treeModels) {
		// The caller's list is kept by reference, not copied, so the count and getter methods read
		// it directly and it must not be null.
		this.treeModels = treeModels;
		notifyDataSetChanged();
	}

}
