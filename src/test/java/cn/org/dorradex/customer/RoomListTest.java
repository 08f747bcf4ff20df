/*
 * Holds the shared helpers used by the room, room-detail and scan tests, and tests the building's
 * room list. The helpers log in and wait for area data, open a building the way a user does and
 * capture the activities it starts. They post forms to the server with the user's token and drive
 * toolbar menus and dialogs. The tests cover the danger-notice, completion and unable-to-detect
 * switches, and expiry of the token. They also cover rooms added, renamed and deleted online,
 * public areas kept offline, paging and name search, and rooms not entered. Each test checks its
 * result on screen, in the DbOperator database and through the server's query endpoints.
 */
package cn.org.dorradex.customer;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.donkingliang.labels.LabelsView;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.Config;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.model.BuildingInfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class RoomListTest extends AppTestCase {

    /** Logs in and waits until home has stored the areas that the building list starts from. */

    static SelectModelActivity home() {
        SelectModelActivity home = logIn();
        // Home fills the local street table asynchronously, and the building list reads from it,
        // so it must not be opened earlier.
        waitUntil("areas synced", () -> !DbOperator.getAddressEntityStreet().isEmpty());
        return home;
    }

    /** Opens the building list from home and taps the building's row, as the user does. */

    static RoomListActivity openBuilding(SelectModelActivity home, String name) {
        // The first-check button on home opens the building list.
        click(home, R.id.pv_first_check_btn_div);
        BuildingListActivity list = started(home, BuildingListActivity.class);
        ListView lv = list.findViewById(R.id.pv_building_listview);
        SwipeRefreshLayout refresh = list.findViewById(R.id.pv_building_list_refresh);
        // The list must hold at least one data row beyond its footers, and its refresh must have
        // ended.
        waitUntil("buildings", () -> lv.getCount() > lv.getFooterViewsCount() && !refresh.isRefreshing());
        // Every data row whose building name matches is clicked. If none matches, no click happens
        // and the started() call below keeps waiting.
        for (int i = 0; i < lv.getCount() - lv.getFooterViewsCount(); i++) {
            if (name.equals(((BuildingInfo) lv.getItemAtPosition(i)).getBuildingName())) {
                lv.performItemClick(null, i, i);
            }
        }
        return started(list, RoomListActivity.class);
    }

    /** The next activity of this type that the given one started (home may open the device list first). */

    static <T extends android.app.Activity> T started(android.app.Activity from, Class<T> type) {
        // A one-slot array carries the match out of the lambda, which can only capture effectively
        // final locals.
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            // Each poll takes the next started intent off the queue, so intents for other
            // activities are skipped and consumed.
            Intent i = shadowOf(from).getNextStartedActivity();
            if (i != null && type.getName().equals(i.getComponent().getClassName())) {
                found[0] = i;
            }
            return found[0] != null;
        });
        // setup() takes the activity through create, start and resume with the captured intent, so
        // its views and first loads have begun.
        return Robolectric.buildActivity(type, found[0]).setup().get();
    }

    /** Posts a form to the backend stand-in with the logged-in user's token. */

    static JsonObject post(String path, String... kv) {
        try {
            StringBuilder body = new StringBuilder();
            // kv must hold key-value pairs; an odd length makes kv[i + 1] go out of range.
            // Example: ("a", "1", "b", "x y") gives the body a=1&b=x+y.
            for (int i = 0; i < kv.length; i += 2) {
                body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], "UTF-8"));
            }
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            // The header takes the token from the application's user info, so a user must be
            // logged in before any post.
            c.setRequestProperty("Authorization", ((AppApplication) AppApplication.getApplication()).getUserInfo().getLoginToken());
            try (OutputStream os = c.getOutputStream()) {
                os.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            // HttpURLConnection throws an IOException on reading an error status, which ends up as
            // the AssertionError below.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            // The IOException is wrapped so that callers need no throws clause and a failed
            // request fails the test.
            throw new AssertionError(e);
        }
    }

    /**
     * Reads one page of up to 100 buildings and returns the entry whose buildingID matches; it
     * fails the test when none does.
     */
    static JsonObject building(int id) {
        for (var b : post("api/Basic/BuildingData", "pageSize", "100").getAsJsonArray("data")) {
            if (b.getAsJsonObject().get("buildingID").getAsInt() == id) {
                return b.getAsJsonObject();
            }
        }
        throw new AssertionError("no building " + id);
    }

    /** Taps the unable-to-detect switch (a tap presses it) and returns the reason dialog it opens. */

    static DialogFragment reasonDialog(RoomListActivity rooms) {
        shadowOf(Looper.getMainLooper()).idle(); // a dialog dismissed before is gone
        ToggleButton detect = rooms.findViewById(R.id.pv_room_detect_toggleBtn);
        // The switch is shown as pressed only for this one click, and the press is cleared
        // afterwards.
        detect.setPressed(true);
        detect.performClick();
        detect.setPressed(false);
        // The dialog is a fragment added asynchronously under the tag detect_dialog, so it is
        // polled before it is returned.
        waitUntil("reason dialog", () -> rooms.getSupportFragmentManager().findFragmentByTag("detect_dialog") != null);
        return (DialogFragment) rooms.getSupportFragmentManager().findFragmentByTag("detect_dialog");
    }

    static void menu(InBaseActivity activity, int id) {
        // Runs the toolbar menu item with this id as if the user had chosen it.
        activity.toolbar.getMenu().performIdentifierAction(id, 0);
    }

    static AlertDialog dialog() {
        // Returns the most recently shown dialog; the cast fails if that dialog is not an
        // appcompat AlertDialog.
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /** Lets the list's pending reload start, then waits until it has been answered. */

    static void loaded(RoomListActivity rooms) {
        // Advancing the main looper 200 ms runs the tasks posted for up to that delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        SwipeRefreshLayout refresh = rooms.findViewById(R.id.pv_room_list_refresh);
        waitUntil("list loaded", () -> !refresh.isRefreshing());
    }

    /** Switches the list to its rooms tab once the first load (public areas) is done. */
    static void roomsTab(RoomListActivity rooms) {
        loaded(rooms);
        ((TabLayout) rooms.findViewById(R.id.tab_layout)).getTabAt(1).select();
        loaded(rooms);
    }

    /** What a form saved offline for a room leaves in the device's database. */

    static void saveLocalForm(long offlineID, String table, String title) {
        // Only offlineID, table name and title are set, which is enough for the form to be listed
        // and deleted by offlineID.
        TableADataEntity form = new TableADataEntity();
        form.setOfflineID(offlineID);
        form.setTableName(table);
        form.setTableTitle(title);
        DbOperator.saveOrUpdateTableA(form);
    }

    /**
     * Collects the household name of every data row, leaving out footer views.
     */
    static List<String> names(ListView lv) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < lv.getCount() - lv.getFooterViewsCount(); i++) {
            names.add(((RoomInfoEntity) lv.getItemAtPosition(i)).getHouseholdName());
        }
        return names;
    }

    /**
     * Returns the names of the server's doors for one building and type, at most 100. Type "1"
     * holds rooms and type "2" public areas, as the tests use them.
     */
    static List<String> serverDoors(String building, String type) {
        List<String> names = new ArrayList<>();
        post("api/Basic/buildingDoorData", "buildingID", building, "type", type, "pageSize", "100")
                .getAsJsonArray("data").forEach(d -> names.add(d.getAsJsonObject().get("name").getAsString()));
        return names;
    }

    /**
     * Fills both fields of the not-entered dialog and presses the given button: positive sends the
     * entry online, and neutral keeps it on the device.
     */
    static void addNotEntered(EmptyRoomReasonActivity empty, String room, String reason, int button) {
        menu(empty, R.id.pv_right_btn);
        ((EditText) dialog().findViewById(R.id.pv_empty_room_no_et)).setText(room);
        ((EditText) dialog().findViewById(R.id.pv_empty_room_reason_et)).setText(reason);
        dialog().getButton(button).performClick();
    }

    /**
     * Renders row i and returns its room-and-reason text view.
     */
    static TextView rowText(ListView lv, int i) {
        return lv.getAdapter().getView(i, null, lv).findViewById(R.id.pv_empty_room_reason_room_tv);
    }

    /**
     * The danger-notice switch is saved on the server. The completion switch is refused while
     * fewer than 35% of households are tested, and it stays off. Back then returns result 1000
     * with the updated building.
     */
    @Test
    public void dangerNoticeAndCompletionFlags() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        assertEquals("当前位置：城关街道/东风社区/一组/东风社区1号楼",
                ((TextView) rooms.findViewById(R.id.pv_room_address_tip)).getText().toString());
        click(rooms, R.id.pv_room_toggleBtn);
        waitForToast("设置成功");
        assertEquals("Y", building(1).get("dangerNotice").getAsString());

        ToggleButton complete = rooms.findViewById(R.id.pv_room_complete_toggleBtn);
        complete.performClick();
        // The toast text is matched exactly, trailing space included.
        waitForToast("入户率不足35% ");
        assertFalse(complete.isChecked());
        assertEquals("N", building(1).get("householdRate").getAsString());
        rooms.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1000, shadowOf(rooms).getResultCode());
        assertEquals("Y", ((BuildingInfo) shadowOf(rooms).getResultIntent().getSerializableExtra("buildingInfo")).getDangerNotice());
    }

    /**
     * OK with an empty reason is refused with a toast. With a reason, the switch turns on, and the
     * bracketed reason is shown and stored as the building's note. A second tap turns it off, and
     * cancelling a new dialog leaves it off.
     */
    @Test
    public void unableToDetectWithReason() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        ToggleButton detect = rooms.findViewById(R.id.pv_room_detect_toggleBtn);
        DialogFragment dialog = reasonDialog(rooms);
        dialog.getView().findViewById(R.id.btnOk).performClick();
        waitUntil("toast 请输入原因", () -> {
            // The message is read from the toast's own view.
            Toast t = ShadowToast.getLatestToast(); // ToastUtils shows its text in a view of its own
            return t != null && t.getView() != null
                    && "请输入原因".equals(((TextView) t.getView().findViewById(android.R.id.message)).getText().toString());
        });
        ((TextView) dialog.getView().findViewById(R.id.editText)).setText("拒绝检测");
        dialog.getView().findViewById(R.id.btnOk).performClick();
        TextView reason = rooms.findViewById(R.id.pv_room_detect_reason);
        waitUntil("reason shown", () -> "(拒绝检测)".equals(reason.getText().toString()));
        assertTrue(detect.isChecked());
        assertEquals("Y", building(1).get("isTest").getAsString());
        assertEquals("(拒绝检测)", building(1).get("note").getAsString());

        // This tap switches detection off without a dialog; isTest goes back to N and the note
        // becomes empty.
        detect.performClick();
        waitUntil("reason cleared", () -> reason.getText().length() == 0);
        assertEquals("N", building(1).get("isTest").getAsString());
        assertEquals("", building(1).get("note").getAsString());
        // Cancelling a newly opened reason dialog must not turn the switch on.
        reasonDialog(rooms).getView().findViewById(R.id.btnCancel).performClick();
        assertFalse(detect.isChecked());
    }

    /**
     * When the switch's request meets a rejected token, the app opens login from home, removes the
     * stored token and closes the room list.
     */
    @Test
    public void rejectedTokenOnTheDetectSwitchSendsTheUserBackToLogin() {
        // The installed version code is set before login so that home shows its version dialog.
        // The wait below uses that dialog, together with the loaded banner, as the sign that
        // home's requests are answered.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName()).versionCode = 22;
        SelectModelActivity home = home();
        Banner<?, ?> banner = home.findViewById(R.id.banner);
        waitUntil("home's last form posts answered", () -> banner.getAdapter() != null
                && "版本提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        RoomListActivity rooms = openBuilding(home, "东风社区1号楼");
        loaded(rooms);
        post("api/Account/Signout"); // from here on only the switch's JSON call can meet the token error
        DialogFragment dialog = reasonDialog(rooms);
        ((TextView) dialog.getView().findViewById(R.id.editText)).setText("拒绝检测");
        dialog.getView().findViewById(R.id.btnOk).performClick();
        // Login is started from home, not from the room list.
        started(home, LoginActivity.class);
        assertNull(Config.getAppConfig(home).get("user.token"));
        assertTrue(rooms.isFinishing());
    }

    /**
     * An empty name is refused. The name 101 is saved and listed as 101房, renamed to 102房, then
     * deleted after confirmation. Each step is checked against the server's type-1 doors.
     */
    @Test
    public void addEditAndDeleteRoomOnline() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        roomsTab(rooms);
        menu(rooms, R.id.pv_add_room_btn);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("名称不能空！");
        menu(rooms, R.id.pv_add_room_btn);
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("101");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("操作成功");
        ListView lv = rooms.findViewById(R.id.pv_room_listview);
        waitUntil("new room listed", () -> names(lv).equals(List.of("101房")));
        // The list's reload must end before the server is queried, so the two views agree.
        loaded(rooms);
        assertEquals(List.of("101房"), serverDoors("1", "1"));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.pv_room_item_edit).performClick();
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("102房");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("修改成功");
        assertEquals(List.of("102房"), names(lv));
        assertEquals(List.of("102房"), serverDoors("1", "1"));

        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        assertEquals("是否删除 102房 及检测表数据？", ((TextView) dialog().findViewById(android.R.id.message)).getText().toString());
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        assertEquals(List.of(), names(lv));
        assertEquals(List.of(), serverDoors("1", "1"));
    }

    /**
     * A public area picked from the labels and saved offline is listed once. A second area of the
     * same name is refused, and nothing reaches the server. The rename is stored locally, and
     * deleting the area also deletes its local forms.
     */
    @Test
    public void publicAreaSavedOfflineOnceByNameEditedAndDeletedWithItsForms() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        loaded(rooms);
        menu(rooms, R.id.pv_add_room_btn);
        ((LabelsView) dialog().findViewById(R.id.labels)).getChildAt(2).performClick();
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        ListView lv = rooms.findViewById(R.id.pv_room_listview);
        waitUntil("area listed", () -> names(lv).equals(List.of("三楼")));
        menu(rooms, R.id.pv_add_room_btn);
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("三");
        // Entering 三 collides with the area already stored, so it is refused with the
        // duplicate-name toast.
        dialog().getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        waitForToast("本地存在同名区域，请修改！");
        assertEquals(List.of(), serverDoors("1", "2"));

        lv.getAdapter().getView(0, null, lv).findViewById(R.id.pv_room_item_edit).performClick();
        ((EditText) dialog().findViewById(R.id.pv_add_room_name_et)).setText("四楼");
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitUntil("renamed", () -> names(lv).equals(List.of("四楼")));
        loaded(rooms);
        List<RoomInfoEntity> local = DbOperator.findRoomAllByBuilding(1, "2");
        assertEquals(List.of("四楼"), local.stream().map(RoomInfoEntity::getHouseholdName).toList());
        long offlineID = local.get(0).getOfflineID();
        // A form stored under the area's offlineID checks that the delete also removes the area's
        // forms.
        saveLocalForm(offlineID, "A7", "公共区域电气设施检查表");

        lv.getOnItemLongClickListener().onItemLongClick(lv, null, 0, 0);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("删除成功");
        waitUntil("local area gone", () -> DbOperator.findRoomAllByBuilding(1, "2").isEmpty());
        assertEquals(List.of(), DbOperator.findTableADataAll("" + offlineID));
        loaded(rooms);
        assertEquals(List.of(), names(lv));
    }

    /**
     * Of the 12 rooms in building 2, the first page shows 10 and onLoad fetches the other 2.
     * Searching 1 matches 1房, 10房, 11房 and 12房. When the query changes mid-search, only the newest
     * text's result stays on screen.
     */
    @Test
    public void roomsArePagedAndSearchedByName() {
        SelectModelActivity home = home();
        for (int i = 1; i <= 12; i++) {
            post("api/Basic/buildingDoorAdd", "buildingID", "2", "type", "1", "name", i + "房");
        }
        RoomListActivity rooms = openBuilding(home, "东风社区2号楼");
        roomsTab(rooms);
        ListView lv = rooms.findViewById(R.id.pv_room_listview);
        assertEquals(10, names(lv).size());
        rooms.onLoad();
        waitUntil("second page", () -> names(lv).size() == 12);
        loaded(rooms);
        rooms.searchView.setQuery("1", false);
        waitUntil("search result", () -> names(lv).equals(List.of("1房", "10房", "11房", "12房")));
        loaded(rooms);
        rooms.searchView.setQuery("10", false);
        rooms.searchView.setQuery("11", false); // typed while the search for 10 runs
        waitUntil("the last text searched", () -> names(lv).equals(List.of("11房")));
    }

    /**
     * With three tested households the rate shown is 37.5%, so the completion switch is accepted.
     * The isTest state and note posted beforehand appear on the detect switch and the reason
     * label.
     */
    @Test
    public void completionAcceptedFrom35Percent() {
        SelectModelActivity home = home();
        for (int i = 1; i <= 3; i++) { // 3 of the building's 8 households tested: 37.5 %
            post("api/Basic/buildingDoorAdd", "buildingID", "3", "type", "1", "name", i + "房", "offlineID", "" + i);
            post("api/Form/Submit", "doorID", "" + i, "FormID", "B11", "Data", "[{\"testResult\":\"合格\"}]");
        }
        // Sets the building's detection state on the server before the list is opened, so the list
        // shows it on arrival.
        post("api/Basic/BuildingState", "buildingID", "3", "item", "isTest", "value", "Y", "note", "(停业)");
        RoomListActivity rooms = openBuilding(home, "东风商业楼");
        assertEquals("当前入户率：37.5%", ((TextView) rooms.findViewById(R.id.pv_room_complete_tips)).getText().toString());
        assertTrue(((ToggleButton) rooms.findViewById(R.id.pv_room_detect_toggleBtn)).isChecked());
        assertEquals("(停业)", ((TextView) rooms.findViewById(R.id.pv_room_detect_reason)).getText().toString());
        click(rooms, R.id.pv_room_complete_toggleBtn);
        waitForToast("设置成功");
        assertTrue(((ToggleButton) rooms.findViewById(R.id.pv_room_complete_toggleBtn)).isChecked());
        assertEquals("Y", building(3).get("householdRate").getAsString());
    }

    /**
     * A not-entered room needs both a number and a reason. The entry 201 is added online and 202
     * offline, and the offline one is listed first in red. Both are then deleted from the device
     * and the server.
     */
    @Test
    public void notEnteredRoomsAddedOnlineOrOfflineAndDeleted() {
        RoomListActivity rooms = openBuilding(home(), "东风社区1号楼");
        menu(rooms, R.id.pv_add_noenter_btn);
        EmptyRoomReasonActivity empty = started(rooms, EmptyRoomReasonActivity.class);
        menu(empty, R.id.pv_right_btn);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        waitForToast("房号和原因不能空！");
        addNotEntered(empty, "201", "无人在家", AlertDialog.BUTTON_POSITIVE);
        waitForToast("操作成功");
        ListView lv = empty.findViewById(R.id.pv_empty_listview);
        waitUntil("room listed", () -> lv.getCount() == 1);
        assertEquals("201\n无人在家", rowText(lv, 0).getText().toString());
        addNotEntered(empty, "202", "拒绝入户", AlertDialog.BUTTON_NEUTRAL);
        waitUntil("offline room listed", () -> lv.getCount() == 2);
        assertEquals("202\n拒绝入户", rowText(lv, 0).getText().toString());
        // Only the neutral-button entry is stored in the local database.
        assertEquals("202", DbOperator.findAllEmptyRoomByBuilding("1").get(0).getRoomName());

        assertEquals(empty.getResources().getColor(R.color.pv_font_red), rowText(lv, 0).getCurrentTextColor());
        assertEquals(empty.getResources().getColor(R.color.pv_font_black), rowText(lv, 1).getCurrentTextColor());

        // Rows are deleted from the last to the first, so the index clicked still exists after the
        // row before it is gone.
        for (int row = 1; row >= 0; row--) {
            lv.getAdapter().getView(row, null, lv).findViewById(R.id.pv_empty_room_reason_del).performClick();
            dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            waitForToast("删除成功");
            // Clearing the recorded toasts makes the next waitForToast need a toast from the next
            // delete.
            ShadowToast.reset();
        }
        assertEquals(0, lv.getCount());
        assertEquals(List.of(), DbOperator.findAllEmptyRoomByBuilding("1"));
        assertEquals(0, post("api/Basic/buildingNothomeData", "buildingID", "1").getAsJsonArray("data").size());
    }
}
