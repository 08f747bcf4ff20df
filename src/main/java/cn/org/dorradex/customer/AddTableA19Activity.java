/*
 * Edits one hazard entry of an inspection table and then writes the whole table back, either to
 * the local database or through the upload service. The entry arrives in the intent. On start the
 * activity loads the table's other entries, from the database when no household ID is given or
 * from the server otherwise, and flattens them into dataList without the edited entry. submit
 * checks the fields and attaches the picture, then puts the entry back into dataList. convertData
 * regroups the list by number into JSON on entity. isSubmitting is true from creation until
 * loading ends, and again during a submit, so the button ignores taps at those times.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import cn.org.dorradex.adapter.AutoCompleteAdapter;
import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.KeywordsEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.Table1DataUnit;
import cn.org.dorradex.model.TableAErrorDataModel;
import cn.org.dorradex.service.ProcessShowView;
import cn.org.dorradex.service.UploadServiceFaceImpl;
import cn.org.dorradex.view.CustomImageView;
import cn.org.dorradex.view.PicSelectView;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.DateUtil2;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.StringUtils;
import org.dorradex.github.utils.VDLog;
import org.dorradex.github.utils.VDNotic;

public class AddTableA19Activity extends InBaseActivity implements SimpleHttpUtil.SimpleHttpCallback, ProcessShowView {

    /**
     * Read from the intent with a default of 0; 0 switches the page to local mode through isLocal.
     */
    private Long householdID;

    /**
     * Together with householdID and tableDataNumber, this keys the local table lookup, and it is
     * stored on a newly created entity.
     */
    private Long offlineID;
    private String titleName;

    private String householdName;

    // 列表形式的数据
    private List<TableAErrorDataModel> dataList = new ArrayList<>();

    /**
     * Only used for table "C1", whose level group is shown; submit reads the checked button of the
     * group.
     */
    private RadioButton levelA, levelB;
    /**
     * 是否从本地读取的数据
     */
    private boolean isLocal = false;


    private String tableDataNumber;// 表的序号

    /**
     * The stored table row. It stays null until the database returns one or convertData creates
     * one, and it carries the whole table as JSON check data.
     */
    private TableADataEntity entity;

    /**
     * Starts true so taps are ignored until getCache or the network response clears it. submit
     * sets it again, and validation failures, nonzero status tips and failure clear it.
     */
    private boolean isSubmitting = true;

    /**
     * Path of the entry's single picture; empty or null means none. It may be a file URI, a media
     * path from the content resolver, an app-cache path or an http URL.
     */
    private String overallPicPath;

    private PicSelectView picSelect;

    /**
     * Camera output URI from the picker; the camera branch of onActivityResult uses it before data
     * is checked for null.
     */
    private Uri tempPicSelectUri;

    private AutoCompleteTextView addressET;
    private TableAErrorDataModel errorDataModel;
    private EditText descTV;

    private EditText proposalTV;
    private CustomImageView addPicCiv;
    private View levelDiv;
    private RadioGroup yhLevelRG;
    private Button submitBtn;
    // 可提示的编辑框输入值
    private List<KeywordsEntity> keywordsEntityList = new ArrayList<>();
    // 要进行记录的编辑框中的值
    private List<AutoCompleteTextView> listAutoCompleteTextView = new ArrayList<>();
    /**
     * Shared by every registered auto-complete field; keywordsEntityList, its backing list, is
     * refilled on each touch.
     */
    private AutoCompleteAdapter keywordsAdapter;

    @Override
    protected int getLayoutResId() {
        return R.layout.new_add_table_a_activity;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        addPicCiv = (CustomImageView) findViewById(R.id.pv_tb_a_btn_iv);
        submitBtn = (Button) findViewById(R.id.pv_table_a_submit);
        addressET = (AutoCompleteTextView) findViewById(R.id.pv_table_a_error_data_text);
        descTV = (EditText) findViewById(R.id.pv_yh_desc);
        proposalTV = (EditText) findViewById(R.id.pv_yh_proposal);
        levelDiv = findViewById(R.id.y_h_level_div);
        yhLevelRG = (RadioGroup) view.findViewById(R.id.pv_table_c_level_rg);
        levelB = (RadioButton) findViewById(R.id.pv_table_c_level_rg_b);
        levelA = (RadioButton) findViewById(R.id.pv_table_c_level_rg_a);



        // 获取参数
        Intent intent = getIntent();
        // The model is kept only if the extra is a TableAErrorDataModel; otherwise errorDataModel
        // stays null.
        Serializable errorDataExtra = intent.getExtras().getSerializable("errorDataModel");
        if (errorDataExtra != null && errorDataExtra instanceof TableAErrorDataModel) {
            errorDataModel = (TableAErrorDataModel) errorDataExtra;
        }
        householdID = intent.getLongExtra("householdID", 0L);
        tableDataNumber = intent.getStringExtra("tableDataNumber");
        offlineID = intent.getLongExtra("offlineID", 0L);
        titleName = intent.getStringExtra("tableTitle");
        householdName = intent.getStringExtra("householdName");
        // A missing householdID extra reads as 0, so the table is loaded from and saved to the
        // database instead of the server.
        if (householdID == null || householdID == 0) {
            isLocal = true;
        }
        if (errorDataModel != null) {
            descTV.setText(errorDataModel.getDesc());
            proposalTV.setText(errorDataModel.getProposal());
            addressET.setText(errorDataModel.getText());
            List<PicNameInfo> images = errorDataModel.getImgData();
            if (images != null && images.size() > 0) {
                // Only the first image is used; a non-empty path is previewed and the button text
                // becomes "保存".
                overallPicPath = images.get(0).getPicName();
                if (!CommUtils.isEmpty(overallPicPath)) {
                    addPicCiv.setImageURI(overallPicPath, appContext.getBitmapUtils());
                    submitBtn.setText("保存");
                }
            }
        }
        // Only table "C1" shows the level choice and lets the user edit description and proposal;
        // other tables lock those fields to the entry's values.
        if ("C1".equals(tableDataNumber)) {
            levelDiv.setVisibility(View.VISIBLE);
            if ("A".equalsIgnoreCase(errorDataModel.getLevel())) {
                levelA.setChecked(true);
            }
            if ("B".equalsIgnoreCase(errorDataModel.getLevel())) {
                levelB.setChecked(true);
            }
            descTV.setEnabled(true);
            proposalTV.setEnabled(true);
        } else {
            levelDiv.setVisibility(View.GONE);
            descTV.setEnabled(false);
            proposalTV.setEnabled(false);
        }

        if (isLocal) {
            getCache();
        } else {
            getNetData();

        }
        submitBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks taps while loading or while a submit is in progress.
                if (isSubmitting) {
                    return;
                }
                submit();
            }
        });

        if (addPicCiv != null) {
            addPicCiv.setCancelOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clearing the path makes the next tap open the picker, and submit rejects the
                    // entry until a new picture is chosen.
                    addPicCiv.showCancel(false);
                    addPicCiv.setImageResource(R.drawable.pv_jia);
                    overallPicPath = "";
                }
            });
            addPicCiv.setImageOnClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no picture a tap opens the picker; otherwise it shows the current
                    // picture in ShowPicActivity.
                    if (StringUtils.isEmpty(overallPicPath)) {
                        open();
                    } else {
                        Intent i = new Intent();
                        ArrayList<String> paths = new ArrayList<>();
                        paths.add(overallPicPath);
                        i.putStringArrayListExtra("show_pic", paths);
                        i.setClass(AddTableA19Activity.this, ShowPicActivity.class);
                        UIHelper.startActivity(AddTableA19Activity.this, i);
                    }
                }
            });
        }

        keywordsAdapter = new AutoCompleteAdapter(this, keywordsEntityList);

        // Must follow the adapter's creation, because addToKeywordsListener attaches
        // keywordsAdapter to the field.
        addToKeywordsListener(addressET);
    }

    /**
     * Hides the keyboard, then shows the picture picker at the bottom of R.id.main; the picker's
     * listener only records the camera URI for onActivityResult.
     */
    private void open() {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        picSelect = new PicSelectView(this, new PicSelectView.PicOnSelectListener() {
            @Override
            public void onSelect(Uri uri) {
                tempPicSelectUri = uri;
            }
        });
        picSelect.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);// int x, int y

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled camera or gallery pick keeps the current picture.
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 相机
        if (requestCode == PicSelectView.PHOTO_GRAPH) {
            // The camera result is handled before the null-data check because the picture's
            // location comes from tempPicSelectUri, not from data.
            startPhotoZoom(tempPicSelectUri);
        }
        if (data == null) {
            return;
        }
        if (requestCode == PicSelectView.PHOTO_ZOOM) {
            startPhotoZoom(data.getData());
        }
        // Only reached when data is non-null.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Resolves the picked URI to a path and previews it. A "file:" URI is kept as its whole
     * string; any other URI is queried for its "_data" column, and the first row's value is used.
     */
    public void startPhotoZoom(Uri uri) {
        String pathLast;
        if (uri != null && uri.toString().startsWith("file:")) {
            pathLast = uri.toString();
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            int column_index = cursor.getColumnIndexOrThrow("_data");
            cursor.moveToFirst();
            pathLast = cursor.getString(column_index);
            cursor.close();
        }
        overallPicPath = pathLast;
        addPicCiv.setImageURI(pathLast, appContext.getBitmapUtils());
    }

    /**
     * 从本地获取数据
     */
    private void getCache() {
        // Looks up the row by household, table number and offline ID. When none exists, dataList
        // stays empty and the button is unlocked.
        entity = DbOperator.findTableAData(householdID, tableDataNumber, offlineID);
        if (entity == null) {// 本地也没有数据
            isSubmitting = false;
            return;
        }
        // checkData holds the table as a JSON list of Table1DataUnit.
        List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(entity.getCheckData(), Table1DataUnit.class);
        fillData(dataUnitList);
        isSubmitting = false;
    }

    /**
     * 从网络获取数据
     */
    private void getNetData() {
        // Posts doorID and formID; the reply arrives in onResponseResult under
        // Command.EDIT_TABLE_DATA, with progress shown through this activity as ProcessShowView.
        Map<String, String> map = new HashMap<>();
        map.put("doorID", householdID + "");
        map.put("formID", tableDataNumber);
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.EDIT_TABLE_DATA, map, this, Command.EDIT_TABLE_DATA, "加载表格数据...", this);
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        if (command == Command.EDIT_TABLE_DATA) {
            // 加载之前表单的录入的数据
            isSubmitting = false;
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                // Status 0 parses responseData, with null treated as ""; 3001 is ignored silently,
                // and any other status alerts the mapped error message.
                if (rs.getStatus() == 0) {
                    List<Table1DataUnit> dataUnitList = UIHelper.getGsonToList(rs.getResponseData() == null ? "" : rs.getResponseData().toString(), Table1DataUnit.class);
                    fillData(dataUnitList);
                } else if (rs.getStatus() != 3001) {
                    VDNotic.alert(AddTableA19Activity.this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }

    /**
     * 点击保存按钮
     */
    private void submit() {
        // Locks first. Each check that fails unlocks and returns, in order: location, description,
        // level, picture.
        isSubmitting = true;
        String errStr = addressET.getText().toString().trim();
        if (StringUtils.isEmpty(errStr)) {
            VDNotic.alert(this, "隐患位置信息不能空");
            addressET.requestFocus();
            isSubmitting = false;
            return;
        }
        // The model is changed in place, so if a later check fails, the location text set here is
        // already on the model.
        errorDataModel.setText(errStr);

        String desc = descTV.getText().toString().trim();
        if (StringUtils.isEmpty(desc)) {
            VDNotic.alert(this, "隐患描述不能空");
            isSubmitting = false;
            return;
        }
        errorDataModel.setDesc(desc);
        errorDataModel.setProposal(proposalTV.getText().toString().trim());
        if ("C1".equals(tableDataNumber)) {
            // The label of the checked radio button becomes the entry's level.
            String level = ((RadioButton) findViewById(yhLevelRG.getCheckedRadioButtonId())).getText().toString().trim();
            errorDataModel.setLevel(level);
        } else {
            errorDataModel.setLevel("");
        }

        if (StringUtils.isEmpty(overallPicPath)) {
            VDNotic.alert(this, "请添加照片");
            isSubmitting = false;
            return;
        }
        List<PicNameInfo> imgList = new ArrayList<>();
        // App-cache paths and http URLs are reused as they are. Any other picture is scaled into
        // the cache directory with watermark text, and the new file's path is stored.
        if (overallPicPath.contains("cn.org.dorradex.customer/cache/") || overallPicPath.startsWith("http")) {// 曾经编辑过的照片
            imgList.add(new PicNameInfo(overallPicPath));
        } else {
            File f = ImageUtils2.scale(Uri.parse(overallPicPath), getCacheDir().getAbsolutePath(), AddTableA19Activity.this, appContext.getWaterMarkText(getClass().getName() + overallPicPath));
            imgList.add(new PicNameInfo(f.getAbsolutePath()));
        }
        errorDataModel.setImgData(imgList);
        String number = errorDataModel.getNumber();
        // Some numbers are remapped before saving; for example "3.7.6" becomes "3.2", so
        // convertData groups the entry under "3.2".
        if ("3.7.6".equals(number)) {
            errorDataModel.setNumber("3.2");
        } else if ("3.7.7".equals(number)) {
            errorDataModel.setNumber("3.3.1");
        } else if ("3.7.8".equals(number)) {
            errorDataModel.setNumber("3.6");
        } else if ("2.4.5".equals(number)) {
            errorDataModel.setNumber("2.4");
        }
        // Remove then add drops an equal earlier copy and places the edited entry last.
        dataList.remove(errorDataModel);
        dataList.add(errorDataModel);

        // The keyword history is saved before either save path runs.
        addToLocal();
        // 更新本地数据库
        if (isLocal) {
            submitLocalData();
        } else {
            submitNetData();
        }

    }

    /**
     * 提交本地数据
     */
    private void submitLocalData() {
        // Builds entity from dataList, saves it, then closes with result code 1001.
        convertData();
        DbOperator.saveOrUpdateTableA(entity);

        VDNotic.alert(this, "数据成功保存在本地");
        setResult(1001, getIntent());
        exitActivity();
    }

    /**
     * 提交网络数据
     */
    private void submitNetData() {
        // The upload service reports back through showTip, success and failure.
        convertData();
        // 开始提交数据
        UploadServiceFaceImpl uploadServiceFace = new UploadServiceFaceImpl(this, userInfo);
        uploadServiceFace.submitData(entity);
    }

    // 将原始数据转换成页表格显示的数据
    private void fillData(List<Table1DataUnit> dataUnitList) {
        VDLog.i("dataUnitList", UIHelper.getJsonStr(dataUnitList));
        List<TableAErrorDataModel> list = new ArrayList<TableAErrorDataModel>();
        for (Table1DataUnit unit : dataUnitList) {

            List<Table1DataSubConfigItem> errorData = unit.getErrorData();
            for (Table1DataSubConfigItem item : errorData) {
                TableAErrorDataModel dataModel = new TableAErrorDataModel();
                dataModel.setNumber(unit.getNumber());
                dataModel.setImgData(item.getImgData());
                dataModel.setDesc(item.getDesc());
                dataModel.setText(item.getText());
                dataModel.setLevel(item.getLevel());
                dataModel.setProposal(item.getProposal());
                list.add(dataModel);
            }
        }
        // Removes the edited entry so that submit's re-add does not duplicate it.
        list.remove(errorDataModel);
        dataList.clear();
        dataList.addAll(list);
    }

    // 将表格中的数据保存时转化为json数据
    private void convertData() {
        List<Table1DataUnit> dataUnitList = new ArrayList<>();
        for (TableAErrorDataModel errorDataModel : dataList) {

            Table1DataUnit unit = null;
            for (Table1DataUnit dataUnit : dataUnitList) {
                if (dataUnit.getNumber().equals(errorDataModel.getNumber())) {
                    unit = dataUnit;
                }
            }
            if (unit == null) {
                unit = new Table1DataUnit();
                unit.setTotal(0);
                unit.setNumber(errorDataModel.getNumber());
                dataUnitList.add(unit);
            }
            List<Table1DataSubConfigItem> errorData = unit.getErrorData();
            if (errorData == null) {
                errorData = new ArrayList<>();
                unit.setErrorData(errorData);
            }

            Table1DataSubConfigItem item = new Table1DataSubConfigItem();
            item.setDesc(errorDataModel.getDesc());
            item.setImgData(errorDataModel.getImgData());
            item.setText(errorDataModel.getText());
            item.setLevel(errorDataModel.getLevel());
            item.setProposal(errorDataModel.getProposal());
            errorData.add(item);
        }

        // 开始保存表格
        if (entity == null) {
            entity = new TableADataEntity();
            entity.setBuildingID(householdID);
            entity.setOfflineID(offlineID);
            entity.setTableName(tableDataNumber);
            entity.setTableTitle(titleName);
            entity.setAddress(householdName);
        }

        entity.setCreateDate(DateUtil2.getDate16());
        entity.setCheckData(UIHelper.getJsonStr(dataUnitList));
    }

    @Override
    public void showTip(Object msg, int statusCode) {

        if (statusCode != 0) {
            isSubmitting = false;
        }
        if (statusCode == AppConstant.Other.UPLOAD_SUCCESS_SYNC) {
            return;
        }
        showTip(msg.toString(), statusCode == 3000 || statusCode < -100 ? 2 : 20);

    }

    @Override
    public void success(Object msg) {
        showTip(msg.toString(), 2);
        setResult(1001, getIntent());
        exitActivity();
    }

    @Override
    public void failure(Object msg, Exception e) {
        isSubmitting = false;
        showTip(msg.toString(), 2);
    }

    /**
     * 使自动补全编辑框有关键词记录存储功能
     */
    private void addToKeywordsListener(AutoCompleteTextView autoCompleteTextView) {
        listAutoCompleteTextView.add(autoCompleteTextView);
        autoCompleteTextView.setThreshold(0);
        autoCompleteTextView.setAdapter(keywordsAdapter);
        autoCompleteTextView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                AutoCompleteTextView view = (AutoCompleteTextView) v;
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    keywordsEntityList.clear();
                    keywordsEntityList.addAll(DbOperator.listKeywords(v.getId()));
                    keywordsAdapter.notifyDataSetChanged();// 提示搜索的不显示是因为adapter数据未刷新
                    try {
                        Thread.sleep(20);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    view.showDropDown();
                }
                return false;
            }

        });
    }

    /**
     * 保存下拉编辑框的值
     */
    protected void addToLocal() {
        // Stores each registered field's trimmed text under its view ID.
        for (AutoCompleteTextView tv : listAutoCompleteTextView) {
            DbOperator.addOrUpdateKeywords(tv.getId(), tv.getText().toString().trim());
        }
    }
}
