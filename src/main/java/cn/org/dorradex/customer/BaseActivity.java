/*
 * Common base for the app's activities. Each instance is added to AppApplication.listActivity on
 * create and removed on destroy, and the application object is cached as appContext. The back key
 * goes through exitActivity, which asks finishBefore before finishing with a slide-out animation.
 */
package cn.org.dorradex.customer;

import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import cn.org.dorradex.app.AppApplication;

import com.blankj.utilcode.util.LogUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import org.dorradex.github.utils.VDNotic;

/**
 * 基础Activity，用于定义共通操作
 */

public class BaseActivity extends AppCompatActivity {
    /**
     * 调试用标签名字
     */
    protected String TAG = this.getClass().getSimpleName();

    /**
     * Set in onCreate, so subclasses can use it only after super.onCreate.
     */
    protected AppApplication appContext;

    /**
     * Counts connected or connecting as available and alerts when neither holds.
     */
    public boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo ni = cm.getActiveNetworkInfo();
        boolean conn = ni != null && ni.isConnectedOrConnecting();
        if (!conn) {
            VDNotic.alert(BaseActivity.this, "当前网络不可用");
        }
        return conn;
    }

    /**
     * True only when a fixed URL answers HTTP 200, with a 2-second connect timeout; any exception
     * leaves it false.
     */
    private static boolean checkURL() {
        URL url = null;
        HttpURLConnection conn = null;
        String strURL = "http://www.qq.com/";
        boolean value = false;
        try {
            url = new URL(strURL);
            conn = null;
            conn = (HttpURLConnection) url.openConnection();
            conn.setConnectTimeout(2000);
            int code = conn.getResponseCode();
            if (code == HttpURLConnection.HTTP_OK) {
                value = true;
            } else {
                value = false;
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        appContext = (AppApplication) getApplication();
        LogUtils.i(TAG, "页面激活:" + this.getClass().getSimpleName());

        AppApplication.listActivity.add(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AppApplication.listActivity.remove(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * 返回页面是否在退出之前有其他控制
     */
    protected boolean finishBefore() {
        return true;
    }

    /**
     * 退出页面
     */
    public void exitActivity() {
        if (finishBefore()) {
            finish();
            overridePendingTransition(0, R.anim.slide_out_right);// 子页面退出，主页面弹回的效果
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key always goes through exitActivity, so a finishBefore override applies to it
        // too.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            /* 点击返回键执行的代码 */
            exitActivity();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
