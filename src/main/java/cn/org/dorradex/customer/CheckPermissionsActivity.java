/*
 * Checks the camera and storage permissions for activities that extend it. checkPer requests only
 * the permissions still missing. The result callback clears isNeedCheck and shows an alert when
 * any permission is refused. A subclass calls checkPer and, when it returns true, should read
 * isNeedCheck only after onRequestPermissionsResult has run. Nothing here sets isNeedCheck back to
 * true.
 */
package cn.org.dorradex.customer;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.VDNotic;

/**
 * 启动时检查运行权限（相机、存储）
 */
public class CheckPermissionsActivity extends BaseActivity {
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Stays true while every requested permission is granted; false once one is denied.
     */
    protected boolean isNeedCheck = true;

    /**
     * Requests the permissions not granted yet.
     *
     * @return true when a request was started and onRequestPermissionsResult will follow
     */
    protected boolean checkPer() {
        List<String> needList = new ArrayList<>();
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                needList.add(permission);
            }
        }
        if (needList.isEmpty()) {
            return false;
        }
        // The request code 0 is not checked in the result handler, so every permission result this
        // activity receives is judged the same way.
        ActivityCompat.requestPermissions(this, needList.toArray(new String[0]), 0);
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // An empty grantResults array, which is what a cancelled request delivers, changes
        // nothing.
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                isNeedCheck = false;
            }
        }
        if (!isNeedCheck) {
            VDNotic.alert(this, "缺少相机或存储权限，无法使用");
        }
    }
}
