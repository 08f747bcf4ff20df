/*
 * Tests the QR scan screen. A code given to the camera view closes the scanner and opens the
 * hazard screen for the matching building. Codes typed by hand are checked one by one: a blank one
 * gives an error at once, and an unknown one gives a server reply while the screen stays open. A
 * known code closes the scanner and opens that building's room list. typeCode drives the
 * manual-entry dialog, and findEditText locates its input field.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.huawei.hms.hmsscankit.RemoteView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.model.BuildingInfo;

import static cn.org.dorradex.customer.BuildingListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

public class ScanQrTest extends AppTestCase {

    @Test
    public void scannedCodeOpensItsBuilding() {
        BuildingListActivity list = BuildingListTest.openList(R.id.pv_more_check_btn_div);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.pv_scan_btn, 0);
        ScanQrActivity scan = next(list, ScanQrActivity.class);
        // The scan view is the first child of the rim frame; the code is handed to it directly
        // instead of coming from a camera.
        RemoteView camera = (RemoteView) ((FrameLayout) scan.findViewById(R.id.rim)).getChildAt(0);
        camera.decode("DF-0002");
        waitUntil("closed", scan::isFinishing);
        // Opened from the more-check list, a scan leads to MoreCheckBuildingActivity rather than
        // to the room list.
        Intent hazards = shadowOf(scan).getNextStartedActivity();
        assertEquals(MoreCheckBuildingActivity.class.getName(), hazards.getComponent().getClassName());
        BuildingInfo building = (BuildingInfo) hazards.getSerializableExtra("buildingInfo");
        assertEquals("东风社区2号楼", building.getBuildingName());
    }

    @Test
    public void typedCodes() {
        logIn();
        ScanQrActivity scan = start(ScanQrActivity.class, new Intent());
        // A blank code is answered at once, while an unknown code needs the server and so is
        // polled, and the screen stays open for another try.
        typeCode(scan, " ");
        assertEquals("!!内容不对", text(scan, R.id.scan_result_tv));
        typeCode(scan, "XX-0009");
        waitUntil("unknown code told", () -> text(scan, R.id.scan_result_tv).equals("没有关联到在线数据"));
        assertFalse(scan.isFinishing());
        typeCode(scan, "DF-0003");
        waitUntil("closed", scan::isFinishing);
        Intent rooms = shadowOf(scan).getNextStartedActivity();
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals(3, (int) ((BuildingInfo) rooms.getSerializableExtra("buildingInfo")).getBuildingID());
        // The intent is started for real to check that it carries enough for the room list to show
        // its address.
        assertEquals("当前位置：城关街道/东风社区/一组/东风商业楼", text(start(RoomListActivity.class, rooms), R.id.pv_room_address_tip));
    }

    private static void typeCode(ScanQrActivity scan, String code) {
        click(scan, R.id.preview_input_by_hand);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The input field is found by walking the dialog's view tree, since no id is used to look
        // it up.
        EditText input = findEditText(dialog.getWindow().getDecorView());
        input.setText(code);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work the confirm button posted before the caller checks
        // the result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search that returns the first EditText in child order, or null when the tree has
     * none.
     */
    private static EditText findEditText(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        // Views that are not groups end the loop at once, as the condition is checked before every
        // child.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            EditText found = findEditText(((ViewGroup) v).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
