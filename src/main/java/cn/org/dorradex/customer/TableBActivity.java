/*
 * Base screen for a data-entry form that keeps its data in one shared entity, fills it from local
 * storage or the server, and saves it back to one of the two. setAfter reads the household and
 * form identifiers from the launching intent and wires the buttons, two photo slots and the list.
 * The message handler then loads the device configuration or the existing data, and subclasses
 * fill the screen through fillData. On save, saveAddItem and checkData (both in subclasses) gate
 * whether submitLocalData or submitNetData persists, deletes or only prompts. The flags
 * isSaveData, itemDataOk and isSubmitData are shared across these paths: they decide whether
 * leaving needs confirmation and whether a successful save also closes the screen.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.org.dorradex.adapter.AutoCompleteAdapter;
import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.KeywordsEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.TableBDevices;
import cn.org.dorradex.service.ProcessShowView;
import cn.org.dorradex.service.UploadServiceFaceImpl;
import cn.org.dorradex.view.CustomImageView;
import cn.org.dorradex.view.PicSelectView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.DateUtil2;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDNotic;

/**
 * Subclasses supply saveAddItem, checkData and fillData, and must send handler messages 1 and 2 to
 * trigger the configuration and data loading.
 */
public abstract class TableBActivity extends InBaseActivity implements View.OnClickListener, ProcessShowView, SimpleHttpUtil.SimpleHttpCallback {

    /** 编辑状态， 点击item时，取之前保存的数据  */
    protected boolean isEditInfo = false;

    /**
     * Defaults to 1 when the intent carries no householdType extra.
     */
    protected int householdType = 1;
    /**  本地编号 （本地户属编号） */
    protected Long offlineID;

    /**  户属编号，为空或0时按本地数据处理 */
    protected Long householdID;

    private Button submitBtn;
    /** 户属名称 */
    protected String householdName;

    /**
     * Form number; used as the table name on the entity and as the form id in server requests and
     * local lookups.
     */
    protected String tableDataNumber;
    /** 表单标题 */
    protected String titleName;


    private PicSelectView picSelect;


    private AutoCompleteAdapter keywordsAdapter;
    private List<KeywordsEntity> keywordsEntityList = new ArrayList<>();

    protected Button addItemBtn;
    private Uri tempPicSelectUri;

    /** 是否已保存添加的数据（未保存时返回会先提示，避免误操作） */
    protected boolean isSaveData = true;
    /** 一行记录保存到对象时是否都成功保存了 */
    protected boolean itemDataOk = true;

    /**  是否是提交按钮 */
    protected boolean isSubmitData = false;
    protected RecyclerView recyclerView;
    protected TextView subCountTV;
    /**
     * Single record shared by every save, delete and fill path; it is created lazily and replaced
     * when server data arrives.
     */
    protected TableADataEntity entity;
    /** 标识整体情况拍的照片*/
    protected CustomImageView addBtnCIV1;
    /** 标识现场情况拍的照片  */
    protected CustomImageView addBtnCIV2;

    /** 标识 当前的addBtn */
    protected String currentAddBtn;
    protected View topSheetDiv;


    private List<AutoCompleteTextView> listAutoCompleteTextView = new ArrayList<>();

    /**
     * Path of the overall photo; empty or null means the slot is empty and a tap opens the picker
     * instead of the viewer.
     */
    protected String overallPicPath;

    protected String livePicPath;
    /**
     * True when there is no server household id, which sends every save and load to the local
     * database instead of the network.
     */
    protected boolean isLocal = false;

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);

        //        保存时的字段
        Intent intent = getIntent();

        // A missing extra yields 0, which marks the form as local-only a few lines below.
        this.householdID = intent.getLongExtra("householdID", 0L);
        tableDataNumber = intent.getStringExtra("tableDataNumber");
        titleName = intent.getStringExtra("tableTitle");
        householdName = intent.getStringExtra("householdName");
        offlineID = intent.getLongExtra("offlineID", 0L);
        householdType = intent.getIntExtra("householdType", 1);
        isEditInfo = intent.getBooleanExtra("isEditInfo", false);
        if(householdID == null || householdID  == 0)
        {
            isLocal = true;
        }
        addItemBtn  = findViewById(R.id.pv_tb_2_btn_add);
        addItemBtn.setOnClickListener(this);
        submitBtn = findViewById(R.id.pv_tb_2_btn_submit);
        submitBtn.setOnClickListener(this);

        addBtnCIV1 = (CustomImageView) findViewById(R.id.pv_tb_2_btn1_iv);
        // The photo slots and list are optional in the layout, so each lookup is null-checked
        // before wiring.
        if(addBtnCIV1 != null)
        {
            addBtnCIV1.setCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing resets the slot to the add icon and empties the path, so the next
                    // tap opens the picker again.
                    addBtnCIV1.showCancel(false);
                    addBtnCIV1.setImageResource(R.drawable.pv_jia);
                    overallPicPath = "";
                }
            });
            addBtnCIV1.setImageOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(overallPicPath)) {
                        // Records which slot the picked image belongs to; startPhotoZoom reads it
                        // once the picker returns.
                        currentAddBtn = "overallPicPath";
                        open();
                    } else {
                        Intent i = new Intent();
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(overallPicPath);
                        i.putStringArrayListExtra("show_pic", paths);
                        i.setClass(TableBActivity.this, ShowPicActivity.class);
                        UIHelper.startActivity(TableBActivity.this, i);
                    }
                }
            });
        }

        addBtnCIV2 = (CustomImageView) findViewById(R.id.pv_tb_2_btn2_iv);
        if(addBtnCIV2 != null)
        {
            addBtnCIV2.setCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addBtnCIV2.showCancel(false);
                    addBtnCIV2.setImageResource(R.drawable.pv_jia);
                    livePicPath = "";
                }
            });
            addBtnCIV2.setImageOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (StringUtils.isEmpty(livePicPath)) {
                        currentAddBtn = "livePicPath";
                        open();
                    } else {
                        Intent i = new Intent();
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(livePicPath);
                        i.putStringArrayListExtra("show_pic", paths);
                        i.setClass(TableBActivity.this, ShowPicActivity.class);
                        UIHelper.startActivity(TableBActivity.this, i);
                    }
                }
            });
        }

        recyclerView = (RecyclerView) findViewById(R.id.pv_table_b_list_view);
        if(recyclerView != null)
        {
            LinearLayoutManager manager = new LinearLayoutManager(this);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(manager);
        }
       // May be null when the layout has no count view; only subclasses read it.
       subCountTV = (TextView)findViewById(R.id.pv_table_b_show_count_tv);
        topSheetDiv = findViewById(R.id.top_sheet);

        // One adapter over one list is shared by every keyword field, so the list holds whatever
        // the last touched field loaded.
        keywordsAdapter = new AutoCompleteAdapter(this, keywordsEntityList);

    }
    /**
     * Hides the soft keyboard before showing the picker popup at the bottom of the main view. The
     * chosen camera target is kept in tempPicSelectUri for use when the result comes back.
     */
    private void open() {
        InputMethodManager imm = (InputMethodManager)getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

        picSelect = new PicSelectView(this, new PicSelectView.PicOnSelectListener(){
            @Override
            public void onSelect(Uri uri) {
                tempPicSelectUri = uri;
            }
        });
        picSelect.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }


    /**
     * Devices from the configuration file whose number matches this form; filled by
     * loadDeviceConfigData.
     */
    protected List<TableBDevices> selectDevice = new ArrayList<>();

    protected void loadDeviceConfigData(String tableName)
    {

        //== 移动端的相关设置文件
        String config = DataFileUtil.getFile(getFilesDir().getAbsolutePath(),
                DBConstant.deviceConfig(userInfo.getCellPhone()));
        if(!CommUtils.isEmpty(config))
        {
            List<TableBDevices> bDevices = UIHelper.getGsonToList(config, TableBDevices.class);
            // The list is cleared only when a configuration exists, so an empty file leaves
            // earlier entries in place.
            selectDevice.clear();
            for (TableBDevices device:bDevices)
            {
                if(tableName.equals(device.getNumber()))
                    selectDevice.add(device);
            }
        }
        // With no matching device, the user must leave: OK opens the device list and exits this
        // screen, while Cancel keeps the form open without devices.
        if(selectDevice.size() == 0)
        {
            AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("设备信息选择，请先选择设备信息")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            UIHelper.startActivity(TableBActivity.this, TableBDevicesListActivity.class);
                            dialog.dismiss();
                            exitActivity();
                        }
                    })
                    .setNegativeButton("取消",  null) .setCancelable(false).create();
            dialog.show();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.pv_tb_2_btn_add:
                // Set before saving so that submitLocalData and the success callbacks know whether
                // to stay (add) or exit after a successful save (submit).
                isSubmitData = false;
                submitAdd();
                break;
            case R.id.pv_tb_2_btn_submit:
                isSubmitData = true;
                submitData();
                break;
        }
    }
    /**
     * Always stores the current row first; persisting goes ahead only if saveAddItem left
     * itemDataOk true.
     */
    private void submitAdd() {
        saveAddItem();
        if (itemDataOk)
        {
           // 保存单行的子方法一定得把这个状态改最新
            if(isLocal)
                submitLocalData();
            else
                submitNetData();
        }
    }

    private void submitData()
    {
        // Rows already saved (isSaveData true) are not stored again; the entity is persisted as it
        // is.
        if(!isSaveData)
            saveAddItem();
        if (itemDataOk) {
            // 保存单行的子方法一定得把这个状态改最新
            if(isLocal)
                submitLocalData();
            else
                submitNetData();
        }
    }

    /** 通用默认的提交方法 */
    protected void submit()
    {
        if(isLocal)
            submitLocalData();
        else
            submitNetData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 取消时不再继续处理
        if (resultCode == RESULT_CANCELED)
            return;
        // The camera result may arrive without data, so the target URI saved at selection time is
        // used and this runs before the null-data check.
        if (requestCode == PicSelectView.PHOTO_GRAPH) {
            startPhotoZoom(tempPicSelectUri);
        }
        if (data == null)
            return;
        // Gallery picks deliver their image URI in the returned intent.
        if (requestCode == PicSelectView.PHOTO_ZOOM) {
            startPhotoZoom(data.getData());
        }
        // 跳转到文字编辑了 或者选择的图片返回后均标记有改动，均需要保存
        isSaveData = false;
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the URI to a file path and puts it in the slot named by currentAddBtn. file: URIs
     * are used as they are; content URIs are looked up in the media store's DATA column, and the
     * cursor is closed even if the lookup throws.
     */
    public void startPhotoZoom(Uri uri) {

        isSaveData = false;
        String pathLast;
        if (uri != null && uri.toString().startsWith("file:"))
            pathLast = uri.toString();
        else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            try {
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                cursor.moveToFirst();
                pathLast = cursor.getString(columnIndex);
            } finally {
                cursor.close();
            }
        }
        // Any value other than "overallPicPath" goes to the live photo slot.
        if(currentAddBtn.equals("overallPicPath"))
        {
            overallPicPath = pathLast;
            addBtnCIV1.setImageURI(pathLast, appContext.getBitmapUtils());
        } else{
            livePicPath = pathLast;
            addBtnCIV2.setImageURI(pathLast, appContext.getBitmapUtils());
        }

    }

    /** 标识具体的一行数据保存成功后是否有效，这个状态在每一行记录保存的最开始处理 */
    protected abstract void saveAddItem();

    /** 添加保存时校验数据是否为空 未空 false，非空 true */
    public abstract boolean checkData();



    /**
     * Returning false leaves the event to default menu handling after the save or upload is
     * started.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {

        switch (item.getItemId()) {
            case R.id.pv_table1_save_btn:
                submitLocalData();
                break;
            case R.id.pv_table1_submit_btn:
                submitNetData();
                break;
        }
        return false;
    }

    /**
     * Hides both toolbar actions, so saving goes through the on-screen add and submit buttons.
     */
    public void onPrepareMenu() {
        Menu menu = toolbar.getMenu();
        if (menu != null) {
            MenuItem item = menu.findItem(R.id.pv_table1_submit_btn);
            if (item != null)
                item.setVisible(false);
            item = menu.findItem(R.id.pv_table1_save_btn);
            if (item != null)
                item.setVisible(false);
        }
    }

    @Override
    protected boolean finishBefore() {
        if (isSaveData)
            return true;
        else {
            show();
            return false;
        }
    }

    private void show() {

        AlertDialog dialog = new AlertDialog.Builder(this).setTitle("提示")
                .setMessage("返回后此次编辑的数据将不会保存，若要保存数据请点击‘提交’")
                .setPositiveButton("【提交】", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if(isLocal)
                            submitLocalData();
                        else
                            submitNetData();
                        dialog.dismiss();
                    }
                })
                .setNegativeButton("【仍返回】", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Discarding closes the screen directly, skipping finishBefore so the
                        // dialog does not appear again.
                        finish();
                        overridePendingTransition(0, R.anim.slide_out_right);
                    }
                }) .setNeutralButton("取消",  null) .setCancelable(false).create();
        dialog.show();
        // Button colours can only be set after show(), because the buttons do not exist until the
        // dialog is displayed.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(getResources().getColor(R.color.pv_font_blue));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(getResources().getColor(R.color.pv_font_red));
    }

    /**  本地保存数据  */

    private void submitLocalData()
    {
        // Every save rewrites the identity fields and the creation time, so a reused entity always
        // carries the current household and form.
        if(entity == null)
            entity = new TableADataEntity();
        entity.setTableName(tableDataNumber);
        entity.setTableTitle(titleName);
        entity.setOfflineID(offlineID);
        entity.setBuildingID(householdID);
        entity.setAddress(householdName);
        entity.setCreateDate(DateUtil2.getDate16());
        // When checkData finds no data, an edited record is deleted (nothing valid remains) and
        // the save counts as done; a new form only prompts the user to add data.
        if(checkData())
        {
            DbOperator.saveOrUpdateTableA(entity);
            VDNotic.alert(this, "数据成功保存在本地");
            isSaveData = true;
            // Exits only for the submit button; the add button stays on the form for more rows.
            if(isSubmitData)
                exitActivity();
        }
        else
        {
            if(isEditInfo)
            {
                DbOperator.deleteTableAData(entity);
                VDNotic.alert(this, "有效数据为 0  已经删除");
                isSaveData = true;
                if (isSubmitData)
                    exitActivity();
            }
            else
                VDNotic.alert(this, "请先添加数据！");

        }
    }

    /**
     * Uploads through UploadServiceFaceImpl when checkData passes; isSaveData is set as soon as
     * the upload starts, not when it finishes. With no valid data, an edited record is deleted on
     * the server and the result arrives in onResponseResult.
     */
    private void submitNetData()
    {
        if(entity == null)
            entity = new TableADataEntity();
        entity.setTableName(tableDataNumber);
        entity.setTableTitle(titleName);
        entity.setOfflineID(offlineID);
        entity.setBuildingID(householdID);
        if(checkData())
        {
            UploadServiceFaceImpl uploadServiceFace = new UploadServiceFaceImpl(this, userInfo);
            uploadServiceFace. submitData(entity);
            isSaveData =  true;
        }
        else
        {
            if (isEditInfo){
                Map<String, String> map = new HashMap<>();
                map.put("doorID", entity.getBuildingID() + "");
                map.put("FormID", entity.getTableName());
                SimpleHttpUtil.getInstance(userInfo.getLoginToken()).
                        postRequest(RequestUrls.DELETE_TABLE_DATA,
                                map, TableBActivity.this, Command.DELETE_TABLE_DATA, "正在删除...",this );
                isSaveData =  true;
            } else
                VDNotic.alert(this, "请滚动到底部先添加数据！");
        }
    }

    @Override
    public void showTip(Object msg, int statusCode) {
        // A sync-success status reloads the screen from the entity without showing a tip or
        // changing the saved flag.
        if (statusCode == AppConstant.Other.UPLOAD_SUCCESS_SYNC) {
            fillData();
            return;
        }
        // The second argument depends on the status: 200 gives 20, while 3000 or -101 give 2.
        showTip(msg.toString(), statusCode != 3000 && statusCode >= -100 ? 20 : 2);
        isSaveData = true;
    }

    @Override
    public void success(Object msg) {
        showTip(msg.toString(), 2);
        isSaveData = true;
        fillData();
        if (isSubmitData)
            exitActivity();
    }

    @Override
    public void failure(Object msg, Exception e) {
        showTip(msg.toString(), 2);
    }

    /** 将entity中的数据填充到界面 */
    protected abstract void fillData();

    @Override
    protected int getMenuResId() {
        return R.menu.menu_table1_menu;
    }

    /**
     * Looks up the stored record by household id, form number and offline id; with none found the
     * form stays blank. When editing it loads at once, otherwise the user chooses to load or
     * delete the earlier draft.
     */
    private void getCache() {

        entity = DbOperator.findTableAData(householdID, tableDataNumber, offlineID);
        if (entity == null) return;

        if (isEditInfo)
            fillData();
        else {
            new AlertDialog.Builder(this).setTitle("提示")
                    .setMessage("发现本表单上次填写的数据，是否加载？")
                    .setPositiveButton("打开", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            fillData();
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Deleting removes the stored row, but entity still references it, so
                            // a later local save writes it back.
                            DbOperator.deleteTableAData(entity);
                            dialog.dismiss();
                        }
                    }).setCancelable(false).create().show();
        }
    }

    /**
     * Requests this household's existing form data; the reply is handled under
     * Command.EDIT_TABLE_DATA in onResponseResult.
     */
    private void getNetData()
    {
        Map<String, String> map = new HashMap<>();
        map.put("doorID", householdID + "");
        map.put("formID", tableDataNumber);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).
                postRequest(RequestUrls.EDIT_TABLE_DATA,
                        map, this, Command.EDIT_TABLE_DATA, "加载表格数据...",this );
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if (command == Command.EDIT_TABLE_DATA) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    // A fresh entity is built so that fillData sees only the server copy; its
                    // payload is stored as a string, or as an empty string when the response has
                    // none.
                    entity = new TableADataEntity();
                    entity.setTableName(tableDataNumber);
                    entity.setTableTitle(titleName);
                    entity.setOfflineID(offlineID);
                    entity.setBuildingID(householdID);
                    entity.setCheckData(rs.getResponseData() == null ? "" : rs.getResponseData().toString());
                    fillData();
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }else if (command == Command.DELETE_TABLE_DATA) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {

                    VDNotic.alert(this, "有效数据为 0  已经删除");
                        isSaveData = true;
                    if (isSubmitData)
                        exitActivity();

                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }

    /**
     * 统一获取表格数据：1 加载设备配置，2 准备菜单并加载数据
     * */
    protected Handler handler = new Handler() {
        // The no-argument Handler binds to the creating thread's looper, here the main thread, so
        // these steps may touch views.
        public void handleMessage(Message msg) {

            if (msg.what == 1) {
                loadDeviceConfigData(tableDataNumber);
            } else if(msg.what == 2) {

                onPrepareMenu();

                // Remote forms load server data only when editing; a new remote form starts blank.
                if (isLocal) {
                    getCache();
                } else {
                    if (isEditInfo)
                        getNetData();
                }
            }
        }
    };

    /**
     * Registers a field for keyword suggestions. On touch-down it reloads the stored keywords for
     * that view id into the shared list, and on touch-up it opens the dropdown. Returning false
     * lets the field still handle focus and cursor placement.
     */
    protected void addToKeywordsListener(final AutoCompleteTextView autoCompleteTextView)
    {
        listAutoCompleteTextView.add(autoCompleteTextView);
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setAdapter(keywordsAdapter);
        autoCompleteTextView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if(event.getAction() == MotionEvent.ACTION_DOWN){
                    keywordsEntityList.clear();
                    keywordsEntityList.addAll(DbOperator.listKeywords(v.getId()));
                    keywordsAdapter.notifyDataSetChanged();
                    // 不稍等一下就不会弹出

                    try {
                        // Sleeps on the UI thread, holding up the touch for 20 ms.
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
                else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.showDropDown();
                }
                return false;
            }
        });
    }

    /**
     * 移除关键字提示的触摸监听
     * */
    protected  void removeKeywordsListener(final AutoCompleteTextView autoCompleteTextView)
    {
        // The adapter stays attached; only the touch-driven reload and dropdown stop, and
        // addToLocal no longer stores this field's text.
        listAutoCompleteTextView.remove(autoCompleteTextView);
        autoCompleteTextView.setOnTouchListener(new View.OnTouchListener(){
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return false;
            }
        });
    }
    /**
     * Stores the trimmed text of each registered field under its view id, so it appears in that
     * field's suggestions next time.
     */
    protected void addToLocal()
    {
        for (AutoCompleteTextView tv: listAutoCompleteTextView)
        {
            DbOperator.addOrUpdateKeywords(tv.getId(), tv.getText().toString().trim());
        }
    }

    @Override
    protected void onDestroy() {
        // Drops any pending load messages so none of them runs against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
