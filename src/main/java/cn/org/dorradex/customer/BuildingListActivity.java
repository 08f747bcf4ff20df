/*
 * Shows a paged list of buildings for one street, community and village, fetched from the server
 * by a POST request, with status filter labels, a name search box, swipe-to-refresh and load-more
 * paging. On start, a background task picks the first street, community and village from the local
 * database, then the handler shows the area title and triggers the first refresh. Every search
 * path clears or extends listData, sets isRefresh, and calls searchData; onResponseResult appends
 * the page and hideRefresh clears isRefresh after a short delay. Tapping or editing a row opens
 * another screen with request code 1000, and its result is merged back into the matching row.
 */
package cn.org.dorradex.customer;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import cn.org.dorradex.adapter.BuildingListAdapter;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.AddressEntity;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.view.SelectAddressView;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import com.donkingliang.labels.LabelsView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDLog;
import org.dorradex.github.utils.VDNotic;

/**
 * The activity is its own listener for refresh, load-more, row clicks, HTTP results and row edits,
 * so all of these callbacks share the paging and search fields below.
 */
public class BuildingListActivity extends InBaseActivity implements SwipeRefreshLayout.OnRefreshListener,
		SwipeRefreshLoadLayout.OnLoadListener, AdapterView.OnItemClickListener,View.OnClickListener, SimpleHttpUtil.SimpleHttpCallback, AdapterView.OnItemLongClickListener,
		BuildingListAdapter.EditBuildingListener {
	
	private BuildingListAdapter adapter;
	private ListView listView;
	private SelectAddressView addressView;
	private TextView tipTextView;
	private LabelsView selectLabelsView;
	private TextView countTextView;
	/**
	 * The selected area levels; searchData sends nothing unless all three are set.
	 */
	private AddressEntity street;
	private AddressEntity community;
	private AddressEntity village;

	/**
	 * Holds every loaded page in order; it is cleared before a page-1 request and extended by each
	 * response.
	 */
	private List<BuildingInfo> listData = new ArrayList<>();
	/**
	 * Busy flag that stays set from a request's start until hideRefresh's delayed runnable; it
	 * gates the search, load and click paths.
	 */
	private boolean isRefresh = false;
	/**
	 * Set when a name or area search arrives while busy; only one flag exists, so several such
	 * searches collapse into one run with the latest searchBuildingName.
	 */
	private boolean searchPending = false;
	/**
	 * 1-based page index sent to the server; it is rolled back on a failed load-more so the same
	 * page is retried.
	 */
	private int pageNo = 1;
	private int totalPage = 1;
	/**
	 * totalPage and totalCount come from the last successful response; hideRefresh compares
	 * listData's size against totalCount to decide whether more pages exist.
	 */
	private int totalCount = 0;
	private String searchBuildingName = "";
	private String tip = "";
	/**
	 * This default is replaced in setAfter by the intent's nextClazzName extra.
	 */
	private String nextClazzName = RoomListActivity.class.getName();
	/**
	 * Text of the chosen filter label; null means no detectState is sent.
	 */
	private String selectType = null;

	//跳转时Intent带过来的参数，决定筛选标签和列表表头
	private int from=0;


	private SwipeRefreshLoadLayout swipeRefresh;

	/**
	 * Message codes: 1 starts a refresh, 2 loads the default area from the database, and 3 redraws
	 * the area title. Posting through the handler brings work from the pool thread back to the
	 * thread that created it.
	 */
	private Handler handler = new Handler(){
		@Override
		public void handleMessage(Message msg) {
			if(msg.what==1){
				onRefresh();
			}else if(msg.what==2){
				loadData();
			}else if(msg.what==3){
				showAddressTitle();
			}
		}
	};

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);
		from=getIntent().getIntExtra("from",0);
		listView = findViewById(R.id.pv_building_listview);
		tipTextView=findViewById(R.id.pv_building_address_tip);

		// The adapter is given `from`, the same value that picks the labels and the header texts
		// below.
		adapter = new BuildingListAdapter(this,this,from);
		listView.setAdapter(adapter);
		listView.setEmptyView(findViewById(R.id.empty));
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);

		swipeRefresh = (SwipeRefreshLoadLayout) findViewById(R.id.pv_building_list_refresh);
		swipeRefresh.setOnRefreshListener(this);
		swipeRefresh.setOnLoadListener(this);

		nextClazzName = getIntent().getStringExtra("nextClazzName");
		ArrayList<String> types = new ArrayList<>();
		// from 0 gives detection-status labels, and any other value gives rectification-status
		// labels; searchData maps each label's text to a detectState code.
		if(from==0){
			types.add("未检测");
			types.add("检测中");
			types.add("无法检测");
			types.add("已完成");
		}else {
			types.add("全部");
			types.add("待整改");
			types.add("待复检");
			types.add("完成");
		}

		selectLabelsView=findViewById(R.id.labels);
		selectLabelsView.setLabels(types);
		selectLabelsView.clearAllSelect();
		// After a click, a non-empty selection sets selectType to the clicked label's data. When
		// that click leaves no label selected, selectType becomes null and the status filter is
		// dropped. Either way, the list reloads from page 1.
		selectLabelsView.setOnLabelClickListener((label, data, position) -> {
			int count=selectLabelsView.getSelectLabelDatas().size();
			if(count>0){
				selectType= data.toString();
			}else {
				selectType=null;
			}
			searchByType();
		});
		countTextView=findViewById(R.id.pv_building_count);
		countTextView.setText("楼栋数量："+totalCount+"栋");
		// Delays the database lookup for the default area by 150 ms; that lookup in turn queues
		// the first refresh.
		handler.sendEmptyMessageDelayed(2,150);



		// For from 1, the three column headers are relabelled to the hazard and rectification
		// counts.
		if(from==1){
			TextView tv01=findViewById(R.id.pv_building_item_cun);
			TextView tv02=findViewById(R.id.pv_building_item_dong);
			TextView tv03=findViewById(R.id.pv_building_item_rate);
			tv01.setText("总隐患");
			tv02.setText("需整改");
			tv03.setText("待复检");
		}
		
	}

	@Override
	protected void onResume() {
		super.onResume();

	}

	private void showAddressTitle(){
		// Builds "street/community/village" only as deep as the levels are set; if street is null,
		// the previous tip text is shown again.
		if(street!=null){
			tip="当前选择区域："+street.getAddressNoteName();
			if(community!=null){
				tip+="/"+community.getAddressNoteName();
				if(village!=null){
					tip+="/"+village.getAddressNoteName();
				}
			}
		}
		tipTextView.setText(tip);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.pv_building_list;
	}
	
	
	private void searchData(){
		// Clears the busy state through hideRefresh, so later searches are not blocked after this
		// alert.
		if(street==null||community==null||village==null){
			VDNotic.alert(this,"街道信息选择异常，请重新筛选");
			hideRefresh();
			return;
		}
		
		Map<String , String> map = new HashMap<>();
		// Pages hold 10 rows; for example, a totalCount of 23 would need pages 1 to 3.
		map.put("pageNo",""+pageNo);
		map.put("pageSize","10");
		if(street!=null){
			map.put("streetID",""+street.getStreetID());
		}
		if(community!=null){
			map.put("communityID",""+community.getCommunityID());
		}
		if(village!=null){
			map.put("hamletID",""+village.getVillageID());
		}
		if(!StringUtils.isEmpty(searchBuildingName)){
			map.put("name",""+searchBuildingName);
		}

		// Maps label texts to detectState codes: 1 to 4 for the detection labels, 0 for "全部", and
		// 5 to 7 for the rectification labels.
		if("未检测".equals(selectType)){
			map.put("detectState","1");
		}else if("检测中".equals(selectType)){
			map.put("detectState","2");
		}else if("已完成".equals(selectType)){
			map.put("detectState","3");
		}else if("无法检测".equals(selectType)){
			map.put("detectState","4");
		}else if("全部".equals(selectType)){
			map.put("detectState","0");
		}else if("待整改".equals(selectType)){
			map.put("detectState","5");
		}else if("待复检".equals(selectType)){
			map.put("detectState","6");
		}else if("完成".equals(selectType)){
			map.put("detectState","7");
		}



		// The response arrives in onResponseResult under Command.LOAD_BUILDING_LIST.
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.LOAD_BUILDING_LIST,map,this,Command.LOAD_BUILDING_LIST);
		
	}


	@Override
	protected int getMenuResId() {
		return R.menu.menu_building_list_menu;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onMenuItemClick(MenuItem menuItem) {
		int id=menuItem.getItemId();
		switch (id){
			// The scanner screen receives the same nextClazzName, so it can open the same next
			// screen as a row tap does.
			case R.id.pv_scan_btn:
				Intent intent3 = new Intent();
				intent3.putExtra("nextClazzName",nextClazzName);
				intent3.setClassName(this, ScanQrActivity.class.getName());
				UIHelper.startActivity(this,intent3);
				break;
			// Opens the area picker; its listener reloads the list when a choice is made.
			case R.id.pv_select_btn:
				showAddress2();
				VDLog.i("===","--------=======");
				break;
			default:
				break;
		}
		return false;
	}

	/**
	 * isRefresh stays true from here until hideRefresh runs after the response. While it is set,
	 * type searches, page loads and item clicks are ignored; name and area searches run once it clears.
	 */
	private void searchByType() {
		if(isRefresh) return;
		isRefresh=true;
		swipeRefresh.setRefreshing(true);
		listData.clear();
		adapter.notifyDataSetChanged();
		pageNo = 1;
		searchBuildingName="";
		searchData();
	}

	@Override
	public void onRefresh() {
		if(isRefresh) return;
		isRefresh=true;
		swipeRefresh.setRefreshing(true);
		listData.clear();
		adapter.notifyDataSetChanged();
		pageNo = 1;
		searchBuildingName="";
		searchData();
	}

	@Override
	public void onLoad() {
		if(isRefresh) return;
		// On the last page, no request is made and the footer shows no more data; for example,
		// pageNo 3 with totalPage 3 stops here.
		if(pageNo >= totalPage){
			swipeRefresh.setNoMoreData(totalCount);
			return;
		}
		isRefresh=true;
		// pageNo is advanced before the request, and onResponseResult steps it back if the request
		// fails.
		pageNo++;
		searchData();
	}

	@Override
	public void onClick(View view) {
		view.getId();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
		if(isRefresh) return;
		
		// The guard skips positions beyond the loaded rows, such as footer or header views.
		if(i>=listData.size()) return;
		BuildingInfo buildingInfo = listData.get(i);

		// The area names are copied onto the building so the next screen and
		// AppApplication.currentAddress carry them.
		buildingInfo.setStreetName(street.getAddressNoteName());
		buildingInfo.setCommunityName(community.getAddressNoteName());
		buildingInfo.setVillageName(village.getAddressNoteName());

		Intent intent = new Intent();
		intent.setClassName(this,nextClazzName);

		intent.putExtra("buildingInfo",buildingInfo);
		AppApplication.currentAddress = buildingInfo;

		// Request code 1000 routes the returned building into the in-place update in
		// onActivityResult.
		UIHelper.startActivityForResult(this,intent,1000);
	}

	private void loadData(){
		// The database reads run on the shared pool, and each level is taken as the first row
		// under the level above it.
		AppApplication.pool.execute(()->{
			List<AddressEntity> addressEntityStreet = DbOperator.getAddressEntityStreet();
			if(addressEntityStreet.size()>0){
				street = addressEntityStreet.get(0);
				List<AddressEntity> addressEntityCommunity = DbOperator.getAddressEntityCommunity(street.getStreetID());
				if(addressEntityCommunity.size()>0){
					community = addressEntityCommunity.get(0);
					List<AddressEntity> addressEntityVillage = DbOperator.getAddressEntityVillage(community.getCommunityID());
					if(addressEntityVillage.size()>0){
						village = addressEntityVillage.get(0);
					}
				}
			}
			// Redraws the title at 50 ms and refreshes at 150 ms, so the area text appears before
			// the request starts.
			handler.sendEmptyMessageDelayed(3,50);
			handler.sendEmptyMessageDelayed(1,150);
		});
	}


	/**
	 * 底部居中显示地址选择框
	 * */
	private void showAddress2(){
		addressView=new SelectAddressView(this,onCheckChangeListener);
		// The popup is anchored at the bottom centre of the main view, raised by 300 pixels.
		addressView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 300);
	}

	/**
	 * 获取搜索地址的监听
	 * */
	private SelectAddressView.OnCheckChangeListener onCheckChangeListener=new SelectAddressView.OnCheckChangeListener() {
		@Override
		public void setDistrict(AddressEntity jieDao, AddressEntity sheQu, AddressEntity cun) {
			// A null level leaves the current selection for that level unchanged.
			if(jieDao!=null){
				street=jieDao;
			}
			if(sheQu!=null){
				community=sheQu;
			}
			if(cun!=null){
				village=cun;
			}
			// The same reload as a name search: it waits for a running one.
			searchByName();
			showAddressTitle();
		}
	};
	
	@Override
	public void onResponseResult(int command, String resultStr) {

		if(command==Command.LOAD_BUILDING_LIST){
			// A parse failure (null rs) appends nothing and only rolls back pageNo; a non-zero
			// status shows the mapped error message and also rolls back.
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			if(rs!=null){
				if(rs.getStatus()==0){
					List<BuildingInfo>  list = UIHelper.getGsonToList(rs.getResponseData()==null?"":rs.getResponseData().toString(),BuildingInfo.class);
					// The rows are appended: for page 1 the list was cleared before the request,
					// and for later pages this extends it.
					listData.addAll(list);
					adapter.myNotify(listData);
					totalPage = rs.getTotalPage();
					totalCount = rs.getTotalCount();
					countTextView.setText("楼栋数量："+totalCount+"栋");
				}else{
					VDNotic.alert(this,RequestErrorCode.getInstance().get(rs.getStatus()));
					if(pageNo>1) pageNo--;
				}
			}else if(pageNo>1){
				pageNo--;
			}
			// This runs for every outcome of this command, so the busy flag is always released.
			hideRefresh();

		}
	}
	
	private void hideRefresh() {
		// The 100 ms delay keeps isRefresh set a little longer, so quick repeat gestures are still
		// ignored.
		listView.postDelayed(new Runnable() {
			@Override
			public void run() {
				isRefresh=false;
				swipeRefresh.setRefreshing(false);
				// For example, with 20 rows loaded out of 23, loading re-arms; with 23 of 23, or 0
				// of 0, the footer shows no more data.
				if(listData.size() >= totalCount){
					swipeRefresh.setNoMoreData(totalCount);
				}else{
					swipeRefresh.setLoading(false, totalCount);
				}
				// A search deferred while busy runs now, with the latest name text.
				if(searchPending){
					searchPending=false;
					searchByName();
				}
			}
		}, 100);
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
		return false;
	}

	@Override
	public void editBuilding(BuildingInfo buildingInfo) {
		if(isRefresh) return;
		buildingInfo.setStreetName(street.getAddressNoteName());
		buildingInfo.setCommunityName(community.getAddressNoteName());
		buildingInfo.setVillageName(village.getAddressNoteName());
		Intent intent = new Intent();
		intent.setClass(this, AddBuildingActivity.class);
		intent.putExtra("buildingInfo", buildingInfo);
		intent.putExtra("isEditInfo", true);
		intent.putExtra("nextClazzName", nextClazzName);
		AppApplication.currentAddress = buildingInfo;

		UIHelper.startActivityForResult(this,intent,1000);
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// A cancelled screen changes nothing.
		if(resultCode==RESULT_CANCELED)return;
		if (requestCode == 1000) {

			// The extra is checked first because the screen may return OK without a building.
			if(!data.hasExtra("buildingInfo")) return;
			Serializable s = data.getSerializableExtra("buildingInfo");
			if(s==null) return;
			if (s instanceof BuildingInfo) {
				BuildingInfo newBuildingInfo = (BuildingInfo) s;
				// The list entry with the same buildingID is updated in place, so its position and
				// paging are unchanged; the rows are then redrawn.
				for (BuildingInfo buildingInfo:listData
					 ) {
					// Matching is by buildingID, and every entry with that ID is overwritten field
					// by field, including the area names and test counters.
					if(buildingInfo.getBuildingID().equals(newBuildingInfo.getBuildingID())){
						buildingInfo.setBuildingID(newBuildingInfo.getBuildingID());
						buildingInfo.setProName(newBuildingInfo.getProName());
						buildingInfo.setEntrust(newBuildingInfo.getEntrust());
						buildingInfo.setBuildingName(newBuildingInfo.getBuildingName());
						buildingInfo.setBuildingAddress(newBuildingInfo.getBuildingAddress());
						buildingInfo.setContact(newBuildingInfo.getContact());
						buildingInfo.setPhone(newBuildingInfo.getPhone());
						buildingInfo.setAcreage(newBuildingInfo.getAcreage());
						buildingInfo.setLayers(newBuildingInfo.getLayers());
						buildingInfo.setTestDate(newBuildingInfo.getTestDate());
						buildingInfo.setNature(newBuildingInfo.getNature());
						buildingInfo.setTestContent(newBuildingInfo.getTestContent());
						buildingInfo.setGridmanName(newBuildingInfo.getGridmanName());
						buildingInfo.setDoorQuantity(newBuildingInfo.getDoorQuantity());
						buildingInfo.setTemperature(newBuildingInfo.getTemperature());
						buildingInfo.setHumidity(newBuildingInfo.getHumidity());
						buildingInfo.setDoorNumber(newBuildingInfo.getDoorNumber());
						buildingInfo.setDangerQuantity(newBuildingInfo.getDangerQuantity());
						buildingInfo.setBuildingPic(newBuildingInfo.getBuildingPic());
						buildingInfo.setBuildingNumberPic(newBuildingInfo.getBuildingNumberPic());
						buildingInfo.setLiveCheckPic(newBuildingInfo.getLiveCheckPic());
						buildingInfo.setTester(newBuildingInfo.getTester());
						buildingInfo.setRecorder(newBuildingInfo.getRecorder());
						buildingInfo.setDangerNotice(newBuildingInfo.getDangerNotice());
						buildingInfo.setCompleteRate(newBuildingInfo.getCompleteRate());
						buildingInfo.setDetectCount( newBuildingInfo.getDetectCount());
						buildingInfo.setHomeRate(newBuildingInfo.getHomeRate());
						buildingInfo.setStreetName( newBuildingInfo.getStreetName());
						buildingInfo.setCommunityName( newBuildingInfo.getCommunityName());
						buildingInfo.setVillageName( newBuildingInfo.getVillageName());
						buildingInfo.initialTestNumber=newBuildingInfo.initialTestNumber;
						buildingInfo.againTestNumber=newBuildingInfo.againTestNumber;
						buildingInfo.reinspectionTime=newBuildingInfo.reinspectionTime;
					}
				}
				// A redraw is enough here because no rows were added or removed.
				adapter.notifyDataSetChanged();
			}
		}
		
	}

	@Override
	protected void onQueryTextSubmitUser(String query) {
		// Surrounding spaces are trimmed, so " A " and "A" search the same name.
		searchBuildingName=query.trim();
		searchByName();
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// The keyboard is hidden using the window token of the base class's view.
		imm.hideSoftInputFromWindow(this.view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
	}

	@Override
	protected void onQueryTextChangeUser(String txt) {
		// Every text change starts a search unless one is already running. In that case the newer
		// text is stored and searched once the running one finishes.
		searchBuildingName = txt.trim();
		searchByName();
	}

	private void searchByName() {
		// Unlike searchByType, this is deferred rather than dropped, and it keeps both selectType
		// and searchBuildingName.
		if(isRefresh){
			searchPending=true;
			return;
		}
		swipeRefresh.setRefreshing(true);
		isRefresh=true;
		// Clearing and redrawing before the request shows an empty list while the new results
		// load.
		listData.clear();
		adapter.notifyDataSetChanged();
		pageNo = 1;
		searchData();
	}
}
