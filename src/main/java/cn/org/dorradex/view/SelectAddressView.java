/*
 * A bottom popup for choosing an address in three cascading levels: street, community, then
 * village, each read from DbOperator. Street data loads when the popup is built. Choosing a street
 * loads that street's communities and empties the village list. Choosing a community loads its
 * villages, and choosing a village ends the selection. The three chosen entities are kept in
 * fields and handed together to the listener, which then dismisses the popup. Each click handler
 * indexes the list field last given to its adapter, so each list field and the data its adapter
 * shows must stay the same list.
 */
package cn.org.dorradex.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.org.dorradex.adapter.AddressAdapter;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.AddressEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * ListViewPopWindow
 */
public class SelectAddressView extends PopupWindow {

	private static final String TAG = "CityListViewPopWindow";
	protected Context context;
	private View view;
	private ListView jiedaoListView;
	private ListView shequqListView;
	private ListView cunListView;
	private AddressAdapter jiedaoAdapter;
	private AddressAdapter shequAdapter;
	private AddressAdapter cunAdapter;

	private List<AddressEntity> jiedaoListData;
	private List<AddressEntity> shequListData;
	private List<AddressEntity> cunListData;

	/**
	 * May be null; completeClick then neither reports the selection nor dismisses the popup.
	 */
	private final OnCheckChangeListener mOnCheckChangeListener;

	/**
	 * Filled in by the item clicks in order and read only by completeClick.
	 */
	private AddressEntity jiedaoItem, shequItem, cunItem;

	public SelectAddressView(Context context, OnCheckChangeListener pListener) {
		super(context);

		this.context = context;
		mOnCheckChangeListener = pListener;
		// The inflated layout must hold three ListViews with these ids, or the casts and later
		// setAdapter calls fail.
		view = View.inflate(context, R.layout.pv_address_view, null);
		jiedaoListView = (ListView) view.findViewById(R.id.pv_address_listview1);
		shequqListView = (ListView) view.findViewById(R.id.pv_address_listview2);
		cunListView = (ListView) view.findViewById(R.id.pv_address_listview3);
		// Runs before setContentView because it only needs the list views from the inflated view;
		// by the time the popup is shown, the street list is already filled.
		initJiedao(context);
		setContentView(view);

		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setAnimationStyle(R.style.AnimBottom3);
		ColorDrawable dw = new ColorDrawable(0x80000000);
		setBackgroundDrawable(dw);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

		setOnDismissListener(new OnDismissListener() {

			@Override
			public void onDismiss() {


			}
		});
	}


	/**
	 * Creates one adapter per level and wires the click chain that moves the selection from one
	 * level to the next.
	 */
	private void initJiedao(Context context) {
		jiedaoAdapter = new AddressAdapter(context);
		shequAdapter = new AddressAdapter(context);
		cunAdapter = new AddressAdapter(context);
		jiedaoListView.setAdapter(jiedaoAdapter);
		shequqListView.setAdapter(shequAdapter);
		cunListView.setAdapter(cunAdapter);
		jiedaoListData = getListDataStreet();
		jiedaoAdapter.myNotify(jiedaoListData);
		jiedaoListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// position is taken from jiedaoListData, the same list passed to myNotify, so row
				// positions match list indexes.
				jiedaoItem = jiedaoListData.get(position);
				jiedaoAdapter.setChooseNode(jiedaoItem);
				jiedaoAdapter.notifyDataSetChanged();
				// Clears the community highlight, loads communities for the chosen street id, and
				// gives the village adapter an empty list so villages of an earlier street do not
				// stay visible.
				shequAdapter.setChooseNode(null);
				shequListData = getListDataCommunity(jiedaoItem.getStreetID());
				shequAdapter.myNotify(shequListData);
				cunAdapter.myNotify(new ArrayList<AddressEntity>());
			}

		});
		shequqListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				shequItem = shequListData.get(position);
				shequAdapter.setChooseNode(shequItem);
				shequAdapter.notifyDataSetChanged();
				// Same step one level down: clear the village highlight and reload villages for
				// the chosen community id.
				cunAdapter.setChooseNode(null);
				cunListData = getListDataVillage(shequItem.getCommunityID());
				cunAdapter.myNotify(cunListData);
			}

		});
		cunListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// A village pick finishes the selection at once; there is no separate confirm
				// button for this popup.
				cunItem = cunListData.get(position);
				completeClick();
			}

		});
	}

	/**
	 * 回调选中的地址并关闭弹窗
	 */
	protected boolean completeClick() {
		// The return value is always false, whether or not a listener is set.
		if (mOnCheckChangeListener != null) {
			mOnCheckChangeListener.setDistrict(jiedaoItem, shequItem, cunItem);
			dismiss();
		}
		return false;
	}

	private List<AddressEntity> getListDataStreet() {
		// Thin wrappers so each level's query is called from one place; the list returned is used
		// directly as adapter data.
		List<AddressEntity> data = DbOperator.getAddressEntityStreet();
		return data;

	}

	private List<AddressEntity> getListDataCommunity(Integer streetID) {
		List<AddressEntity> data = DbOperator.getAddressEntityCommunity(streetID);
		return data;

	}

	private List<AddressEntity> getListDataVillage(Integer communityID) {
		List<AddressEntity> data = DbOperator.getAddressEntityVillage(communityID);
		return data;

	}

	/**
	 * Receives the street, community and village picks in that order.
	 */
	public interface OnCheckChangeListener {
		void setDistrict(AddressEntity jiedao, AddressEntity sheque, AddressEntity cun);
	}
}
