/*
 * Sets up and saves, for the logged-in user, which testing device fills each device slot of three
 * form tables. initData builds a default tree of tables and slots, and loadData replaces it with
 * the JSON saved earlier under the user's phone number, if there is one. Tapping a slot records
 * the table and slot, loads candidate devices from the local database by the slot's sub-table
 * number and shows them in a popup. The first checked device is posted to the server. A success
 * reply copies that device into the slot. Leaving is allowed only when every slot is filled, and
 * the tree is then written back to the same file.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.view.Gravity;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import cn.org.dorradex.adapter.TableBDeviceAdapter;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.TableIdTitleUtil;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.TestingDeviceEntity;
import cn.org.dorradex.model.TableBDevices;
import cn.org.dorradex.model.TableBDevicesSub;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDLog;
import org.dorradex.github.utils.VDNotic;

/**
 * 设备选择
 *
 */
public class TableBDevicesListActivity extends InBaseActivity implements ExpandableListView.OnGroupExpandListener, SimpleHttpUtil.SimpleHttpCallback {
	
	private ExpandableListView expandableListView;
	
	private TableBDeviceAdapter bDevicesAdapter;
	
	private List<TableBDevices> bDevices = new ArrayList<TableBDevices>();

	/**
	 * Remembers which table and slot were tapped, because addOrUpdate and onResponseResult read
	 * these fields later. The popup's list is then replaced with the devices stored under that
	 * slot's sub-table number.
	 */
	private TableBDeviceAdapter.TableBDeviceClickListener tableBDeviceClickListener = new TableBDeviceAdapter.TableBDeviceClickListener() {
		@Override
		public void selectClick(TableBDevices table, TableBDevicesSub selectItem) {
			currentTableBDevices = table;
			currentTableBDevicesSub = selectItem;
			listData.clear();
			listData = DbOperator.getDevices(currentTableBDevicesSub.getSubTableNUmber());
			showSelectView();
		}
	};
	
	/**
	 * Set from the popup's first checked entry. Both the request and the success handler read its
	 * id, name and calibration date.
	 */
	private TestingDeviceEntity selectTestingDeviceEntity;//当前选择的设备信息
	
	private TableBDevices currentTableBDevices;
	
	private TableBDevicesSub currentTableBDevicesSub;
	
	private List<TestingDeviceEntity> listData = new ArrayList<TestingDeviceEntity>();

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_table_b_devices_list;
	}

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);
		// The default tree must exist before the adapter is first notified. loadData then swaps in
		// the saved tree, if any.
		initData();
		expandableListView = (ExpandableListView) findViewById(R.id.pv_table_b_devices_el);
		bDevicesAdapter = new TableBDeviceAdapter(this, tableBDeviceClickListener);
		expandableListView.setAdapter(bDevicesAdapter);
		expandableListView.setOnGroupCollapseListener(null);
		expandableListView.setOnGroupClickListener(null);
		expandableListView.setOnGroupExpandListener(null);
		expandableListView.setGroupIndicator(null);
		bDevicesAdapter.myNotify(bDevices);
		expandAll();
		loadData();//加载上次选择的配置
	}
	
	/**
	 * 加载上次选择的配置
	 */
	private void loadData() {
		// Reads a file in app-private storage whose name comes from the user's phone number. It is
		// the same name finishBefore writes to.
		String config = DataFileUtil.getFile(getFilesDir().getAbsolutePath(), DBConstant.deviceConfig(userInfo.getCellPhone()));
		// With no saved file, the default tree from initData stays in place.
		if(CommUtils.isEmpty(config)) return;
		bDevices = UIHelper.getGsonToList(config, TableBDevices.class);
		bDevicesAdapter.myNotify(bDevices);
	}

	@Override
	protected void rightBtnClick() {
	}

	private void showSelectView() {
		SelectView baseView = new SelectView<TestingDeviceEntity>(this, new PopuCallback() {

			@Override
			public void callBack(Object obj) {
				// Only the first checked entry is used. Any later checked entries are ignored, and
				// nothing is sent if none is checked.
				if (null != obj && obj instanceof List) {
					listData = (List<TestingDeviceEntity>) obj;
					for (TestingDeviceEntity testingDeviceEntity : listData) {
						if(testingDeviceEntity.isChecked()){
							selectTestingDeviceEntity = testingDeviceEntity;
							addOrUpdate();
							break;
						}
					}
				}
				VDLog.i("--", obj.toString());
			}

		}, listData);
		baseView.showAtLocation((android.view.View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
	}

	/**
	 * Expands each group in the attached adapter with animation, then scrolls back to the top. The
	 * group count comes from the adapter, so only groups already notified are expanded.
	 */
	private void expandAll() { // 全部展开 
        ExpandableListAdapter adapter  =  expandableListView.getExpandableListAdapter();
        int  count  =  adapter.getGroupCount();
        for  ( int  i  =   0 ; i < count; i ++ ) {
			expandableListView.expandGroup(i, true);
        } 
        expandableListView.smoothScrollToPosition(0);
	}
	
	/**
	 * Builds three tables with two or three slots each, seven slots in all (3 + 2 + 2), which is
	 * the count finishBefore requires. The "device6" slot appears in every table, but each table
	 * gets its own slot object, so filling it in one table leaves the others empty. Titles are
	 * looked up from each table's number string.
	 */
	private void initData() {
		TableBDevices devices = new TableBDevices();
		devices.setNumber(getString(R.string.table_name_b1_ID));
		devices.setTitle(TableIdTitleUtil.getInstance(this).getTableTitle(devices.getNumber()));
		List<TableBDevicesSub> subList = new ArrayList<TableBDevicesSub>();
		TableBDevicesSub devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("热成像仪");
		devicesSub.setSubTableNUmber("device1");
		subList.add(devicesSub);
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("钳形表");
		devicesSub.setSubTableNUmber("device2");
		subList.add(devicesSub);
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("温湿度计");
		devicesSub.setSubTableNUmber("device6");
		subList.add(devicesSub);
		devices.setSubList(subList);
		bDevices.add(devices);
		
		devices = new TableBDevices();
		devices.setNumber(getString(R.string.table_name_b2_ID));
		devices.setTitle(TableIdTitleUtil.getInstance(this).getTableTitle(devices.getNumber()));
		subList = new ArrayList<TableBDevicesSub>();
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("接地电阻");
		devicesSub.setSubTableNUmber("device3");
		subList.add(devicesSub);
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("温湿度计");
		devicesSub.setSubTableNUmber("device6");
		subList.add(devicesSub);
		devices.setSubList(subList);
		bDevices.add(devices);
	
		devices = new TableBDevices();
		devices.setNumber(getString(R.string.table_name_b6_ID));
		devices.setTitle(TableIdTitleUtil.getInstance(this).getTableTitle(devices.getNumber()));
		subList = new ArrayList<TableBDevicesSub>();
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("漏电开关");
		devicesSub.setSubTableNUmber("device4");
		subList.add(devicesSub);
		devicesSub = new TableBDevicesSub();
		devicesSub.setDeviceNameTitle("温湿度计");
		devicesSub.setSubTableNUmber("device6");
		subList.add(devicesSub);
		devices.setSubList(subList);
		bDevices.add(devices);
	}

	@Override
	public void onGroupExpand(int groupPosition) {
		expandAll();
	}
	
	/**
	 * 更新关联信息
	 */
	private void addOrUpdate() {
		// All three must be set. This holds only after a slot was tapped and a checked device was
		// chosen in the popup.
		if (currentTableBDevicesSub == null || selectTestingDeviceEntity == null 
				|| currentTableBDevices == null) {
			VDNotic.alert(this, "没有选择设备信息");
			return;
		}

		// The server links the device id to the table number, not to the slot.
		Map<String, String> map = new HashMap<String, String>();
		map.put("deviceID", selectTestingDeviceEntity.getTestId());
		map.put("formID", currentTableBDevices.getNumber());
		
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(
				RequestUrls.DEVICE_DATA_USER_ADD, map, this,
				Command.DEVICE_DATA_USER_ADD, "正在提交...", this);
	}

	
	@Override
	public void onResponseResult(int command, String resultStr) {
		// A reply that can't be parsed into a result is ignored without a message.
		if(command == Command.DEVICE_DATA_USER_ADD){
			RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
			if(null != rs){
				// Status 0 and status 3002 are both treated as success and fill the slot. Any
				// other status is shown through the error-code lookup, and the slot stays
				// unchanged.
				if(rs.getStatus() == 0 || rs.getStatus()==3002){
					currentTableBDevicesSub.setDeviceNumber(selectTestingDeviceEntity.getTestId());
					currentTableBDevicesSub.setDeviceName(selectTestingDeviceEntity.getTestName());
					currentTableBDevicesSub.setDeviceDate(selectTestingDeviceEntity.getCalibrationDate());
					// Only the slot object is changed, so the adapter just redraws it.
					bDevicesAdapter.notifyDataSetChanged();
				}else{
					VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
				}
			}
		}
	}

	@Override
	protected boolean finishBefore() {
		// Counts every slot and clears allSelect if any slot lacks a device name or number.
		// Example: a tree with one empty slot gives count 7 and allSelect false, so leaving is
		// refused.
		int count = 0;
		boolean allSelect = true;
		for(TableBDevices devices : bDevices){
			List<TableBDevicesSub> subList = devices.getSubList();
			if(null != subList){
				for(TableBDevicesSub subSet : subList){
					if(CommUtils.isEmpty(subSet.getDeviceName()) || CommUtils.isEmpty(subSet.getDeviceNumber())) allSelect = false;
					count ++;
				}
			}
		}
		
		// Also refuses a tree with fewer than seven slots, such as a saved config that has lost
		// entries. Returning false keeps the activity open.
		if(allSelect == false || count<7){
			VDNotic.alert(this, "请选择所有的提交成功后再退出");
			return false;
		}
		
		try {
			// Saves the whole tree as JSON, so the next visit shows the same choices. If the write
			// fails, the activity stays open after a message.
			DataFileUtil.saveFile(getFilesDir().getAbsolutePath(), DBConstant.deviceConfig(userInfo.getCellPhone()), UIHelper.getJsonStr(bDevices));
		} catch (IOException e) {
			e.printStackTrace();
			VDNotic.alert(this, "保存本地配置失败");
			return false;
		}
		return super.finishBefore();
	}
}
