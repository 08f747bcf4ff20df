/*
 * These Robolectric tests drive the re-inspection screens (building list, per-building hazard
 * list, hazard detail and its record dialogs) against a test server reached through the app's own
 * HTTP client. Each test first seeds hazards with hazardList: it logs in, uploads two photos,
 * posts forms whose failures become hazards and passes the first hazard. It then taps through the
 * screens and checks both what the views show and what the server's detail reply holds. Loads
 * finish asynchronously, so conditions are polled with waitUntil. Started activities are taken
 * with next, and their results are fed back to the list through returned or back.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.utils.DoubleUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.dorradex.github.utils.SimpleHttpUtil;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.common.RequestUrls;
import cn.org.dorradex.model.b.DangerData;
import cn.org.dorradex.view.SwipeRefreshLoadLayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Re-inspection (J27–J30) of the hazards that forms submitted earlier left on building 1: room 101 with A1 failures
 * (the first one already passed), public area 一楼 with one A1 failure and one failed B9 row.
 */
public class ReInspectionTest extends AppTestCase {
    /**
     * A black 64×48 JPEG written before each test. It is the file behind both uploads and every
     * photo handed to the app as a picker result.
     */
    private File photo;
    /**
     * Link the server returned for the first upload. It is sent as each A1 failure's image, as the
     * B9 overall picture and as the picture reInspect posts, so assertUploaded can tell a new
     * upload from it.
     */
    private String hazardPhoto;
    /**
     * Link of the second upload, sent as the B9 row's livePicPath; the detail shows it as the
     * photo of a B9 hazard.
     */
    private String testPhoto;

    @Before
    public void smallJpeg() throws Exception {
        // Written under the app's files directory, so the path exists in the test environment and
        // can be turned into a file Uri or a picker's real path.
        photo = new File(RuntimeEnvironment.getApplication().getFilesDir(), "photo.jpg");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // The picker ignores a tap within 600 ms of the last one by SystemClock, which restarts with every test.
        Field lastTap = DoubleUtils.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        // Half of Long.MIN_VALUE keeps "now − last" far above 600 ms without overflowing. With
        // MIN_VALUE itself, any positive clock minus it would wrap to a negative number, and every
        // tap would be ignored.
        lastTap.setLong(null, Long.MIN_VALUE / 2);
    }

    @Test
    public void hazardListByPlaceAndStatePagesAndOpensDetail() {
        // With 11 rooms the building holds 13 hazards: 配电箱 1–11 in room 101, and 配电箱 12 plus the
        // B9 row in 一楼. Ten fit on the first page.
        MoreCheckBuildingActivity list = hazardList(11);
        ListView rows = list.findViewById(R.id.pv_yh_list_view);
        assertEquals("当前位置：城关街道/东风社区/一组/东风社区1号楼", text(list, R.id.pv_ck_room_address));
        waitUntil("first page", () -> idle(list) && count(rows) == 10);
        list.onLoad();
        // After the second page loads, all 13 rows are shown and the footer reports the end of the
        // list.
        waitUntil("second page", () -> count(rows) == 13 && "——总计13条，已经到底了——".equals(text(list, R.id.load_more_txt)));
        // Tab 2 of R.id.tab shows only public areas, here the two 一楼 hazards.
        select(list, R.id.tab, 2);
        waitUntil("public areas", () -> idle(list) && count(rows) == 2);
        assertEquals("一楼 配电箱 12 A级 待整改", text(rows, 0, R.id.pv_ck_room_item_name) + " " + text(rows, 0, R.id.pv_ck_room_item_location)
                + " " + text(rows, 0, R.id.pv_ck_room_item_level) + " " + text(rows, 0, R.id.pv_ck_room_item_state));
        select(list, R.id.tab, 0);
        waitUntil("all places", () -> idle(list) && count(rows) == 10);
        // Tab 4 of the state tabs shows only passed hazards; hazardList passed exactly one, 配电箱 1.
        select(list, R.id.tab_layout, 4);
        waitUntil("passed hazards", () -> idle(list) && count(rows) == 1);
        assertEquals("配电箱 1 通过", text(rows, 0, R.id.pv_ck_room_item_location) + " " + text(rows, 0, R.id.pv_ck_room_item_state));
        // a passed hazard offers no action, and its record (no reason) reads 合格 and cannot be edited
        MoreCheckBuildingDetailActivity detail = open(list, 0);
        RecyclerView records = detail.findViewById(R.id.fragDetectRecordFragment);
        waitUntil("detail", () -> "通过".equals(text(detail, R.id.pv_ck_detail_value5)) && records.getChildCount() == 1);
        assertEquals(View.GONE, detail.findViewById(R.id.pv_ck_pass_btn).getVisibility());
        assertEquals("合格", reason(records));
        // Tapping the record must not open an edit dialog, so the records fragment keeps no child
        // fragments.
        records.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(recordsFragment(detail).getChildFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void passNeedsRectificationPhotoUploadedFirst() {
        // One room failure gives three rows: 配电箱 1 (already passed), then 一楼's 配电箱 2 and the B9
        // row; position 1 is 配电箱 2.
        MoreCheckBuildingActivity list = hazardList(1);
        MoreCheckBuildingDetailActivity detail = open(list, 1);
        waitUntil("detail", () -> "待整改".equals(text(detail, R.id.pv_ck_detail_value5)));
        assertEquals("城关街道东风社区一组 东风社区1号楼/一楼 配电箱 2 箱体破损 A级 更换箱体 城区电气安全检测站 张检测",
                text(detail, R.id.pv_ck_detail_value1) + " " + text(detail, R.id.pv_ck_detail_value2) + " "
                + text(detail, R.id.pv_ck_detail_value22) + " " + text(detail, R.id.pv_ck_detail_value3) + " "
                + text(detail, R.id.pv_ck_detail_value4) + " " + text(detail, R.id.pv_ck_detail_value6) + " "
                + text(detail, R.id.pv_ck_detail_value8));
        click(detail, R.id.pv_ck_detail_value11);
        // An A1 hazard shows the failure's own image.
        assertEquals(List.of(hazardPhoto), next(detail, ShowPicActivity.class).getIntent().getStringArrayListExtra("show_pic"));
        // Passing is refused until a rectification photo has been picked.
        click(detail, R.id.pv_ck_pass_btn);
        waitForToast("请上传整改后的图片");
        pickPhoto(detail);
        click(detail, R.id.pv_ck_pass_btn);
        waitForToast("操作成功");
        // The server's reply confirms the state, and its first record carries a newly uploaded
        // photo rather than one of the seeded links.
        JsonObject hazard = detail(dangerID(detail));
        assertEquals("Pass", hazard.get("state").getAsString());
        assertUploaded(hazard.getAsJsonArray("record").get(0).getAsJsonObject());
        back(list, detail, 1, "通过");
    }

    @Test
    public void notPassNeedsPhotoAndReason() {
        MoreCheckBuildingActivity list = hazardList(1);
        // Position 2 is the B9 hazard.
        MoreCheckBuildingDetailActivity detail = open(list, 2);
        waitUntil("detail", () -> "待整改".equals(text(detail, R.id.pv_ck_detail_value5)));
        click(detail, R.id.pv_ck_detail_value11); // a B9 hazard shows the photo of the test
        assertEquals(List.of(testPhoto), next(detail, ShowPicActivity.class).getIntent().getStringArrayListExtra("show_pic"));
        // Not passing needs a photo first, then a non-empty reason; the empty reason at the next
        // step is rejected with its own toast.
        click(detail, R.id.pv_ck_not_pass_btn);
        waitForToast("请补充整改后的图片");
        pickPhoto(detail);
        click(detail, R.id.pv_ck_not_pass_btn);
        reasonDialog("");
        waitForToast("请填写不通过原因");
        click(detail, R.id.pv_ck_not_pass_btn);
        reasonDialog("外壳仍带电");
        waitForToast("操作成功");
        JsonObject hazard = detail(dangerID(detail));
        assertEquals("NotPass 外壳仍带电", hazard.get("state").getAsString() + " " + hazard.get("reason").getAsString());
        JsonObject record = hazard.getAsJsonArray("record").get(0).getAsJsonObject();
        assertUploaded(record);
        back(list, detail, 2, "未通过");
        // once not passed, the hazard shows the reason and passes with the rectification photo it has
        MoreCheckBuildingDetailActivity again = open(list, 2);
        waitUntil("reason", () -> "外壳仍带电".equals(text(again, R.id.pv_ck_detail_value13)));
        click(again, R.id.pv_ck_pass_btn);
        back(list, again, 2, "通过");
        hazard = detail(dangerID(again));
        // Both pictures are compared as JSON text, so the whole array must match.
        assertEquals("Pass " + record.get("picture"), hazard.get("state").getAsString() + " "
                + hazard.getAsJsonArray("record").get(1).getAsJsonObject().get("picture"));
    }

    @Test
    public void unableToDetectNeedsReasonAndPhoto() {
        MoreCheckBuildingActivity list = hazardList(1);
        // Position 1 is 一楼's 配电箱 2, which is still to be rectified.
        MoreCheckBuildingDetailActivity opened = open(list, 1);
        waitUntil("detail", () -> "待整改".equals(text(opened, R.id.pv_ck_detail_value5)));
        click(opened, R.id.pv_ck_unable_detect);
        dialog(opened.getSupportFragmentManager(), DangerUnableDetectDialog.class);
        // Recreating the activity checks that the dialog is restored; the old instance's fragment
        // manager is no longer used after this.
        MoreCheckBuildingDetailActivity detail = rotate(opened); // the open dialog comes back
        View dialog = dialog(detail.getSupportFragmentManager(), DangerUnableDetectDialog.class);
        dialog.findViewById(R.id.btnOk).performClick();
        // OK with neither a reason label nor a photo is refused.
        waitForViewToast("请输入完整的信息");
        ((ViewGroup) dialog.findViewById(R.id.labelsView)).getChildAt(2).performClick();
        pickFromGallery(detail, dialog);
        dialog.findViewById(R.id.btnOk).performClick();
        // After OK, the detail finishes by itself; the hazard stays ToBeRectified while its record
        // is marked Unable.
        waitUntil("detail closed", detail::isFinishing);
        JsonObject hazard = detail(dangerID(detail));
        JsonObject record = hazard.getAsJsonArray("record").get(0).getAsJsonObject();
        assertEquals("ToBeRectified Unable 没人在家", hazard.get("state").getAsString() + " "
                + record.get("state").getAsString() + " " + record.get("reason").getAsString());
        assertUploaded(record);
        back(list, detail, 1, "待整改");
    }

    @Test
    public void recordIsEditedAndDeleted() {
        MoreCheckBuildingActivity list = hazardList(1);
        ListView rows = list.findViewById(R.id.pv_yh_list_view);
        waitUntil("list", () -> idle(list) && count(rows) == 3);
        // A not-pass record is posted straight to the server after the list has loaded, so the
        // detail opened next loads it from the server.
        reInspect(((DangerData) rows.getAdapter().getItem(1)).getDangerID().toString(), "NotPass", "未整改");
        MoreCheckBuildingDetailActivity opened = open(list, 1);
        RecyclerView shown = opened.findViewById(R.id.fragDetectRecordFragment);
        waitUntil("records", () -> shown.getChildCount() == 1);
        assertEquals("未整改", reason(shown));
        shown.getChildAt(0).performClick();
        dialog(recordsFragment(opened).getChildFragmentManager(), DialogUpdateDetectRecord.class);
        // The record dialog must come back after recreation showing the same record's reason.
        MoreCheckBuildingDetailActivity detail = rotate(opened); // the open dialog comes back with its record
        RecyclerView records = detail.findViewById(R.id.fragDetectRecordFragment);
        waitUntil("records again", () -> records.getChildCount() == 1);
        FragmentManager fm = recordsFragment(detail).getChildFragmentManager();
        View dialog = dialog(fm, DialogUpdateDetectRecord.class);
        assertEquals("未整改", ((TextView) dialog.findViewById(R.id.editText)).getText().toString());
        // After cancel, OK is refused until a photo is picked again, and the edit then replaces
        // both the photo and the reason.
        dialog.findViewById(R.id.cancel).performClick();
        dialog.findViewById(R.id.btnOk).performClick();
        waitForViewToast("请输入完整的信息");
        pickFromGallery(detail, dialog);
        ((TextView) dialog.findViewById(R.id.editText)).setText("整改不到位");
        dialog.findViewById(R.id.btnOk).performClick();
        waitUntil("record edited", () -> records.getChildCount() == 1 && "整改不到位".equals(reason(records)));
        assertUploaded(detail(dangerID(detail)).getAsJsonArray("record").get(0).getAsJsonObject());
        // Deleting the only record empties the record list on screen and on the server, and the
        // hazard state stays ToBeRectified.
        records.getChildAt(0).performClick();
        dialog(fm, DialogUpdateDetectRecord.class).findViewById(R.id.btnDel).performClick();
        waitUntil("record deleted", () -> records.getChildCount() == 0);
        JsonObject hazard = detail(dangerID(detail));
        assertEquals("ToBeRectified []", hazard.get("state").getAsString() + " " + hazard.get("record"));
    }

    @Test
    public void rectifiedHazardsArePassedOrNotPassed() {
        BuildingListActivity buildings = BuildingListTest.openList(R.id.pv_more_check_btn_div);
        BuildingListTest.clickLabel(buildings, "待复检");
        // The default area has no building awaiting review, so the address popup is used to move
        // to 二组.
        BuildingListTest.shown(buildings, "none in 一组", () -> BuildingListTest.rows(buildings).isEmpty());
        ((Toolbar) buildings.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.pv_select_btn, 0);
        View picker = BuildingListTest.latestPopup().getContentView();
        BuildingListTest.clickItem(picker.findViewById(R.id.pv_address_listview1), "城关街道");
        BuildingListTest.clickItem(picker.findViewById(R.id.pv_address_listview2), "东风社区");
        BuildingListTest.clickItem(picker.findViewById(R.id.pv_address_listview3), "二组");
        BuildingListTest.shown(buildings, "to review", () -> BuildingListTest.rows(buildings).equals(List.of("二组3号楼|4|1|3")));
        ListView buildingRows = buildings.findViewById(R.id.pv_building_listview);
        // Building row 0 is the only building, so its hazard list opens with all four of its
        // hazards.
        buildingRows.performItemClick(buildingRows.getAdapter().getView(0, null, buildingRows), 0, 0);
        MoreCheckBuildingActivity list = next(buildings, MoreCheckBuildingActivity.class);
        ListView rows = list.findViewById(R.id.pv_yh_list_view);
        waitUntil("all hazards", () -> idle(list) && count(rows) == 4);
        // The refresh is still running when the tab changes; the wait checks that the rows finally
        // match the chosen tab.
        list.onRefresh(); // pulled down, and the tab is picked while that load runs
        select(list, R.id.tab_layout, 2);
        waitUntil("to review", () -> idle(list) && count(rows) == 3 && "总开关 待复检".equals(
                text(rows, 1, R.id.pv_ck_room_item_location) + " " + text(rows, 1, R.id.pv_ck_room_item_state)));
        // passed with the owner's rectification picture, which the detail shows
        MoreCheckBuildingDetailActivity detail = open(list, 0);
        waitUntil("detail", () -> "待复检".equals(text(detail, R.id.pv_ck_detail_value5)));
        click(detail, R.id.pv_ck_detail_value12);
        // The detail's value12 shows the rectification picture that the test server serves for
        // this hazard.
        String rectified = server.baseUrl() + "img/rectified1.jpg";
        assertEquals(List.of(rectified), next(detail, ShowPicActivity.class).getIntent().getStringArrayListExtra("show_pic"));
        click(detail, R.id.pv_ck_pass_btn);
        waitForToast("操作成功");
        JsonObject hazard = detail(dangerID(detail));
        // Passing without a new pick stores the owner's rectification picture as the record's
        // picture.
        assertEquals("Pass [{\"picName\":\"" + rectified + "\"}]", hazard.get("state").getAsString() + " "
                + hazard.getAsJsonArray("record").get(0).getAsJsonObject().get("picture"));
        returned(list, detail);
        // The passed hazard leaves the to-review tab, so one row fewer is shown.
        waitUntil("two to review", () -> idle(list) && count(rows) == 2);
        // not passed, with a reason
        MoreCheckBuildingDetailActivity notPassed = open(list, 0);
        waitUntil("detail", () -> "待复检".equals(text(notPassed, R.id.pv_ck_detail_value5)));
        click(notPassed, R.id.pv_ck_not_pass_btn);
        reasonDialog("漏电保护器未接线");
        returned(list, notPassed);
        hazard = detail(dangerID(notPassed));
        assertEquals("NotPass 漏电保护器未接线", hazard.get("state").getAsString() + " " + hazard.get("reason").getAsString());
        waitUntil("one to review", () -> idle(list) && count(rows) == 1);
        // The building list is refreshed by hand; its row then reflects the two decisions.
        buildings.onRefresh();
        BuildingListTest.shown(buildings, "counted", () -> BuildingListTest.rows(buildings).equals(List.of("二组3号楼|4|1|1")));
    }

    // ---------------------------------------------------------------- the app's screens

    /**
     * Logs in, leaves the hazards on building 1 (see the class comment; `rooms` of them in room 101), then opens the
     * building's hazard list from the home screen's re-inspection button and the building list.
     */
    private MoreCheckBuildingActivity hazardList(int rooms) {
        // Login happens before any seeding, because the posts below go through the same HTTP
        // client the app uses.
        SelectModelActivity home = logIn();
        // Base data must be stored for the account, and home must have started its next screen,
        // before that screen can be popped.
        waitUntil("base data", () -> home.getSharedPreferences("loadConfigData", 0).getBoolean("configData_" + ACCOUNT, false)
                && shadowOf(home).peekNextStartedActivity() != null);
        // Removing the device screen from the queue lets the later next(home, …) find the building
        // list.
        shadowOf(home).getNextStartedActivity(); // the device screen that home opens while no device is bound
        // Upload order fixes which link is hazardPhoto and which is testPhoto.
        hazardPhoto = upload();
        testPhoto = upload();
        postForm(1, "101房", "7001", "A1", a1(1, rooms));
        // The public area takes one more A1 failure, numbered rooms + 1, so failure numbers
        // continue from room 101's. For rooms = 1 that is 配电箱 2.
        postForm(2, "一楼", "7002", "A1", a1(rooms + 1, rooms + 1));
        // Only the B9 row marked 不合格 becomes a hazard; its two pictures are the two uploads.
        postForm(2, "一楼", "7002", "B9", String.format("[{\"testAddress\":\"配电间\",\"testName\":\"\",\"selectResult\":\"带电\","
                + "\"groundVoltage\":\"36\",\"testResult\":\"不合格\",\"overallPicPath\":\"%s\",\"livePicPath\":\"%s\"}]", hazardPhoto, testPhoto));
        // The first hazard of the building's list is passed with an empty reason, which leaves one
        // passed hazard in every test.
        reInspect(data(post(RequestUrls.DANGER_BUILDING_LIST, map("buildingID", "1"))).getAsJsonArray().get(0)
                .getAsJsonObject().get("dangerID").getAsString(), "Pass", "");
        click(home, R.id.pv_more_check_btn_div);
        BuildingListActivity buildings = next(home, BuildingListActivity.class);
        ListView rows = buildings.findViewById(R.id.pv_building_listview);
        SwipeRefreshLoadLayout refresh = buildings.findViewById(R.id.pv_building_list_refresh);
        waitUntil("buildings", () -> count(rows) > 0 && !refresh.isRefreshing());
        // Building row 0 is building 1, the only one seeded in the default area.
        rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
        return next(buildings, MoreCheckBuildingActivity.class);
    }

    /** An A1 form with the failures 配电箱 first … last. */
    private String a1(int first, int last) {
        StringBuilder errors = new StringBuilder();
        for (int i = first; i <= last; i++) {
            // A comma precedes every entry but the first. For example, a1(1, 3) yields three
            // entries, 配电箱 1, 2 and 3, and a1(2, 2) yields only 配电箱 2. If last < first, errorData
            // is empty.
            errors.append(i > first ? "," : "").append(String.format("{\"text\":\"配电箱 %d\",\"desc\":\"箱体破损\",\"proposal\":\"更换箱体\","
                    + "\"level\":\"A\",\"imgData\":[{\"picName\":\"%s\"}]}", i, hazardPhoto));
        }
        return "[{\"number\":\"1.1\",\"total\":0,\"errorData\":[" + errors + "]}]";
    }

    private static MoreCheckBuildingDetailActivity open(MoreCheckBuildingActivity list, int position) {
        ListView rows = list.findViewById(R.id.pv_yh_list_view);
        // Waiting until the row exists keeps performItemClick from reaching past the adapter while
        // a load is still running.
        waitUntil("list idle", () -> idle(list) && count(rows) > position);
        rows.performItemClick(rows.getAdapter().getView(position, null, rows), position, position);
        return next(list, MoreCheckBuildingDetailActivity.class);
    }

    /** Hands the detail's result back to the list that launched it; the list reloads and shows the new state. */
    private static void back(MoreCheckBuildingActivity list, MoreCheckBuildingDetailActivity detail, int position, String state) {
        returned(list, detail);
        ListView rows = list.findViewById(R.id.pv_yh_list_view);
        // The expected row count of 3 holds only for the hazards seeded by hazardList(1).
        waitUntil("list follows", () -> idle(list) && count(rows) == 3 && state.equals(text(rows, position, R.id.pv_ck_room_item_state)));
    }

    private static void returned(MoreCheckBuildingActivity list, MoreCheckBuildingDetailActivity detail) {
        waitUntil("detail closed", detail::isFinishing);
        // Robolectric does not pass a finished activity's result back to its caller, so the
        // detail's result code and intent are handed to the list here.
        shadowOf(list).receiveResult(detail.getIntent(), shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
    }

    /** Picks the test photo from the gallery through the detail's photo popup. */
    private void pickPhoto(MoreCheckBuildingDetailActivity detail) {
        click(detail, R.id.pv_ck_add_pic);
        // The popup is the application's latest one, opened by the add-picture tap just before.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_pick_photo).performClick();
        Intent pick = shadowOf(detail).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The app gets the photo as a file Uri, as a gallery would return it.
        shadowOf(detail).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Taps a dialog's photo, which opens the picture selector, and hands the test photo to the app as its result. */
    private void pickFromGallery(Activity activity, View dialog) {
        dialog.findViewById(R.id.imageView).performClick();
        // The selector activity is only checked for, not run; its result is delivered through the
        // listener below instead.
        assertEquals(PictureSelectorSupporterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        LocalMedia media = LocalMedia.generateLocalMedia(activity, photo.getPath());
        // The real path is set so the app reads the file from disk.
        media.setRealPath(photo.getPath());
        // The callback stored in the selector's shared configuration receives the chosen media, as
        // it would when the selector closes.
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(new ArrayList<>(List.of(media)));
    }

    private static void reasonDialog(String reason) {
        // The latest dialog must be showing, so a dialog that was already dismissed cannot be
        // mistaken for the new one.
        waitUntil("reason dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.pv_reason_tip_et)).setText(reason);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    private static View dialog(FragmentManager fm, Class<? extends DialogFragment> type) {
        // A fragment counts only once its view exists, so the returned view can be searched at
        // once; the first matching instance is used.
        waitUntil(type.getSimpleName(), () -> fm.getFragments().stream().anyMatch(f -> type.isInstance(f) && f.getView() != null));
        return fm.getFragments().stream().filter(type::isInstance).findFirst().get().requireView();
    }

    /** Turns the screen: Android builds the detail again from its saved state. */
    private static MoreCheckBuildingDetailActivity rotate(MoreCheckBuildingDetailActivity detail) {
        // Robolectric keeps the controller that built the activity in the shadow's "controller"
        // field. Calling recreate on it returns the new instance.
        ActivityController<MoreCheckBuildingDetailActivity> controller = ReflectionHelpers.getField(shadowOf(detail), "controller");
        return controller.recreate().get();
    }

    private static DetectRecordListFragment recordsFragment(MoreCheckBuildingDetailActivity detail) {
        return (DetectRecordListFragment) detail.getSupportFragmentManager().findFragmentById(R.id.fragDetectRecordFragment);
    }

    /** Toasts of utilcode's ToastUtils carry their text in a view of their own. */
    private static void waitForViewToast(String text) {
        waitUntil("toast " + text, () -> {
            Toast toast = ShadowToast.getLatestToast();
            // Without a custom view, or without a message view inside it, the toast does not
            // count.
            TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
            return message != null && text.equals(message.getText().toString());
        });
    }

    /** The list has finished loading (its refresh indicator is off). */
    private static boolean idle(MoreCheckBuildingActivity list) {
        return !((SwipeRefreshLoadLayout) list.findViewById(R.id.pv_yh_list_view_refresh)).isRefreshing();
    }

    private static int count(ListView rows) {
        // The adapter's count includes footer views such as the load-more footer, which are
        // subtracted. Before any adapter is set, the count is 0.
        return rows.getAdapter() == null ? 0 : rows.getAdapter().getCount() - rows.getFooterViewsCount();
    }

    private static String text(ListView rows, int position, int id) {
        // A fresh row is built with no recycled view, so positions that are not laid out on screen
        // can still be read.
        return ((TextView) rows.getAdapter().getView(position, null, rows).findViewById(id)).getText().toString();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String reason(RecyclerView records) {
        // Only the first record is read; callers check beforehand that one exists.
        return ((TextView) records.getChildAt(0).findViewById(R.id.tvReason)).getText().toString();
    }

    private static void select(Activity activity, int tabs, int position) {
        ((TabLayout) activity.findViewById(tabs)).getTabAt(position).select();
    }

    // ---------------------------------------------------------------- the server, through the app's HTTP client

    /** Posts a room (type 1) or public area (type 2) of building 1 and a form with failures, as the app's upload chain does. */
    private static void postForm(int type, String name, String offlineID, String form, String data) {
        // The room is posted first; its offlineID then serves as the form's doorID, tying the form
        // to that room or area.
        post(RequestUrls.SUBMIT_ROOM_DATA, map("buildingID", "1", "type", "" + type, "name", name, "offlineID", offlineID));
        post(RequestUrls.SUBMIT_TABLE1_DATA, map("doorID", offlineID, "FormID", form, "Data", data));
    }

    private void reInspect(String dangerID, String state, String reason) {
        // The posted picture is always hazardPhoto, so assertUploaded can tell these records from
        // ones made through the app.
        post(RequestUrls.SUBMIT_DANGER_DETAIL_INFO, map("dangerID", dangerID, "state", state, "reason", reason,
                "picture", "[{\"picName\":\"" + hazardPhoto + "\"}]"));
    }

    private static JsonObject detail(String dangerID) {
        return data(post(RequestUrls.DANGER_DETAIL_INFO, map("dangerID", dangerID))).getAsJsonObject();
    }

    private static String dangerID(MoreCheckBuildingDetailActivity detail) {
        // The id comes from the extra the list put in the detail's intent, so it stays valid after
        // the detail has finished.
        return ((DangerData) detail.getIntent().getSerializableExtra("dangerData")).getDangerID().toString();
    }

    /** The record's photo is a new upload, which the server serves. */
    private void assertUploaded(JsonObject record) {
        String link = record.getAsJsonArray("picture").get(0).getAsJsonObject().get("picName").getAsString();
        // The link is passed as the message, so a failure shows the actual value.
        assertTrue(link, link.startsWith(RequestUrls.DOMAIN + "img/") && !link.equals(hazardPhoto) && !link.equals(testPhoto));
    }

    private static JsonElement data(String reply) {
        JsonObject o = JsonParser.parseString(reply).getAsJsonObject();
        // A reply with a non-zero code fails the test and shows the whole reply.
        assertEquals(reply, 0, o.get("code").getAsInt());
        return o.get("data");
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new HashMap<>();
        // Arguments are read as key, value pairs. A later duplicate key overwrites an earlier one,
        // and an odd count throws on the last key.
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static String post(String url, Map<String, String> params) {
        // A one-element array lets the callback lambda store the reply; the wait ends as soon as
        // it is set.
        String[] reply = new String[1];
        SimpleHttpUtil.getInstance(null).postRequest(url, params, (command, result) -> reply[0] = result, 0);
        waitUntil(url, () -> reply[0] != null);
        return reply[0];
    }

    private String upload() {
        RequestParams params = new RequestParams();
        params.addBodyParameter("imageFile", photo, "image/jpg");
        String[] reply = new String[1];
        SimpleHttpUtil.getInstance(null).postRequestStream(RequestUrls.UPLOAD_PIC, params, new SimpleHttpUtil.SimpleHttpStreamCallback() {
            public void onXutilsStart() {
            }

            public void onXutilsLoading(long total, long current, boolean isUploading) {
            }

            public void onXutilsResponseResult(String msg) {
                reply[0] = msg;
            }

            public void onFailure(HttpException error, String msg) {
                // A failure also fills the reply, so the wait ends and data() then fails on the
                // error message instead of the test hanging.
                reply[0] = msg;
            }

            public void onXutilsCancelled() {
            }
        });
        waitUntil("upload", () -> reply[0] != null);
        // The server's data object holds the uploaded file's public link.
        return data(reply[0]).getAsJsonObject().get("link").getAsString();
    }
}
