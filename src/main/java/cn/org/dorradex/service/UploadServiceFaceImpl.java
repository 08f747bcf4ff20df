/*
 * Sends one form record to the server, first posting its linked offline room when one is stored,
 * then uploading the record's pictures one at a time and finally posting the form data. The room
 * post and the form post report back through onResponseResult, while each picture upload reports
 * through the onXutils callbacks. A Handler message starts each pass, and the next picture starts
 * only after the previous one's result. Each finished picture's local path in the check data is
 * swapped for its server link. Progress, tips and failures go to the ProcessShowView, and on most
 * failures the record is saved locally.
 */
package cn.org.dorradex.service;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import cn.org.dorradex.common.AppConstant;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.UserInfo;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.dorradex.github.utils.DataFileUtil;
import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDLog;

/**
 * 上传操作保存信息实现
 */
public class UploadServiceFaceImpl implements SimpleHttpUtil.SimpleHttpStreamCallback, SimpleHttpUtil.SimpleHttpCallback {
    private final static String TAG = "UploadServiceFaceImpl";
    private ProcessShowView showView; //进度显示类
    private TableADataEntity entity; //表A
    private UserInfo userInfo; //用户
    /**
     * Pending pictures. After submitData this is the very list object getPicList returned, so
     * removals here change that list too.
     */
    private ArrayList<String> uploadImagePaths = new ArrayList<>(); //需要上传的图片地址
    /**
     * Path of the picture in flight. upLoadPic removes it from the pending list at the start of
     * the next pass, and its text is what gets replaced in the check data.
     */
    private String currentUploadPicPath = ""; //当前正在上传的图片路径
    /**
     * Counts uploads started since submitData reset it, so the first picture is number 1 in tips.
     */
    private int currentUploadPicIndex = 0; //当前正在上传的图片数量
    /**
     * Room found for the record's offline id, kept so the SUBMIT_ROOM_DATA response can delete it
     * locally.
     */
    private RoomInfoEntity roomInfoEntity = null; //房间临时保存实体

    public UploadServiceFaceImpl(ProcessShowView showView, UserInfo userInfo) {
        this.showView = showView;
        this.userInfo = userInfo;
    }

    /**
     * 提交数据
     *
     * @param entity
     */
    public void submitData(TableADataEntity entity) {
        // The entity is stored before the null check, so later callbacks see whatever was passed
        // last.
        this.entity = entity;
        if (entity == null) {
            return;
        }
        // A positive offline id with a stored room means the room is posted first. Pictures and
        // form are sent only after its response, when onResponseResult calls submitData again.
        if (entity.getOfflineID() != null && entity.getOfflineID() > 0) {
            roomInfoEntity = DbOperator.findRoomOffLineID(entity.getOfflineID());
            if (roomInfoEntity != null) {
                Map<String, String> param = new HashMap<>();
                param.put("buildingID", roomInfoEntity.getBuildingID4Local() + "");
                param.put("type", roomInfoEntity.getHouseholdType() + "");
                param.put("name", roomInfoEntity.getHouseholdName());
                param.put("remark", roomInfoEntity.getRoomRemark());
                param.put("offlineID", roomInfoEntity.getOfflineID() + "");
                SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_ROOM_DATA, param, this, Command.SUBMIT_ROOM_DATA, "正在提交数据...", null);
                return;
            }
        }
        // A null picture list leaves the pending list as it was instead of clearing it.
        ArrayList<String> tempList = entity.getPicList();
        if (tempList != null) {
            uploadImagePaths = tempList;
        }
        currentUploadPicIndex = 0;
        currentUploadPicPath = "";
        // Uploading starts on the handler, not inline. handleMessage ignores the message code, and
        // the 20 ms delay only defers the first pass.
        handler.sendEmptyMessageDelayed(32, 20);
    }

    /**
     * Created without a Looper, so it posts to the looper of the thread that builds this object.
     * Every message, whatever its code, runs one upLoadPic pass.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            upLoadPic();
        }
    };

    /**
     * 上传图片
     */
    private void upLoadPic() {
        // Drops the picture finished in the previous pass. On the first pass the path was just
        // reset, so nothing earlier is removed.
        if (uploadImagePaths.contains(currentUploadPicPath)) {
            uploadImagePaths.remove(currentUploadPicPath);
        }
        if (uploadImagePaths.size() > 0) {
            RequestParams params = new RequestParams();
            // Always takes the head of the list, which is why the finished path has to be removed
            // first.
            currentUploadPicPath = uploadImagePaths.get(0);
            params.addBodyParameter("imageFile", new File(Uri.parse(currentUploadPicPath).getPath()), "image/jpg");
            currentUploadPicIndex++;
            // The random query value makes each upload URL differ. Results arrive through the
            // onXutils callbacks.
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequestStream(RequestUrls.UPLOAD_PIC + "?r=" + Math.random(), params, this);
        } else {
            // With no pictures left, the record is saved locally before posting, so it survives if
            // the form post fails.
            VDLog.d(TAG, "上传所有图片完成");
            showView.showTip("上传所有图片完成", 0);
            DbOperator.saveOrUpdateTableA(entity);
            Map<String, String> param = new HashMap<>();
            // Uses the building id when it is positive, else the offline id. For example,
            // buildingID null and offlineID 7 gives doorID "7".
            param.put("doorID", entity.getBuildingID() != null && entity.getBuildingID() > 0 ? (entity.getBuildingID() + "") : (entity.getOfflineID() + ""));
            param.put("FormID", entity.getTableName());
            param.put("Data", entity.getCheckData());
            showView.showTip("正在提交表格数据...", 0);
            SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SUBMIT_TABLE1_DATA, param, this, Command.SUBMIT_TABLE1_DATA, "正在提交表格数据...", null);
        }
    }

    /**
     * 开始上传图片
     */
    public void onXutilsStart() {
        VDLog.d(TAG, "开始上传图片" + currentUploadPicIndex);
        showView.showTip("开始上传图片" + currentUploadPicIndex, 0);
    }

    /**
     * 上传加载
     */
    public void onXutilsLoading(long total, long current, boolean isUploading) {
        VDLog.d(TAG, "上传状态" + isUploading + " 上传图片进度" + current + "/" + total);
        showView.showTip(String.format("上传第%1$d张图片，上传进度%2$d/%3$d", currentUploadPicIndex, current, total), 0);
    }

    /**
     * 上传结果返回
     */
    public void onXutilsResponseResult(String resultStr) {
        VDLog.d(TAG, "上传图片结果" + resultStr);
        // A null result means the response could not be read. That branch saves the record and
        // stops the chain.
        RequestResult rs = UIHelper.getRs(resultStr);
        if (rs != null) {
            if (rs.getStatus() == 0) {
                showView.showTip("上传图片成功" + currentUploadPicIndex, 0);
                Object o = rs.getResponseData();
                if (o != null) {
                    try {
                        JSONObject jsonObject = new JSONObject(o.toString());
                        String imgHttpPath = jsonObject.getString("link");
                        // Every occurrence of the local path in the check data becomes the server
                        // link, so the form posted at the end refers to uploaded images.
                        entity.setCheckData(entity.getCheckData().replaceAll(currentUploadPicPath, imgHttpPath));
                        if (showView != null) {
                            showView.showTip("上传更改了需要更新当前的", AppConstant.Other.UPLOAD_SUCCESS_SYNC);
                        }
                        // The local file is deleted only after the link is in the data. The next
                        // pass is scheduled only here, so a reply without a readable link stops
                        // the chain.
                        DataFileUtil.deleteFile(currentUploadPicPath);
                        handler.sendEmptyMessageDelayed(32, 130);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        showView.showTip("1）上传图片返回地址异常" + currentUploadPicIndex, 500);
                    }
                }
            } else if (rs.getStatus() == -100) {
                this.showView.showTip(RequestErrorCode.getInstance().get(rs.getStatus()), rs.getStatus());
            } else {
                DbOperator.saveOrUpdateTableA(entity);
                this.showView.showTip(RequestErrorCode.getInstance().get(rs.getStatus()), rs.getStatus());
            }
        } else {
            DbOperator.saveOrUpdateTableA(entity);
            showView.showTip("2）上传图片返回地址异常" + currentUploadPicIndex, 500);
        }
    }

    /**
     * 取消上传操作
     */
    public void onXutilsCancelled() {
        VDLog.d(TAG, "上传图片取消");
        DbOperator.saveOrUpdateTableA(entity);
        showView.showTip("上传图片取消", 0);
    }

    /**
     * 提交接口失败结果
     */
    public void onFailure(HttpException error, String resultStr) {
        // Saves the record so it can be sent again, and reports the failure with the record's
        // address and title.
        DbOperator.saveOrUpdateTableA(entity);
        showView.failure(entity.getAddress() + " " + entity.getTableTitle() + " "
                + "图片选择异常，数据提交失败", error);
    }

    /**
     * 接口返回结果处理
     * @param requestCode
     * @param resultStr
     */
    public void onResponseResult(int requestCode, String resultStr) {
        // Status 0 and codes 3000 or 3001 all remove the local record, while other codes keep it
        // saved. A null result does nothing.
        if (requestCode == Command.SUBMIT_TABLE1_DATA) {
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) { //提交成功
                if (rs.getStatus() == 0) {
                    //提交数据成功
                    VDLog.i(TAG, "数据提交成功");
                    showView.success("数据提交成功");
                    DbOperator.deleteTableAData(entity);
                } else if (rs.getStatus() == 3000 || rs.getStatus() == 3001) { //数据在网站已经存在
                    showView.showTip(RequestErrorCode.getInstance().get(rs.getStatus()), rs.getStatus());
                    DbOperator.deleteTableAData(entity);
                } else {
                    DbOperator.saveOrUpdateTableA(entity);
                    this.showView.showTip(RequestErrorCode.getInstance().get(rs.getStatus()), rs.getStatus());
                }
            }
        }
        if (requestCode == Command.SUBMIT_ROOM_DATA) {
            RequestResult rs = UIHelper.getRs(resultStr);
            if (rs != null) { //提交成功
                if (rs.getStatus() == 0) {
                    // Once the room is on the server, its local copy is removed and roomInfoEntity
                    // is cleared before submitData runs again to send pictures and form.
                    // Thread.sleep pauses the calling thread for 100 ms in between.
                    DbOperator.deleteRoom(roomInfoEntity);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    roomInfoEntity = null;
                    submitData(entity);
                } else {
                    this.showView.showTip(RequestErrorCode.getInstance().get(rs.getStatus()), rs.getStatus());
                }
            }
        }
    }
}
