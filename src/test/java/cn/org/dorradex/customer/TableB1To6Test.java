/*
 * Fills the forms B1 to B6 reached from a room's detail screen. It checks each form's field rules
 * and its computed pass or fail. It also checks the top sheet of added rows with preview, edit and
 * delete, and what ends up on the server or the device. B1 and B2 open a new area on the server
 * through openNew(room(…, true)) and read submitted rows back with rows(code). B3 to B5 start from
 * a form the server already lists, set up by roomWithForm and listed. B6 works in an offline room,
 * checking the local store and the draft prompt when the form is opened again.
 */
package cn.org.dorradex.customer;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;

import com.github.techisfun.android.topsheet.TopSheetBehavior;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;

import java.io.File;
import java.time.Duration;

import org.junit.Test;

import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.entity.KeywordsEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The measurement forms B1–B6 from the room detail, with their previews (J19, J20). */
public class TableB1To6Test extends TableBTestBase {

    @Test
    public void b1InfraredReadingsOnline() throws Exception {
        logInWithDevices();
        // A new public area (type 2) on the server, opened into a blank B1 form.
        TableB1Activity form = openNew(room(2, true), TableB1Activity.class);
        type(form, R.id.pv_tb_1_value2, "1号配电箱");
        click(form, R.id.pv_tb_1_select_type);
        choose(0); // NXBLE-125
        type(form, R.id.pv_tb_1_value6, "IR0001");
        fill(form, "36.5", R.id.pv_tb_1_value7, R.id.pv_tb_1_value8, R.id.pv_tb_1_value9, R.id.pv_tb_1_value10,
                R.id.pv_tb_1_value11, R.id.pv_tb_1_value12, R.id.pv_tb_1_value13, R.id.pv_tb_1_value14,
                R.id.pv_tb_1_value19, R.id.pv_tb_1_value20, R.id.pv_tb_1_value21, R.id.pv_tb_1_value22,
                R.id.pv_tb_1_value23, R.id.pv_tb_1_value24);
        add(form, "C 电流 不能空！"); // three-phase: every A/B/C/N field and the line voltages
        // The first fill left out value15, the C current, which is the field the add above stopped
        // on.
        type(form, R.id.pv_tb_1_value15, "20");
        add(form, "请上传整体外观图");
        // Appearance photo for the first row.
        photo(form, R.id.pv_tb_2_btn1_iv);
        click(form, R.id.pv_tb_2_btn_add);
        waitForTip("数据提交成功");
        assertEquals("0.9", text(form, R.id.pv_tb_1_value1)); // the emissivity default is back for the next row
        // tapStrip opens the top sheet so that its rows can be clicked.
        tapStrip(form);
        row(form, 0).performClick();
        PreviewTableB1Activity preview = next(form, PreviewTableB1Activity.class);
        assertEquals("三相", text(preview, R.id.pv_tb_1_tab_layout));
        assertEquals("NXBLE-125", text(preview, R.id.pv_tb_1_value3));
        // The typed "20" comes back as "20.0" because the row stores it as a number.
        assertEquals("20.0", text(preview, R.id.pv_tb_1_value15));
        assertEquals(View.GONE, preview.findViewById(R.id.pv_tb_1_l_div).getVisibility());
        // An online row's photo is shown from its server URL, not a local file.
        assertTrue(shownPhoto(preview, R.id.pv_tb_2_btn1_iv).startsWith(server.baseUrl()));

        tapStrip(form);
        ((TabLayout) form.findViewById(R.id.pv_tb_1_tab_layout)).getTabAt(1).select(); // 单相
        // In single phase, the A phase block is hidden.
        assertEquals(View.GONE, form.findViewById(R.id.pv_tb_1_a_div).getVisibility());
        type(form, R.id.pv_tb_1_value2, "2号配电箱");
        type(form, R.id.pv_tb_1_value3, "NXBLE-63");
        type(form, R.id.pv_tb_1_value6, "IR0002");
        fill(form, "41", R.id.pv_tb_1_value16, R.id.pv_tb_1_value17, R.id.pv_tb_1_value18, R.id.pv_tb_1_value19,
                R.id.pv_tb_1_value20, R.id.pv_tb_1_value21);
        // The single-phase fields are filled except value25, the L-N voltage, which the add then
        // asks for.
        add(form, "电压 L-N 不能空！");
        type(form, R.id.pv_tb_1_value25, "230");
        ((ViewGroup) form.findViewById(R.id.labels_1v)).getChildAt(0).performClick(); // rated 230 V
        // result_rg_2 marks the row as failing, stored as 不合格 and checked below.
        click(form, R.id.pv_tb_1_result_rg_2);
        photo(form, R.id.pv_tb_2_btn1_iv);
        // Without this wait, waitForTip below could match the first row's tip instead of this
        // row's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // the first row's tip is gone
        click(form, R.id.pv_tb_2_btn_add);
        waitForTip("数据提交成功");
        assertEquals(View.VISIBLE, form.findViewById(R.id.pv_tb_1_a_div).getVisibility()); // back on 三相
        type(form, R.id.pv_tb_1_value2, "3号配电箱");
        type(form, R.id.pv_tb_1_value3, "NXBLE-250");
        type(form, R.id.pv_tb_1_value6, "IR0003");
        fill(form, "38", R.id.pv_tb_1_value7, R.id.pv_tb_1_value8, R.id.pv_tb_1_value9, R.id.pv_tb_1_value10,
                R.id.pv_tb_1_value11, R.id.pv_tb_1_value12, R.id.pv_tb_1_value13, R.id.pv_tb_1_value14,
                R.id.pv_tb_1_value15, R.id.pv_tb_1_value19, R.id.pv_tb_1_value20, R.id.pv_tb_1_value21,
                R.id.pv_tb_1_value22, R.id.pv_tb_1_value23, R.id.pv_tb_1_value24);
        photo(form, R.id.pv_tb_2_btn1_iv);
        // The third row is added and the form submitted in one step.
        submit(form);
        // Rows come back in the order they were added: 0 is the first three-phase row, 1 the
        // single-phase row and 2 this one.
        JsonObject three = rows("B1").get(2).getAsJsonObject();
        assertEquals("三相", three.get("type").getAsString());
        assertEquals(38.0, three.get("cCurrent").getAsDouble(), 0);
        JsonObject single = rows("B1").get(1).getAsJsonObject();
        assertEquals("单相", single.get("type").getAsString());
        assertEquals(230.0, single.get("lnV").getAsDouble(), 0);
        assertEquals(230.0, single.get("ratedV").getAsDouble(), 0);
        assertEquals("不合格", single.get("testResult").getAsString());
        assertTrue(single.get("overallPicPath").getAsString().startsWith(server.baseUrl()));
        // The device list stored with the row includes RX-2301.
        assertTrue(single.get("testDevices").toString().contains("RX-2301"));
    }

    @Test
    public void b2GroundingOnline() throws Exception {
        logInWithDevices();
        RoomDetailActivity detail = room(2, true);
        TableB2Activity form = openNew(detail, TableB2Activity.class);
        // Submitting before any row is added gives the scroll-to-bottom toast, and nothing is
        // sent.
        click(form, R.id.pv_tb_2_btn_submit);
        waitForToast("请滚动到底部先添加数据！");
        add(form, "请选择接地系统");
        click(form, R.id.pv_tb_2_value1);
        choose(0); // TN-C系统: nothing to measure, fails
        // TN-C disables the resistance field and sets the result to fail by itself.
        assertFalse(form.findViewById(R.id.pv_tb_2_value4).isEnabled());
        assertEquals("不合格", text(form, R.id.pv_tb_2_value5));
        photo(form, R.id.pv_tb_2_btn1_iv);
        // B2 needs two photos: the appearance photo first, then the on-site test photo.
        add(form, "请上传现场检测图");
        photo(form, R.id.pv_tb_2_btn2_iv);
        click(form, R.id.pv_tb_2_btn_add);
        waitForTip("数据提交成功");
        click(form, R.id.pv_tb_2_value1);
        choose(1); // TT系统: more than 10 Ω fails
        click(form, R.id.pv_tb_2_select_type);
        choose(0); // 接地线
        type(form, R.id.pv_tb_2_value4, "."); // not a number yet: no result
        assertEquals("", text(form, R.id.pv_tb_2_value5));
        // The result follows every edit without pressing add. Under TT, 12 is above 10 and fails,
        // while 8 passes.
        type(form, R.id.pv_tb_2_value4, "12");
        assertEquals("不合格", text(form, R.id.pv_tb_2_value5));
        type(form, R.id.pv_tb_2_value4, "8");
        assertEquals("合格", text(form, R.id.pv_tb_2_value5));
        // The second row also needs its test location before it can be added.
        add(form, "测试地点 不能空");
        type(form, R.id.pv_tb_2_value2, "配电间");
        photo(form, R.id.pv_tb_2_btn1_iv);
        photo(form, R.id.pv_tb_2_btn2_iv);
        submit(form);
        assertEquals(2, rows("B2").size());

        // Opening the room detail again from its intent, then its collected B2, loads the two
        // stored rows from the server.
        TableB2Activity stored = openCollected(start(RoomDetailActivity.class, detail.getIntent()), "B2", TableB2Activity.class);
        waitUntil("stored rows loaded", () -> text(stored, R.id.pv_table_b_show_count_tv).equals("已添加 2 条数据"));
        // tapStrip returns the sheet's new state, which must be expanded.
        assertEquals(TopSheetBehavior.STATE_EXPANDED, tapStrip(stored));
        row(stored, 0).performClick();
        PreviewTableB2Activity preview = next(stored, PreviewTableB2Activity.class);
        assertEquals("TN-C系统", text(preview, R.id.pv_tb_2_value1));
        assertEquals("不合格", text(preview, R.id.pv_tb_2_value5));
        assertTrue(shownPhoto(preview, R.id.pv_tb_2_btn1_iv).startsWith(server.baseUrl()));
        // Editing row 1 collapses the sheet, loads the row into the form and relabels add as 保存
        // (save).
        row(stored, 1).findViewById(R.id.pv_table_b_item_edit).performClick();
        assertEquals(TopSheetBehavior.STATE_COLLAPSED, TopSheetBehavior.from(stored.findViewById(R.id.top_sheet)).getState());
        assertEquals("配电间", text(stored, R.id.pv_tb_2_value2));
        assertEquals("保存", text(stored, R.id.pv_tb_2_btn_add));
        // 15 is above the TT limit of 10, so the edited row turns to fail.
        type(stored, R.id.pv_tb_2_value4, "15");
        click(stored, R.id.pv_tb_2_btn_add);
        waitForTip("数据提交成功");
        // The edit replaces row 1 in place, and its test name 接地线 is kept.
        JsonObject edited = rows("B2").get(1).getAsJsonObject();
        assertEquals("接地线", edited.get("testName").getAsString());
        assertEquals("不合格", edited.get("testResult").getAsString());
        for (int i = 0; i < 2; i++) { // each delete saves at once; with none left the form is deleted
            tapStrip(stored);
            row(stored, 0).findViewById(R.id.pv_table_b_item_del).performClick();
        }
        waitForToast("有效数据为 0  已经删除");
        // With the form deleted, the server lists no forms for this door.
        assertEquals(0, post("api/Form/DoorDangerTable", "doorID", "" + doorID).getAsJsonArray().size());
    }

    @Test
    public void b3LampDistanceListedByServer() throws Exception {
        // The server already lists B3 for this area, with one passing row.
        RoomDetailActivity detail = roomWithForm("B3", "{'testName':'吸顶灯','testAddress':'走廊','distance':0.8,'testResult':'合格'}");
        TableB3Activity first = openCollected(detail, "B3", TableB3Activity.class);
        answer("设备信息选择，请先选择设备信息", DialogInterface.BUTTON_POSITIVE); // no devices are chosen for B3
        // Accepting the prompt sends the user to the device list and closes the form.
        assertEquals(TableBDevicesListActivity.class.getName(), shadowOf(first).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        // Opening it again and declining loads the stored row, as listed does.
        TableB3Activity form = listed(detail, "B3", TableB3Activity.class);
        add(form, "设备名称不能空");
        type(form, R.id.pv_tb_3_value1, "筒灯");
        add(form, "检测位置不能空");
        type(form, R.id.pv_tb_3_value2, "大厅");
        add(form, "距可燃物距离不能空");
        // The limit is 0.6 and includes 0.6: 0.59 fails and 0.6 passes.
        type(form, R.id.pv_tb_3_value3, "0.59");
        assertEquals("不合格", text(form, R.id.pv_tb_3_value4));
        type(form, R.id.pv_tb_3_value3, "0.6");
        assertEquals("合格", text(form, R.id.pv_tb_3_value4));
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        add(form, "请上传现场检测图");
        photo(form, R.id.pv_tb_2_btn2_iv);
        submit(form);
        // The new row is index 1; index 0 is the row the server already held.
        assertEquals(0.6, rows("B3").get(1).getAsJsonObject().get("distance").getAsDouble(), 0);
    }

    @Test
    public void b4HeaterDistanceListedByServer() throws Exception {
        RoomDetailActivity detail = roomWithForm("B4", "{'testName':'电暖器','testAddress':'卧室','typeStr':'住宅','distance':0.8,'testResult':'合格'}");
        TableB4Activity form = listed(detail, "B4", TableB4Activity.class);
        type(form, R.id.pv_tb_4_value1, "油汀");
        type(form, R.id.pv_tb_4_value2, "库房");
        click(form, R.id.pv_tb_4_type_2); // 仓库 needs 0.5
        type(form, R.id.pv_tb_4_value3, "0.4");
        assertEquals("不合格", text(form, R.id.pv_tb_4_value4));
        click(form, R.id.pv_tb_4_type_1); // 住宅 needs 0.3
        // The distance is retyped after the type changes, and 0.4 now meets the 0.3 needed.
        type(form, R.id.pv_tb_4_value3, "0.4");
        assertEquals("合格", text(form, R.id.pv_tb_4_value4));
        // Switching back to 仓库 without retyping still stores 不合格, since 0.4 is below the 0.5 that
        // type needs.
        click(form, R.id.pv_tb_4_type_2);
        photo(form, R.id.pv_tb_2_btn1_iv);
        photo(form, R.id.pv_tb_2_btn2_iv);
        submit(form);
        JsonObject added = rows("B4").get(1).getAsJsonObject();
        assertEquals("仓库", added.get("typeStr").getAsString());
        assertEquals("不合格", added.get("testResult").getAsString());
    }

    @Test
    public void b5SocketHeightListedByServer() throws Exception {
        RoomDetailActivity detail = roomWithForm("B5", "{'testName':'插座','testAddress':'客厅','mHeight':0.4,'testResult':'合格'}");
        TableB5Activity form = listed(detail, "B5", TableB5Activity.class);
        type(form, R.id.pv_tb_5_value1, "五孔插座");
        add(form, "请选择 检测位置");
        click(form, R.id.pv_tb_5_value2);
        choose(3); // 厨房 needs 1.5
        type(form, R.id.pv_tb_5_value3, "1.2");
        // In the kitchen, 1.2 is below 1.5, so the row fails.
        assertEquals("不合格", text(form, R.id.pv_tb_5_value4));
        click(form, R.id.pv_tb_5_value2);
        choose(0); // 客厅 needs 0.3
        // Choosing another place re-evaluates the same 1.2, which clears 0.3, so the row passes
        // without retyping.
        assertEquals("合格", text(form, R.id.pv_tb_5_value4));
        // Clearing the height makes the add stop on the height error.
        type(form, R.id.pv_tb_5_value3, "");
        add(form, "安装高度不能空");
        type(form, R.id.pv_tb_5_value3, "1.2");
        photo(form, R.id.pv_tb_2_btn1_iv);
        photo(form, R.id.pv_tb_2_btn2_iv);
        submit(form);
        JsonObject added = rows("B5").get(1).getAsJsonObject();
        // The stored row keeps the last place chosen and the height retyped after the clear.
        assertEquals("客厅", added.get("testAddress").getAsString());
        assertEquals(1.2, added.get("mHeight").getAsDouble(), 0);
    }

    @Test
    public void b6LeakageSwitchOffline() throws Exception {
        logInWithDevices();
        // A room (type 1) that is not on the server, so rows are saved on the device.
        RoomDetailActivity detail = room(1, false);
        TableB6Activity form = openNew(detail, TableB6Activity.class);
        assertEquals(View.GONE, form.findViewById(R.id.pv_tb_6_value1_div).getVisibility()); // a room: no location
        click(form, R.id.pv_tb_2_btn_submit);
        // Offline, submitting with no rows gives a different toast from the online
        // scroll-to-bottom one.
        waitForToast("请先添加数据！");
        click(form, R.id.pv_tb_6_select_type);
        choose(0); // NXBLE-63
        add(form, "额定动作电流不能空");
        type(form, R.id.pv_tb_6_value3, "30");
        add(form, "0° 不能空");
        type(form, R.id.pv_tb_6_value4, "20");
        add(form, "180° 不能空");
        type(form, R.id.pv_tb_6_value5, "120");
        // With a rated 30, a 180° reading of 120 fails and 25 passes.
        assertEquals("不合格", text(form, R.id.pv_tb_6_value6));
        type(form, R.id.pv_tb_6_value5, "25");
        assertEquals("合格", text(form, R.id.pv_tb_6_value6));
        add(form, "请上传整体外观图");
        photo(form, R.id.pv_tb_2_btn1_iv);
        // Offline, the add saves the row locally and the count shows one row.
        add(form, "数据成功保存在本地");
        assertEquals("已添加 1 条数据", text(form, R.id.pv_table_b_show_count_tv));
        AutoCompleteTextView name = form.findViewById(R.id.pv_tb_6_value2);
        tap(name, 1, 1); // the names typed before are offered
        assertEquals("NXBLE-63", ((KeywordsEntity) name.getAdapter().getItem(0)).getKeywords());
        click(form, R.id.pv_table_6_meter_rg_4); // no test button: nothing to measure, fails
        assertEquals(View.GONE, form.findViewById(R.id.pv_tb_6_meter_div).getVisibility());
        assertEquals("不合格", text(form, R.id.pv_tb_6_value6));
        // The second row needs its own appearance photo.
        photo(form, R.id.pv_tb_2_btn1_iv);
        submit(form);

        TableB6Activity again = start(TableB6Activity.class, form.getIntent()); // the room's intent for a new B6
        // Accepting the draft prompt restores both rows saved before the submit.
        answer("发现本表单上次填写的数据，是否加载？", DialogInterface.BUTTON_POSITIVE);
        assertEquals("已添加 2 条数据", text(again, R.id.pv_table_b_show_count_tv));
        type(again, R.id.pv_tb_6_value4, "18");
        // Back after an edit asks first. The negative button leaves without saving, so the 18
        // typed above is discarded.
        again.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        answer("返回后此次编辑的数据将不会保存，若要保存数据请点击‘提交’", DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());

        // Opened from a fresh room detail, the collected form still has the two saved rows.
        TableB6Activity stored = openCollected(start(RoomDetailActivity.class, detail.getIntent()), "B6", TableB6Activity.class);
        assertEquals("已添加 2 条数据", text(stored, R.id.pv_table_b_show_count_tv));
        tapStrip(stored);
        row(stored, 0).performClick();
        PreviewTableB6Activity preview = next(stored, PreviewTableB6Activity.class);
        assertEquals("NXBLE-63", text(preview, R.id.pv_tb_6_value2));
        // Row 0 keeps the meter choice and the 25 from the first add.
        assertEquals("安装剩余电流保护器", text(preview, R.id.pv_table_6_meter_rg));
        assertEquals("25.0", text(preview, R.id.pv_tb_6_value5));
        assertEquals("合格", text(preview, R.id.pv_tb_6_value6));
        assertEquals(View.GONE, preview.findViewById(R.id.pv_tb_6_value1_div).getVisibility());
        // Offline, the photo stays a path to a local file.
        assertTrue(new File(shownPhoto(preview, R.id.pv_tb_2_btn1_iv)).exists());
        tapStrip(stored);
        row(stored, 1).findViewById(R.id.pv_table_b_item_edit).performClick();
        click(stored, R.id.pv_table_6_meter_rg_7); // 无法测试
        add(stored, "数据成功保存在本地");
        tapStrip(stored);
        row(stored, 1).findViewById(R.id.pv_table_b_item_edit).performClick();
        // Reopening row 1 for edit shows that the 无法测试 choice was saved.
        assertTrue(((CompoundButton) stored.findViewById(R.id.pv_table_6_meter_rg_7)).isChecked());
        for (int i = 0; i < 2; i++) {
            tapStrip(stored);
            row(stored, 0).findViewById(R.id.pv_table_b_item_del).performClick();
        }
        waitForToast("有效数据为 0  已经删除");
        // After both deletes the local store holds no B6 form for these keys.
        assertNull(DbOperator.findTableAData(0L, "B6", 7L));
    }

    /** A public area for which the server lists the form (it was submitted with one row) and its detail screen. */
    private static RoomDetailActivity roomWithForm(String code, String row) throws Exception {
        logInWithDevices();
        RoomDetailActivity detail = room(2, true);
        // The single quotes are swapped for double quotes to make the row valid JSON, and Data is
        // sent as a one-element array. The detail screen is then started again so that it lists
        // the new form.
        post("api/Form/Submit", "doorID", "" + doorID, "FormID", code, "Data", "[" + row.replace('\'', '"') + "]");
        return start(RoomDetailActivity.class, detail.getIntent());
    }

    /** Opens a server-listed form, for which no devices are chosen: going on without them loads the stored row. */
    private static <T extends TableBActivity> T listed(RoomDetailActivity detail, String code, Class<T> type) {
        T form = openCollected(detail, code, type);
        answer("设备信息选择，请先选择设备信息", DialogInterface.BUTTON_NEGATIVE);
        // The form is ready once the server's one row is counted.
        waitUntil("stored row loaded", () -> text(form, R.id.pv_table_b_show_count_tv).equals("已添加 1 条数据"));
        return form;
    }

    private static void fill(TableBActivity form, String value, int... ids) {
        // Types the same value into each field in turn.
        for (int id : ids) {
            type(form, id, value);
        }
    }
}
