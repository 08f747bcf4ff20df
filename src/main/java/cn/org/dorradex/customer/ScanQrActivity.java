/*
 * Handles the check-in QR code: each decoded or manually entered code is posted to the server
 * under Command.SCAN_QR_CODE, and the reply comes back to onResponseResult on this same object.
 * The inherited isProcessing flag is set before each request and cleared when its reply is
 * handled, so scans decoded in the meantime are ignored. A status 0 reply is parsed into a
 * BuildingInfo, stored as the application's current address and passed to the next page; any other
 * status shows the mapped error text.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Bundle;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.BuildingInfo;

import java.util.HashMap;
import java.util.Map;

import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;

/**
 * 入户二维码扫描
 */
public class ScanQrActivity extends HmsCaptureActivity implements SimpleHttpUtil.SimpleHttpCallback {

    private int successCount = 0;
    /**
     * Replaced in onCreate by the "nextClazzName" string extra when present; onResponseResult uses
     * it as the class name of the page to open.
     */
    private String nextClazzName = RoomListActivity.class.getName();// 跳转到的页面
    private boolean isBindSuccess = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String clazzName = getIntent().getStringExtra("nextClazzName");
        if (clazzName != null) {
            nextClazzName = clazzName;
        }
    }

    @Override
    public void dealWithResultString(String resultString) {
        // An empty decode only shows an error; any other text is queried only when no request is
        // already in flight.
        if (resultString.equals("")) {
            resultTextView.setTextColor(getResources().getColor(R.color.pv_red));
            resultTextView.setText("!!内容不对");
        } else {
            // 判断是否为入户验证码
            if (isProcessing == false) {
                queryScannedCode(resultString);
            }
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_qr_scan_hms;
    }

    @Override
    public void onCodeEntered(String textStr) {
        // Typed codes go straight to the query without checking isProcessing.
        queryScannedCode(textStr);
    }

    private void queryScannedCode(final String bindString) {
        // Set before posting so dealWithResultString ignores further decodes until
        // onResponseResult clears it.
        isProcessing = true;
        Map<String, String> map = new HashMap<String, String>();
        map.put("value", bindString);

        SimpleHttpUtil.getInstance(userInfo.getLoginToken()).postRequest(RequestUrls.SCAN_QR_CODE, map,
                this, Command.SCAN_QR_CODE, "加载数据...", this);
    }

    @Override
    protected boolean finishBefore() {
        Intent intent = new Intent();
        // Hands isBindSuccess back to the launching activity with RESULT_OK when the page finishes
        // through finishBefore.
        intent.putExtra("isBindSuccess", isBindSuccess);
        setResult(RESULT_OK, intent);
        return super.finishBefore();
    }

    @Override
    public void onResponseResult(int what, String data) {
        // 0xab is the request code passed in queryScannedCode.
        if (what == Command.SCAN_QR_CODE) {
            RequestResult rs = UIHelper.getRs0JsonObject(data);
            if (rs != null) {
                if (rs.getStatus() == 0) {
                    BuildingInfo buildingInfo = UIHelper.getGsonToObject(rs.getResponseData().toString(),
                            BuildingInfo.class);
                    Intent intent = new Intent();
                    intent.setClassName(ScanQrActivity.this, nextClazzName);
                    intent.putExtra("buildingInfo", buildingInfo);
                    // Kept on the application as well as in the intent extra, so later pages can
                    // read the current building from either.
                    AppApplication.currentAddress = buildingInfo;
                    UIHelper.startActivity(ScanQrActivity.this, intent);
                    // Finishing here takes the scanner off the back stack once the next page is
                    // started.
                    ScanQrActivity.this.finish();
                } else {
                    resultTextView.setText(RequestErrorCode.getInstance().get(rs.getStatus()));
                }
            }
            // Cleared for every reply to this command, including one that parses to a null rs, so
            // scanning can resume.
            isProcessing = false;
        }
    }
}
