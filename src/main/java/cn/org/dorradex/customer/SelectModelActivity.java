/*
 * Serves as the signed-in home screen: it greets the user, routes the menu tiles to other screens,
 * and after opening refreshes local reference data from the server. setAfter binds the views and
 * calls initData, which posts delayed codes to the handler. Each code fires one request, and
 * onResponseResult stores the reply. The type-data reply posts the device-data code, and the
 * device-data reply posts the area-data code, so those three loads run as a chain. A broadcast
 * receiver registered in onCreate and removed in onDestroy sends the user back to login when the
 * token is reported invalid.
 */
package cn.org.dorradex.customer;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.common.data.TableIdTitleUtil;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.AddressEntity;
import cn.org.dorradex.entity.ConfigEntity;
import cn.org.dorradex.entity.TestingDeviceEntity;
import cn.org.dorradex.model.AdModel;
import cn.org.dorradex.model.AddressJson;
import cn.org.dorradex.model.BaseTypeDataModel;
import cn.org.dorradex.model.TableBDevices;
import cn.org.dorradex.model.TableBDevicesComparator;
import cn.org.dorradex.model.TableBDevicesSub;
import cn.org.dorradex.model.TableBDevicesSubComparator;
import cn.org.dorradex.model.UserDeviceModel;
import cn.org.dorradex.model.UserInfo;
import cn.org.dorradex.model.VersionModel;

import com.dravevel.mvvm.utils.ImageLoadUtil;
import com.dravevel.mvvm.utils.RxTimerUtil;
import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

/**
 * 功能选择
 */
public class SelectModelActivity extends InBaseActivity implements View.OnClickListener,
		SimpleHttpUtil.SimpleHttpCallback {
	/**
	 * Preferences file "loadConfigData"; after a successful area load it holds a true flag under
	 * "configData_" plus the user's phone number.
	 */
	private SharedPreferences sp;

	@Override
	protected void setAfter(Bundle savedInstanceState) {
		super.setAfter(savedInstanceState);
		// userInfo must be set before anything else here, since every request reads its login
		// token and the greeting reads its name and phone.
		userInfo = ((AppApplication) getApplication()).getUserInfo();
		appContext.initDb();

		mainView = findViewById(R.id.main);
		firstBtn = findViewById(R.id.pv_first_check_btn_div);
		firstBtn.setOnClickListener(this);
		moreBtn = findViewById(R.id.pv_more_check_btn_div);
		moreBtn.setOnClickListener(this);
		localBtn = findViewById(R.id.pv_local_btn_div);
		localBtn.setOnClickListener(this);
		deviceBtn = findViewById(R.id.pv_device_btn_div);
		deviceBtn.setOnClickListener(this);
		resetBtn = findViewById(R.id.pv_reset_btn_div);
		resetBtn.setOnClickListener(this);
		logOutBtn = findViewById(R.id.pv_logout_btn_div);
		logOutBtn.setOnClickListener(this);

		TextView versionTV = findViewById(R.id.pv_cj_version);
		versionTV.setText(AppUtils.getAppVersionName());
		sp = getSharedPreferences("loadConfigData", MODE_PRIVATE);

		TextView accountTip = findViewById(R.id.pv_account_tip);
		accountTip.setText("欢迎您，" + userInfo.getNikeName() + " " + userInfo.getCellPhone());

		initData();
	}

	/**
	 * Staggers the startup requests: type data at 150 ms, user device config at 350 ms, banner at
	 * 1.5 s and version check at 3.5 s. Device data and area data are not posted here; they are
	 * chained from the type-data response.
	 */
	private void initData() {
		handler.sendEmptyMessageDelayed(1, 150);
		handler.sendEmptyMessageDelayed(8, 350);
		handler.sendEmptyMessageDelayed(6, 1500);

		handler.sendEmptyMessageDelayed(7, 3500);
	}

	@Override
	protected int getLayoutResId() {
		return R.layout.activity_model_list;
	}

	/**
	 * Shows one banner page per AdModel, stretching each picture to the view (FIT_XY), and ties
	 * banner playback to this activity's lifecycle.
	 */
	private void bannerAd(List<AdModel> data) {
		Banner banner = (Banner) findViewById(R.id.banner);
		banner.setAdapter(new BannerImageAdapter<AdModel>(data) {
			@Override
			public void onBindView(BannerImageHolder holder, AdModel data, int position, int size) {
				holder.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoadUtil.load(holder.imageView, data.getPicUrl());
			}
		}).addBannerLifecycleObserver(this).setIndicator(new CircleIndicator(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back is intercepted: it shows the exit prompt instead, and super is not called, so the
		// default back action never runs.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			tip();
			return false;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Only tapping the Snackbar action while it is shown starts the logout request; letting it
	 * time out does nothing.
	 */
	private void tip() {
		Snackbar snackbar = Snackbar.make(mainView, "点击确定退出应用！", Snackbar.LENGTH_LONG);
		snackbar.setAction("确定", v -> logOut());
		snackbar.setActionTextColor(getResources().getColor(R.color.pv_red));
		snackbar.show();
	}

	private void getTypeData() {
		Map<String, String> map = new HashMap<>();
		// Type is a JSON array string naming the two base-data categories, so both are fetched in
		// one call.
		map.put("Type", "[\"建筑使用性质\",\"检测内容\"]");
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.TYPE_DATA_LOAD,
				map, this, Command.TYPE_DATA_LOAD, "加载基础数据...", this);
	}

	private void getAreaData() {
		Map<String, String> map = new HashMap<>();
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.AREA_DATA_LOAD,
				map, this, Command.AREA_DATA_LOAD, "加载区域数据...", this);
	}

	private void getDeviceData() {
		Map<String, String> map = new HashMap<>();
		// Asks for the first page only, holding up to 200 devices.
		map.put("pageSize", "200");
		map.put("pageNo", "1");
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DEVICE_DATA_LOAD,
				map, this, Command.DEVICE_DATA_LOAD, "加载设备数据...", this);
	}

	private void getDeviceConfig() {
		Map<String, String> map = new HashMap<>();
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.DEVICE_DATA_USER_LOAD,
				map, this, Command.DEVICE_DATA_USER_LOAD, "加载用户设备配置信息...", this);
	}

	@Override
	public void onResponseResult(int command, String resultStr) {
		// Cleared on every response; onClick ignores taps while it is true.
		isClicking = false;
		if (command == Command.DEVICE_DATA_LOAD) {
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			if (rs != null) {
				if (rs.getStatus() == 0) {
					// A null responseData is parsed as an empty string.
					List<TestingDeviceEntity> listDevice =
							UIHelper.getGsonToList(rs.getResponseData() != null ?
									rs.getResponseData().toString():"", TestingDeviceEntity.class);
					DbOperator.saveOrUpdateDeviceList(listDevice);
				} else {
					VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
				}
			}
			// Posted whatever the outcome, even when rs is null or the status is an error, so the
			// area load (code 3) always follows the device load.
			handler.sendEmptyMessageDelayed(3, 150);
		} else if (command == Command.TYPE_DATA_LOAD) {
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			if (rs != null) {
				if (rs.getStatus() == 0) {
					List<BaseTypeDataModel> list=UIHelper.getGsonToList(rs.getResponseData() != null ?
							rs.getResponseData().toString():"", BaseTypeDataModel.class);
					// Flattens each category into one row per value: a type whose data is
					// ["a","b"] becomes two ConfigEntity rows carrying that type name.
					List<ConfigEntity> configData = new ArrayList<>();
					for(BaseTypeDataModel m:list){
						for(String s:m.getData()){
							ConfigEntity ce=new ConfigEntity();
							ce.setTypeName(m.getType());
							ce.setValue(s);
							configData.add(ce);
						}
					}
					DbOperator.saveOrUpdateConfigList(configData);
				} else {
					VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
				}
			}
			// Chains to the device load (code 2) regardless of success.
			handler.sendEmptyMessageDelayed(2, 150);
		} else if (command == Command.AREA_DATA_LOAD) {
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			// Nothing is chained from this branch; area data is the last step of the startup
			// chain.
			if (rs == null) return;
			if (rs.getStatus() == 0) {
				List<AddressJson> listAddress =
						UIHelper.getGsonToList(rs.getResponseData() != null ? rs.getResponseData().toString()
								: "", AddressJson.class);
				convert(listAddress);
				SharedPreferences.Editor editor = sp.edit();
				// Written only on a successful area load. The key includes the phone number, so
				// each account has its own flag.
				editor.putBoolean("configData_" + userInfo.getCellPhone(), true);
				editor.commit();
			} else {
				VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
			}
		} else if (command == Command.LOGIN_OUT) {
			RequestResult rs = UIHelper.getRs(resultStr);
			if (rs == null) return;
			if (rs.getStatus() == 0) {
				//重启应用
				appContext.loginOut();
				AppUtils.relaunchApp(true);
			} else {
				VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
			}
		} else if (command == Command.BANNER_LOAD) {
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			// Banner and version failures are silent: no alert is shown.
			if (rs != null && rs.getStatus() == 0) {
				List<AdModel> adModelList = UIHelper.getGsonToList(rs.getResponseData().toString(),
						AdModel.class);
				bannerAd(adModelList);
			}
		} else if (command == Command.GET_VERSION_INFO) {
			RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
			if (rs != null && rs.getStatus() == 0) {
				VersionModel versionModel = UIHelper.getGsonToObject(rs.getResponseData().toString(), VersionModel.class);
				versionTip(versionModel);
			}
		} else if (command == Command.DEVICE_DATA_USER_LOAD) {
			RequestResult rs = UIHelper.getRs0JsonArray(resultStr);
			if (rs == null) return;
			if (rs.getStatus() == 0) {
				// list stays null when the server sends no data; convertDeviceConfig treats that
				// the same as too few entries.
				List<UserDeviceModel> list = null;
				if (rs.getResponseData() != null) {
					list = UIHelper.getGsonToList(rs.getResponseData().toString(),
							UserDeviceModel.class);
				}
				convertDeviceConfig(list);
			} else {
				// On error, the Snackbar's reload action re-posts code 8, which repeats
				// getDeviceConfig.
				Snackbar.make(mainView, "加载个人设备信息：" + RequestErrorCode.getInstance().get(rs.getStatus()),
						Snackbar.LENGTH_LONG).setAction("重加载", new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						handler.sendEmptyMessageDelayed(8, 50);
					}
				}).show();
			}
		}
	}

	/**
	 * 转换设备信息
	 * @param list
	 */
	private void convertDeviceConfig(List<UserDeviceModel> list) {
		// A null list or fewer than seven entries counts as a changed server setup. The saved
		// per-phone device file is deleted, and after 300 ms the device selection screen opens so
		// the user chooses again.
		if (list == null || list.size() < 7) {
			DataFileUtil.deleteFile(getFilesDir().getAbsolutePath(),
					DBConstant.deviceConfig(userInfo.getCellPhone()));
			VDNotic.alert(this, "设备信息后台发生了变化，请重新选择");
			new RxTimerUtil().timer(300, number ->
					UIHelper.startActivity(this, TableBDevicesListActivity.class));
			return;
		}
		List<TableBDevices> bDevices = new ArrayList<>();
		// Groups entries by table number. For example, seven entries with table numbers
		// A,A,A,B,B,C,C give three groups of 3, 2 and 2 devices.
		Map<String, List<TableBDevicesSub>> map = new HashMap<>();
		boolean isChange = false;
		for (UserDeviceModel userDeviceModel : list) {
			List<TableBDevicesSub> subList = map.get(userDeviceModel.getTableNumber());
			if (subList == null) {
				subList = new ArrayList<>();
			}
			TableBDevicesSub bDeviceSub = new TableBDevicesSub();
			bDeviceSub.setDeviceDate(userDeviceModel.getCalibrationDate());
			bDeviceSub.setSubTableNUmber(userDeviceModel.getType());
			bDeviceSub.setDeviceName(userDeviceModel.getName());
			bDeviceSub.setDeviceNumber(userDeviceModel.getDeviceID());
			bDeviceSub.setDeviceNameTitle(userDeviceModel.getType());
			// A missing device number or name marks the config as changed, but the entry is still
			// kept and saved.
			if (StringUtils.isEmpty(bDeviceSub.getDeviceNumber())
					|| StringUtils.isEmpty(bDeviceSub.getDeviceName())) {
				isChange = true;
			}
			subList.add(bDeviceSub);
			// Each group's list is re-sorted after every insert, so it is in comparator order when
			// the loop ends.
			Collections.sort(subList, new TableBDevicesSubComparator());
			map.put(userDeviceModel.getTableNumber(), subList);
		}
		for (Map.Entry<String, List<TableBDevicesSub>> group : map.entrySet()) {
			String number = group.getKey();
			List<TableBDevicesSub> devices = group.getValue();
			TableBDevices bDevice = new TableBDevices();
			bDevice.setNumber(number);
			bDevice.setSubList(devices);
			bDevice.setTitle(TableIdTitleUtil.getInstance(this).getTableTitle(number));
			bDevices.add(bDevice);
		}
		// Groups come out of a HashMap in no fixed order; this sort gives the saved file a stable
		// order.
		Collections.sort(bDevices, new TableBDevicesComparator());
		try {
			DataFileUtil.saveFile(getFilesDir().getAbsolutePath(),
					DBConstant.deviceConfig(userInfo.getCellPhone()),
					UIHelper.getJsonStr(bDevices));
			// The alert and the redirect (message 12, after 300 ms) happen only after a successful
			// save. If saving throws, both are skipped and the error is only printed.
			if (isChange) {
				VDNotic.alert(this, "设备信息后台发生了变化，请重新选择");
				handler.sendEmptyMessageDelayed(12, 300);
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 版本提示
	 * @param versionModel
	 */
	private void versionTip(VersionModel versionModel) {
		// The dialog appears only when the installed version code is lower than the server's; an
		// equal or higher version does nothing.
		int now = AppApplication.getAppVersionCode(this);
		if (now < versionModel.getVersionCode()) {
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("版本提示").setMessage("发现新版本" + versionModel.getVersionName())
					.setPositiveButton("升级", null).setCancelable(false);
			// A required update gets no cancel button, and setCancelable(false) also blocks back,
			// so the dialog cannot be closed.
			if (!versionModel.isNeedUpdate()) {
				builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				});
			}
			final AlertDialog dialog = builder.create();
			dialog.show();
			// The listener is attached to the button after show(), replacing the builder's null
			// listener. A listener set this way does not dismiss the dialog, so it stays up after
			// the download link opens.
			dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent();
					intent.setAction("android.intent.action.VIEW");
					intent.setData(Uri.parse(RequestUrls.APP_DOWNLOAD));
					UIHelper.startActivity(SelectModelActivity.this, intent);
				}
			});
		}
	}

	/**
	 * Each AddressJson record yields three rows: street (type 1, parent 0), community (type 2,
	 * parent street) and village (type 3, parent community). IDs below a row's own level are -1.
	 * So n records give 3n rows, and a street shared by several records appears once per record.
	 */
	private void convert(List<AddressJson> listAddress) {
		List<AddressEntity> addr = new ArrayList<>();
		for (AddressJson json : listAddress) {
			AddressEntity entity = new AddressEntity();
			entity.setAddressNodeId(json.getStreetID());
			entity.setAddressNoteName(json.getStreetName());
			entity.setAddressNoteParentId(0);
			entity.setAddressType(1);
			entity.setStreetID(json.getStreetID());
			entity.setCommunityID(-1);
			entity.setVillageID(-1);
			addr.add(entity);
			entity = new AddressEntity();
			entity.setAddressNodeId(json.getCommunityID());
			entity.setAddressNoteName(json.getCommunityName());
			entity.setAddressNoteParentId(json.getStreetID());
			entity.setAddressType(2);
			entity.setStreetID(json.getStreetID());
			entity.setCommunityID(json.getCommunityID());
			entity.setVillageID(-1);
			addr.add(entity);
			entity = new AddressEntity();
			entity.setAddressNodeId(json.getVillageID());
			entity.setAddressNoteName(json.getVillageName());
			entity.setAddressNoteParentId(json.getCommunityID());
			entity.setAddressType(3);
			entity.setStreetID(json.getStreetID());
			entity.setCommunityID(json.getCommunityID());
			entity.setVillageID(json.getVillageID());
			addr.add(entity);
		}
		DbOperator.saveOrUpdateList(addr);
	}

	/**
	 * The LOGIN_OUT branch of onResponseResult decides from the reply whether the app restarts.
	 */
	private void logOut() {
		Map<String, String> map = new HashMap<>();
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.LOGIN_OUT,
				map, this, Command.LOGIN_OUT, "正在退出...", this);
	}

	private View mainView;
	private boolean isClicking = false;

	@Override
	public void onClick(View v) {
		if(isClicking){
			return;
		}
		switch (v.getId()) {
			case R.id.pv_first_check_btn_div:
				// 楼栋列表+测量房间列表
				Intent intent2 = getIntent();
				intent2.putExtra("nextClazzName", RoomListActivity.class.getName());
				intent2.setClassName(this, BuildingListActivity.class.getName());
				intent2.putExtra("from", 0);
				UIHelper.startActivity(SelectModelActivity.this, intent2);
				break;
			case R.id.pv_device_btn_div:
				// 设备选择
				UIHelper.startActivity(SelectModelActivity.this, TableBDevicesListActivity.class);
				break;
			case R.id.pv_more_check_btn_div:
				// 楼栋列表+连续测量 楼栋选择，批量测量
				Intent intent3 = getIntent();
				intent3.putExtra("nextClazzName", MoreCheckBuildingActivity.class.getName());
				intent3.setClassName(this, BuildingListActivity.class.getName());
				intent3.putExtra("from", 1);
				UIHelper.startActivity(SelectModelActivity.this, intent3);
				break;
			case R.id.pv_local_btn_div:
				UIHelper.startActivity(SelectModelActivity.this, LocalDataMainActivity.class);
				break;
			case R.id.pv_reset_btn_div:
				UIHelper.startActivity(SelectModelActivity.this, ResetPasswordActivity.class);
				break;
			// This tile only shows the exit prompt; the request is sent from the prompt's action.
			case R.id.pv_logout_btn_div:
				tip();
				break;
			default:
				break;
		}
	}

	private View firstBtn;
	private View moreBtn;
	private View localBtn;
	private View deviceBtn;
	private View resetBtn;
	private View logOutBtn;

	/**
	 * 加载Banner
	 */
	private void loadBanner() {
		Map<String, String> map = new HashMap<>();
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.BANNER_LOAD,
				map, this, Command.BANNER_LOAD,
				"banner...", null);
	}

	private UserInfo userInfo;

	//通过token失效判定是否重新登录
	private BroadcastReceiver receiver;

	/**
	 * 监听token失效广播
	 */
	private void registerTokenListener() {
		// The broadcast only posts code 11 after 666 ms; the handler then clears login state and
		// opens the login screen.
		receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				handler.sendEmptyMessageDelayed(11, 666);
			}
		};
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("TOKEN_INVALID");
		// From API 33 on, the receiver is registered as not exported, so broadcasts from other
		// apps cannot reach it.
		if (Build.VERSION.SDK_INT >= 33) {
			registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		} else {
			registerReceiver(receiver, intentFilter);
		}
	}

	private void unRegisterTokenListener() {
		if (receiver != null) {
			unregisterReceiver(receiver);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		registerTokenListener();
	}

	@Override
	protected void onDestroy() {
		// Dropping pending messages keeps delayed loads, redirects and the login jump from running
		// after the screen is gone.
		unRegisterTokenListener();
		handler.removeCallbacksAndMessages(null);
		super.onDestroy();
	}

	/**
	 * 检测版本更新
	 */
	private void getVersion() {
		Map<String, String> map = new HashMap<>();
		SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.GET_VERSION_INFO,
				map, this, Command.GET_VERSION_INFO,
				"banner...", null);
	}

	/**
	 * Dispatches the delayed codes: 1 type data, 2 device data, 3 area data, 6 banner, 7 version,
	 * 8 user device config, 11 forced re-login and 12 device selection. Any other code is ignored.
	 */
	private final Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 1) {
				getTypeData();
			} else if (msg.what == 2) {
				getDeviceData();
			} else if (msg.what == 3) {
				getAreaData();
			} else if (msg.what == 6) {
				loadBanner();
			} else if (msg.what == 7) {
				getVersion();
			} else if (msg.what == 8) {
				getDeviceConfig();
			} else if (msg.what == 11) {
				appContext.loginOut();
				UIHelper.startActivity(SelectModelActivity.this, LoginActivity.class);
			} else if (msg.what == 12) {
				UIHelper.startActivity(SelectModelActivity.this, TableBDevicesListActivity.class);
			}
		}
	};
}
