/*
 * Shared scaffolding for the screen tests. A static initialiser starts a BackendServer once and
 * publishes its base URL as the app.domain system property. Before each test the server is
 * restarted on that same port and the app's static state is cleared. waitUntil is the one polling
 * loop behind next, waitForToast and the tests' own waits, and it advances the main looper while
 * the app's background work finishes. logIn chains start, type, click and next to reach the home
 * screen with the seeded account.
 */
package cn.org.dorradex;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.customer.LoginActivity;
import cn.org.dorradex.customer.R;
import cn.org.dorradex.customer.SelectModelActivity;
import stubbackend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Base of the job tests: the app runs under Robolectric against the backend stand-in, which starts
 * fresh from its seed for every test on the one port that RequestUrls was pointed at.
 */
@RunWith(AppRunner.class)
public abstract class AppTestCase {
    /**
     * Credentials the helpers type into the login screen, and logIn expects the backend to accept
     * them.
     */
    protected static final String ACCOUNT = "13800000001";
    protected static final String PASSWORD = "123456";
    /**
     * The port chosen at the first start. Every later restart reuses it because app.domain keeps
     * pointing at it.
     */
    private static final int PORT;
    protected static BackendServer server;

    static {
        // Port 0 lets the server pick its own port, and the one it got is read back through
        // port().
        server = BackendServer.start(0);
        PORT = server.port();
        // Set in the static initialiser so the property exists before any test starts the app and
        // builds request URLs from it.
        System.setProperty("app.domain", server.baseUrl());
    }

    @Before
    public void freshBackendAndApp() {
        // The server is stopped before it is restarted on PORT, which frees the port and drops
        // anything the previous test stored, so each test starts from the seed data only.
        server.stop();
        server = BackendServer.start(PORT);
        // These statics outlive a single test. Clearing them keeps a test from inheriting the
        // previous login flag, database handle, address or activity stack.
        AppApplication.mainPageReached = false;
        AppApplication.db = null;
        AppApplication.currentAddress = null;
        AppApplication.listActivity.clear();
        // Granted up front so screens that check camera or storage access find the permissions
        // already granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void closeDb() {
        // A test that never opened the database leaves db null, hence the check.
        if (AppApplication.db != null) {
            AppApplication.db.close();
        }
    }

    /** Runs the main looper (and lets the app's worker threads run) until the condition holds. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // The limit is thirty seconds of wall-clock time. fail throws, which ends the loop.
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            // Each round advances the main looper by 50 ms of its clock to run posted work, then
            // sleeps 10 ms of real time so threads off the main looper can make progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Waits until the activity starts another one and starts that one the way Android would. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        // The peek only checks that a start is queued. The get on the next line removes it, so a
        // second call to next on the same screen waits for a further start.
        waitUntil(expected.getSimpleName() + " started", () -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Class names are compared so that starting the wrong screen fails here and not later,
        // when the activity is built.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // setup drives the activity through create, start, resume and visible, with the intent as
        // the one it was started by.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void type(Activity activity, int id, String text) {
        EditText editText = activity.findViewById(id);
        // A wrong id fails as an assertion here and not as a NullPointerException on setText.
        assertNotNull(editText);
        editText.setText(text);
    }

    protected static void click(Activity activity, int id) {
        View view = activity.findViewById(id);
        assertNotNull(view);
        view.performClick();
    }

    protected static void waitForToast(String text) {
        // String.valueOf turns a missing toast into "null", so the comparison never dereferences
        // null.
        waitUntil("toast " + text, () -> text.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }

    /** Logs in through the login screen and returns the home screen. */
    protected static SelectModelActivity logIn() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.md_username_et, ACCOUNT);
        type(login, R.id.md_password_et, PASSWORD);
        click(login, R.id.md_login_btn);
        return next(login, SelectModelActivity.class);
    }
}
