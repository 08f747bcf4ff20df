/*
 * Drives the room detail screen end to end under Robolectric. Each test logs in, seeds server data
 * with post() or the device database with saveLocalForm(), opens a building's room list and taps
 * its first row, then checks the detail screen. The checks cover the filled and to-fill form
 * lists, the intents that tapping a row starts, deletion by long click and the remark dialog. The
 * static helpers openRoom, texts, text and serverForms build on the RoomListTest helpers, and
 * every asynchronous result is polled with waitUntil or waitForToast rather than assumed to be
 * ready.
 */
package cn.org.dorradex.customer;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.model.TableAErrorDataModel;

import static cn.org.dorradex.customer.RoomListTest.dialog;
import static cn.org.dorradex.customer.RoomListTest.home;
import static cn.org.dorradex.customer.RoomListTest.loaded;
import static cn.org.dorradex.customer.RoomListTest.menu;
import static cn.org.dorradex.customer.RoomListTest.openBuilding;
import static cn.org.dorradex.customer.RoomListTest.post;
import static cn.org.dorradex.customer.RoomListTest.roomsTab;
import static cn.org.dorradex.customer.RoomListTest.saveLocalForm;
import static cn.org.dorradex.customer.RoomListTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoomDetailTest extends AppTestCase {

    /** Opens the first row of the building's rooms (tab 1) or public areas (tab 0). */
    static RoomDetailActivity openRoom(RoomListActivity rooms, int tab) {
        // Tab 1 goes through roomsTab, which finishes the first load and then switches tabs and
        // waits again; tab 0 needs only the first load, which already lists public areas.
        if (tab == 1) {
            roomsTab(rooms);
        } else {
            loaded(rooms);
        }
        ListView lv = rooms.findViewById(R.id.pv_room_listview);
        // Position 0 is the first data row; the item listener is given no view.
        lv.performItemClick(null, 0, 0);
        // Blocks until the room list has asked for RoomDetailActivity, then builds that activity
        // from the captured intent.
        return started(rooms, RoomDetailActivity.class);
    }

    /**
     * Returns the visible title of every row in adapter order, or an empty list when the adapter
     * has no rows.
     */
    static List<String> texts(ListView lv) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            // Each row is rendered anew through the adapter, with no recycled view, so rows that
            // are not on screen are read too.
            texts.add(((TextView) lv.getAdapter().getView(i, null, lv).findViewById(R.id.pv_room_detail_table_name)).getText().toString());
        }
        return texts;
    }

    static String text(RoomDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Lists the formID of every form the server holds for one door, so a deletion can be checked
     * on the server side as well as on screen.
     */
    static List<String> serverForms(String doorID) {
        List<String> forms = new ArrayList<>();
        post("api/Form/DoorDangerTable", "doorID", doorID).getAsJsonArray("data")
                .forEach(f -> forms.add(f.getAsJsonObject().get("formID").getAsString()));
        return forms;
    }

    @Test
    public void onlineRoomFormsOpenedStartedAndDeleted() {
        SelectModelActivity home = home();
        // Creates room 301房 on building 1 with door 7, then submits forms A1 and B6 for that door,
        // so the detail screen opens with two filled forms.
        post("api/Basic/buildingDoorAdd", "buildingID", "1", "type", "1", "name", "301房", "offlineID", "7");
        post("api/Form/Submit", "doorID", "7", "FormID", "A1", "Data", "[{\"number\":\"1.1.2\",\"total\":0,\"errorData\":[]}]");
        post("api/Form/Submit", "doorID", "7", "FormID", "B6", "Data", "[{\"testResult\":\"合格\"}]");
        RoomDetailActivity detail = openRoom(openBuilding(home, "东风社区1号楼"), 1);
        ListView done = detail.findViewById(R.id.pv_room_data_listview);
        ListView todo = detail.findViewById(R.id.pv_room_data_listview2);
        // The filled list is filled asynchronously, so it is polled until both submitted forms
        // appear with their titles.
        waitUntil("collected forms", () -> texts(done).equals(List.of("* 配电箱（柜）检查表", "+ 户内剩余电流保护器测试表")));
        assertEquals("房间 301房 城关街道/东风社区/一组/东风社区1号楼", text(detail, R.id.pv_room_detail_householdName) + " "
                + text(detail, R.id.pv_room_detail_buildingName) + " " + text(detail, R.id.pv_room_detail_address));
        // The to-fill list shows the remaining room forms in this exact order; the first entry is
        // the one tapped below.
        assertEquals(List.of("+ 插座接线检测表", "* 户内电气装置检查表", "* 照明灯具检查表", "* 电气线路检查表",
                "+ 卫生间局部等电位联结检测表", "* 电动自行车充电检查表", "* 用电设备检查表", "+ 其他电气火灾隐患"), texts(todo));

        // Tapping a filled form reopens it for editing; the householdID it carries is kept to
        // check the new-form intent and the server afterwards.
        done.performItemClick(null, 0, 0);
        Intent edit = shadowOf(detail).getNextStartedActivity();
        assertEquals(NewTableA19Activity.class.getName(), edit.getComponent().getClassName());
        assertEquals("A1", edit.getStringExtra("tableDataNumber"));
        assertEquals(true, edit.getBooleanExtra("isEditInfo", false));
        long doorID = edit.getLongExtra("householdID", 0);
        // Tapping a to-fill form starts a new B11 entry; householdType 1 matches the type the room
        // was created with, and isEditInfo is absent rather than false.
        todo.performItemClick(null, 0, 0);
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(TableB11Activity.class.getName(), create.getComponent().getClassName());
        assertEquals("B11", create.getStringExtra("tableDataNumber"));
        assertEquals(1, create.getIntExtra("householdType", 0));
        assertEquals(doorID, create.getLongExtra("householdID", 0));
        assertFalse(create.hasExtra("isEditInfo"));

        // The long-click listener is called directly; it asks for confirmation, and the positive
        // button deletes the form.
        done.getOnItemLongClickListener().onItemLongClick(done, null, 0, 0);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("是否删除 配电箱（柜）检查表 ?", shadowOf(ask).getMessage().toString());
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // After the delete, A1 moves back to the head of the to-fill list. Only B6 remains, both
        // on screen and on the server.
        waitUntil("form back to fill", () -> texts(todo).get(0).equals("* 配电箱（柜）检查表"));
        assertEquals(List.of("+ 户内剩余电流保护器测试表"), texts(done));
        assertEquals(List.of("B6"), serverForms("" + doorID));
    }

    /**
     * A public area saved only on the device, with one form stored locally, must list that form
     * and start new forms by offlineID. It must delete the form from the device database and keep
     * its remark locally.
     */
    @Test
    public void offlineAreaFormDeletedAndRemarkKeptLocally() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        loaded(rooms);
        menu(rooms, R.id.pv_add_room_btn);
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("二楼");
        // The neutral button is the one that stores the area on the device instead of sending it
        // to the server.
        dialog().getButton(androidx.appcompat.app.AlertDialog.BUTTON_NEUTRAL).performClick();
        // Type "2" selects public areas of building 1; the save is polled because it completes
        // asynchronously.
        waitUntil("area saved", () -> DbOperator.findRoomAllByBuilding(1, "2").size() == 1);
        long offlineID = DbOperator.findRoomAllByBuilding(1, "2").get(0).getOfflineID();
        saveLocalForm(offlineID, "A7", "公共区域电气设施检查表");
        RoomDetailActivity detail = openRoom(rooms, 0);
        ListView done = detail.findViewById(R.id.pv_room_data_listview);
        ListView todo = detail.findViewById(R.id.pv_room_data_listview2);
        waitUntil("local form listed", () -> texts(done).equals(List.of("* 公共区域电气设施检查表")));
        assertEquals(11, texts(todo).size()); // the 12 forms of a public area but A7
        todo.performItemClick(null, 0, 0);
        Intent create = shadowOf(detail).getNextStartedActivity();
        assertEquals(TableB7Activity.class.getName(), create.getComponent().getClassName());
        assertEquals(0, create.getLongExtra("householdID", 0)); // no door on the server: the form works locally
        assertEquals(offlineID, create.getLongExtra("offlineID", 0));

        done.getOnItemLongClickListener().onItemLongClick(done, null, 0, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        // The local row is removed asynchronously, so the database is polled before the list is
        // checked.
        waitUntil("local form deleted", () -> DbOperator.findTableADataAll("" + offlineID).isEmpty());
        assertEquals(List.of(), texts(done));
        waitUntil("A7 back to fill", () -> texts(todo).contains("* 公共区域电气设施检查表"));

        // The remark dialog reuses the add-room name field for its text.
        click(detail, R.id.pv_room_detail_remark_btn);
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("配电间上锁");
        dialog().getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("操作成功");
        assertEquals("配电间上锁", text(detail, R.id.pv_room_detail_remark));
        // The label changes at once, but the database write is polled, keyed by the area's
        // offlineID.
        waitUntil("remark saved", () -> "配电间上锁".equals(DbOperator.findRoomOffLineID(offlineID).getRoomRemark()));
    }

    /**
     * For an area that exists on the server, the remark is sent there: the door list of type 2 for
     * building 1 returns it as the first entry's remark.
     */
    @Test
    public void publicAreaRemarkSentToServer() {
        SelectModelActivity home = home();
        post("api/Basic/buildingDoorAdd", "buildingID", "1", "type", "2", "name", "一楼");
        RoomDetailActivity detail = openRoom(openBuilding(home, "东风社区1号楼"), 0);
        click(detail, R.id.pv_room_detail_remark_btn);
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("楼道堆放杂物");
        dialog().getButton(androidx.appcompat.app.AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("操作成功");
        assertEquals("楼道堆放杂物", text(detail, R.id.pv_room_detail_remark));
        assertEquals("楼道堆放杂物", post("api/Basic/buildingDoorData", "buildingID", "1", "type", "2")
                .getAsJsonArray("data").get(0).getAsJsonObject().get("remark").getAsString());
    }

    /**
     * The description search started from a room is limited to room forms, and choosing a result
     * opens a new entry prefilled from that description.
     */
    @Test
    public void descriptionSearchWithinRoomTypeOpensPrefilledEntry() {
        SelectModelActivity home = home();
        post("api/Basic/buildingDoorAdd", "buildingID", "1", "type", "1", "name", "302房");
        RoomDetailActivity detail = openRoom(openBuilding(home, "东风社区1号楼"), 1);
        // The toolbar's right button opens SearchDescActivity.
        menu(detail, R.id.pv_img_right_btn);
        SearchDescActivity search = started(detail, SearchDescActivity.class);
        EditText keyword = search.findViewById(R.id.pv_search_yh_et);
        // The hint shows the total number of descriptions once the search table is built; typing
        // before that could search an empty table.
        waitUntil("table built", () -> String.valueOf(keyword.getHint()).startsWith("初始化数据，总条数32"));
        TextView tip = search.findViewById(R.id.pv_search_result_tip);
        keyword.setText("强电井"); // only in A7, a public-area form
        // This is asserted without waiting, so the result tip is updated by the text change
        // itself.
        assertEquals("搜索结果，共0条", tip.getText().toString());
        keyword.setText("电动自行车");
        assertEquals("搜索结果，共2条", tip.getText().toString());

        ListView results = search.findViewById(R.id.pv_search_listview);
        // Tapping the first of the two results opens AddTableA19Activity for form A6 with the
        // description, proposal and level A already filled in, and with error number 6.1.1.
        results.performItemClick(null, 0, 0);
        AddTableA19Activity entry = started(search, AddTableA19Activity.class);
        assertEquals("A6", entry.getIntent().getStringExtra("tableDataNumber"));
        assertEquals("电动自行车在室内停放、充电", ((EditText) entry.findViewById(R.id.pv_yh_desc)).getText().toString());
        assertEquals("在室外集中充电场所停放、充电", ((EditText) entry.findViewById(R.id.pv_yh_proposal)).getText().toString());
        assertTrue(((RadioButton) entry.findViewById(R.id.pv_table_c_level_rg_a)).isChecked());
        assertEquals("6.1.1", ((TableAErrorDataModel) entry.getIntent().getSerializableExtra("errorDataModel")).getNumber());
    }
}
