/*
 * Shows the welcome layout, then routes through a main-thread handler: the INIT message runs init,
 * which reads the "is_first_guide" preference and posts GO_HOME or GO_GUIDE. Each of those targets
 * starts WelcomeActivity and finishes this screen so Back does not return to it.
 */
package cn.org.dorradex.customer;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import cn.org.dorradex.common.UIHelper;

import org.dorradex.github.utils.PreferencesUtils;

public class SplashActivity extends BaseActivity {

    private boolean isFirstRun = false;

    private final int GO_HOME = 1000;
    private final int GO_GUIDE = 1001;
    private final int INIT = 1002;

    /**
     * Dispatches on msg.what, so the three constants must stay distinct; any other value is passed
     * to the default handler.
     */
    private Handler switchHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case GO_HOME:
                    goHome();
                    break;
                case GO_GUIDE:
                    goGuide();
                    break;
                case INIT:
                    //加载初始化数据
                    init();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        switchHandler.sendEmptyMessage(INIT);
    }

    private void init() {
        // The preference defaults to true, so a missing key counts as a first run; nothing in this
        // class writes the key.
        this.isFirstRun = PreferencesUtils.getBoolean(this, "is_first_guide", true);
        if (!isFirstRun) {//不是第一次启动则直接进入主页
            switchHandler.sendEmptyMessage(GO_HOME);
        } else {//是第一次启动则启动引导页
            switchHandler.sendEmptyMessage(GO_GUIDE);
        }

    };

    private void goHome() {
        UIHelper.startActivity(this, WelcomeActivity.class);
        finish();
    }

    private void goGuide() {
    	UIHelper.startActivity(this, WelcomeActivity.class);
        finish();
    }

}
