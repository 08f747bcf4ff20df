/*
 * Exercises the building editor opened from the inspection list. The first test fills layers,
 * temperature, number, both dates, nature, test contents and three photos, then saves. It reads
 * the building back from the backend and checks the stored fields, the uploaded pictures, the
 * rooms screen that follows and the list row updated from the editor's result. The second test
 * checks the date-range and nature rules. The static helpers tap through the calendar dialog, the
 * select popup and the gallery pick. galleryPhoto keeps the photo's bytes in original so that
 * uploadedCopy can compare the upload with them.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.model.BuildingInfo;

import static cn.org.dorradex.customer.BuildingListTest.clickItem;
import static cn.org.dorradex.customer.BuildingListTest.latestPopup;
import static cn.org.dorradex.customer.BuildingListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AddBuildingTest extends AppTestCase {
    /**
     * Holds the bytes of the last photo galleryPhoto wrote. Each call overwrites them, and
     * uploadedCopy requires the uploaded file to differ from them.
     */
    private static byte[] original;

    /**
     * The edit button of the first row starts the editor for a result, and the list's request is
     * kept so the editor's answer can be routed back at the end.
     */
    @Test
    public void editFromListStoresBuildingAndUpdatesRow() throws Exception {
        BuildingListActivity list = BuildingListTest.openList(R.id.pv_first_check_btn_div);
        ListView listView = list.findViewById(R.id.pv_building_listview);
        listView.getChildAt(0).findViewById(R.id.pv_building_item_edit).performClick();
        // Peeked before next takes the intent off the queue, because receiveResult at the end
        // needs this same request intent.
        Intent request = shadowOf(list).peekNextStartedActivityForResult().intent;
        AddBuildingActivity edit = next(list, AddBuildingActivity.class);
        assertEquals("东风社区1号楼|张检测,李记录|12", text(edit, R.id.pv_building_name_iv) + "|"
                + text(edit, R.id.pv_user_username_iv) + "|" + text(edit, R.id.pv_building_door_count_et));
        // In edit mode the door count is shown from the stored building and is disabled for
        // typing.
        assertFalse(edit.findViewById(R.id.pv_building_door_count_et).isEnabled());

        type(edit, R.id.pv_building_layer_et, "7");
        type(edit, R.id.pv_building_temper_et, "26");
        type(edit, R.id.etFirstNo, "FHA2024");
        click(edit, R.id.pv_test_time_iv);
        // Two days make the test-time range, while the reinspection picker below takes a single
        // day.
        pickDays(edit, "3", "10");
        click(edit, R.id.pvReinspectionTime);
        pickDays(edit, "12");
        click(edit, R.id.pv_building_type_iv);
        select("办公");
        click(edit, R.id.pv_building_test_content_iv);
        select("变配电装置温度", "开关及插座安装高度");
        // Each photo slot opens a popup whose pick button starts a gallery ACTION_PICK for a
        // result. The result is answered here with a media-store Uri, as the gallery would answer
        // it.
        for (int slot : new int[]{R.id.pv_tb_2_btn1, R.id.pv_tb_2_btn2, R.id.pv_tb_2_btn3}) {
            edit.findViewById(slot).findViewById(R.id.imageView).performClick();
            latestPopup().getContentView().findViewById(R.id.btn_pick_photo).performClick();
            Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto()));
        }

        click(edit, R.id.btnCommit);
        // isFinishing marks the save as done, since the editor is waited on until it finishes.
        waitUntil("saved", edit::isFinishing);
        // The tapped days are read as days of the current month. LocalDate prints in ISO form, so
        // picking 3 and 10 expects a testDate of that month's day 03, then " ~ ", then its day 10.
        LocalDate day = LocalDate.now();
        // Scanning the code DF-0001 returns the building as the backend stored it, with fields
        // named as in the stream below.
        JsonObject stored = BuildingListTest.post("/api/Basic/BuildingScanCode", "value", "DF-0001").getAsJsonObject("data");
        assertEquals("7|26|办公|变配电装置温度,开关及插座安装高度|FHR2024|" + day.withDayOfMonth(3) + " ~ "
                + day.withDayOfMonth(10) + "|" + day.withDayOfMonth(12), Stream.of("layers", "temperature", "nature",
                "testContent", "againTestNumber", "testDate", "reinspectionTime").map(k -> stored.get(k).getAsString())
                .collect(Collectors.joining("|")));
        for (String pic : new String[]{"overallPic", "housePic", "workPic"}) {
            // Each stored picture field must link to an uploaded, re-encoded copy of the photo.
            assertTrue(pic, uploadedCopy(stored.get(pic).getAsString()));
        }
        // After saving, the editor goes on to the room list for building 1.
        Intent rooms = shadowOf(edit).getNextStartedActivity();
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals(1, (int) ((BuildingInfo) rooms.getSerializableExtra("buildingInfo")).getBuildingID());

        // Hands the editor's result code and intent to the list as Android would on return. The
        // list reacts only once the looper runs on the next line.
        shadowOf(list).receiveResult(request, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        View row = listView.getChildAt(0);
        // The row keeps the building name in its first column, and the next column now shows 7,
        // the layers typed above.
        assertEquals("东风社区1号楼 7", text(row, R.id.pv_building_item_sq) + " " + text(row, R.id.pv_building_item_cun));
    }

    /**
     * Picking a single day leaves the range field empty, and the extra input appears only once the
     * 其他 nature is chosen.
     */
    @Test
    public void rangeNeedsBothEndsAndOtherNatureAsksMore() {
        BuildingListActivity list = BuildingListTest.openList(R.id.pv_first_check_btn_div);
        ((ListView) list.findViewById(R.id.pv_building_listview)).getChildAt(1).findViewById(R.id.pv_building_item_edit).performClick();
        AddBuildingActivity edit = next(list, AddBuildingActivity.class);
        click(edit, R.id.pv_test_time_iv);
        pickDays(edit, "5");
        assertEquals("", text(edit, R.id.pv_test_time_iv));
        assertEquals(View.GONE, edit.findViewById(R.id.pv_building_type_other_iv_div).getVisibility());
        click(edit, R.id.pv_building_type_iv);
        select("其他");
        assertEquals(View.VISIBLE, edit.findViewById(R.id.pv_building_type_other_iv_div).getVisibility());
    }

    /** Taps the days in the calendar dialog that is showing, then its 确定. */
    static void pickDays(AddBuildingActivity edit, String... days) {
        // Idling first lets the dialog fragment commit, since findFragmentByTag would otherwise
        // find nothing.
        shadowOf(Looper.getMainLooper()).idle();
        View dialog = ((DialogFragment) edit.getSupportFragmentManager().findFragmentByTag("dialog_calendar")).getView();
        RecyclerView calendar = dialog.findViewById(R.id.calendar_rv);
        for (String day : days) {
            // Only day cells the RecyclerView has laid out are searched. Every cell showing the
            // day is tapped, not just the first.
            for (int i = 0; i < calendar.getChildCount(); i++) {
                if (BuildingListTest.shows(calendar.getChildAt(i), day)) {
                    calendar.getChildAt(i).performClick();
                }
            }
        }
        dialog.findViewById(R.id.btnOk).performClick();
        // Idled again so the dialog's choice reaches the editor before the caller reads the field.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Checks the items in the select popup that is showing, then its 确定. */
    static void select(String... items) {
        View popup = latestPopup().getContentView();
        for (String item : items) {
            // clickItem fails with "no row" if an item is not in the list.
            clickItem(popup.findViewById(R.id.popu_select_list), item);
        }
        popup.findViewById(R.id.popu_complete_btn).performClick();
    }

    /** The gallery's part: a photo in the media store, whose Uri the picker returns. */
    static Uri galleryPhoto() throws Exception {
        // Inserting a media row gives a Uri, and its DATA column gives a file path. A real JPEG is
        // then written to that path so the Uri leads to an actual image.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "photo.jpg");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            File file = new File(c.getString(0));
            // The directory may not exist yet in the test file system.
            file.getParentFile().mkdirs();
            // A 400 by 300 single-colour bitmap is compressed as JPEG at quality 90, and
            // uploadedCopy checks these dimensions.
            Bitmap photo = Bitmap.createBitmap(400, 300, Bitmap.Config.ARGB_8888);
            photo.eraseColor(0xFF203040);
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            photo.compress(Bitmap.CompressFormat.JPEG, 90, bytes);
            original = bytes.toByteArray();
            Files.write(file.toPath(), original);
        }
        return uri;
    }

    /**
     * Whether the link serves the app's own copy of the gallery photo (scaled, watermarked, JPEG q50): same size, other
     * bytes. (Robolectric's canvas draws no glyphs, so the watermark text itself leaves no pixels here.)
     */
    static boolean uploadedCopy(String link) throws Exception {
        // Before downloading, the link is checked to lie under the server's img/ path.
        assertTrue(link, link.startsWith(server.baseUrl() + "img/"));
        byte[] uploaded;
        try (InputStream in = new URL(link).openStream()) {
            uploaded = in.readAllBytes();
        }
        // Bytes that are not an image make decodeByteArray return null, so the size check then
        // throws instead of returning false.
        Bitmap image = BitmapFactory.decodeByteArray(uploaded, 0, uploaded.length);
        // The same 400x300 size but different bytes means the app re-encoded the photo and did not
        // send the file as it was.
        return image.getWidth() == 400 && image.getHeight() == 300 && !Arrays.equals(uploaded, original);
    }
}
