package cn.org.dorradex;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.customer.LoginActivity;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.customer.SelectModelActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does (the backend stand-in is up, AppApplication, then the launcher screen), follows it to
 * the first screen the user sees and prints that screen; given -Daccount=… -Dpassword=… it logs in there and prints
 * the home screen too:  mvn -B -q test -Dtest=LaunchAppTest [-Daccount=13800000001 -Dpassword=123456]
 */
public class LaunchAppTest extends AppTestCase {

    @Test
    public void launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity login = follow(follow(open(launcher)));
        List<String> texts = print(login);
        assertEquals(LoginActivity.class, login.getClass());
        assertEquals(List.of("登录", "账号", "密码", "登录", "1.2.2.1207"), texts);
        String account = System.getProperty("account");
        if (account != null) {
            type(login, R.id.md_username_et, account);
            type(login, R.id.md_password_et, System.getProperty("password", ""));
            click(login, R.id.md_login_btn);
            waitUntil("the server's answer", () -> shadowOf(login).peekNextStartedActivity() != null
                    || ShadowToast.getTextOfLatestToast() != null);
            assertNull("login refused", ShadowToast.getTextOfLatestToast());
            Activity home = follow(login);
            print(home);
            assertEquals(SelectModelActivity.class, home.getClass());
        }
    }

    /** Starts the screen that the intent names, as Android would. */
    private static Activity open(Intent intent) {
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Waits until the screen starts the next one and opens it. */
    private static Activity follow(Activity from) {
        waitUntil("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
        return open(shadowOf(from).getNextStartedActivity());
    }

    /** Prints the screen's name, title and the texts it shows (a field's label too); returns the texts. */
    private static List<String> print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + screen.getTitle());
        for (String text : texts) {
            System.out.println("   " + text);
        }
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        CharSequence text = view instanceof TextInputLayout ? ((TextInputLayout) view).getHint()
                : view instanceof TextView ? ((TextView) view).getText() : null;
        if (text != null && text.length() > 0) {
            texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
