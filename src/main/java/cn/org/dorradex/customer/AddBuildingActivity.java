/*
 * Lets the user review and edit one building's survey record, a BuildingInfo passed in the
 * starting Intent, and submit it to the server. setAfter binds the views and fills them from that
 * record. Pickers, calendar dialogs and a picture chooser then update the views, and each of the
 * three picture slots holds either a local file path or an uploaded http link. On submit,
 * checkData copies the views back into the record, and submitNetData uploads the local pictures
 * one at a time; each upload callback stores the returned link and posts message 11, which
 * reenters submitNetData until the form itself is posted. A successful post returns the record to
 * the caller, passes it to the next screen and closes this one.
 */
package cn.org.dorradex.customer;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.ConfigEntity;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.model.TableBDevices;
import cn.org.dorradex.view.CustomImageView;
import cn.org.dorradex.view.PicSelectView;
import cn.org.dorradex.view.PopuCallback;
import cn.org.dorradex.view.SelectView;

import com.dravevel.mvvm.base.BaseVMDialogFragment;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.DateUtil2;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

/**
 * Acts as the click listener for its pickers and as the callback target for both the form post
 * (onResponseResult) and the streamed picture upload (onXutils* and onFailure); these callbacks
 * all share the picture fields and currentPicBtnId below.
 */
public class AddBuildingActivity extends InBaseActivity
                                implements View.OnClickListener,
                                SimpleHttpUtil.SimpleHttpCallback,
                                SimpleHttpUtil.SimpleHttpStreamCallback{
    private TextView proNameTV,addressTV,timeTV,buildingTypeTV,testContentTV;
    private EditText unitNameET,temperET,humidityET,contactsUserET,phoneET,constructionAreaET,layerET,otherET,doorNumberET;
    private TextView pvReinspectionTime;
    private TextView buildingNameTV;
    private EditText etFirstNo;
    private EditText etSecondNo;
    private TextView devicesTV;
    private TextView userNameTV;

    private CustomImageView addBtnCiv1;
    private CustomImageView addBtnCiv2;
    private CustomImageView addBtnCiv3;
    private PicSelectView picSelect;
    /**
     * Capture Uri reported by the chooser, kept so the PHOTO_GRAPH result in onActivityResult can
     * be handled without reading the returned Intent.
     */
    private Uri tempPicSelectUri;
    /**
     * Button id of the slot (first, second or third image button) that the current pick or upload
     * belongs to; it is set before open and before uploadPic and read by startPhotoZoom and the
     * upload callback, so each pick or upload must return before the next one sets it again.
     */
    private int currentPicBtnId;
    private View otherDiv;

    private TextView etBuildingCode;

    /**
     * Read from the "isEditInfo" extra; when true the post includes buildingID, and the record and
     * nextClazzName are read from the Intent.
     */
    private boolean isEditInfo =false;
    /**
     * The record shown and submitted; checkData copies the views into it, the upload callback
     * writes picture links into it, and this same object is passed on after a successful submit.
     */
    private BuildingInfo buildingInfo;

    /**
     * Each picture slot holds an empty string, a local path from the chooser, or an http link from
     * an upload; submitNetData treats any non-empty value not starting with "http" as still
     * needing upload.
     */
    private String buildingPic;
    private String buildingNumberPic;
    private String liveCheckPic;

    /**
     * Class name of the activity opened after a successful submit; in edit mode it defaults to
     * RoomListActivity when the extra is missing or empty.
     */
    private String nextClazzName;

    /**
     * Device configuration list; setBuildingInfoToUI shows a "selected local devices" label when
     * it has entries, and loadDeviceConfigData replaces it from a saved file.
     */
    protected List<TableBDevices> selectDevice = new ArrayList<TableBDevices>();

    /**
     * Runs the picture redraws and the submit continuation on the main thread, where view updates
     * and the next request are started.
     */
    private final Handler handler =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // What 1 is consumed with no action.
            if(msg.what==1){
                return;
            }
            // Posted by onXutilsResponseResult after a picture link is stored, so submitNetData
            // runs again and either uploads the next local picture or posts the form.
            if(msg.what==11){
                submitNetData();
            }
            else if(msg.what==21){
                // The empty check leaves the placeholder image in place for an empty slot.
                if(!CommUtils.isEmpty(buildingPic)) {
                    addBtnCiv1.setImageURI(buildingPic, appContext.getBitmapUtils());
                }
            }
            else if(msg.what==22){
                if(!CommUtils.isEmpty(buildingNumberPic)) {
                    addBtnCiv2.setImageURI(buildingNumberPic, appContext.getBitmapUtils());
                }
            }
            else if(msg.what==23){
                if(!CommUtils.isEmpty(liveCheckPic)) {
                    addBtnCiv3.setImageURI(liveCheckPic, appContext.getBitmapUtils());
                }
            }
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_add_building;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        // The record and the next screen are read only when the "isEditInfo" extra is true.
        Intent i = getIntent();
        isEditInfo = i.getBooleanExtra("isEditInfo",false);
        if(isEditInfo) {
            buildingInfo = (BuildingInfo)i.getSerializableExtra("buildingInfo");
            nextClazzName = getIntent().getStringExtra("nextClazzName");
            if(CommUtils.isEmpty(nextClazzName)){
                nextClazzName = RoomListActivity.class.getName();
            }
        }

        proNameTV = (TextView)findViewById(R.id.pv_building_pro_name_iv);
        unitNameET = (EditText)findViewById(R.id.pv_user_unitName_et);// 委托单位
        devicesTV = (TextView)findViewById(R.id.pv_building_devices_iv);// 仪器设备
        addressTV = (TextView)findViewById(R.id.pv_building_address_iv);
        userNameTV = (TextView)findViewById(R.id.pv_user_username_iv);
        timeTV = (TextView)findViewById(R.id.pv_test_time_iv);
        buildingTypeTV = (TextView)findViewById(R.id.pv_building_type_iv);
        testContentTV =  (TextView)findViewById(R.id.pv_building_test_content_iv);
        buildingNameTV = (TextView)findViewById(R.id.pv_building_name_iv);
        temperET = (EditText)findViewById(R.id.pv_building_temper_et);
        humidityET = (EditText)findViewById(R.id.pv_building_humidity_et);
        contactsUserET = (EditText)findViewById(R.id.pv_building_contactsUser_et);
        phoneET = (EditText)findViewById(R.id.pv_building_phone_et);
        constructionAreaET = (EditText)findViewById(R.id.pv_building_constructionArea_et);
        layerET = (EditText)findViewById(R.id.pv_building_layer_et);
        doorNumberET = (EditText)findViewById(R.id.pv_building_door_count_et);
        // Door count is display only; its value comes from the record and is still copied back and
        // posted on submit.
        doorNumberET.setEnabled(false);
        etBuildingCode = (TextView)findViewById(R.id.pv_building_code);
        otherET = (EditText)findViewById(R.id.pv_building_type_other_iv);
        otherDiv = findViewById(R.id.pv_building_type_other_iv_div);

        // The right menu item, when present, is relabeled as submit; rightBtnClick runs the same
        // checkData as btnCommit.
        if(textRightMenuItem!=null){
            textRightMenuItem.setTitle("提交");
            textRightMenuItem.setVisible(true);
        }

        devicesTV.setOnClickListener(this);
        // 测试时间
        timeTV.setOnClickListener(this);
        // 建筑性质
        buildingTypeTV.setOnClickListener(this);
        // 测试内容
        testContentTV.setOnClickListener(this);

        addBtnCiv1 = (CustomImageView) findViewById(R.id.pv_tb_2_btn1);
        addBtnCiv2 = (CustomImageView) findViewById(R.id.pv_tb_2_btn2);
        addBtnCiv3 = (CustomImageView) findViewById(R.id.pv_tb_2_btn3);

        // Clearing a slot empties both the field and the record, because checkData copies only
        // non-empty picture paths and submitNetData reads the paths from the record; clearing only
        // the field would leave the old picture to be sent.
        addBtnCiv1.setCancelOnClick(v -> {
            addBtnCiv1.showCancel(false);
            addBtnCiv1.setImageResource(R.drawable.pv_jia);
            buildingPic = "";
            buildingInfo.setBuildingPic("");
        });
        // An empty slot opens the chooser for this slot; a filled one, whether a local path or a
        // link, opens the full-screen viewer with that single path.
        addBtnCiv1.setImageOnClick(v -> {
            if(StringUtils.isEmpty(buildingPic)) {
                currentPicBtnId = R.id.pv_tb_2_btn1;
                open();
            }else{
                Intent i1 = new Intent();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(buildingPic);
                i1.putStringArrayListExtra("show_pic",paths);
                i1.setClass(AddBuildingActivity.this, ShowPicActivity.class);
                UIHelper.startActivity(AddBuildingActivity.this,i1);
            }
        });
        addBtnCiv2.setCancelOnClick(v -> {
            addBtnCiv2.showCancel(false);
            addBtnCiv2.setImageResource(R.drawable.pv_jia);
            buildingNumberPic = "";
            buildingInfo.setBuildingNumberPic("");
        });
        addBtnCiv2.setImageOnClick(v -> {
            if(StringUtils.isEmpty(buildingNumberPic)) {
                currentPicBtnId = R.id.pv_tb_2_btn2;
                open();
            }else{
                Intent i1 = new Intent();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(buildingNumberPic);
                i1.putStringArrayListExtra("show_pic",paths);
                i1.setClass(AddBuildingActivity.this, ShowPicActivity.class);
                UIHelper.startActivity(AddBuildingActivity.this,i1);
            }
        });
        addBtnCiv3.setCancelOnClick(v -> {
            addBtnCiv3.showCancel(false);
            addBtnCiv3.setImageResource(R.drawable.pv_jia);
            liveCheckPic = "";
            buildingInfo.setLiveCheckPic("");
        });
        addBtnCiv3.setImageOnClick(v -> {
            if(StringUtils.isEmpty(liveCheckPic)) {
                currentPicBtnId = R.id.pv_tb_2_btn3;
                open();
            }else{
                Intent i1 = new Intent();
                ArrayList<String> paths = new ArrayList<>();
                paths.add(liveCheckPic);
                i1.putStringArrayListExtra("show_pic",paths);
                i1.setClass(AddBuildingActivity.this, ShowPicActivity.class);
                UIHelper.startActivity(AddBuildingActivity.this,i1);
            }
        });
        findViewById(R.id.btnCommit).setOnClickListener(v->{
            checkData();
        });


        pvReinspectionTime = findViewById(R.id.pvReinspectionTime);
        pvReinspectionTime.setOnClickListener(this);
        pvReinspectionTime.setText(buildingInfo.reinspectionTime);
        etFirstNo = findViewById(R.id.etFirstNo);
        etSecondNo = findViewById(R.id.etSecondNo);
        // The stored numbers are set before the watcher is added, so loading them does not rewrite
        // the second number.
        etFirstNo.setText(buildingInfo.initialTestNumber);
        etSecondNo.setText(buildingInfo.againTestNumber);

        // Whenever the first test number starts with "FH" and contains "A", the second is replaced
        // with a copy in which every "A" becomes "R", e.g. "FHA01" gives "FHR01"; anything typed
        // in the second field is overwritten by the next matching edit of the first.
        etFirstNo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String txt = s.toString();
                if(txt.startsWith("FH")&&txt.contains("A")){
                    etSecondNo.setText(txt.replace("A","R"));
                }
            }
        });

        // Runs last, after all views are bound and listeners set.
        setBuildingInfoToUI();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Loads the device list saved as JSON for the logged-in phone number from the app files
     * directory; an empty result leaves selectDevice as it was.
     */
    protected void loadDeviceConfigData(){
        String config = DataFileUtil.getFile(getFilesDir().getAbsolutePath(),
                DBConstant.deviceConfig(userInfo.getCellPhone()));
        if(!CommUtils.isEmpty(config)){
            selectDevice = UIHelper.getGsonToList(config,TableBDevices.class);
        }
    }

    /**
     * Copies the record into the views and the picture fields; the three queued messages then draw
     * each non-empty picture into its button.
     */
    private void setBuildingInfoToUI(){
        buildingNameTV.setText(buildingInfo.getBuildingName());
        proNameTV.setText(buildingInfo.getProName());
        unitNameET.setText(buildingInfo.getEntrust());
        // Temperature and humidity show an empty box when the record's value is empty.
        temperET.setText(CommUtils.isEmpty(buildingInfo.getTemperature())?"":(buildingInfo.getTemperature()+""));
        humidityET.setText(!CommUtils.isEmpty(buildingInfo.getHumidity())?(buildingInfo.getHumidity()+""): "");
        addressTV.setText(buildingInfo.getBuildingAddress());
        contactsUserET.setText(buildingInfo.getContact());
        phoneET.setText(buildingInfo.getPhone());
        constructionAreaET.setText(buildingInfo.getAcreage());
        layerET.setText(buildingInfo.getLayers());
        doorNumberET.setText(buildingInfo.getDoorNumber());
        // Tester and recorder are shown joined as "tester,recorder".
        userNameTV.setText(buildingInfo.getTester()+","+buildingInfo.getRecorder());
        timeTV.setText(buildingInfo.getTestDate());
        buildingTypeTV.setText(buildingInfo.getNature());
        testContentTV.setText(buildingInfo.getTestContent());

        buildingPic = buildingInfo.getBuildingPic();
        buildingNumberPic = buildingInfo.getBuildingNumberPic();
        liveCheckPic = buildingInfo.getLiveCheckPic();
        etBuildingCode.setText(buildingInfo.buildingCode);
        handler.sendEmptyMessageAtTime(21,500);
        handler.sendEmptyMessageAtTime(22,700);
        handler.sendEmptyMessageAtTime(23,900);

        if(selectDevice.size()>0){
            devicesTV.setText("已选本地设备信息");
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Reinspection time: the current text is parsed back into dates so the dialog opens on
            // them, and confirming keeps only the start date, written back as a single date.
            case R.id.pvReinspectionTime:{
                String time = pvReinspectionTime.getText().toString().trim();
                HashMap<String,Date> map = new HashMap<>();
                // Text "start ~ end" splits into two trimmed yyyy-MM-dd parts, giving startDate
                // and endDate; "start ~" splits into one part, because split drops trailing empty
                // strings, giving only startDate; text without "~" leaves the map empty.
                if (time.indexOf("~")!=-1){
                    String[] t = time.split("~");
                    if(t.length==1){
                        Date s = DateUtil2.strToDate(t[0].trim(),"yyyy-MM-dd");
                        map.put("startDate",s);
                    }
                    if(t.length==2){
                        Date s = DateUtil2.strToDate(t[0].trim(),"yyyy-MM-dd");
                        Date e = DateUtil2.strToDate(t[1].trim(),"yyyy-MM-dd");
                        map.put("startDate",s);
                        map.put("endDate",e);
                    }
                }
                CalendarSelectBottomDialog2 calendarSelectBottomDialog = new CalendarSelectBottomDialog2(map);
                calendarSelectBottomDialog.setListener(new BaseVMDialogFragment.OnDialogListener() {
                    @Override
                    public void onConfirmClickListener(Object data) {
                        Date s = (Date) ((Map) data).get("startDate");
                        // A confirm without a start date clears the field.
                        if(s==null){
                            pvReinspectionTime.setText("");
                        }else{
                            pvReinspectionTime.setText(DateUtil2.getDate10(s));
                        }
                    }
                });
                calendarSelectBottomDialog.show(getSupportFragmentManager(), "dialog_calendar");
            }
            break;
            // Opens the device list with request code 1; its result goes through onActivityResult,
            // which passes everything it does not return early on to super.
            case R.id.pv_building_devices_iv://仪器设备
            {
                 Intent intent = new Intent();
                 intent.setClass(this, TableBDevicesListActivity.class);
                 UIHelper.startActivityForResult(this,intent, 1);
            }
            break;
            case R.id.pv_building_test_content_iv:
            {
                // The options come from the local database; when the current text is non-empty,
                // each option is prechecked only if the text contains its value, and otherwise the
                // options keep their loaded state.
                final List<ConfigEntity> test = DbOperator.getTestContentData();
                String currentText = testContentTV.getText().toString().trim();
                if(!CommUtils.isEmpty(currentText)){
                    for (ConfigEntity e : test) {
                        if(currentText.contains(e.getValue())){
                            e.setChecked(true);
                        }else{
                            e.setChecked(false);
                        }
                    }
                }
                SelectView selectView = new SelectView<ConfigEntity>(this, new PopuCallback() {
                    @Override
                    public void callBack(Object obj) {
                        // Checked values are joined with commas and the last comma is cut off,
                        // e.g. checked "A" and "B" build "A,B," and show "A,B"; with none checked
                        // the text becomes empty.
                        if (test != null) {
                            StringBuilder sb = new StringBuilder("");
                            for (ConfigEntity e : test) {
                                if (e.isChecked()) {
                                    sb.append(e.getValue()).append(",");
                                }
                            }
                            String content = sb.toString();
                            testContentTV.setText(content.isEmpty() ? "" : content.substring(0, content.lastIndexOf(",")));
                        }
                    }
                }, test,true);
                selectView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            break;
            case R.id.pv_building_type_iv:
            {
                // Building type is a single choice; an option is prechecked when its value ends
                // with the current text.
                final List<ConfigEntity> type = DbOperator.getBuildingTypeData();
                String txt = buildingTypeTV.getText().toString().trim();
                if(!TextUtils.isEmpty(txt)){
                    for (ConfigEntity e : type) {
                        e.setChecked(e.getValue().endsWith(txt));
                    }
                }
                // Each checked option sets the text, so the last checked one wins; the extra input
                // row is shown when "其他" ends with the chosen value.
                SelectView selectView = new SelectView<ConfigEntity>(this, obj -> {
                    for (ConfigEntity e : type) {
                        if (e.isChecked()) {
                            buildingTypeTV.setText(e.getValue());
                            if("其他".endsWith(e.getValue())){
                                otherDiv.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }, type);
                selectView.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
            break;
            // Test time is a date range: both start and end must be present on confirm and are
            // shown as "start ~ end"; a confirm missing either clears the field.
            case R.id.pv_test_time_iv:
            {
                String time = timeTV.getText().toString().trim();
                HashMap<String,Date> map = new HashMap<>();
                if (time.indexOf("~")!=-1){
                    String[] t = time.split("~");
                    if(t.length==1){
                        Date s = DateUtil2.strToDate(t[0].trim(),"yyyy-MM-dd");
                        map.put("startDate",s);
                    }
                    if(t.length==2){
                        Date s = DateUtil2.strToDate(t[0].trim(),"yyyy-MM-dd");
                        Date e = DateUtil2.strToDate(t[1].trim(),"yyyy-MM-dd");
                        map.put("startDate",s);
                        map.put("endDate",e);
                    }
                }
                CalendarSelectBottomDialog calendarSelectBottomDialog = new CalendarSelectBottomDialog();
                calendarSelectBottomDialog.setListener(new BaseVMDialogFragment.OnDialogListener() {
                    @Override
                    public void onConfirmClickListener(Object data) {
                        Map<String,Date> map = (Map) data;
                        Date s = map.get("startDate");
                        Date e = map.get("endDate");
                        if(s==null||e==null){
                            timeTV.setText("");
                        }else{
                            timeTV.setText(DateUtil2.getDate10(s)+" ~ "+DateUtil2.getDate10(e));
                        }
                    }
                });
                calendarSelectBottomDialog.show(getSupportFragmentManager(), "dialog_calendar");
            }
            break;
        }
    }

    /**
     * Hides the soft keyboard, then shows the picture chooser at the bottom of the screen; the
     * camera Uri it reports is kept in tempPicSelectUri for the PHOTO_GRAPH result.
     */
    private void open() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),InputMethodManager.HIDE_NOT_ALWAYS);
        picSelect = new PicSelectView(this, new PicSelectView.PicOnSelectListener() {
            @Override
            public void onSelect(Uri picCaptureUri) {
                tempPicSelectUri = picCaptureUri;
            }
        });
        picSelect.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result of any request is dropped before any slot changes.
        if (resultCode == RESULT_CANCELED){
            return;
        }
        // 拍照
        if (requestCode == PicSelectView.PHOTO_GRAPH && tempPicSelectUri != null) {
            // The camera branch runs before the null-data check because it uses the saved capture
            // Uri, not the returned Intent.
            startPhotoZoom(tempPicSelectUri);
        }
        if (data == null) {
            return;
        }
        // 读取相册缩放图片
        if (requestCode == PicSelectView.PHOTO_ZOOM) {
            // A gallery pick gives its Uri in the Intent data and goes through the same path
            // lookup.
            startPhotoZoom(data.getData());
        }
        // 处理结果
        if (requestCode == PicSelectView.PHOTO_RESOULT) {
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
            }
        }
        // Results not returned from above, including the device list's, also reach super.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns a picture Uri into the path string stored in the current slot, then posts that slot's
     * redraw message. A "file:" Uri is kept whole as its string; any other Uri is looked up
     * through the content resolver, and the MediaStore DATA column of its first row is taken as
     * the path. The slot is chosen by currentPicBtnId, and any id other than the first two buttons
     * fills the third slot.
     */
    public void startPhotoZoom(Uri uri) {
        String pathLast = null;
        if (uri != null && uri.toString().startsWith("file:")) {
            pathLast = uri.toString();
        } else {
                Cursor cursor = getContentResolver().query(uri, null, null, null, null);

                    int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);

                cursor.moveToFirst();
                String path = cursor.getString(column_index);
                cursor.close();
                pathLast = path;
        }
        if(currentPicBtnId==R.id.pv_tb_2_btn1){
            buildingPic = pathLast;
            handler.sendEmptyMessageAtTime(21,50);
        }else if(currentPicBtnId==R.id.pv_tb_2_btn2){
            buildingNumberPic = pathLast;
            handler.sendEmptyMessageAtTime(22,50);
        }else{
            liveCheckPic = pathLast;
            handler.sendEmptyMessageAtTime(23,50);
        }
    }

    /**
     * Copies every view back into the record before submitting; all text is trimmed except the two
     * test numbers.
     */
    private void checkData(){
        String entrust = unitNameET.getText().toString().trim();
        String temperature = temperET.getText().toString().trim();
        String humidity = humidityET.getText().toString().trim();
        String address = addressTV.getText().toString().trim();
        String contacts = contactsUserET.getText().toString().trim();
        String phone = phoneET.getText().toString().trim();
        String layer = layerET.getText().toString().trim();
        String doorNumber = doorNumberET.getText().toString().trim();
        String area = constructionAreaET.getText().toString().trim();
        String date = timeTV.getText().toString().trim();
        String buildingType = buildingTypeTV.getText().toString().trim();
        String testContent = testContentTV.getText().toString().trim();
        String buildingCode = etBuildingCode.getText().toString().trim();

        buildingInfo.setEntrust(entrust);
        buildingInfo.setTemperature(temperature);
        buildingInfo.setHumidity(humidity);
        buildingInfo.setBuildingAddress(address);
        buildingInfo.setContact(contacts);
        buildingInfo.setPhone(phone);
        buildingInfo.setAcreage(area);
        buildingInfo.setLayers(layer);
        buildingInfo.setDoorNumber(doorNumber);
        buildingInfo.setTestDate(date);
        buildingInfo.setNature(buildingType);
        buildingInfo.setTestContent(testContent);

        // Picture paths are copied only when non-empty; a cleared slot was already emptied in the
        // record by its cancel handler.
        if(!CommUtils.isEmpty(buildingPic)) {
            buildingInfo.setBuildingPic(buildingPic);
        }
        if(!CommUtils.isEmpty(buildingNumberPic)) {
            buildingInfo.setBuildingNumberPic(buildingNumberPic);
        }
        if(!CommUtils.isEmpty(liveCheckPic)) {
            buildingInfo.setLiveCheckPic(liveCheckPic);
        }
        // An empty building code keeps the record's existing code.
        if(!TextUtils.isEmpty(buildingCode)){
            buildingInfo.buildingCode = buildingCode;
        }
        buildingInfo.reinspectionTime = pvReinspectionTime.getText().toString().trim();
        buildingInfo.initialTestNumber = etFirstNo.getText().toString();
        buildingInfo.againTestNumber = etSecondNo.getText().toString();
        submitNetData();
    }
    /**
     * Uploads the first picture still held as a local path and returns, checking slots in the
     * order building, building number, live check; the upload callback stores the link and
     * reenters here through message 11. Example: a local building picture, a linked number picture
     * and an empty third slot cause one upload, and the second pass finds no local path and posts
     * the form. The form is posted only when all three slots are empty or http links.
     */
    private void submitNetData(){
        // Each field is refreshed from the record, so the links stored by the upload callback are
        // what the next check sees.
        buildingPic = buildingInfo.getBuildingPic();
        if(!CommUtils.isEmpty(buildingPic)&&
                !buildingPic.startsWith("http")){
            currentPicBtnId = R.id.pv_tb_2_btn1;
            uploadPic(buildingPic);
            return;
        }
        buildingNumberPic = buildingInfo.getBuildingNumberPic();
        if(!CommUtils.isEmpty(buildingNumberPic)&&
                !buildingNumberPic.startsWith("http")){
            currentPicBtnId = R.id.pv_tb_2_btn2;
            uploadPic(buildingNumberPic);
            return;
        }
        liveCheckPic = buildingInfo.getLiveCheckPic();
        if(!CommUtils.isEmpty(liveCheckPic)&&
                !liveCheckPic.startsWith("http")){
            currentPicBtnId = R.id.pv_tb_2_btn3;
            uploadPic(liveCheckPic);
            return;
        }

        Map<String,String> map = new HashMap<>();
        // buildingID is sent only in edit mode.
        if(isEditInfo){
            map.put("buildingID",buildingInfo.getBuildingID()+"");
        }
        // 委托单位
        map.put("entrust",buildingInfo.getEntrust());
        // 建筑名称
        map.put("buildingName",buildingInfo.getBuildingName());
        // 建筑地址
        map.put("buildingAddress",buildingInfo.getBuildingAddress());
        // 联系人
        map.put("contact",buildingInfo.getContact());
        // 联系电话
        map.put("phone",buildingInfo.getPhone());
        // 建筑面积
        map.put("acreage",buildingInfo.getAcreage());
        // 层数
        map.put("layers",buildingInfo.getLayers());
        // 测试时间
        map.put("testDate",buildingInfo.getTestDate());
        // 建筑性质
        map.put("nature",buildingInfo.getNature());
        // 测试内容
        map.put("testContent",buildingInfo.getTestContent());
        // 测试温度
        map.put("temperature",buildingInfo.getTemperature());
        // 湿度
        map.put("humidity",buildingInfo.getHumidity());
        // 整栋图片
        map.put("overallPic",buildingInfo.getBuildingPic());
        // buildingNumber图片
        map.put("housePic",buildingInfo.getBuildingNumberPic());
        // 门的数量
        map.put("doorNumber",buildingInfo.getDoorNumber());
        // 楼号
        map.put("buildingCode",buildingInfo.buildingCode);
        // 现场检测图片
        map.put("workPic",buildingInfo.getLiveCheckPic());

        map.put("initialTestNumber", buildingInfo.initialTestNumber);
        map.put("againTestNumber",buildingInfo.againTestNumber);
        map.put("reinspectionTime",buildingInfo.reinspectionTime);

        // The post carries the login token and shows a progress text; its reply reaches
        // onResponseResult with Command.SUBMIT_BUILDING_DATA.
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(
                RequestUrls.SUBMIT_BUILDING_DATA, map, this,Command.SUBMIT_BUILDING_DATA, "正在提交数据...",
                this);
    }


    /**
     * On status 0 the updated record is returned to the caller with result code 1000, stored in
     * AppApplication.currentAddress and passed to the nextClazzName screen, and this screen
     * finishes; any other status shows the message mapped from that status, and an unparsed reply
     * does nothing.
     */
    @Override
    public void onResponseResult(int command, String resultStr) {
        if (command==Command.SUBMIT_BUILDING_DATA) {
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    Intent intent00 = new Intent();
                    intent00.putExtra("buildingInfo",buildingInfo);
                    setResult(1000,intent00);
                    Intent intent1 = new Intent();
                    // nextClazzName comes from the edit-mode branch of setAfter.
                    intent1.setClassName(this, nextClazzName);
                    intent1.putExtra("buildingInfo", buildingInfo);
                    AppApplication.currentAddress = buildingInfo;
                    UIHelper.startActivity(this, intent1);
                    finish();
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }

    @Override
    protected void rightBtnClick() {
        checkData();
    }

    /**
     * Scales the picture into the cache directory with a watermark text keyed by this class name
     * plus the path, and posts it as the "imageFile" part with a jpg type; the random "r"
     * parameter makes each upload URL different. The reply comes to onXutilsResponseResult and
     * errors to onFailure, and the target slot is whatever currentPicBtnId holds at that time.
     */
    private void uploadPic(String picPath){
        RequestParams params = new RequestParams();  //上传需求图
        params.addBodyParameter("imageFile",
                ImageUtils2.scale(Uri.parse(picPath),getCacheDir().getAbsolutePath(),this,appContext.getWaterMarkText(getClass().getName()+picPath)),
                "image/jpg");
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequestStream(RequestUrls.UPLOAD_PIC+"?r="+Math.random(), params, this);
    }
    @Override
    public void onXutilsStart() {
        showTip("正在上传图片...",20);
    }

    @Override
    public void onXutilsLoading(long total, long current, boolean isUploading) {
        // Shows upload progress as "current/total".
        showTip(String.format("上传进度%1$d/%2$d",current,total));
    }

    /**
     * On status 0, the "link" field of the response data becomes the slot's http path in both the
     * field and the record, and message 11 resumes submitNetData after 50 ms. If the data is null
     * or cannot be parsed, the chain stops and nothing is posted, so the user must submit again; a
     * non-zero status shows its mapped message.
     */
    @Override
    public void onXutilsResponseResult(String resultStr) {
        RequestResult rs = UIHelper.getRs(resultStr);
        if(rs!=null){
            if(rs.getStatus()==0){
                showTip("上传图片成功...");
                Object o = rs.getResponseData();
                if(o!=null){
                    try {
                        JSONObject jsonObj = new JSONObject(o.toString());
                        String imgHttpPath = jsonObj.getString("link");
                        if(currentPicBtnId==R.id.pv_tb_2_btn1){
                            buildingPic = imgHttpPath;
                            buildingInfo.setBuildingPic(buildingPic);
                        }else if(currentPicBtnId==R.id.pv_tb_2_btn2){
                            buildingNumberPic = imgHttpPath;
                            buildingInfo.setBuildingNumberPic(buildingNumberPic);
                        }else if(currentPicBtnId==R.id.pv_tb_2_btn3){
                            liveCheckPic = imgHttpPath;
                            buildingInfo.setLiveCheckPic(liveCheckPic);
                        }
                        handler.sendEmptyMessageDelayed(11,50);
                    }catch(Exception e){
                        e.printStackTrace();
                    }
                }
            }else{
                showTip(RequestErrorCode.getInstance().get(rs.getStatus()),rs.getStatus());
            }
        }
    }

    @Override
    public void onXutilsCancelled() {

    }

    /**
     * An upload error only shows a tip asking to choose the picture again; the slot keeps its
     * local path, so the next submit uploads it again.
     */
    @Override
    public void onFailure(HttpException error, String resultStr) {
        showTip("上传图片异常，请重选图片");
    }

}
