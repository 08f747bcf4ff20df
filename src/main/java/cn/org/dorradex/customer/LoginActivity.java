/*
 * Login screen that fills in the last saved account and password, checks that both are non-empty,
 * and posts them to the login endpoint along with the app version and a device UUID. On a status 0
 * response, saveData stores the credentials, parses and stores the UserInfo, initialises the
 * database, and then opens SelectModelActivity and finishes. Any other status is shown as an
 * alert; an unparseable response does nothing.
 */
package cn.org.dorradex.customer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.Command;
import cn.org.dorradex.common.DeviceUuidFactory;
import cn.org.dorradex.common.RequestResult;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.UserInfo;

import com.blankj.utilcode.util.AppUtils;
import com.google.android.material.textfield.TextInputLayout;

import java.util.HashMap;
import java.util.Map;

import org.dorradex.github.utils.RequestErrorCode;
import org.dorradex.github.utils.SimpleHttpUtil;
import org.dorradex.github.utils.VDNotic;

public class LoginActivity extends BaseActivity implements SimpleHttpUtil.SimpleHttpCallback {
    private EditText userNameET;
    private TextInputLayout userNameTIL;
    private EditText passwordET;
    private TextInputLayout passwordTIL;
    private Button loginBtn;
    private String mobile;
    private String password;
    private SharedPreferences sp;
    private DeviceUuidFactory uuidFactory;
    private TextView versionTV;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.md_login_activity);
        userNameET = (EditText) findViewById(R.id.md_username_et);
        passwordET = (EditText) findViewById(R.id.md_password_et);
        userNameTIL = (TextInputLayout) findViewById(R.id.md_username_til);
        passwordTIL = (TextInputLayout) findViewById(R.id.md_password_til);
        loginBtn = (Button) findViewById(R.id.md_login_btn);
        loginBtn.setOnClickListener(v -> {
            login();
        });
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setTitle("登录");
        }
        initViewData();
        // Created before any tap can reach login(), which reads the device UUID from it.
        uuidFactory = new DeviceUuidFactory(this);
        versionTV = (TextView) findViewById(R.id.pv_cj_version);
        versionTV.setText(AppUtils.getAppVersionName());
    }

    private void initViewData() {
        // The same preferences file is written back in saveData, which relies on sp having been
        // set here.
        sp = this.getSharedPreferences("userInfo", Context.MODE_PRIVATE);
        userNameET.setText(sp.getString("USER_NAME", ""));
        passwordET.setText(sp.getString("PASSWORD", ""));
    }

    private void login() {
        mobile = userNameET.getText().toString();
        password = passwordET.getText().toString();
        // Only an empty string is rejected; an entry of spaces still passes.
        if (mobile.equals("")) {
            userNameTIL.setError("账号不能空");
            return;
        } else {
            // Clears any earlier error once the field is filled.
            userNameTIL.setError("");
        }
        if (password.equals("")) {
            passwordTIL.setError(getString(R.string.src_pwd_null));
            return;
        } else {
            passwordTIL.setError("");
        }
        // When isNetworkConnected returns false, nothing is sent and no message is shown here.
        if (isNetworkConnected()) {
            Map<String, String> map = new HashMap<>();
            map.put("Account", mobile);
            map.put("Password", password);
            map.put("versionCode", AppApplication.getAppVersionCode(this) + "");
            map.put("formVrsion", appContext.versionName());
            map.put("UUID", uuidFactory.getDeviceUuid().toString());
            // No token is passed because no user is logged in yet; the result comes back through
            // onResponseResult.
            SimpleHttpUtil.getInstance(null).postRequest(RequestUrls.LOGIN, map, this, Command.LOGIN, "登录...", this);
        }
    }

    public void saveData(String result) {
        // The credentials are saved before the response body is parsed, so they are kept even when
        // parsing yields null.
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("USER_NAME", mobile);
        editor.putString("PASSWORD", password);
        editor.commit();
        UserInfo userInfo = UIHelper.getGsonToObject(result, UserInfo.class);
        // If parsing fails, the user info already in appContext stays unchanged and the database
        // is not initialised.
        if (userInfo != null) {
            userInfo.setCellPhone(mobile);
            appContext.setUserInfo(userInfo);
            //初始化db数据库（当登录成功时）
            appContext.initDb();
        }
        UserInfo user = appContext.getUserInfo();
        // Navigation depends on whatever appContext holds, not only on the user just parsed.
        if (user != null) {
            UIHelper.startActivity(this, SelectModelActivity.class);
            AppApplication.mainPageReached = true;
            this.finish();
        }
    }

    @Override
    public void onResponseResult(int command, String resultStr) {
        RequestResult rs = UIHelper.getRs0JsonObject(resultStr);
        if (rs != null) {
            if (rs.getStatus() == 0) {
                // The response data is turned back into a string and parsed as a UserInfo in
                // saveData.
                saveData(rs.getResponseData().toString());
            } else {
                VDNotic.alert(this, RequestErrorCode.getInstance().get(rs.getStatus()));
            }
        }
    }

    private void tip() {
        // Offers a VIEW intent for the download address; the negative button only closes the
        // dialog.
        new AlertDialog.Builder(this).setTitle("登录提示").setMessage("版本过期,请下载新版本")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        intent.setData(Uri.parse(RequestUrls.APP_DOWNLOAD));
                        UIHelper.startActivity(LoginActivity.this, intent);
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }
}
