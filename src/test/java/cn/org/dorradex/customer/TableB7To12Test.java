/*
 * Checks the server after each action through rows(code) and post. Rows and screens are compared
 * as strings joined with "|" by fields and texts, so one assertEquals covers several values in a
 * fixed order. addRow clicks add and waits until the server's list has the expected size and
 * differs from before; preview and edit act on the top sheet that tapStrip opens and judge it by
 * the sheet's top edge. deleteAndSubmit works out the rows expected to remain before deleting one.
 * listRow scrolls a ListView so that rows off screen have a view to click.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.io.IOException;
import java.util.StringJoiner;

import org.dorradex.github.utils.DataFileUtil;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cn.org.dorradex.db.DBConstant;
import cn.org.dorradex.db.DbOperator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The test devices (J21) and the measurement forms B7–B12 with their previews (J19, J20). Each form test adds a
 * failing and a passing row through the form's own rules in a server room, then previews, edits and deletes a row
 * in the top sheet and submits; formsSaveOffline keeps one row of every form on the device.
 */
public class TableB7To12Test extends TableBTestBase {

    @Test
    public void chooseAllSevenDevices() throws IOException {
        TableBDevicesListActivity screen = next(logIn(), TableBDevicesListActivity.class);
        // Back before every device is bound shows a toast and keeps the screen open.
        back(screen);
        waitForToast("请选择所有的提交成功后再退出");
        assertFalse(screen.isFinishing());
        waitUntil("device catalogue synced", () -> !DbOperator.getDevices("温湿度计").isEmpty());
        ListView list = screen.findViewById(R.id.pv_table_b_devices_el);
        int chosen = 0;
        // Group rows have no pv_device_name and are skipped. Each device row is scrolled into view
        // by listRow, bound to the first device offered and counted.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            int row = i;
            TextView name = listRow(list, row).findViewById(R.id.pv_device_name);
            if (name != null) { // not a form's group row
                name.performClick();
                choose(0);
                // The name view is looked up again after the wait because the list can rebuild its
                // rows once a device is bound.
                waitUntil("device bound", () -> ((TextView) listRow(list, row).findViewById(R.id.pv_device_name)).length() > 0);
                chosen++;
            }
        }
        // Seven device rows are bound in all.
        assertEquals(7, chosen);
        back(screen);
        assertTrue(screen.isFinishing());
        // Every slot on the server must now carry a deviceID. fields throws if the key is absent,
        // so a missing one also fails.
        for (JsonElement slot : post("api/Basic/UserDeviceList").getAsJsonArray()) {
            assertFalse(fields(slot, "deviceID").isEmpty());
        }
        String file = DataFileUtil.getFile(screen.getFilesDir().getAbsolutePath(), DBConstant.deviceConfig(ACCOUNT));
        // The file content is the failure message, so a failing check prints what was saved.
        assertTrue(file, file.contains("RX-2301") && file.contains("QB-1101") && file.contains("DZ-0801") && file.contains("KG-0501"));
    }

    @Test
    public void b7MainBoardResidualCurrentDevice() throws IOException {
        TableB7Activity form = openForm(TableB7Activity.class, 2);
        add(form, "检测地点不能空");
        type(form, R.id.pv_tb_7_value1, "一楼总配电箱");
        click(form, R.id.pv_tb_7_select_type);
        // The second model offered is the one later read back as RZB7L-125H.
        choose(1);
        click(form, R.id.pv_table_7_result_rg_2);
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        // The rows kept here supply the photo path that the preview and the saved edit are
        // compared with.
        JsonArray rows = addRow(form, "B7", 1);
        assertEquals("一楼总配电箱|RZB7L-125H|试验按钮不动作|不合格", fields(rows.get(0), "testAddress", "testName", "selectResult", "testResult"));
        type(form, R.id.pv_tb_7_value1, "二楼总配电箱");
        click(form, R.id.pv_table_7_result_rg_1);
        photo(form, R.id.pv_tb_2_btn1_iv);
        assertEquals("合格", fields(addRow(form, "B7", 2).get(1), "testResult"));

        PreviewTableB7Activity preview = preview(form, 0, PreviewTableB7Activity.class);
        assertEquals("一楼总配电箱|RZB7L-125H|试验按钮不动作|不合格", texts(preview, R.id.pv_tb_7_value1, R.id.pv_tb_7_value2, R.id.pv_table_7_result_rg, R.id.pv_tb_7_value3));
        // The preview shows the photo from the overallPicPath stored on the server.
        assertEquals(fields(rows.get(0), "overallPicPath"), shownPhoto(preview, R.id.pv_tb_2_btn1_iv));
        edit(form, 0);
        assertEquals("一楼总配电箱|RZB7L-125H", texts(form, R.id.pv_tb_7_value1, R.id.pv_tb_7_value2));
        type(form, R.id.pv_tb_7_value22, "30");
        // Saving the edit leaves two rows, adds currentAct 30 and keeps the row's photo path.
        assertEquals("30|" + fields(rows.get(0), "overallPicPath"), fields(addRow(form, "B7", 2).get(0), "currentAct", "overallPicPath"));
        deleteAndSubmit(form, 1, "B7");
    }

    @Test
    public void b8FloorBoardResidualCurrentDevice() throws IOException {
        TableB8Activity form = openForm(TableB8Activity.class, 2);
        click(form, R.id.pv_table_8_result_rg_4);
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        // No location is typed and 无法测试 is chosen, so the row is stored with empty testAddress and
        // testResult.
        assertEquals("|无法测试|", fields(addRow(form, "B8", 1).get(0), "testAddress", "selectResult", "testResult"));
        type(form, R.id.pv_tb_8_value1, "三楼配电箱");
        click(form, R.id.pv_table_8_result_rg_3);
        // In B8, the current field uses an id named pv_tb_7_value21; 63 is stored as the row's
        // current.
        type(form, R.id.pv_tb_7_value21, "63");
        photo(form, R.id.pv_tb_2_btn1_iv);
        JsonArray rows = addRow(form, "B8", 2);
        assertEquals("三楼配电箱|未安装剩余电流保护器|不合格|63", fields(rows.get(1), "testAddress", "selectResult", "testResult", "current"));

        PreviewTableB8Activity preview = preview(form, 1, PreviewTableB8Activity.class);
        assertEquals("三楼配电箱|未安装剩余电流保护器|不合格|63", texts(preview, R.id.pv_tb_8_value1, R.id.pv_table_8_result_rg, R.id.pv_tb_8_value3, R.id.pv_tb_7_value21));
        assertEquals(fields(rows.get(1), "overallPicPath"), shownPhoto(preview, R.id.pv_tb_2_btn1_iv));
        edit(form, 1);
        assertTrue(((RadioButton) form.findViewById(R.id.pv_table_8_result_rg_3)).isChecked());
        type(form, R.id.pv_tb_8_value11, "无试验按钮");
        assertEquals("63|无试验按钮", fields(addRow(form, "B8", 2).get(1), "current", "remark"));
        deleteAndSubmit(form, 0, "B8");
    }

    @Test
    public void b9CasingVoltage() throws IOException {
        TableB9Activity form = openForm(TableB9Activity.class, 2);
        add(form, "检测地点不能空");
        type(form, R.id.pv_tb_9_value1, "一楼配电间");
        click(form, R.id.pv_table_9_result_rg_2);
        add(form, "电器设备对地电压不能空");
        // A lone "." is not empty, so the add fails on the format check instead of the empty
        // check.
        type(form, R.id.pv_tb_9_value2, ".");
        add(form, "电器设备对地电压格式不正确");
        type(form, R.id.pv_tb_9_value2, "36");
        add(form, "请上传现场检测图");
        photo(form, R.id.pv_tb_2_btn2_iv);
        JsonArray rows = addRow(form, "B9", 1);
        // The typed 36 is stored as 36.0.
        assertEquals("一楼配电间|外壳带电|不合格|36.0", fields(rows.get(0), "testAddress", "selectResult", "testResult", "groundVoltage"));
        type(form, R.id.pv_tb_9_value1, "二楼配电间");
        photo(form, R.id.pv_tb_2_btn2_iv);
        // No result is clicked for the second row, and the default choice passes.
        assertEquals("外壳不带电|合格", fields(addRow(form, "B9", 2).get(1), "selectResult", "testResult"));

        PreviewTableB9Activity preview = preview(form, 0, PreviewTableB9Activity.class);
        assertEquals("一楼配电间|外壳带电|不合格|36.0", texts(preview, R.id.pv_tb_9_value1, R.id.pv_table_9_result_rg, R.id.pv_tb_9_value3, R.id.pv_tb_9_value2));
        assertEquals(fields(rows.get(0), "livePicPath"), shownPhoto(preview, R.id.pv_tb_2_btn2_iv));
        edit(form, 0);
        assertEquals("36.0", text(form, R.id.pv_tb_9_value2));
        type(form, R.id.pv_tb_9_value2, "48");
        assertEquals("48.0", fields(addRow(form, "B9", 2).get(0), "groundVoltage"));
        deleteAndSubmit(form, 1, "B9");
    }

    @Test
    public void b10LeakageCurrent() throws IOException {
        TableB10Activity form = openForm(TableB10Activity.class, 2);
        add(form, "检测地点不能空");
        type(form, R.id.pv_tb_10_value1, "二楼走廊线路");
        click(form, R.id.pv_table_10_result_rg_2);
        add(form, "电器设备对地电压不能空");
        type(form, R.id.pv_tb_10_value2, "35");
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        JsonArray rows = addRow(form, "B10", 1);
        assertEquals("二楼走廊线路|泄漏电流超标|不合格|35", fields(rows.get(0), "testAddress", "selectResult", "testResult", "maxCurrent"));
        type(form, R.id.pv_tb_10_value1, "三楼走廊线路");
        photo(form, R.id.pv_tb_2_btn1_iv);
        assertEquals("泄漏电流正常|合格", fields(addRow(form, "B10", 2).get(1), "selectResult", "testResult"));

        PreviewTableB10Activity preview = preview(form, 0, PreviewTableB10Activity.class);
        assertEquals("二楼走廊线路|泄漏电流超标|不合格|35", texts(preview, R.id.pv_tb_10_value1, R.id.pv_table_10_result_rg, R.id.pv_tb_10_value3, R.id.pv_tb_10_value2));
        assertEquals(fields(rows.get(0), "overallPicPath"), shownPhoto(preview, R.id.pv_tb_2_btn1_iv));
        edit(form, 0);
        assertEquals("35", text(form, R.id.pv_tb_10_value2));
        click(form, R.id.pv_table_10_result_rg_1);
        // Choosing the passing result in edit turns row 0 into a pass, and the count stays at 2.
        assertEquals("泄漏电流正常|合格", fields(addRow(form, "B10", 2).get(0), "selectResult", "testResult"));
        tapStrip(form);
        edit(form, 1);
        tapStrip(form);
        row(form, 0).findViewById(R.id.pv_table_b_item_del).performClick(); // the row above the one in edit
        assertEquals("已添加 1 条数据", text(form, R.id.pv_table_b_show_count_tv));
        waitUntil("row deleted on the server", () -> rows("B10").size() == 1);
        type(form, R.id.pv_tb_10_value1, "四楼走廊线路");
        // After the row above it was deleted, the row in edit is index 0. Saving it replaces that
        // row, so the server still has one row.
        assertEquals("四楼走廊线路|泄漏电流正常", fields(addRow(form, "B10", 1).get(0), "testAddress", "selectResult"));
        submit(form);
    }

    @Test
    public void b11SocketWiring() throws IOException {
        TableB11Activity form = openForm(TableB11Activity.class, 1);
        add(form, "检测位置不能空");
        type(form, R.id.pv_tb_11_value1, "客厅插座");
        click(form, R.id.pv_table_11_result_rg2_4);
        // Choosing an option in the second group clears rg_1 in the first.
        assertFalse(((RadioButton) form.findViewById(R.id.pv_table_11_result_rg_1)).isChecked());
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        JsonArray rows = addRow(form, "B11", 1);
        // selectResult2 stays empty even though the choice was made in the second group.
        assertEquals("客厅插座|火零反接||不合格", fields(rows.get(0), "testAddress", "selectResult", "selectResult2", "testResult"));
        type(form, R.id.pv_tb_11_value1, "卧室插座");
        photo(form, R.id.pv_tb_2_btn1_iv);
        assertEquals("接线正确|合格", fields(addRow(form, "B11", 2).get(1), "selectResult", "testResult"));

        PreviewTableB11Activity preview = preview(form, 0, PreviewTableB11Activity.class);
        assertEquals("客厅插座|火零反接|不合格", texts(preview, R.id.pv_tb_11_value1, R.id.pv_table_11_result_rg, R.id.pv_tb_11_value3));
        assertEquals(fields(rows.get(0), "overallPicPath"), shownPhoto(preview, R.id.pv_tb_2_btn1_iv));
        edit(form, 1);
        click(form, R.id.pv_table_11_result_rg2_6);
        // rg2_6 turns the edited bedroom row into a fail.
        assertEquals("卧室插座|缺火线|不合格", fields(addRow(form, "B11", 2).get(1), "testAddress", "selectResult", "testResult"));
        deleteAndSubmit(form, 0, "B11");
    }

    @Test
    public void b12BathroomBonding() throws IOException {
        TableB12Activity form = openForm(TableB12Activity.class, 1);
        add(form, "检测位置不能空");
        click(form, R.id.pv_table_12_result_rg_5);
        click(form, R.id.pv_tb_12_select_13);
        choose(0);
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        // The add passes with no location typed, and the choice made above fills the remark.
        // testAddress and testResult stay empty.
        assertEquals("|浴室未使用电气设备||浴室未使用电气设备", fields(addRow(form, "B12", 1).get(0), "testAddress", "selectResult", "testResult", "remark"));
        // After that add the location field holds 浴室, which the next row stores as its
        // testAddress.
        assertEquals("浴室", text(form, R.id.pv_tb_12_value1));
        click(form, R.id.pv_table_12_result_rg_3);
        photo(form, R.id.pv_tb_2_btn1_iv);
        JsonArray rows = addRow(form, "B12", 2);
        assertEquals("浴室|等电位联结导通不良|不合格", fields(rows.get(1), "testAddress", "selectResult", "testResult"));

        PreviewTableB12Activity preview = preview(form, 1, PreviewTableB12Activity.class);
        assertEquals("浴室|等电位联结导通不良|不合格", texts(preview, R.id.pv_tb_12_value1, R.id.pv_table_12_result_rg, R.id.pv_tb_12_value3));
        assertEquals(fields(rows.get(1), "overallPicPath"), shownPhoto(preview, R.id.pv_tb_2_btn1_iv));
        edit(form, 0);
        // Edit loads the remark back into value13.
        assertEquals("浴室未使用电气设备", text(form, R.id.pv_tb_12_value13));
        type(form, R.id.pv_tb_12_value1, "主卫");
        click(form, R.id.pv_table_12_result_rg_1);
        assertEquals("主卫|合格", fields(addRow(form, "B12", 2).get(0), "testAddress", "testResult"));
        deleteAndSubmit(form, 1, "B12");
    }

    @Test
    public void formsSaveOffline() throws IOException {
        // form, room type, location field (0: none needed), photo slot
        Object[][] forms = {{TableB7Activity.class, 2, R.id.pv_tb_7_value1, R.id.pv_tb_2_btn1_iv},
                {TableB8Activity.class, 2, 0, R.id.pv_tb_2_btn1_iv}, {TableB9Activity.class, 2, R.id.pv_tb_9_value1, R.id.pv_tb_2_btn2_iv},
                {TableB10Activity.class, 2, R.id.pv_tb_10_value1, R.id.pv_tb_2_btn1_iv},
                {TableB11Activity.class, 1, R.id.pv_tb_11_value1, R.id.pv_tb_2_btn1_iv}, {TableB12Activity.class, 1, R.id.pv_tb_12_value1, R.id.pv_tb_2_btn1_iv}};
        logIn();
        for (Object[] f : forms) {
            // f[0] is always a form class from the table above, so the unchecked cast holds.
            Class<? extends Activity> cls = (Class<? extends Activity>) f[0];
            Activity form = openNew(room((int) f[1], false), cls);
            // 0 marks a form whose location is not required.
            if ((int) f[2] != 0) {
                type(form, (int) f[2], "一楼");
            }
            photo(form, (int) f[3]);
            // The previous form's toast is cleared so the wait below matches only this submit.
            ShadowToast.reset();
            click(form, R.id.pv_tb_2_btn_submit);
            waitForToast("数据成功保存在本地");
            // An offline submit saves on the device and closes the form.
            assertTrue(form.isFinishing());
        }
        ListView collected = room(2, false).findViewById(R.id.pv_room_data_listview);
        // All six forms, from both room types, are expected in this list.
        waitUntil("the six forms listed", () -> collected.getAdapter().getCount() == 6);
    }

    // ------------------------------------------------------------------ helpers

    /** Logs in and opens the form from the room detail of a new public area (2) or room (1) on the server. */
    private static <T extends Activity> T openForm(Class<T> form, int roomType) throws IOException {
        logIn();
        return openNew(room(roomType, true), form);
    }

    /** Adds (or saves) the row, which online goes to the server at once, and returns the rows stored there. */
    private static JsonArray addRow(Activity form, String code, int count) {
        JsonArray before = rows(code);
        click(form, R.id.pv_tb_2_btn_add);
        // The wait needs both the count and a change from the snapshot. Saving an edit keeps the
        // count, for example 2 before and 2 after, so only the changed content shows that the save
        // arrived.
        waitUntil(count + " new rows of " + code + " on the server", () -> rows(code).size() == count && !rows(code).equals(before));
        return rows(code);
    }

    /** Opens the top sheet by its strip and taps a row there. */
    private static <T extends Activity> T preview(Activity form, int row, Class<T> preview) {
        tapStrip(form);
        View item = row(form, row);
        // A top of 0 means the sheet is fully open before the row is clicked.
        assertEquals(0, form.findViewById(R.id.top_sheet).getTop());
        item.performClick();
        return next(form, preview);
    }

    /** Taps a row's edit icon in the (still open) top sheet, which closes it. */
    private static void edit(Activity form, int row) {
        row(form, row).findViewById(R.id.pv_table_b_item_edit).performClick();
        // A negative top means the sheet has collapsed above the screen.
        assertTrue(form.findViewById(R.id.top_sheet).getTop() < 0);
        assertEquals("保存", text(form, R.id.pv_tb_2_btn_add));
    }

    /** Deletes one of two rows in the top sheet (the server keeps the other), then submits, which closes the form. */
    private static void deleteAndSubmit(Activity form, int row, String code) {
        JsonArray kept = rows(code);
        // The rows expected to remain are the current ones without the row about to be deleted.
        kept.remove(row);
        tapStrip(form);
        row(form, row).findViewById(R.id.pv_table_b_item_del).performClick();
        assertEquals("已添加 1 条数据", text(form, R.id.pv_table_b_show_count_tv));
        waitUntil("row deleted on the server", () -> rows(code).equals(kept));
        submit(form);
    }

    /** Scrolls the list to this row and returns the row's view. */
    private static View listRow(ListView list, int position) {
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        // Children are numbered from the first visible row, so position 9 with row 5 on top is
        // child 4.
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private static void back(Activity activity) {
        // Sends back straight to onKeyDown, as the forms and the device screen handle it there.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    private static String texts(Activity activity, int... ids) {
        StringJoiner values = new StringJoiner("|");
        for (int id : ids) {
            values.add(text(activity, id));
        }
        return values.toString();
    }

    private static String fields(JsonElement row, String... keys) {
        StringJoiner values = new StringJoiner("|");
        for (String key : keys) {
            // A missing key makes get return null and getAsString throw, so an absent field fails
            // loudly.
            values.add(row.getAsJsonObject().get(key).getAsString());
        }
        return values.toString();
    }
}
