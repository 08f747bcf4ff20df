/*
 * Drives the hazard checklist screens end to end under Robolectric, against the server reached
 * through server.baseUrl(). Each test first runs home(), then gets a room that is either saved
 * only in the local database (localRoom) or created on the server (onlineRoom). It opens a form
 * screen for that room, fills entries through the UI, and checks the outcome through the server's
 * HTTP API (api, hazards, hazard) or through DbOperator. Screen hand-offs follow a fixed order:
 * next() picks up the screen that was just started, and back() must run after a child screen
 * finishes so the parent receives its result. find() and text() walk the activity's decor view,
 * which is how the snackbar message in formWithoutChecklistAssetSaysSo is found.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.List;
import java.util.function.Predicate;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.KeywordsEntity;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.Table1DataUnit;
import cn.org.dorradex.model.YinHuanDescModel;
import cn.org.dorradex.service.ProcessShowView;
import cn.org.dorradex.service.UploadServiceFaceImpl;
import cn.org.dorradex.view.SubListView;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The hazard checklist forms A1–A7 and C1 (jobs J16–J18), and the older form flow that submits the same data. */
public class HazardFormTest extends AppTestCase {
    /**
     * Offline ID given to the room built by localRoom; the A2 upload and the C1 draft lookup both
     * query local form data by this ID with household ID 0.
     */
    private static final long OFFLINE_ID = 4711L;
    /**
     * Row positions in the room detail's list of forms still to fill, passed to openForm as
     * menuPosition.
     */
    private static final int A2 = 5;
    private static final int C1 = 9;

    @Test
    public void offlineEntryIsSavedThenPostedWithItsRoom() {
        home();
        NewTableA19Activity form = openForm(localRoom(), A2);
        ExpandableListView tree = form.findViewById(R.id.pv_table1_expandable_list);
        // Converting the packed group position to a flat list position and clicking it expands the
        // second group (index 1); its child lists appear later, hence the wait below.
        tree.performItemClick(null, tree.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        // Matches the child list whose first item's description starts with the given text; the
        // same predicate is used first to wait and then to fetch the view.
        Predicate<SubListView> item245 = v -> ((YinHuanDescModel) v.getAdapter().getItem(0)).getDesc().startsWith("导线采用绞接");
        waitUntil("group 2.4", () -> find(form, SubListView.class, item245) != null);
        find(form, SubListView.class, item245).performItemClick(null, 0, 0);
        AddTableA19Activity add = next(form, AddTableA19Activity.class);
        type(add, R.id.pv_table_a_error_data_text, "客厅配电箱");
        pickPhoto(add);
        click(add, R.id.pv_table_a_submit);
        waitForToast("数据成功保存在本地");
        back(add, form);
        // The count text is read after back() has delivered the entry screen's result to the form.
        assertEquals("已添加 1 条数据", text(form, R.id.pv_table_a_show_count_tv));

        // One-element array so the anonymous callback can store its outcome while the test polls
        // it.
        String[] outcome = new String[1];
        new UploadServiceFaceImpl(new ProcessShowView() {
            public void failure(Object msg, Exception e) {
                outcome[0] = msg.toString();
            }

            public void showTip(Object msg, int status) {
                // Status 0 and -1000 reset the outcome to null, so the wait below keeps going; any
                // other status ends it with that tip message.
                outcome[0] = status == 0 || status == -1000 ? null : msg.toString();
            }

            public void success(Object msg) {
                outcome[0] = msg.toString();
            }
        }, ((AppApplication) RuntimeEnvironment.getApplication()).getUserInfo()).submitData(DbOperator.findTableAData(0L, "A2", OFFLINE_ID));
        waitUntil("upload", () -> outcome[0] != null);
        assertEquals("数据提交成功", outcome[0]);
        // After the upload the server has the hazard under the room name, and both the local room
        // record and the local form data are gone.
        assertEquals("101房: 客厅配电箱", hazards());
        assertEquals("2.4", hazard(0).get("dangerNumber").getAsString());
        assertNull(DbOperator.findRoomOffLineID(OFFLINE_ID));
        assertEquals(0, DbOperator.findTableADataAllCount());
    }

    @Test
    public void c1EntryIsUploadedAndBecomesAHazard() throws IOException {
        home();
        NewTableA19Activity form = openForm(onlineRoom(), C1);
        // The toolbar's add item opens a blank entry; menu() first asserts that the item is
        // visible.
        menu(form, R.id.pv_img_right_btn);
        AddTableA19Activity add = next(form, AddTableA19Activity.class);
        type(add, R.id.pv_table_a_error_data_text, "厨房");
        type(add, R.id.pv_yh_desc, "电线老化");
        type(add, R.id.pv_yh_proposal, "更换电线");
        // Level B is chosen here and checked later in the hazard's level and in the preview.
        click(add, R.id.pv_table_c_level_rg_b);
        pickPhoto(add);
        click(add, R.id.pv_table_a_submit);
        back(add, form);
        assertEquals("101房: 厨房", hazards());
        JsonObject hazard = hazard(0);
        assertEquals("电线老化 更换电线 B", hazard.get("desc").getAsString() + " " + hazard.get("proposal").getAsString() + " " + hazard.get("level").getAsString());
        // dangerPicture is a JSON string holding an array of picture objects; the first object's
        // picName is the link.
        String link = JsonParser.parseString(hazard.get("dangerPicture").getAsString()).getAsJsonArray().get(0).getAsJsonObject().get("picName").getAsString();
        // 64 is the width of the JPEG written by pickFromPopup, so the image served at this link
        // is the photo that was picked.
        assertEquals(64, ImageIO.read(new URL(link)).getWidth());

        RecyclerView entries = form.findViewById(R.id.pv_table_a_list_view);
        // Rows are bound asynchronously; waiting for one child avoids clicking a null view.
        waitUntil("entry", () -> entries.getChildCount() == 1);
        entries.getChildAt(0).performClick();
        PreviewTableA19Activity preview = next(form, PreviewTableA19Activity.class);
        assertEquals("B", text(preview, R.id.pv_table_c_level_rg));

        menu(form, R.id.pv_img_right_btn);
        AutoCompleteTextView location = next(form, AddTableA19Activity.class).findViewById(R.id.pv_table_a_error_data_text);
        // A down and up touch at (1, 1) taps the location field, which opens its suggestions; the
        // first suggestion is the location saved by the entry above.
        location.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
        location.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals("厨房", ((KeywordsEntity) location.getAdapter().getItem(0)).getKeywords());
        assertTrue(location.isPopupShowing());
    }

    @Test
    public void serverEntriesArePreviewedEditedAndDeleted() {
        home();
        RoomInfoEntity room = onlineRoom();
        String pic = server.baseUrl() + "img/banner1.jpg";
        // Template for one error entry with three %s slots (location text, description, proposal),
        // an empty level and one picture at pic.
        String entry = "{\"text\":\"%s\",\"desc\":\"%s\",\"proposal\":\"%s\",\"level\":\"\",\"imgData\":[{\"picName\":\"" + pic + "\"}]}";
        // Puts an A1 form with two entries under item 1.1.1 directly onto the server, so the room
        // detail lists one collected form.
        api("api/Form/Submit", "doorID", room.getHouseholdID() + "", "FormID", "A1", "Data", "[{\"number\":\"1.1.1\",\"total\":0,\"errorData\":["
                + String.format(entry, "客厅", "箱门缺失", "补装箱门") + "," + String.format(entry, "卧室", "接头松动", "紧固") + "]}]");
        RoomDetailActivity detail = start(RoomDetailActivity.class, new Intent().putExtra("roomInfo", room));
        ListView collected = detail.findViewById(R.id.pv_room_data_listview);
        waitUntil("collected forms", () -> collected.getAdapter().getCount() == 1);
        collected.performItemClick(null, 0, 0);
        NewTableA19Activity form = next(detail, NewTableA19Activity.class);
        RecyclerView entries = form.findViewById(R.id.pv_table_a_list_view);
        // Both server entries must be bound as rows before children 0 and 1 are used below.
        waitUntil("entries", () -> entries.getChildCount() == 2);
        ExpandableListView tree = form.findViewById(R.id.pv_table1_expandable_list);
        tree.performItemClick(null, tree.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(1)), 1);
        String breakerCase = "断路器外壳破损、有烧蚀痕迹"; // item 1.2.1.1, the tree shows two levels
        Predicate<SubListView> item1211 = v -> breakerCase.equals(((YinHuanDescModel) v.getAdapter().getItem(0)).getDesc());
        waitUntil("item 1.2.1.1", () -> find(form, SubListView.class, item1211) != null);
        find(form, SubListView.class, item1211).performItemClick(null, 0, 0);
        // Clicking a checklist item opens a new entry with that item's description already filled
        // in.
        assertEquals(breakerCase, text(next(form, AddTableA19Activity.class), R.id.pv_yh_desc));

        entries.getChildAt(0).performClick();
        PreviewTableA19Activity preview = next(form, PreviewTableA19Activity.class);
        assertEquals("客厅 箱门缺失 补装箱门", text(preview, R.id.pv_table_a_error_data_text) + " " + text(preview, R.id.pv_yh_desc) + " " + text(preview, R.id.pv_yh_proposal));
        click(preview, R.id.imageView);
        // Tapping the preview photo opens ShowPicActivity with the entry's picture URLs in the
        // show_pic extra.
        assertEquals(List.of(pic), next(preview, ShowPicActivity.class).getIntent().getStringArrayListExtra("show_pic"));

        // Edits the second entry; after saving, the form reloads from the server, so the wait
        // polls that row until its address text changes.
        entries.getChildAt(1).findViewById(R.id.pv_table_a_item_edit).performClick();
        AddTableA19Activity add = next(form, AddTableA19Activity.class);
        type(add, R.id.pv_table_a_error_data_text, "主卧");
        click(add, R.id.pv_table_a_submit);
        back(add, form);
        // text() returns "" while the row is missing, so the poll does not fail during the reload.
        waitUntil("reloaded", () -> "主卧".equals(text(entries.getChildAt(1), R.id.pv_table_a_item_address)));
        assertEquals("101房: 客厅, 101房: 主卧", hazards());
        // Deleting one of two entries leaves one; deleting the last one also removes the whole
        // form from the room on the server, as the empty DoorDangerTable list shows.
        entries.getChildAt(0).findViewById(R.id.pv_table_a_item_del).performClick();
        waitForToast("删除成功");
        assertEquals("101房: 主卧", hazards());
        entries.getChildAt(0).findViewById(R.id.pv_table_a_item_del).performClick();
        waitForToast("有效数据条数为0，已经删除");
        assertEquals(0, api("api/Form/DoorDangerTable", "doorID", room.getHouseholdID() + "").getAsJsonArray("data").size());
        assertEquals("", hazards());
    }

    @Test
    public void offlineC1EntryIsCheckedSavedAndDeleted() {
        home();
        NewTableA19Activity form = openForm(localRoom(), C1);
        menu(form, R.id.pv_img_right_btn);
        AddTableA19Activity add = next(form, AddTableA19Activity.class);
        click(add, R.id.pv_table_a_submit);
        waitForToast("隐患位置信息不能空");
        type(add, R.id.pv_table_a_error_data_text, "阳台");
        click(add, R.id.pv_table_a_submit);
        waitForToast("隐患描述不能空");
        type(add, R.id.pv_yh_desc, "插座破损");
        click(add, R.id.pv_table_a_submit);
        waitForToast("请添加照片");
        assertFalse(add.isFinishing());
        pickPhoto(add);
        click(add, R.id.pv_table_a_submit);
        back(add, form);
        assertEquals(1, DbOperator.findTableADataAllCount());

        RecyclerView entries = form.findViewById(R.id.pv_table_a_list_view);
        waitUntil("entry", () -> entries.getChildCount() == 1);
        entries.getChildAt(0).findViewById(R.id.pv_table_a_item_del).performClick();
        assertEquals("已添加 0 条数据", text(form, R.id.pv_table_a_show_count_tv));
        assertEquals(0, DbOperator.findTableADataAllCount());
    }

    @Test
    public void formWithoutChecklistAssetSaysSo() {
        home();
        RoomInfoEntity room = onlineRoom();
        // An A8 form with empty data makes the room detail list a form that the form screen has no
        // checklist configuration for.
        api("api/Form/Submit", "doorID", room.getHouseholdID() + "", "FormID", "A8", "Data", "[]");
        RoomDetailActivity detail = start(RoomDetailActivity.class, new Intent().putExtra("roomInfo", room));
        ListView collected = detail.findViewById(R.id.pv_room_data_listview);
        waitUntil("collected forms", () -> collected.getAdapter().getCount() == 1);
        collected.performItemClick(null, 0, 0);
        NewTableA19Activity form = next(detail, NewTableA19Activity.class);
        String message = "获取表初始配置数据失败,请到 首页 重新加载 基础数据。";
        // The message is awaited as a TextView anywhere in the window; tapping the confirm text
        // then closes the form.
        waitUntil("snackbar", () -> find(form, TextView.class, v -> message.equals(v.getText().toString())) != null);
        find(form, TextView.class, v -> "确定".equals(v.getText().toString())).performClick();
        assertTrue(form.isFinishing());
    }

    @Test
    public void olderFormFlowSubmitsTheEntry() {
        home();
        // The older screen reads the same extras as the new one, built by formIntent for form A1.
        Intent intent = formIntent(onlineRoom(), "A1");
        TableA19Activity table = start(TableA19Activity.class, intent);
        openFirstGroup(table);
        click(table, R.id.pv_table1_item_child_add);
        UploadPicActivity upload = next(table, UploadPicActivity.class);
        type(upload, R.id.pv_table_error_data_text, "楼道配电箱");
        click(upload, R.id.pv_yh_desc);
        // Picks the second option of the description popup, whose text is then copied into the
        // description field.
        choose(1);
        assertEquals("配电箱箱门缺失或无法关闭", text(upload, R.id.pv_yh_desc));
        ((GridView) upload.findViewById(R.id.pv_pic_gv)).performItemClick(null, 0, 0);
        pickFromPopup(upload);
        // popu_complete_btn ends the upload screen so that back() can return its entry to the
        // table.
        click(upload, R.id.popu_complete_btn);
        back(upload, table);
        waitUntil("entry", () -> text(table, R.id.pv_table1_sub_error_desc).equals("隐患位置：楼道配电箱"));
        // The test waits for the table screen to finish before it reads the hazards back from the
        // server.
        menu(table, R.id.pv_table1_submit_btn);
        waitUntil("submitted", table::isFinishing);
        assertEquals("101房: 楼道配电箱", hazards());

        // putExtra changes the same Intent, so the second screen gets the room extras plus
        // isEditInfo and shows the entry loaded back from the server.
        TableA19Activity again = start(TableA19Activity.class, intent.putExtra("isEditInfo", true));
        openFirstGroup(again);
        waitUntil("server entry", () -> text(again, R.id.pv_table1_sub_error_desc).equals("隐患位置：楼道配电箱"));
    }

    @Test
    public void olderC1FormIsSavedLocallyAndOfferedAgain() {
        home();
        Intent intent = formIntent(localRoom(), "C1");
        TableA19Activity table = start(TableA19Activity.class, intent);
        // In the C1 table the add button is present without opening a group, so the test waits for
        // that button directly.
        waitUntil("tree", () -> table.findViewById(R.id.pv_table1_item_child_add) != null);
        click(table, R.id.pv_table1_item_child_add);
        UploadPic4C1Activity upload = next(table, UploadPic4C1Activity.class);
        type(upload, R.id.pv_table_error_data_text, "楼道");
        click(upload, R.id.pv_tb_c_select_type);
        // Picks the fifth option of the type popup; the draft read at the end shows what this
        // choice filled in.
        choose(4);
        ((GridView) upload.findViewById(R.id.pv_pic_gv)).performItemClick(null, 0, 0);
        pickFromPopup(upload);
        click(upload, R.id.popu_complete_btn);
        back(upload, table);
        waitUntil("entry", () -> text(table, R.id.pv_table1_sub_error_desc).equals("隐患位置：楼道"));
        // The save item stores the form as a local draft instead of submitting it.
        menu(table, R.id.pv_table1_save_btn);
        waitForToast("数据成功保存在本地");

        TableA19Activity again = start(TableA19Activity.class, intent);
        // Opening the same form again asks whether to continue the local draft; the positive
        // button loads it.
        waitUntil("draft question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("draft", () -> text(again, R.id.pv_table1_sub_error_desc).equals("隐患位置：楼道"));
        // The draft's check data is JSON for a list of Table1DataUnit; the first unit's first
        // error entry is the one added above.
        Table1DataSubConfigItem item = UIHelper.getGsonToList(DbOperator.findTableAData(0L, "C1", OFFLINE_ID).getCheckData(), Table1DataUnit.class).get(0).getErrorData().get(0);
        assertEquals("B 开关、电表等电气设备未安装箱体保护 新增保护箱体", item.getLevel() + " " + item.getDesc() + " " + item.getProposal());
    }

    /** Logs in and lets the home screen check the user's devices, dropping the device list it opens when some are missing. */
    private static void home() {
        SelectModelActivity home = logIn();
        // The home screen writes this per-account file once its device check is done, so the
        // file's existence marks the check as finished.
        File devices = new File(home.getFilesDir(), "device_config_" + ACCOUNT + ".json");
        waitUntil("device check", devices::exists);
        // One more second of uptime lets work that the home screen posts after the check run
        // before the test goes on.
        long settled = SystemClock.uptimeMillis() + 1000;
        waitUntil("home settled", () -> SystemClock.uptimeMillis() > settled);
        // getNextStartedActivity removes each recorded start, so this loop drains what the home
        // screen launched and later next() calls see only starts made by the forms.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // started by the home screen, not by the forms
        }
    }

    /** A room added offline (RoomListActivity's local save). */
    private static RoomInfoEntity localRoom() {
        // No household ID is set, so the room exists only in the local database, under OFFLINE_ID
        // in local building 1.
        RoomInfoEntity room = new RoomInfoEntity();
        room.setOfflineID(OFFLINE_ID);
        room.setHouseholdType(1);
        room.setHouseholdName("101房");
        room.setBuildingID4Local(1);
        DbOperator.saveOrUpdateRoom(room);
        return room;
    }

    /** A room posted to the server the way RoomListActivity posts it, read back from its room list. */
    private static RoomInfoEntity onlineRoom() {
        // Creates room 101房 in building 1 and takes the first row of that building's room list as
        // the new room, which holds while building 1 has no other rooms.
        api("api/Basic/buildingDoorAdd", "buildingID", "1", "type", "1", "name", "101房", "offlineID", "1");
        JsonElement row = api("api/Basic/buildingDoorData", "buildingID", "1", "type", "1").getAsJsonArray("data").get(0);
        return UIHelper.getGsonToObject(row.toString(), RoomInfoEntity.class);
    }

    /** Opens a new form from the room detail's list of forms still to fill. */
    private static NewTableA19Activity openForm(RoomInfoEntity room, int menuPosition) {
        RoomDetailActivity detail = start(RoomDetailActivity.class, new Intent().putExtra("roomInfo", room));
        ListView menu = detail.findViewById(R.id.pv_room_data_listview2);
        // The menu is filled asynchronously; clicking before it has rows would hit an empty
        // adapter.
        waitUntil("form menu", () -> menu.getAdapter().getCount() > 0);
        menu.performItemClick(null, menuPosition, menuPosition);
        NewTableA19Activity form = next(detail, NewTableA19Activity.class);
        // Any SubListView at all shows that the checklist has loaded.
        waitUntil("checklist", () -> find(form, SubListView.class, v -> true) != null);
        return form;
    }

    /** The extras that the form screens read, as RoomDetailActivity puts them. */
    private static Intent formIntent(RoomInfoEntity room, String form) {
        // The form ID is used as both the table number and the title.
        return new Intent().putExtra("householdID", room.getHouseholdID()).putExtra("offlineID", room.getOfflineID())
                .putExtra("householdName", room.getHouseholdName()).putExtra("tableDataNumber", form).putExtra("tableTitle", form);
    }

    /** Taps a toolbar item, which must be shown. */
    private static void menu(Activity activity, int id) {
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertTrue(menu.findItem(id).isVisible());
        // performIdentifierAction runs the item's click handling as if it had been tapped.
        menu.performIdentifierAction(id, 0);
    }

    private static void openFirstGroup(TableA19Activity table) {
        ExpandableListView tree = table.findViewById(R.id.pv_table1_expandable_list);
        waitUntil("checklist", () -> tree.getAdapter().getCount() > 0);
        // Flat position 0 is the first group row; clicking it expands that group, and the child
        // add button appears once its rows are bound.
        tree.performItemClick(null, 0, 0);
        waitUntil("group open", () -> tree.findViewById(R.id.pv_table1_item_child_add) != null);
    }

    /** Picks an entry of the SelectView popup and confirms. */
    private static void choose(int position) {
        // The popup is taken as the application's latest popup window, so it must be the one just
        // opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((ListView) popup.findViewById(R.id.popu_select_list)).performItemClick(null, position, position);
        popup.findViewById(R.id.popu_complete_btn).performClick();
    }

    /** Taps the photo and picks one from the gallery. */
    private static void pickPhoto(Activity activity) {
        click(activity, R.id.imageView);
        pickFromPopup(activity);
    }

    /** Chooses "从相册选择" in PicSelectView and answers the gallery with a small JPEG file. */
    private static void pickFromPopup(Activity activity) {
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        popup.findViewById(R.id.btn_pick_photo).performClick();
        // The gallery request is taken from the activity's recorded starts and must be
        // ACTION_PICK.
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File jpeg = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        try {
            // A blank 64 by 48 RGB image written as JPEG; c1EntryIsUploadedAndBecomesAHazard
            // checks the width 64 again after the upload.
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // The file is returned as a file URI with RESULT_OK, as if the user had chosen it in the
        // gallery.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpeg)));
    }

    /** Once the screen has finished, hands its result back to the one that started it. */
    private static void back(Activity done, Activity parent) {
        waitUntil(done.getClass().getSimpleName() + " finished", done::isFinishing);
        // The finished screen's own intent serves as the request intent, and its result code and
        // data are passed on.
        shadowOf(parent).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    /** The server's hazards of building 1 as "room: location". */
    private static String hazards() {
        StringBuilder s = new StringBuilder();
        for (JsonElement e : api("api/Form/DangerData", "buildingID", "1").getAsJsonArray("data")) {
            JsonObject h = e.getAsJsonObject();
            // Joins entries with ", ", e.g. "101房: 客厅, 101房: 主卧"; with no hazards the result is
            // "".
            s.append(s.length() == 0 ? "" : ", ").append(h.get("doorName").getAsString()).append(": ").append(h.get("location").getAsString());
        }
        return s.toString();
    }

    /** The server's details of its i-th hazard of building 1. */
    private static JsonObject hazard(int i) {
        // Two calls: the list gives the i-th dangerID, whose details are then fetched; i must be
        // below the list size.
        JsonElement id = api("api/Form/DangerData", "buildingID", "1").getAsJsonArray("data").get(i).getAsJsonObject().get("dangerID");
        return api("api/Form/DangerDataInfo", "dangerID", id.getAsString()).getAsJsonObject("data");
    }

    /** A call to the stand-in's HTTP API with the logged-in user's token. */
    private static JsonObject api(String path, String... keysAndValues) {
        StringBuilder body = new StringBuilder();
        // keysAndValues alternates names and values and must have an even length, since each value
        // is read at i + 1; values are URL-encoded as UTF-8, e.g. ("doorID", "7") gives doorID=7.
        for (int i = 0; i < keysAndValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keysAndValues[i]).append('=').append(URLEncoder.encode(keysAndValues[i + 1], UTF_8));
        }
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            c.setDoOutput(true);
            // Sends the token the app stored at login.
            c.setRequestProperty("Authorization", SPStaticUtils.getString("token"));
            c.getOutputStream().write(body.toString().getBytes(UTF_8));
            // The whole reply is returned as a JSON object without checking its code; callers read
            // fields such as data.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View view, int id) {
        // A null view or a missing id yields "", so callers that poll can compare without null
        // checks.
        TextView text = view == null ? null : view.findViewById(id);
        return text == null ? "" : text.getText().toString();
    }

    private static <T extends View> T find(Activity activity, Class<T> type, Predicate<T> test) {
        return find(activity.getWindow().getDecorView(), type, test);
    }

    /**
     * Depth-first search that tests a view before its children and returns the first match; it
     * returns null when nothing matches, which the waits treat as "not yet".
     */
    private static <T extends View> T find(View v, Class<T> type, Predicate<T> test) {
        if (type.isInstance(v) && test.test(type.cast(v))) {
            return type.cast(v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), type, test);
            if (t != null) {
                return t;
            }
        }
        return null;
    }
}
