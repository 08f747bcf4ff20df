/*
 * Loads one hidden-danger record by its ID, shows its details and pictures, and lets the user pass
 * it, fail it with a reason, or mark it as unable to detect. setAfter binds the views and posts a
 * delayed message, and the handler then calls getDetail; the reply comes back through
 * onResponseResult into setToUI, which fills the fields and decides which action buttons appear.
 * Pass and not-pass both go through picPath: a value starting with "http" is submitted at once,
 * and anything else is uploaded first by uploadPic, whose stream callback swaps in the returned
 * link and then submits. The shared fields picPath, submittingPass and reasonStr carry the user's
 * choice across that asynchronous upload. Unable-detect goes through a dialog whose listener
 * uploads its own picture and then reports through a Retrofit service.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import cn.org.dorradex.common.CheckStatus;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.b.DangerData;
import cn.org.dorradex.model.b.DangerDataDetail;
import cn.org.dorradex.network.RetrofitClient;
import cn.org.dorradex.view.PicSelectView;

import com.dravevel.mvvm.base.BaseObserver;
import com.dravevel.mvvm.base.BaseVMDialogFragment;
import com.dravevel.mvvm.network.RxSchedulers;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.dorradex.github.utils.CommUtils;
import org.dorradex.github.utils.ImageUtils2;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

/**
 * 隐患检查列表详情
 */
public class MoreCheckBuildingDetailActivity extends InBaseActivity implements
        SimpleHttpUtil.SimpleHttpCallback, View.OnClickListener, SimpleHttpUtil.SimpleHttpStreamCallback {
    private TextView building;
    private TextView checkLocation;          //地点
    private TextView checkLevel;             //隐患级别
    private TextView checkSuggest;           //排查建议
    private TextView dangerStatus;           //隐患状态
    private TextView detectionUnit;          //检测单位
    private TextView initialInspectionTime;  //初检日期
    private TextView initialInspection;      //初检人
    private TextView rectification;          //整改日期
    private TextView reInspection;           //复检人
    private ImageView dangerPicture;         //隐患照片
    private ImageView rectificationPicture;  //整改图片
    private EditText reason;           //不通过原因
    private Button passBtn;
    private Button notPassBtn;
    private Button detectBtn;
    private TextView checkDesc;
    private View reasonDiv;

    /**
     * Comes from the "dangerData" intent extra and supplies the dangerID for every request; it
     * stays null when the extra is missing or of another type.
     */
    private DangerData dangerData;
    private DangerDataDetail mDangerDataDetail;
    private ImageButton addPic;//添加图片
    private PicSelectView picSelect;
    /**
     * Holds either a local file path or URI string from the picker, or an http link returned by
     * the server; the "http" prefix decides whether pass or not-pass must upload first.
     */
    private String picPath;
    /**
     * Parsed picture lists kept so a tap on either image view can open the full list, not just the
     * first picture shown.
     */
    private List<PicNameInfo> dangerPics,rectificationPics;
    /**
     * Records which button started the current submission, because the upload finishes in a
     * callback that no longer knows which button was tapped.
     */
    private boolean submittingPass = true;
    /**
     * Server state from the last detail load; pass() reads it to decide whether a rectification
     * picture is required.
     */
    private CheckStatus currentStatus;

    /**
     * Any message, whatever its what value, triggers a detail reload; setAfter uses it to start
     * the first load.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            getDetail();
        }
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.pv_more_check_room_detail;
    }

    @Override
    protected void setAfter(Bundle savedInstanceState) {
        super.setAfter(savedInstanceState);
        // If the extra is absent or not a DangerData, dangerData stays null and getDetail later
        // shows an alert instead of sending a request.
        Serializable o = getIntent().getSerializableExtra("dangerData");
        if (o != null && o instanceof DangerData) {
            this.dangerData = (DangerData) o;
        }
        building = (TextView) findViewById(R.id.pv_ck_detail_value1);
        checkLocation = (TextView) findViewById(R.id.pv_ck_detail_value2);
        checkLevel = (TextView) findViewById(R.id.pv_ck_detail_value3);
        checkSuggest = (TextView) findViewById(R.id.pv_ck_detail_value4);
        dangerStatus = (TextView) findViewById(R.id.pv_ck_detail_value5);
        detectionUnit = (TextView) findViewById(R.id.pv_ck_detail_value6);
        initialInspectionTime = (TextView) findViewById(R.id.pv_ck_detail_value7);
        initialInspection = (TextView) findViewById(R.id.pv_ck_detail_value8);
        rectification = (TextView) findViewById(R.id.pv_ck_detail_value9);
        reInspection = (TextView) findViewById(R.id.pv_ck_detail_value10);
        dangerPicture = (ImageView) findViewById(R.id.pv_ck_detail_value11);
        rectificationPicture = (ImageView) findViewById(R.id.pv_ck_detail_value12);
        addPic = (ImageButton) findViewById(R.id.pv_ck_add_pic);
        addPic.setOnClickListener(this);
        dangerPicture.setOnClickListener(this);
        rectificationPicture.setOnClickListener(this);
        reason = (EditText) findViewById(R.id.pv_ck_detail_value13);
        passBtn = findViewById(R.id.pv_ck_pass_btn);
        passBtn.setOnClickListener(this);
        // The action buttons start hidden and setToUI shows them only after the record's state is
        // known.
        passBtn.setVisibility(View.GONE);
        notPassBtn = findViewById(R.id.pv_ck_not_pass_btn);
        notPassBtn.setOnClickListener(this);
        notPassBtn.setVisibility(View.GONE);

        detectBtn = findViewById(R.id.pv_ck_unable_detect);
        detectBtn.setVisibility(View.GONE);
        detectBtn.setOnClickListener(this::onClick);
        this.checkDesc = findViewById(R.id.pv_ck_detail_value22);

        reasonDiv = findViewById(R.id.pv_reason_div);
        reasonDiv.setVisibility(View.GONE);
        // A dialog that Android built again after a rotation gets the listener back.
        Fragment restored = getSupportFragmentManager().findFragmentByTag("");
        if (restored instanceof DangerUnableDetectDialog) {
            ((DangerUnableDetectDialog) restored).setListener(unableDetectListener);
        }
        // The first detail request is posted 50 ms later rather than run inline, so it starts
        // after the rest of setup has returned.
        handler.sendEmptyMessageDelayed(1, 50);
    }

    /**
     * 获取详细信息
     */
    public void getDetail() {
        if (dangerData == null) {
            VDNotic.alert(this, "隐患数据异常");
            return;
        }
        Map<String, String> map = new HashMap<>();
        // A null ID is sent as "0"; otherwise the ID is turned into a string by concatenation, so
        // an ID of 42 becomes "42".
        map.put("dangerID", dangerData.getDangerID() == null ? "0" : "" + dangerData.getDangerID());
        // The reply arrives in onResponseResult tagged with Command.DANGER_DETAIL_INFO, which
        // tells it apart from a submission reply.
        SimpleHttpUtil.getInstance(userInfo.getLoginToken())
                .postRequest(RequestUrls.DANGER_DETAIL_INFO, map, this, Command.DANGER_DETAIL_INFO, "获取详细信息", this);
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        // Both the detail load and the pass or not-pass submission answer through this one
        // callback, so the command code picks the branch.
        if (command == Command.DANGER_DETAIL_INFO) {
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                // Status 0 means success; any other status is turned into a message through
                // RequestErrorCode, and a null parse result is ignored without a message.
                if (rs.getStatus() == 0) {
                    DangerDataDetail dangerDataDetail = UIHelper.getGsonToObject(rs.getResponseData().toString(), DangerDataDetail.class);
                    setToUI(dangerDataDetail);
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }else if(command == Command.SUBMIT_DANGER_DETAIL_INFO){
            RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    VDNotic.alert(this, "操作成功");
                    // RESULT_OK is set before closing so the activity that started this screen
                    // learns that the record changed.
                    setResult(RESULT_OK);
                    exitActivity();
                } else {
                    VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
        }
    }

    private void setToUI(DangerDataDetail dangerDataDetail) {
        if (dangerDataDetail != null) {
            this.mDangerDataDetail = dangerDataDetail;
            // Location and door name are joined with a slash, so "B2" and "101" show as "B2/101".
            building.setText(dangerDataDetail.getBuildingLocation() + "/" + dangerDataDetail.getDoorName());
            checkLocation.setText(dangerDataDetail.getLocation());
            // The level gets the suffix "级", so level 3 shows as "3级".
            checkLevel.setText(dangerDataDetail.getLevel() + "级");
            checkSuggest.setText(dangerDataDetail.getProposal());
            dangerStatus.setText(dangerDataDetail.getState() == null ? "" : dangerDataDetail.getState().getStrDesc());
            detectionUnit.setText(dangerDataDetail.getDetectionUnit());
            initialInspectionTime.setText(dangerDataDetail.getInitialInspectionTime());
            initialInspection.setText(dangerDataDetail.getInitialInspection());
            rectification.setText(dangerDataDetail.getRectification());
            reInspection.setText(dangerDataDetail.getReInspection());
            reason.setText(dangerDataDetail.getReason());
            // Stored for pass(), which asks for a rectification picture only when this is
            // TOBERECTIFIED.
            currentStatus = dangerDataDetail.getState();
            this.checkDesc.setText(dangerDataDetail.getDesc());
            String pic = dangerDataDetail.getDangerPicture();
            // The danger picture field is a JSON list of PicNameInfo; only the first entry is
            // displayed, and the whole list is kept for the viewer.
            if (!CommUtils.isEmpty(pic)) {
                List<PicNameInfo> pics = UIHelper.getGsonToList(pic, PicNameInfo.class);
                this.dangerPics = pics;
                if (pics != null && pics.size() > 0) {
                    appContext.getBitmapUtils().display(dangerPicture, pics.get(0).getPicName());
                }
            }
            // For this form ID, the test picture list is parsed after the danger picture and
            // replaces dangerPics, so the danger image view and its tap target show the test pictures
            // instead.
            if(getString(R.string.table_name_b9_ID).equals(dangerDataDetail.getFormID())){
                String picTest = dangerDataDetail.getTestPicture();
                List<PicNameInfo> pics = UIHelper.getGsonToList(picTest, PicNameInfo.class);
                this.dangerPics = pics;
                if (pics != null && pics.size() > 0) {
                    appContext.getBitmapUtils().display(dangerPicture, pics.get(0).getPicName());
                }
            }
            String pic2 = dangerDataDetail.getRectificationPicture();
            if(!CommUtils.isEmpty(pic2)){
                List<PicNameInfo> pics = UIHelper.getGsonToList(pic2, PicNameInfo.class);
                this.rectificationPics = pics;
                if (pics != null && pics.size() > 0) {
                    // The first rectification picture seeds picPath, so a record that already has
                    // a server picture can be passed or failed without a new upload.
                    this.picPath = pics.get(0).getPicName();
                    appContext.getBitmapUtils().display(rectificationPicture, this.picPath);
                }
            }

            // PASS hides all three action buttons; every other state, including a null state,
            // shows them.
            if(dangerDataDetail.getState()!=null&&dangerDataDetail.getState() == CheckStatus.PASS){
                notPassBtn.setVisibility(View.GONE);
                passBtn.setVisibility(View.GONE);
                detectBtn.setVisibility(View.GONE);
            }else{
                notPassBtn.setVisibility(View.VISIBLE);
                passBtn.setVisibility(View.VISIBLE);
                detectBtn.setVisibility(View.VISIBLE);
            }
            // The reason area is shown only for NOTPASS records, where the stored reason filled in
            // above is meaningful.
            if(dangerDataDetail.getState() == CheckStatus.NOTPASS){
                reasonDiv.setVisibility(View.VISIBLE);
            }else{
                reasonDiv.setVisibility(View.GONE);
            }

            if(dangerDataDetail.getState() == CheckStatus.PASS){
                addPic.setVisibility(View.GONE);
            }else{
                addPic.setVisibility(View.VISIBLE);
            }

            // The record-list fragment is declared in the layout; it receives the state together
            // with the record entries.
            DetectRecordListFragment fragment = (DetectRecordListFragment) getSupportFragmentManager()
                    .findFragmentById(R.id.fragDetectRecordFragment);
            fragment.setData(dangerDataDetail.getState(),dangerDataDetail.record);
        }
    }

    @Override
    public void onClick(View v) {
        // The image views open the viewer, the add button opens the picker, and the three buttons
        // start the three ways of closing the check.
        switch (v.getId()){
            case R.id.pv_ck_add_pic:
                open();
                break;
            case R.id.pv_ck_detail_value11:
                showPic(dangerPics);
                break;
            case R.id.pv_ck_detail_value12:
                showPic(rectificationPics);
                break;
            case R.id.pv_ck_not_pass_btn:
                // The flag is set before any upload starts, because onXutilsResponseResult reads
                // it to choose the submission.
                submittingPass = false;
                // Passing null makes notPass open the reason dialog first; the dialog then calls
                // notPass again with the text.
                notPass(null);
                break;
            case R.id.pv_ck_pass_btn:
                submittingPass = true;
                pass();
                break;
            case R.id.pv_ck_unable_detect:
                {
                    // The dialog is shown under the tag "", which is the tag setAfter looks up to
                    // hand the listener back to a dialog rebuilt after a rotation.
                    DangerUnableDetectDialog dialog = new DangerUnableDetectDialog();
                    dialog.setListener(unableDetectListener);
                    dialog.show(getSupportFragmentManager(),"");
                    break;
                }
        }
    }

    /**
     * Receives the unable-detect dialog's result and starts the upload-then-report chain in
     * submitUnableDetect.
     */
    private final BaseVMDialogFragment.OnDialogListener unableDetectListener = new BaseVMDialogFragment.OnDialogListener() {
        @Override
        public void onConfirmClickListener(Object data) {
            // The dialog's data is taken as a HashMap holding the "reason" text and the local
            // picture "path".
            HashMap<String,String> map = (HashMap<String,String>)data;
            String reason = map.get("reason");
            String path = map.get("path");
            submitUnableDetect(reason,path);
        }
    };

    private void pass(){
        // A picture is required only in the TOBERECTIFIED state; in other states this check is
        // skipped.
        if(currentStatus==CheckStatus.TOBERECTIFIED&&CommUtils.isEmpty(this.picPath)){
            VDNotic.alert(this,"请上传整改后的图片");
            return;
        }

        // An http link is already on the server and is submitted directly; any other value is a
        // local file that uploadPic must send first.
        if(this.picPath.startsWith("http")){
            submitPassData();
        }else {
            uploadPic();
        }
    }

    private String reasonStr = "";
    /**
     * Runs in two rounds: a null reason opens the dialog, and the dialog's OK calls back here with
     * the entered text.
     */
    private void notPass(String reason){
        // Unlike pass(), a picture is required whatever the record's state is.
        if(CommUtils.isEmpty(this.picPath)){
            VDNotic.alert(this,"请补充整改后的图片");
            return;
        }

        if(reason==null){
            showReasonView();
            return;
        }
        // The reason is saved in a field because, when an upload is needed, the submission happens
        // later in the upload callback, which reads reasonStr.
        reasonStr = reason;
        if(this.picPath.startsWith("http")){
            submitNotPassData(reason);
        }else {
            uploadPic();
        }

    }

    private void showReasonView(){
        final View viewCategory = LayoutInflater.from(this).inflate(R.layout.popu_edit_reason, null);
        final EditText reasonET = (EditText) viewCategory.findViewById(R.id.pv_reason_tip_et);

        new AlertDialog.Builder(this)
                .setView(viewCategory)
                .setPositiveButton("确定", (dialogInterface, which) -> {
                    String reason  = reasonET.getText().toString().trim();
                    if(CommUtils.isEmpty(reason)){
                        VDNotic.alert(this,"请填写不通过原因");
                        return;
                    }

                    notPass(reason);
                }).setNegativeButton("取消", null)
                .setCancelable(false)
                .show();
    }

    /**
     * Hides the soft keyboard and then shows the photo picker popup at the bottom of the main
     * view.
     */
    private void open() {

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) this
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        picSelect = new PicSelectView(MoreCheckBuildingDetailActivity.this,
                new PicSelectView.PicOnSelectListener() {

                    @Override
                    public void onSelect(Uri uri) {
                        // The chosen URI is only remembered here; onActivityResult uses it for a
                        // camera capture, which is handled without the result intent's data.
                        tempPicSelectUri = uri;
                    }
                });
        // 显示拍照上传图片布局
        picSelect.showAtLocation((View) findViewById(R.id.main), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    private Uri tempPicSelectUri;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 返回按钮
        if (resultCode == RESULT_CANCELED) {
            return;
        }
        // 拍照返回
        if (requestCode == PicSelectView.PHOTO_GRAPH) {
            startPhotoZoom(tempPicSelectUri);
        }
        // 返回处理
        if (null == data) {
            return;
        }
        // A gallery pick carries its URI in the result intent.
        if (requestCode == PicSelectView.PHOTO_ZOOM) {
            startPhotoZoom(data.getData());
        }
        if (requestCode == PicSelectView.PHOTO_RESOULT) {
            //处理结果
            Bundle extras = data.getExtras();
            if (extras != null) {
                Bitmap photo = extras.getParcelable("data");
            }
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Turns the URI into a path and makes it the new rectification picture; file: URIs are kept as
     * their full string, and other URIs are resolved through the MediaStore DATA column of a
     * content query.
     */
    public void startPhotoZoom(Uri uri) {
        String pathLast;
        if (uri != null && uri.toString().startsWith("file:")) {
            pathLast = uri.toString();
        } else {
            Cursor cursor = getContentResolver().query(uri, null, null, null, null);
            int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            pathLast = cursor.getString(columnIndex);
            cursor.close();
        }
        // A new local path replaces any http link, so the next pass or not-pass uploads this
        // picture first.
        this.picPath = pathLast;
        appContext.getBitmapUtils().display(rectificationPicture, this.picPath);
    }

    private void submitPassData(){
        Map<String, String> map = new HashMap<>();
        map.put("dangerID", "" + dangerData.getDangerID());
        // The state is sent as the text "Pass", and the picture as a JSON list holding one
        // PicNameInfo built from picPath.
        map.put("state", "Pass");

        List<PicNameInfo> pics = new ArrayList<>();
        pics.add(new PicNameInfo(picPath));
        map.put("picture",UIHelper.getJsonStr(pics));

        SimpleHttpUtil.getInstance(userInfo.getLoginToken())
                .postRequest(RequestUrls.SUBMIT_DANGER_DETAIL_INFO, map, this,Command.SUBMIT_DANGER_DETAIL_INFO,"提交数据...",this);
    }

    private void submitNotPassData(String reasonStr){
        Map<String, String> map = new HashMap<>();
        map.put("dangerID", "" + dangerData.getDangerID());
        // Same request as submitPassData, with state "NotPass" and the reason added.
        map.put("state", "NotPass");
        map.put("reason",reasonStr);

        List<PicNameInfo> pics = new ArrayList<>();
        pics.add(new PicNameInfo(picPath));
        map.put("picture",UIHelper.getJsonStr(pics));

        SimpleHttpUtil.getInstance(userInfo.getLoginToken())
                .postRequest(RequestUrls.SUBMIT_DANGER_DETAIL_INFO, map, this, Command.SUBMIT_DANGER_DETAIL_INFO,"提交数据...",this);
    }

    private void submitUnableDetect(String reason,String filePath){
        RequestParams params = new RequestParams();
        // The picture is scaled into the cache directory with watermark text built from the class
        // name and the current picPath, then sent as the "imageFile" part with type image/jpg.
        params.addBodyParameter("imageFile", ImageUtils2.scale(Uri.parse(filePath),
                getCacheDir().getAbsolutePath(), this,
                appContext.getWaterMarkText(getClass().getName() + picPath)), "image/jpg");

        // This upload uses its own inline callback rather than the activity's, so finishing it
        // never triggers a pass or not-pass submission.
        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequestStream(RequestUrls.UPLOAD_PIC
                + "?r=" + Math.random(), params, new SimpleHttpUtil.SimpleHttpStreamCallback() {
            @Override
            public void onXutilsStart() {
                showTip("正在上传图片...", 20);
            }

            @Override
            public void onXutilsLoading(long total, long current,
                                        boolean isUploading) {
                showTip(String.format("上传进度%1$d/%2$d", current,
                        total));
            }

            @Override
            public void onXutilsResponseResult(String resultStr) {
                RequestResult rs = UIHelper.getRs(resultStr);
                if (rs != null) {
                    if (rs.getStatus() == 0) {
                        showTip("上传图片成功...");
                        Object o = rs.getResponseData();
                        if (o != null) {
                            try {
                                JSONObject json = new JSONObject(
                                        o.toString());
                                // The server returns the uploaded picture's address in the "link"
                                // field of the response data.
                                String imgHttpPath = json
                                        .getString("link");
                                Map<String, String> map = new HashMap<>();
                                map.put("dangerID", "" + dangerData.getDangerID());
                                // The Unable state, the reason and the uploaded link go to the
                                // Retrofit dangerDataReInspection service instead of
                                // SimpleHttpUtil.
                                map.put("state", "Unable");
                                map.put("reason",reason);
                                List<PicNameInfo> pics = new ArrayList<>();
                                pics.add(new PicNameInfo(imgHttpPath));
                                map.put("picture",UIHelper.getJsonStr(pics));

                                RetrofitClient.Companion.getInstance().apiService().dangerDataReInspection(map)
                                        .compose(RxSchedulers.applySchedulers())
                                        .subscribe(new BaseObserver<String>() {
                                            @Override
                                            public void onSuccess(String data) {
                                                // On success the screen closes with RESULT_OK, as a
                                                // pass or not-pass submission does.
                                                setResult(RESULT_OK);
                                                finish();
                                            }
                                        });

                            } catch (Exception e) {
                                // A malformed response or missing "link" is only printed, so no
                                // submission follows and the screen stays open.
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-zero upload status is shown together with its status code.
                        showTip(RequestErrorCode.getInstance().get(
                                rs.getStatus()), rs.getStatus());
                    }
                }
            }

            @Override
            public void onXutilsCancelled() {

            }

            @Override
            public void onFailure(HttpException error, String resultStr) {
                showTip("上传图片异常，请重选图片");
            }
        });
    }


    /**
     * 上传图片
     */
    private void uploadPic() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("imageFile", ImageUtils2.scale(Uri.parse(picPath),
                getCacheDir().getAbsolutePath(), this,
                appContext.getWaterMarkText(getClass().getName() + picPath)), "image/jpg");

        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequestStream(RequestUrls.UPLOAD_PIC
                + "?r=" + Math.random(), params, this);
    }

    @Override
    public void onXutilsStart() {
        // The same upload messages serve both pass and not-pass, since both share this callback.
        showTip("正在上传图片...", 20);
    }

    @Override
    public void onXutilsLoading(long total, long current,
                                boolean isUploading) {
        showTip(String.format("上传进度%1$d/%2$d", current,
                total));
    }

    @Override
    public void onXutilsResponseResult(String resultStr) {
        RequestResult rs = UIHelper.getRs(resultStr);
        if (rs != null) {
            if (rs.getStatus() == 0) {
                showTip("上传图片成功...");
                Object o = rs.getResponseData();
                if (o != null) {
                    try {
                        JSONObject json = new JSONObject(
                                o.toString());
                        String imgHttpPath = json
                                .getString("link");

                        // picPath now holds the server link, so the submission sends that link,
                        // and a retry after a failed submission would skip the upload.
                        this.picPath = imgHttpPath;

                        Thread.sleep(50);
                        // submittingPass was set by the last pass or not-pass click, so the upload
                        // continues into the matching submission; a not-pass submission uses the
                        // reason saved in reasonStr.
                        if(this.submittingPass){
                            submitPassData();
                        }else{
                            submitNotPassData(reasonStr);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            } else {
                showTip(RequestErrorCode.getInstance().get(
                        rs.getStatus()), rs.getStatus());
            }
        }
    }

    @Override
    public void onXutilsCancelled() {

    }

    @Override
    public void onFailure(HttpException error, String resultStr) {
        // After a failure picPath is still local, so the next tap on pass or not-pass uploads
        // again.
        showTip("上传图片异常，请重选图片");
    }

    /**
     * A null or empty list opens nothing; otherwise every picture name is passed in the "show_pic"
     * extra to ShowPicActivity.
     */
    private void showPic(List<PicNameInfo> currentPicList){

        if(currentPicList==null||currentPicList.size()==0){
            return;
        }
        Intent intent = new Intent();
        ArrayList<String> paths = new ArrayList<String>();
        for(PicNameInfo picInfo:currentPicList){
            paths.add(picInfo.getPicName());
        }
        intent.putStringArrayListExtra("show_pic", paths);
        intent.setClass(this, ShowPicActivity.class);
        UIHelper.startActivity(this, intent);
    }
}
