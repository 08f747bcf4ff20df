/*
 * Application object that holds the signed-in user, process-wide handles and small helpers shared
 * by the screens. onCreate stores the instance, installs the crash handler, loads the saved login
 * into userInfo and turns token-invalid events into a TOKEN_INVALID broadcast. Login data goes
 * from setUserInfo to the Config store through setConfigUserInfo, and comes back through
 * initLoginInfo and getLoginInfo; loginOut removes those keys and then blanks the in-memory user
 * through onTerminate. initDb needs userInfo to hold the cell phone first, because that value
 * names the database file.
 */
package cn.org.dorradex.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.text.TextUtils;

import cn.org.dorradex.customer.R;
import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.entity.SearchDescEntity;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.model.UserInfo;

import com.dravevel.mvvm.GlobalLiveDataManager;
import com.dravevel.mvvm.base.BaseApplication;
import com.blankj.utilcode.util.SPStaticUtils;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.cache.MD5FileNameGenerator;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.dorradex.github.utils.Config;
import org.dorradex.github.utils.CrashHandler;
import org.dorradex.github.utils.DateUtil2;
import org.dorradex.github.utils.VDLog;

public class AppApplication extends BaseApplication {

    public static final int PAGE_SIZE = 10;

    /**
     * Five fixed worker threads shared by the whole process; tasks beyond five wait in the pool's
     * queue.
     */
    public static ExecutorService pool = Executors.newFixedThreadPool(5);
    public static Typeface tf;
    // Set once the main page has been opened in this process; the start screen then skips
    // refreshing the login.
    public static volatile boolean mainPageReached = false;
    /**
     * initDb closes the old handle before replacing it, so a copy kept elsewhere can end up
     * closed; volatile makes the new handle visible to other threads.
     */
    public static volatile DbUtils db;
    /**
     * Read by getWaterMarkText; while null the watermark holds only the date.
     */
    public static volatile BuildingInfo currentAddress = null; //当前楼栋位置

    /**
     * Set in onCreate; getApplication returns null before that.
     */
    private static AppApplication application;
    private static BitmapUtils bitmapUtils;

    /**
     * Only a cache: isLogin recomputes it on each call, so read it through isLogin.
     */
    private boolean login = false;

    /**
     * setUserInfo updates this same object in place, so objects returned by getUserInfo see the
     * new values; initLoginInfo and onTerminate replace it with a new object.
     */
    private UserInfo userInfo = new UserInfo();

    public static List<Activity> listActivity = new ArrayList<Activity>();

    public static Application getApplication() {
        return application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must run before anything calls getApplication, which getBitmapUtils also uses.
        application = this;
        // 程序crash报告
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler.getInstance());
        // getLoginInfo never returns null, so at startup login becomes true only when a non-empty
        // token was saved.
        initLoginInfo();
        // A JSON (Retrofit) call that answers a token error posts this event; it takes the form posts' path.
        GlobalLiveDataManager.Companion.getInstance().getTokenLiveData()
                .observeForever(invalid -> sendBroadcast(new Intent("TOKEN_INVALID")));
    }

    /**
     * A null user or an empty token gives false, for example after onTerminate swaps in a blank
     * UserInfo.
     */
    public boolean isLogin() {
        // 判断登录账号是否为空
        if (userInfo != null && !TextUtils.isEmpty(userInfo.getLoginToken())) {
            login = true;
        } else {
            login = false;
        }
        return login;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void initLoginInfo() {
        userInfo = getLoginInfo();
        if (userInfo != null) {
            if (!TextUtils.isEmpty(userInfo.getLoginToken())) {
                login = true;
            }
        } else {
            login = false;
        }
    }

    /**
     * Copies these five fields from entity and then saves them; entity must not be null, and other
     * UserInfo fields keep their old values.
     */
    public void setUserInfo(UserInfo entity) {
        this.userInfo.setNikeName(entity.getNikeName());
        this.userInfo.setCellPhone(entity.getCellPhone());
        this.userInfo.setLoginToken(entity.getLoginToken());
        this.userInfo.setUnitName(entity.getUnitName());
        this.userInfo.setRefreshToken(entity.getRefreshToken());
        setConfigUserInfo();
    }

    /**
     * 保存登录信息
     */
    private void setConfigUserInfo() {
        setProperty("user.nikeName", userInfo.getNikeName());
        setProperty("user.cellPhone", userInfo.getCellPhone());
        setProperty("user.token", userInfo.getLoginToken());
        setProperty("user.unitName", userInfo.getUnitName());
        setProperty("user.refreshToken", userInfo.getRefreshToken());
        SPStaticUtils.put("token", userInfo.getLoginToken());
    }


    /**
     * 获取登录信息
     *
     */
    private UserInfo getLoginInfo() {
        UserInfo user = new UserInfo();
        user.setNikeName(getProperty("user.nikeName"));
        user.setCellPhone(getProperty("user.cellPhone"));
        user.setLoginToken(getProperty("user.token"));
        user.setUnitName(getProperty("user.unitName"));
        user.setRefreshToken(getProperty("user.refreshToken"));
        return user;
    }

    private String getProperty(String key) {
        return Config.getAppConfig(this).get(key);
    }

    private void setProperty(String key, String value) {
        // A null field is saved as "" instead of being skipped, and isLogin reads an empty token
        // as logged out.
        if (value == null) {
            value = "";
        }
        Config.getAppConfig(this).set(key, value);
    }

    /**
     * Finishes every registered activity, then replaces userInfo with an empty one so isLogin
     * returns false.
     */
    public void onTerminate() {
        for (Activity item : listActivity) {
            item.finish();
        }
        userInfo = new UserInfo();
        super.onTerminate();
    }

    /**
     * 登出
     */
    public void loginOut() {
        // Removes the five keys that setConfigUserInfo writes, then calls onTerminate to close the
        // screens and blank the user.
        Config.getAppConfig(this).remove("user.nikeName", "user.cellPhone", "user.unitName", "user.token",
                "user.refreshToken");
        onTerminate();
    }


    /**
     * Returns "0.0.1" only when the lookup throws NameNotFoundException.
     */
    public String versionName() {
        String versionName = "0.0.1";
        PackageManager manager;
        PackageInfo info = null;
        manager = this.getPackageManager();
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    /**
     * Created on the first call and reused after that; memory caching is off, so images are served
     * from the disk cache, which uses MD5-based file names and two loader threads.
     */
    public BitmapUtils getBitmapUtils() {
        if (bitmapUtils == null) {
            bitmapUtils = new BitmapUtils(getApplication());
            BitmapDisplayConfig config = new BitmapDisplayConfig();
            bitmapUtils.configDefaultDisplayConfig(config);
            bitmapUtils.configDiskCacheEnabled(true);
            bitmapUtils.configMemoryCacheEnabled(false);
            bitmapUtils.configDiskCacheFileNameGenerator(new MD5FileNameGenerator());
            bitmapUtils.configThreadPoolSize(2);
            bitmapUtils.configDefaultLoadingImage(getResources().getDrawable(R.drawable.loading1));
            bitmapUtils.configDefaultLoadFailedImage(getResources().getDrawable(R.drawable.pv_error_load));
            // 86400000 ms is 24 × 60 × 60 × 1000, so cached files expire after one day.
            bitmapUtils.configDefaultCacheExpiry(86400000);
        }
        return bitmapUtils;
    }

    /**
     * The database file is named from the current cell phone, so a different user opens a
     * different file; version 7 runs the listener for older files.
     */
    public void initDb() {
        if (db != null) {
            db.close();
        }
        db = DbUtils.create(this, DBConstant.DBName(userInfo.getCellPhone()), 7, new DbUtils.DbUpgradeListener() {
            @Override
            public void onUpgrade(DbUtils db, int oldVersion, int newVersion) {
                // Any exception in this step is printed and swallowed, so the database still
                // opens, for example when roomRemark already exists.
                try {
                    db.dropTable(SearchDescEntity.class);
                    db.execNonQuery("alter table room_info_local add roomRemark TEXT");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        db.configAllowTransaction(true);
        db.configDebug(false);
    }

    /**
     * [获取应用程序版本名称信息]
     *
     * @return 当前应用的版本名称
     */
    public static String getAppVersionName(Context context) {
        // Returns the installed name, or "" when that name is empty; "1.0" is returned only when
        // the lookup throws.
        String versionName = "1.0";
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionName = packageInfo.versionName;

            if (!TextUtils.isEmpty(versionName)) {
                return versionName;
            }
            return "";
        } catch (Exception e) {
            VDLog.e("VersionInfo", "Exception", e);
        }
        return versionName;
    }

    /**
     * [获取应用程序版本号]
     *
     * @return 当前应用的版本号
     */
    public static int getAppVersionCode(Context context) {
        int versionCode = 1;
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            versionCode = packageInfo.versionCode;
        } catch (Exception e) {
            VDLog.e("VersionInfo", "Exception", e);
        }
        return versionCode;
    }

    /**
     * 获取当前图片水印信息
     */
    public String  getWaterMarkText(String src){
        // For example, village "East" and building "3" give the date followed by " East 3".
        String watermarkText = DateUtil2.getDate16();
        if(currentAddress != null){
            watermarkText += " " + currentAddress.getVillageName() + " " + currentAddress.getBuildingName();
        }
        return watermarkText;
    }

}
