/*
 * Exercises two screens of the mvvm library as this app ships them. The scan screen is fed a frame
 * and then a code directly through its camera view. The permission screen starts a separate
 * request screen and moves on once the permissions are granted. Robolectric shadows stand in for
 * the camera hardware and the system dialogs, and the tests read toasts, results and started
 * intents through them.
 */
package com.dravevel.mvvm.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.huawei.hms.hmsscankit.RemoteView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.customer.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LibraryScreensTest extends AppTestCase {

    @Test
    public void captureReturnsTheCodeThatTheCameraSees() {
        MyCaptureActivity capture = start(MyCaptureActivity.class, new Intent().putExtra("title", "扫描楼栋码"));
        assertEquals("扫描楼栋码", ((TextView) capture.findViewById(R.id.tvTitle)).getText().toString());
        ViewGroup rim = capture.findViewById(R.id.rim);
        // The camera view is taken as the last child of the rim layout.
        RemoteView camera = (RemoteView) rim.getChildAt(rim.getChildCount() - 1);

        camera.decode(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)); // a dark frame without a code
        // The toast can come after decode returns, so the test waits for it instead of checking at
        // once.
        waitUntil("not found", () -> ShadowToast.getLatestToast() != null);
        assertEquals("扫码页面的未找到二维码", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
        // After a miss the screen stays open with the flash button visible, ready for another
        // frame.
        assertEquals(View.VISIBLE, capture.findViewById(R.id.flushBtn).getVisibility());
        assertFalse(capture.isFinishing());

        // A decoded code finishes the screen with RESULT_OK and hands the text back under
        // SCAN_RESULT.
        camera.decode("LD-0001");
        assertTrue(capture.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(capture).getResultCode());
        assertEquals("LD-0001", shadowOf(capture).getResultIntent().getStringExtra("SCAN_RESULT"));
    }

    @Test
    public void permissionScreenAsksThenGoesOnToTheMainAction() throws Exception {
        // Camera permission is denied first, so the screen has to ask instead of going straight
        // on.
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);
        PermissionActivity screen = start(PermissionActivity.class, new Intent());
        Intent ask = shadowOf(screen).getNextStartedActivity();
        // The request screen's class is loaded by name from the started intent and set up as a
        // real activity, so its permission request can be read back.
        Activity asking = Robolectric.buildActivity(Class.forName(ask.getComponent().getClassName())
                .asSubclass(Activity.class), ask).setup().get();
        String[] asked = shadowOf(asking).getLastRequestedPermission().requestedPermissions;
        assertEquals(Arrays.asList(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION), Arrays.asList(asked));
        // Clearing the started intents means the later peek can only see an activity started after
        // the grant.
        shadowOf(screen).clearNextStartedActivities();

        // The shadow application is granted the permissions before the result arrives, so any
        // fresh permission check agrees with the granted result codes.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        asking.onRequestPermissionsResult(shadowOf(asking).getLastRequestedPermission().requestCode, asked,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        waitUntil("the main screen", () -> shadowOf(screen).peekNextStartedActivity() != null);
        // The next screen is recognised by the intent's action string.
        assertEquals("com.action.ui.MainActivity", shadowOf(screen).getNextStartedActivity().getAction());
        assertTrue(screen.isFinishing());
    }
}
