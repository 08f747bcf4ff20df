/*
 * Tests the ListView building list in its inspection and rectification modes, and holds the
 * helpers the other screen tests import. Each test enters through openList, which logs in, waits
 * for the area sync and taps a home button. shown then waits until the expected rows are present
 * and the refresh has ended. rows, text, shows and clickItem read and tap views by the text they
 * show. post writes to the backend with the stored token, so a test can add data that another user
 * would have made.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.blankj.utilcode.util.SPStaticUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.model.BuildingInfo;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class BuildingListTest extends AppTestCase {

    @Test
    public void inspectionListFiltersByStateAndOpensRooms() {
        BuildingListActivity list = openList(R.id.pv_first_check_btn_div);
        assertEquals("当前选择区域：城关街道/东风社区/一组", text(list, R.id.pv_building_address_tip));
        assertEquals(List.of("东风社区1号楼|6|0|0.0%", "东风社区2号楼|6|0|0.0%", "东风商业楼|3|0|0.0%"), rows(list));
        assertEquals("楼栋数量：3栋", text(list, R.id.pv_building_count));

        // 检测中 is a toggle. The first click filters to buildings in work, and the second clears the
        // state filter.
        clickLabel(list, "检测中");
        shown(list, "no building in work", () -> text(list, R.id.pv_building_count).equals("楼栋数量：0栋"));
        clickLabel(list, "检测中"); // toggled off: no state filter
        shown(list, "all again", () -> rows(list).size() == 3);

        ((ListView) list.findViewById(R.id.pv_building_listview)).performItemClick(null, 1, 1);
        // The item click above used position 1, the second row, with no row view. The rooms screen
        // receives that building as buildingInfo.
        Intent rooms = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        BuildingInfo building = (BuildingInfo) rooms.getSerializableExtra("buildingInfo");
        assertEquals("东风社区2号楼 一组", building.getBuildingName() + " " + building.getVillageName());
    }

    @Test
    public void areaFilterSearchRefreshAndPaging() {
        BuildingListActivity list = openList(R.id.pv_first_check_btn_div);
        ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.pv_select_btn, 0);
        // The toolbar's select action opened the area picker as a PopupWindow, which latestPopup
        // fetches.
        View picker = latestPopup().getContentView();
        clickItem(picker.findViewById(R.id.pv_address_listview1), "城关街道");
        clickItem(picker.findViewById(R.id.pv_address_listview2), "南门社区");
        clickItem(picker.findViewById(R.id.pv_address_listview3), "南门一组");
        assertEquals("当前选择区域：城关街道/南门社区/南门一组", text(list, R.id.pv_building_address_tip));
        // This area has eleven buildings, and ten show until the list loads the next page.
        shown(list, "first page", () -> rows(list).size() == 10);
        assertEquals("楼栋数量：11栋", text(list, R.id.pv_building_count));

        TextView query = ((Toolbar) list.findViewById(R.id.toolbar)).getMenu().findItem(R.id.pv_action_search)
                .getActionView().findViewById(R.id.search_src_text);
        // The search runs as the text changes, so each setText starts a query.
        query.setText("1");
        shown(list, "found by name", () -> rows(list).size() == 3);
        query.setText("10");
        query.setText("11"); // typed while the search for 10 runs
        // The rows must match the last text, 11, even though the search for 10 was still running
        // when it was typed.
        shown(list, "the last text searched", () -> rows(list).equals(List.of("南门11号楼|4|0|0.0%")));
        list.onRefresh(); // pulled down: the name filter is dropped
        shown(list, "first page again", () -> rows(list).size() == 10);

        ListView listView = list.findViewById(R.id.pv_building_listview);
        // Scrolling to position 10 brings the end of the list on screen, which the pull-up gesture
        // below needs.
        listView.setSelection(10);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        View layout = list.findViewById(R.id.pv_building_list_refresh);
        long t = SystemClock.uptimeMillis();
        // A drag from y 600 up to y 100 at the list's end is the pull-up that asks for the next
        // page. The events are 50 ms apart.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 600, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 100, 0));
        shown(list, "second page", () -> rows(list).size() == 11);
        // The footer confirms that all 11 buildings are loaded.
        waitUntil("end shown", () -> text(list, R.id.load_more_txt).equals("——总计11条，已经到底了——"));
        assertEquals("南门11号楼|4|0|0.0%", rows(list).get(10));
    }

    @Test
    public void rectificationListShowsHazardCountsAndOpensHazards() throws IOException {
        BuildingListActivity list = openList(R.id.pv_more_check_btn_div);
        // Posted after the list opened, so the label clicks below reload with the new hazards.
        twoHazardsInBuilding2();
        // In this mode the header columns read total hazards, to rectify and to review.
        assertEquals("总隐患|需整改|待复检", text(list, R.id.pv_building_item_cun) + "|" + text(list, R.id.pv_building_item_dong)
                + "|" + text(list, R.id.pv_building_item_rate));

        clickLabel(list, "待整改");
        // Building 2 now shows 2 hazards, 2 to rectify and 0 to review.
        shown(list, "to rectify", () -> rows(list).equals(List.of("东风社区2号楼|2|2|0")));
        clickLabel(list, "待复检");
        shown(list, "none to review", () -> text(list, R.id.pv_building_count).equals("楼栋数量：0栋"));
        clickLabel(list, "全部");
        shown(list, "all", () -> rows(list).size() == 3);

        ((ListView) list.findViewById(R.id.pv_building_listview)).performItemClick(null, 1, 1);
        Intent hazards = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(MoreCheckBuildingActivity.class.getName(), hazards.getComponent().getClassName());
        assertEquals(2, (int) ((BuildingInfo) hazards.getSerializableExtra("buildingInfo")).getBuildingID());
    }

    @Test
    public void withoutLocalAreasNothingIsRequested() {
        SelectModelActivity home = logIn();
        waitUntil("areas synced", () -> DbOperator.getAddressEntityVillage(11).size() == 2);
        // After the sync, an empty list is saved. The list screen then shows the area error toast
        // and a count of 0.
        DbOperator.saveOrUpdateList(new ArrayList<>());
        BuildingListActivity list = start(BuildingListActivity.class, home.getIntent());
        waitForToast("街道信息选择异常，请重新筛选");
        assertEquals("楼栋数量：0栋", text(list, R.id.pv_building_count));
    }

    /** Another inspector's A1 form with two hazards in a room of building 2, posted to the backend. */
    static void twoHazardsInBuilding2() throws IOException {
        // The room is created with offlineID 77, and the form submit then names that room by the
        // same 77 as its doorID.
        post("/api/Basic/buildingDoorAdd", "buildingID", "2", "type", "1", "name", "101房", "offlineID", "77");
        // Two errorData entries, of levels A and B, under item 1.1 give building 2 its two
        // hazards.
        post("/api/Form/Submit", "doorID", "77", "FormID", "A1", "Data", "[{\"number\":\"1.1\",\"total\":0,\"errorData\":["
                + "{\"text\":\"客厅\",\"desc\":\"插座松动\",\"proposal\":\"更换\",\"level\":\"A\",\"imgData\":[]},"
                + "{\"text\":\"厨房\",\"desc\":\"线路老化\",\"proposal\":\"更换\",\"level\":\"B\",\"imgData\":[]}]}]");
    }

    /** Logs in, waits for the home screen's area sync and opens the list with the given button. */
    static BuildingListActivity openList(int button) {
        SelectModelActivity home = logIn();
        waitUntil("areas synced", () -> DbOperator.getAddressEntityVillage(11).size() == 2);
        // getNextStartedActivity removes each queued start, so the loop empties the queue and next
        // below sees only the list's start.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the sync opened (device list) are not this job's
        }
        click(home, button);
        BuildingListActivity list = next(home, BuildingListActivity.class);
        // Waiting through shown also waits for the refresh to end.
        shown(list, "first page", () -> !rows(list).isEmpty());
        return list;
    }

    /** Waits until the list shows what is expected and has let go of its refresh state (it ignores input till then). */
    static void shown(BuildingListActivity list, String what, java.util.function.BooleanSupplier condition) {
        SwipeRefreshLayout layout = list.findViewById(R.id.pv_building_list_refresh);
        // Both checks sit in one condition, so rows that match while a refresh still runs do not
        // end the wait.
        waitUntil(what, () -> condition.getAsBoolean() && !layout.isRefreshing());
    }

    /** What each row shows: name|column1|column2|column3. */
    static List<String> rows(BuildingListActivity list) {
        // Rows come from the adapter, with one fresh getView per position, so rows off screen
        // count too.
        ListView listView = list.findViewById(R.id.pv_building_listview);
        ListAdapter adapter = listView.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, listView);
            // Positions whose view has no name field are left out of the result.
            if (row.findViewById(R.id.pv_building_item_sq) != null) {
                out.add(text(row, R.id.pv_building_item_sq) + "|" + text(row, R.id.pv_building_item_cun) + "|"
                        + text(row, R.id.pv_building_item_dong) + "|" + text(row, R.id.pv_building_item_rate));
            }
        }
        return out;
    }

    /**
     * Every child of labels is cast to TextView, so any other view type there throws.
     */
    static void clickLabel(Activity activity, String label) {
        ViewGroup labels = activity.findViewById(R.id.labels);
        for (int i = 0; i < labels.getChildCount(); i++) {
            // contentEquals compares the text whatever CharSequence type the label holds, and the
            // first match is clicked.
            if (label.contentEquals(((TextView) labels.getChildAt(i)).getText())) {
                labels.getChildAt(i).performClick();
                return;
            }
        }
        // If no label matches, the test fails with that label's name.
        throw new AssertionError("no label " + label);
    }

    static PopupWindow latestPopup() {
        // Returns the most recently shown popup in the app, which is the one the caller has just
        // opened.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Clicks the row of a list that shows the text. */
    static void clickItem(ListView listView, String label) {
        ListAdapter adapter = listView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each position is built with getView to look for the text. The item click then gets
            // that view, its position and the adapter's id, as a tap would.
            View row = adapter.getView(i, null, listView);
            if (shows(row, label)) {
                listView.performItemClick(row, i, adapter.getItemId(i));
                return;
            }
        }
        throw new AssertionError("no row " + label);
    }

    /**
     * Searches depth-first. A TextView, including an EditText or Button, matches only on equal
     * text. A ViewGroup matches if any descendant does, and any other view never matches.
     */
    static boolean shows(View view, String text) {
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (shows(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id), id);
    }

    static String text(View view, int id) {
        // The id must name a TextView under the view. A missing id gives a NullPointerException,
        // and another view type gives a ClassCastException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Posts a form to the backend stand-in as the logged-in user; returns the reply. */
    static JsonObject post(String path, String... keyValues) throws IOException {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < keyValues.length; i += 2) {
            // Arguments come in key, value pairs, and the values are URL-encoded as UTF-8. For
            // example, "a","1","b","x y" becomes a=1&b=x+y. An odd count throws at keyValues[i +
            // 1].
            form.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], UTF_8));
        }
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        // setDoOutput makes HttpURLConnection send a POST with the form as its body.
        c.setDoOutput(true);
        // Sends the stored token so the backend treats the request as the logged-in user's.
        c.setRequestProperty("Authorization", SPStaticUtils.getString("token"));
        c.getOutputStream().write(form.toString().getBytes(UTF_8));
        try (InputStreamReader in = new InputStreamReader(c.getInputStream(), UTF_8)) {
            JsonObject reply = JsonParser.parseReader(in).getAsJsonObject();
            // Any reply code other than 0 fails the test, with the whole reply as the message.
            assertEquals(reply.toString(), 0, reply.get("code").getAsInt());
            return reply;
        }
    }
}
