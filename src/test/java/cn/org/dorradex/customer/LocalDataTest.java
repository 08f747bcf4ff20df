/*
 * Exercises the local-data screens reached from the home screen. Offline rooms, offline forms and
 * not-entered rooms are first made through the app's own screens or DbOperator, then listed,
 * counted, uploaded or deleted. After each upload the test checks both the local database through
 * DbOperator and the server through api(), which asserts a zero reply code and returns the data
 * array. openList goes from home to LocalDataMainActivity and then to the chosen list screen, and
 * rows() leaves out list footers so that counts reflect data rows.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.model.BuildingInfo;
import cn.org.dorradex.model.EmptyRoomReasonInfo;
import cn.org.dorradex.model.TableAErrorDataModel;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LocalDataTest extends AppTestCase {

    @Test
    public void overviewCountsAndOpensEachList() throws Exception {
        SelectModelActivity home = logIn();
        RoomInfoEntity room = offlineRoom(1, "101");
        offlineForm(room, "A1", "配电箱（柜）检查表");
        // Two not-entered rooms in building "1" give the second count of 2, next to the single
        // form.
        notEntered("1", "102", "无人在家");
        notEntered("1", "103", "拒绝检测");
        click(home, R.id.pv_local_btn_div);
        LocalDataMainActivity main = next(home, LocalDataMainActivity.class);
        assertEquals("检测表数据 1 条", text(main, R.id.pv_local_data1_btn));
        assertEquals("未入户数据 2 条", text(main, R.id.pv_local_data2_btn));
        click(main, R.id.pv_local_data1_btn);
        next(main, LocalDataActivity.class);
        click(main, R.id.pv_local_data2_btn);
        next(main, LocalEmptyRoomDataActivity.class);
    }

    @Test
    public void uploadsOfflineFormsAfterTheirRoom() throws Exception {
        SelectModelActivity home = logIn();
        RoomInfoEntity room = offlineRoom(1, "101");
        offlineForm(room, "A1", "配电箱（柜）检查表");
        offlineForm(room, "A4", "照明灯具检查表");
        LocalDataActivity local = openList(home, R.id.pv_local_data1_btn, LocalDataActivity.class);
        ListView list = local.findViewById(R.id.pv_local_data_list);
        waitUntil("two offline forms listed", () -> rows(list) == 2);
        assertEquals("离线检测表数据 2 条", text(local, R.id.pv_local_data_all));

        // The test then expects exactly one door named 101房 on the server, holding both forms.
        click(local, R.id.pv_local_data_submit);
        // Both must be empty: the listed rows and the local form table.
        waitUntil("list emptied", () -> rows(list) == 0 && DbOperator.findTableADataAllCount() == 0);
        // The uploaded offline room is also removed from the local database.
        assertEquals(0, DbOperator.findRoomAllByBuilding(1, "1").size());
        JsonArray doors = api("api/Basic/buildingDoorData", "buildingID", "1", "type", "1", "pageNo", "1", "pageSize", "10");
        assertEquals(1, doors.size());
        assertEquals("101房", doors.get(0).getAsJsonObject().get("name").getAsString());
        String doorID = doors.get(0).getAsJsonObject().get("doorID").getAsString();
        JsonArray forms = api("api/Form/DoorDangerTable", "doorID", doorID);
        assertEquals("[\"A1\",\"A4\"]", ids(forms));
        JsonArray data = api("api/Form/DoorDangerTableInfo", "doorID", doorID, "formID", "A1");
        String picture = data.get(0).getAsJsonObject().getAsJsonArray("errorData").get(0).getAsJsonObject()
                .getAsJsonArray("imgData").get(0).getAsJsonObject().get("picName").getAsString();
        // The picture link points under the server's img/ path rather than at the local file, so
        // the photo was uploaded with the form.
        assertTrue(picture, picture.startsWith(server.baseUrl() + "img/"));
    }

    @Test
    public void keepsTheFormWhenTheServerRefusesItsRoom() throws Exception {
        SelectModelActivity home = logIn();
        // With building 99 the server refuses the room, so the upload stops with the server's
        // message and both the form and the room stay local.
        offlineForm(offlineRoom(99, "101"), "A1", "配电箱（柜）检查表");
        LocalDataActivity local = openList(home, R.id.pv_local_data1_btn, LocalDataActivity.class);
        ListView list = local.findViewById(R.id.pv_local_data_list);
        waitUntil("offline form listed", () -> rows(list) == 1);

        click(local, R.id.pv_local_data_submit);
        // The submit button is enabled again once the upload has stopped.
        waitUntil("upload stopped", () -> local.findViewById(R.id.pv_local_data_submit).isEnabled());
        assertEquals("参数错误", text(local, R.id.pv_local_data_all));
        assertEquals(1, rows(list));
        assertEquals(1, DbOperator.findTableADataAllCount());
        assertEquals(1, DbOperator.findRoomAllByBuilding(99, "1").size());
    }

    @Test
    public void deletesAnOfflineFormAndSaysWhenThereIsNothing() throws Exception {
        SelectModelActivity home = logIn();
        offlineForm(offlineRoom(1, "101"), "A1", "配电箱（柜）检查表");
        LocalDataActivity local = openList(home, R.id.pv_local_data1_btn, LocalDataActivity.class);
        ListView list = local.findViewById(R.id.pv_local_data_list);
        waitUntil("offline form listed", () -> rows(list) == 1);
        // The long-click listener is called directly, with a null view, for row 0.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        // This confirm is the framework AlertDialog, not the androidx one imported above, hence
        // the full name.
        android.app.AlertDialog confirm = (android.app.AlertDialog) ShadowDialog.getLatestDialog();
        // The message joins the room name and the form title.
        assertEquals("是否删除离线数据：101房配电箱（柜）检查表?", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("form deleted", () -> rows(list) == 0);
        assertEquals(0, DbOperator.findTableADataAllCount());

        // With nothing left, submitting shows the message both as a toast and in the summary text.
        click(local, R.id.pv_local_data_submit);
        waitForToast("没有离线数据");
        assertEquals("没有离线数据", text(local, R.id.pv_local_data_all));
    }

    @Test
    public void uploadsNotEnteredRoomsSkippingOneThatFails() throws Exception {
        SelectModelActivity home = logIn();
        // Room 201 in building 99 fails to upload and stays in the local table, while room 102 of
        // building 1 reaches the server.
        notEntered("99", "201", "楼栋不存在");
        notEntered("1", "102", "无人在家");
        LocalEmptyRoomDataActivity local = openList(home, R.id.pv_local_data2_btn, LocalEmptyRoomDataActivity.class);
        ListView list = local.findViewById(R.id.pv_local_data_list);
        waitUntil("two rooms listed", () -> rows(list) == 2);

        click(local, R.id.pv_local_data_submit);
        waitUntil("list emptied", () -> rows(list) == 0 && text(local, R.id.pv_local_data_all).equals("没有离线数据"));
        JsonArray stored = api("api/Basic/buildingNothomeData", "buildingID", "1");
        assertEquals(1, stored.size());
        assertEquals("102", stored.get(0).getAsJsonObject().get("roomName").getAsString());
        assertEquals("201", DbOperator.findAllEmptyRoom().get(0).getRoomName());
        assertEquals(1, DbOperator.findEmptyRoomAllCount());
    }

    @Test
    public void saysWhenThereAreNoNotEnteredRooms() {
        SelectModelActivity home = logIn();
        LocalEmptyRoomDataActivity local = openList(home, R.id.pv_local_data2_btn, LocalEmptyRoomDataActivity.class);
        for (int tap = 0; tap < 2; tap++) {
            // Clearing the recorded toasts makes the second pass wait for a new toast from the
            // second tap.
            ShadowToast.reset();
            click(local, R.id.pv_local_data_submit);
            waitForToast("没有离线数据");
        }
    }

    // ------------------------------------------------------------ offline data made on the app's screens

    private static <T extends Activity> T openList(SelectModelActivity home, int button, Class<T> type) {
        click(home, R.id.pv_local_btn_div);
        LocalDataMainActivity main = next(home, LocalDataMainActivity.class);
        click(main, button);
        return next(main, type);
    }

    /** A room saved with 离线保存 on the room list of a building. */
    private static RoomInfoEntity offlineRoom(int buildingID, String name) {
        BuildingInfo building = new BuildingInfo();
        building.setBuildingID(buildingID);
        // The room list of the given building is opened and switched to its second tab before the
        // add button is used.
        RoomListActivity rooms = start(RoomListActivity.class, new Intent().putExtra("buildingInfo", building));
        ((com.google.android.material.tabs.TabLayout) rooms.findViewById(R.id.tab_layout)).getTabAt(1).select();
        rooms.onMenuItemClick(rooms.toolbar.getMenu().findItem(R.id.pv_add_room_btn));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.pv_add_room_name_et)).setText(name);
        // The neutral button saves the room only locally.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        waitUntil("room saved", () -> !DbOperator.findRoomAllByBuilding(buildingID, "1").isEmpty());
        // Returns the first room of the building, which is the new one as long as each test adds
        // only one room per building.
        return DbOperator.findRoomAllByBuilding(buildingID, "1").get(0);
    }

    /** A one-entry form with a photo, saved by the entry screen of an offline room. */
    private static void offlineForm(RoomInfoEntity room, String table, String title) throws Exception {
        TableAErrorDataModel entry = new TableAErrorDataModel();
        // Item 1.1 with a description, passed as errorDataModel so the entry screen starts with it
        // filled in.
        entry.setNumber("1.1");
        entry.setDesc("配电箱外壳破损");
        AddTableA19Activity add = start(AddTableA19Activity.class, new Intent()
                .putExtra("offlineID", room.getOfflineID()).putExtra("householdName", room.getHouseholdName())
                .putExtra("tableDataNumber", table).putExtra("tableTitle", title).putExtra("errorDataModel", entry));
        type(add, R.id.pv_table_a_error_data_text, "客厅");
        File photo = ShowPicTest.photo("entry.png", 0xFFFF0000);
        // The photo is delivered straight to onActivityResult with request code 2, without going
        // through the picker.
        add.onActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        click(add, R.id.pv_table_a_submit);
        waitForToast("数据成功保存在本地");
    }

    /** A not-entered room saved offline, as the not-entered screen of a building saves it. */
    private static void notEntered(String buildingID, String room, String reason) {
        EmptyRoomReasonInfo info = new EmptyRoomReasonInfo();
        info.setBuildingId(buildingID);
        info.setRoomName(room);
        info.setReason(reason);
        // Written directly to the database, with no screen or server involved.
        DbOperator.saveOrUpdateEmptyRoom(info);
    }

    private static int rows(ListView list) {
        // Footer views count as list items, so they are subtracted.
        return list.getCount() - list.getFooterViewsCount();
    }

    private static String text(Activity activity, int id) {
        // Throws if the id is missing or does not belong to a TextView.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String ids(JsonArray forms) {
        JsonArray ids = new JsonArray();
        // Collects each form's formID into a JSON array string, e.g. ["A1","A4"].
        forms.forEach(f -> ids.add(f.getAsJsonObject().get("formID")));
        return ids.toString();
    }

    /** Asks the backend stand-in through its HTTP API, with the app's token; returns data. */
    private static JsonArray api(String path, String... keyValues) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Names and values alternate; an odd count throws when reading i + 1.
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], "UTF-8"));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestProperty("Authorization", SPStaticUtils.getString("token"));
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.setDoOutput(true);
        // The output stream is closed after writing, which ends the request body.
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(UTF_8));
        }
        JsonObject reply = JsonParser.parseReader(new InputStreamReader(c.getInputStream(), UTF_8)).getAsJsonObject();
        // A non-zero code fails the test with the whole reply as the message.
        assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
        return reply.getAsJsonArray("data");
    }
}
