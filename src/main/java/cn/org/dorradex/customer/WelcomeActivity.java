/*
 * Startup screen that decides between the login page and the main page. When no permission request
 * is pending, init either goes straight to the main page, if it was already reached in this
 * process, or waits briefly and calls checkLoginVip. checkLoginVip posts the stored tokens to the
 * refresh endpoint, and onResponseResult saves the returned user or falls back to login. After a
 * permission request, onRequestPermissionsResult resumes the same path or exits.
 */
package cn.org.dorradex.customer;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.DeviceUuidFactory;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.UserInfo;

import com.dravevel.mvvm.utils.RxTimerUtil;
import com.blankj.utilcode.util.AppUtils;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.dorradex.github.utils.SimpleHttpUtil;

public class WelcomeActivity extends CheckPermissionsActivity implements SimpleHttpUtil.SimpleHttpCallback {
    /**
     * Request parameters for the token refresh, rebuilt on each checkLoginVip call.
     */
    private Map<String, String> map;
    private SharedPreferences sp;
    private String cellPhone;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);

        init();
    }

    @SuppressLint("NewApi")
    private void init() {
        // Devices below Android M, or cases where checkPer() returns false, continue here;
        // otherwise onRequestPermissionsResult carries on after the user answers.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !checkPer()) {
            // mainPageReached is set by toMainPage, so once the main page has been reached in this
            // process, the token refresh is skipped.
            if (AppApplication.mainPageReached) {
                toMainPage();
            } else {
                new RxTimerUtil().timer(300, number -> {
                    checkLoginVip();
                });
            }
        }
    }


    /**
     * 跳到登录页面
     */
    private void toLoginActivity() {

        Intent intent = new Intent(WelcomeActivity.this, LoginActivity.class);
        UIHelper.startActivity(this,intent);
        finish();
    }

    /**
     * 检查用户是否登录过
     */
    private void checkLoginVip() {
        UserInfo u = appContext.getUserInfo();
        // A missing user or an empty refresh token forces login without any network call.
        if (u == null || TextUtils.isEmpty(u.getRefreshToken())) {//数据也为空强制跳转到登录页面
            toLoginActivity();
        } else {
            map = new HashMap<>();
            map.put("access_token", u.getLoginToken());
            map.put("refresh_token", u.getRefreshToken());
            map.put("versionCode", AppUtils.getAppVersionCode() + "");
            map.put("formVrsion", AppUtils.getAppVersionName());
            // The device UUID is sent along with both tokens and the app version code and name.
            map.put("UUID", new DeviceUuidFactory(this).getDeviceUuid().toString());
            if (isNetworkConnected()) {
                SimpleHttpUtil.getInstance(null).postRequest(RequestUrls.REFRESH_LOGIN, map, this, Command.REFRESH_LOGIN);
            } else {
                // Without a network connection, the refresh is skipped and login opens after one
                // second.
                new RxTimerUtil().timer(1000, number -> {
                    toLoginActivity();
                });
            }
        }
    }

    @Override
    public void onResponseResult(int command, String Str) {
        RequestResult rs = UIHelper.getRs0JsonObject(Str);
        // Status 0 saves the returned user and opens the main page, and any other status, or a
        // reply that fails to parse, goes to login.
        if (rs != null) {
            if (rs.getStatus() == 0) {
                saveData(rs.getResponseData().toString());
                toMainPage();
            } else {
                toLoginActivity();
                return;
            }
        } else {
            toLoginActivity();
        }
    }

    /**
     * 保存到本地数据库,并设置全局
     *
     * @param result String
     */
    public void saveData(String result) {
        // The reply is parsed into UserInfo, then set as the global user before the local database
        // is initialised.
        UserInfo userInfo = new Gson().fromJson(result, UserInfo.class);
        if (userInfo != null) {
            appContext.setUserInfo(userInfo);
            appContext.initDb();
        }

    }

    /**
     * 跳转到主页
     */
    private void toMainPage() {

        Intent intent = new Intent(WelcomeActivity.this, SelectModelActivity.class);
        // The flag is set before leaving, so later passes through init or the permission result
        // skip the token refresh.
        AppApplication.mainPageReached=true;
        startActivity(intent);
        finish();
    }

    // 禁止按下返回键
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // When isNeedCheck is true, startup continues as in init but after a one-second delay;
        // otherwise the activity exits.
        if (isNeedCheck) {
            if (AppApplication.mainPageReached) {
                toMainPage();
            } else {
                new RxTimerUtil().timer(1000, number -> {
                    checkLoginVip();
                });
            }
        } else {
            exitActivity();
        }
    }
}
