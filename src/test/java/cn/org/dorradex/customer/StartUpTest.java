/*
 * Walks the app's start-up and account screens under Robolectric: splash, welcome with its runtime
 * permission request, login, the home screen, password change and sign-out. Tests mostly start
 * from logIn and follow screens through shadowOf, reading started intents, dialogs and toasts.
 * They also call the server's HTTP API directly with java.net.http to change state behind the
 * app's back, such as binding devices or signing out. To imitate a fresh process, a test clears
 * AppApplication.mainPageReached and calls initLoginInfo before launching the splash again.
 */
package cn.org.dorradex.customer;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.file.Files;

import org.dorradex.github.utils.Config;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.db.DbOperator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class StartUpTest extends AppTestCase {

    /**
     * The greeting expected in pv_account_tip, built from ACCOUNT so it follows the shared test
     * account.
     */
    private static final String HOME_TIP = "欢迎您，张检测 " + ACCOUNT;

    @Test
    public void firstStartShowsLogin() {
        SplashActivity splash = start(SplashActivity.class, new Intent());
        WelcomeActivity welcome = next(splash, WelcomeActivity.class);
        LoginActivity login = next(welcome, LoginActivity.class);
        assertEquals("", text(login, R.id.md_username_et));
    }

    @Test
    public void welcomeAsksForMissingPermissionsAndExitsWhenDenied() {
        // Only CAMERA is denied, so the welcome screen must ask for exactly that one permission,
        // as asserted below.
        shadowOf(app()).denyPermissions(Manifest.permission.CAMERA);
        WelcomeActivity welcome = start(WelcomeActivity.class, new Intent());
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, asked);
        // Robolectric shows no system dialog, so the denial is delivered by calling the result
        // callback directly; the screen should then toast and finish.
        welcome.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_DENIED});
        waitForToast("缺少相机或存储权限，无法使用");
        assertTrue(welcome.isFinishing());

        welcome = start(WelcomeActivity.class, new Intent());
        shadowOf(welcome).clearNextStartedActivities(); // the system's permission dialogs
        // With the same permission granted, the second welcome screen goes on to login.
        welcome.onRequestPermissionsResult(0, asked, new int[]{PackageManager.PERMISSION_GRANTED});
        next(welcome, LoginActivity.class);
    }

    @Test
    public void storedRefreshTokenIsRefreshedAtStartElseLogin() {
        next(logIn(), TableBDevicesListActivity.class); // each home opens it once for the incomplete device set
        // the app starts again: the user is read back from storage and the token is refreshed
        AppApplication.mainPageReached = false;
        app().initLoginInfo();
        // The chain is splash, then welcome, then home. Reaching home rather than login shows that
        // the stored refresh token worked.
        SelectModelActivity home = next(next(start(SplashActivity.class, new Intent()), WelcomeActivity.class),
                SelectModelActivity.class);
        assertEquals(HOME_TIP, text(home, R.id.pv_account_tip));
        next(home, TableBDevicesListActivity.class);

        AppApplication.mainPageReached = false;
        // With an unusable refresh token, the same splash and welcome path ends at login instead
        // of home.
        Config.getAppConfig(app()).set("user.refreshToken", "expired");
        app().initLoginInfo();
        next(next(start(SplashActivity.class, new Intent()), WelcomeActivity.class), LoginActivity.class);
    }

    @Test
    public void loginChecksItsFieldsAndShowsTheServersAnswer() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        // Both fields are empty here, yet only the account error is checked: the fields are
        // validated one at a time, account first.
        click(login, R.id.md_login_btn);
        assertEquals("账号不能空", error(login, R.id.md_username_til));
        type(login, R.id.md_username_et, ACCOUNT);
        click(login, R.id.md_login_btn);
        assertEquals(login.getString(R.string.src_pwd_null), error(login, R.id.md_password_til));
        // A wrong password passes the local checks, and the server's refusal is shown as a toast
        // while the screen stays open.
        type(login, R.id.md_password_et, "654321");
        click(login, R.id.md_login_btn);
        waitForToast("账号或密码错误");
        assertFalse(login.isFinishing());
    }

    @Test
    public void homeSyncsBaseDataAndSendsAnIncompleteDeviceSetToTheDeviceScreen() {
        SelectModelActivity home = logIn();
        assertEquals(HOME_TIP, text(home, R.id.pv_account_tip));
        // Logging in creates a database per account, named "cj" plus the account.
        assertTrue(home.getDatabasePath("cj" + ACCOUNT + ".db").exists());
        next(home, TableBDevicesListActivity.class);
        // The counts, 2 streets, 9 building types and 2 hygrometers, are the base data the server
        // holds for this account.
        waitUntil("areas stored", () -> DbOperator.getAddressEntityStreet().size() == 2);
        assertEquals(9, DbOperator.getBuildingTypeData().size());
        assertEquals(2, DbOperator.getDevices("温湿度计").size());
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        waitUntil("banner", () -> banner.getAdapter() != null);
        assertEquals(2, banner.getRealCount());
    }

    @Test
    public void completeDeviceSetIsSavedAndANewerVersionIsOffered() throws Exception {
        // The installed versionCode is lowered to 22 so that the version the server reports counts
        // as newer and the prompt appears.
        PackageInfo installed = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        installed.versionCode = 22;
        SelectModelActivity home = logIn();
        // Seven form and device pairs, three for B1, two for B2 and two for B6, are bound as
        // another client of the same user. This completes the set, so home saves the device config
        // instead of opening the device screen.
        for (String[] d : new String[][]{{"B1", "RX-2301"}, {"B1", "QB-1101"}, {"B1", "WS-0301"}, {"B2", "DZ-0801"},
                {"B2", "WS-0301"}, {"B6", "KG-0501"}, {"B6", "WS-0302"}}) {
            post("api/Basic/UserDeviceAdd", "formID=" + d[0] + "&deviceID=" + d[1]);
        }
        File config = new File(home.getFilesDir(), "device_config_" + ACCOUNT + ".json");
        waitUntil("version prompt", () -> "版本提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("发现新版本1.2.2.1207", shadowOf(prompt).getMessage().toString());
        assertNull(shadowOf(home).peekNextStartedActivity()); // no device screen
        prompt.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The prompt's positive button starts a view of RequestUrls.APP_DOWNLOAD.
        assertEquals(RequestUrls.APP_DOWNLOAD, shadowOf(home).getNextStartedActivity().getDataString());
        // The saved config must include the last device posted, WS-0302, so the file holds the
        // whole set.
        assertTrue(Files.readString(config.toPath()).contains("WS-0302"));
    }

    @Test
    public void homeButtonsOpenTheirScreens() {
        SelectModelActivity home = logIn();
        next(home, TableBDevicesListActivity.class);
        // buttons and screens are paired by index.
        int[] buttons = {R.id.pv_first_check_btn_div, R.id.pv_more_check_btn_div, R.id.pv_device_btn_div,
                R.id.pv_local_btn_div, R.id.pv_reset_btn_div};
        Class<?>[] screens = {BuildingListActivity.class, BuildingListActivity.class, TableBDevicesListActivity.class,
                LocalDataMainActivity.class, ResetPasswordActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            click(home, buttons[i]);
            Intent started = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // Only the first two buttons open BuildingListActivity, so they are told apart by
            // "from" (0 and 1) and by the screen named in nextClazzName.
            if (i < 2) {
                assertEquals(i, started.getIntExtra("from", -1));
                assertEquals((i == 0 ? RoomListActivity.class : MoreCheckBuildingActivity.class).getName(),
                        started.getStringExtra("nextClazzName"));
            }
        }
    }

    @Test
    public void logOutSignsOutAndStartsAgainAtLogin() throws Exception {
        SelectModelActivity home = logIn();
        next(home, TableBDevicesListActivity.class);
        String token = app().getUserInfo().getLoginToken();
        click(home, R.id.pv_logout_btn_div);
        // Sign-out first asks for confirmation in a snackbar; its action view exists only once the
        // snackbar is shown.
        waitUntil("confirmation", () -> home.findViewById(R.id.snackbar_action) != null);
        click(home, R.id.snackbar_action);
        Intent relaunch = waitForStart();
        assertEquals(SplashActivity.class.getName(), relaunch.getComponent().getClassName());
        assertTrue(home.isFinishing());
        // Signing out clears the stored token.
        assertNull(Config.getAppConfig(app()).get("user.token"));
        // The token held before signing out is sent to the server again, and its answer must carry
        // code 1000.
        assertTrue(post(token, "api/Account/version", "").contains("\"code\":1000"));
        AppApplication.mainPageReached = false; // the new process
        next(next(start(SplashActivity.class, relaunch), WelcomeActivity.class), LoginActivity.class);
    }

    @Test
    public void rejectedTokenSendsTheUserBackToLogin() throws Exception {
        SelectModelActivity home = logIn();
        // Signing out with the app's own token from outside the app leaves home's next server call
        // refused. The test then expects login and a cleared stored token.
        post("api/Account/Signout", "");
        next(home, LoginActivity.class);
        assertNull(Config.getAppConfig(app()).get("user.token"));
    }

    @Test
    public void changePasswordChecksItsFieldsAndSendsTheUserToLogIn() {
        SelectModelActivity home = logIn();
        next(home, TableBDevicesListActivity.class);
        click(home, R.id.pv_reset_btn_div);
        ResetPasswordActivity reset = next(home, ResetPasswordActivity.class);
        // Each case lists the old, new and confirm passwords and the toast expected. The local
        // checks run in this order: old password empty, old under 6, new empty, new under 6,
        // mismatch. Then comes the server's wrong-old-password answer, and last the success that
        // changes the password to "abcdef".
        String[][] cases = {{"", "", "", "旧密码不能空！"}, {"12345", "", "", "旧密码至少 6 位！"},
                {PASSWORD, "", "", "新密码不能空！"}, {PASSWORD, "abcde", "", "新密码至少 6 位！"},
                {PASSWORD, "abcdef", "abcdeg", "新密码和和确认密码不一致！"}, {"654321", "abcdef", "abcdef", "旧密码不正确"},
                {PASSWORD, "abcdef", "abcdef", "修改成功，重新登录"}};
        for (String[] c : cases) {
            // All three fields are retyped for every case, so values left from the previous case
            // never matter.
            type(reset, R.id.pv_reset_old_pwd_et, c[0]);
            type(reset, R.id.pv_reset_new_pwd_et, c[1]);
            type(reset, R.id.pv_reset_new_pwd2_et, c[2]);
            click(reset, R.id.pv_reset_submit_btn);
            waitForToast(c[3]);
        }
        // The account field is not typed, so logging in with only the new password relies on the
        // login screen keeping the account filled in.
        LoginActivity login = next(reset, LoginActivity.class);
        type(login, R.id.md_password_et, "abcdef");
        click(login, R.id.md_login_btn);
        next(login, SelectModelActivity.class);
    }

    private static AppApplication app() {
        return (AppApplication) RuntimeEnvironment.getApplication();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String error(android.app.Activity activity, int id) {
        // String.valueOf turns a null error into "null" instead of throwing, so a missing error
        // fails the assertEquals.
        return String.valueOf(((TextInputLayout) activity.findViewById(id)).getError());
    }

    private static Intent waitForStart() {
        // Watches the application's queue of started activities rather than one activity's, since
        // the relaunch is compared there.
        waitUntil("an activity started", () -> shadowOf(app()).peekNextStartedActivity() != null);
        return shadowOf(app()).getNextStartedActivity();
    }

    /** Posts a form to the backend stand-in with the app's current token, as another client of the same user. */
    private static String post(String path, String form) throws Exception {
        return post(app().getUserInfo().getLoginToken(), path, form);
    }

    private static String post(String token, String path, String form) throws Exception {
        // The token goes in the Authorization header as it is, with no scheme. The form string is
        // sent as the urlencoded body.
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path)).header("Authorization", token)
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        // The body is returned as text whatever the HTTP status, so callers check its content.
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }
}
