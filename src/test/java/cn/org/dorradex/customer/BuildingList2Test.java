/*
 * Drives the two RecyclerView building lists directly, after a real login and area sync. The
 * inspection list is filtered by state, by the address picker and by a name search. It pages to
 * its eleventh building and hands buildings to the rooms screen or the editor. The rectification
 * list is filtered to the building with open hazards. startList is the shared entry, rows reads
 * what the laid-out rows show, and building pulls the BuildingInfo a screen passes on.
 */
package cn.org.dorradex.customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.db.DbOperator;
import cn.org.dorradex.model.BuildingInfo;

import static cn.org.dorradex.customer.BuildingListTest.clickItem;
import static cn.org.dorradex.customer.BuildingListTest.clickLabel;
import static cn.org.dorradex.customer.BuildingListTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Retrofit/MVVM lists, which no screen opens and which read no extras. */
public class BuildingList2Test extends AppTestCase {

    @Test
    public void inspectionListFiltersAndOpensRoomsOrEditor() {
        BuildingListActivity2 list = startList(BuildingListActivity2.class);
        assertEquals("当前选择区域：城关街道/东风社区/一组", text(list, R.id.tvAddress));
        assertEquals(List.of("东风社区1号楼|6", "东风社区2号楼|6", "东风商业楼|3"), rows(list)); // 未检测 selected
        assertEquals("楼栋数量:3栋", text(list, R.id.tvCount));
        // 检测中 narrows the list to buildings in work, and the seed has none.
        clickLabel(list, "检测中");
        waitUntil("none in work", () -> rows(list).isEmpty());

        // Switches back to 未检测 so that the area change below lists buildings not yet checked.
        clickLabel(list, "未检测");
        list.findViewById(R.id.tvFilter).performClick();
        // The picker is a dialog fragment, which is attached only after the looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        View picker = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog_address")).getView();
        // Picking the third level applies the area at once, with no confirm button pressed.
        clickItem(picker.findViewById(R.id.pv_address_listview1), "城关街道");
        clickItem(picker.findViewById(R.id.pv_address_listview2), "南门社区");
        clickItem(picker.findViewById(R.id.pv_address_listview3), "南门一组");
        assertEquals("当前选择区域：城关街道/南门社区/南门一组", text(list, R.id.tvAddress));
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        // The eleven buildings of this area arrive as a first page of ten, and the last one comes
        // once load-more fires.
        waitUntil("first page", () -> recycler.getAdapter().getItemCount() == 10);
        assertEquals("楼栋数量:11栋", text(list, R.id.tvCount));
        ((SmartRefreshLayout) list.findViewById(R.id.smartRefreshLayout)).autoLoadMore();
        waitUntil("second page", () -> recycler.getAdapter().getItemCount() == 11);

        list.findViewById(R.id.tvFilter).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        picker = ((DialogFragment) list.getSupportFragmentManager().findFragmentByTag("dialog_address")).getView();
        clickItem(picker.findViewById(R.id.pv_address_listview1), "城关街道");
        clickItem(picker.findViewById(R.id.pv_address_listview2), "东风社区");
        clickItem(picker.findViewById(R.id.pv_address_listview3), "一组");
        EditText search = list.findViewById(R.id.etSearch);
        search.setText("商业");
        // The search is sent through the keyboard's search action.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("found by name", () -> rows(list).equals(List.of("东风商业楼|3")));

        recycler.getChildAt(0).performClick();
        // Tapping a row starts the rooms screen for a result and passes the building as
        // buildingInfo.
        Intent rooms = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(RoomListActivity.class.getName(), rooms.getComponent().getClassName());
        assertEquals("东风商业楼 一组", building(rooms).getBuildingName() + " " + building(rooms).getVillageName());
        recycler.getChildAt(0).findViewById(R.id.editBtn).performClick();
        Intent edit = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(AddBuildingActivity.class.getName(), edit.getComponent().getClassName());
        // The editor is told it is editing an existing building and that the rooms screen comes
        // next.
        assertTrue(edit.getBooleanExtra("isEditInfo", false));
        assertEquals(RoomListActivity.class.getName(), edit.getStringExtra("nextClazzName"));
        BuildingInfo edited = building(edit);
        edited.setBuildingName("东风商业大楼");
        shadowOf(list).receiveResult(edit, 1000, new Intent().putExtra("buildingInfo", edited)); // the editor's answer
        // The row shows the new name from the returned building right after the result, with only
        // the looper idle inside rows in between.
        assertEquals(List.of("东风商业大楼|3"), rows(list));
    }

    @Test
    public void rectificationListOpensHazards() throws Exception {
        BuildingListActivity3 list = startList(BuildingListActivity3.class);
        assertEquals(3, rows(list).size()); // 全部 selected
        // The hazards are posted after the list has loaded, so only the 待整改 reload can see them.
        BuildingListTest.twoHazardsInBuilding2();
        clickLabel(list, "待整改");
        waitUntil("to rectify", () -> rows(list).equals(List.of("东风社区2号楼|6")));
        ((RecyclerView) list.findViewById(R.id.recyclerView)).getChildAt(0).performClick();
        Intent hazards = shadowOf(list).getNextStartedActivityForResult().intent;
        // In this list a row opens the hazard screen instead of the rooms screen.
        assertEquals(MoreCheckBuildingActivity.class.getName(), hazards.getComponent().getClassName());
        assertEquals(2, (int) building(hazards).getBuildingID());
    }

    private static <T extends Activity> T startList(Class<T> type) {
        // The list is started only after the area sync has written the local address rows, which
        // the village query checks.
        logIn();
        waitUntil("areas synced", () -> DbOperator.getAddressEntityVillage(11).size() == 2);
        T list = start(type, new Intent());
        // A list with rows means its first page has arrived.
        waitUntil("first page", () -> !rows(list).isEmpty());
        return list;
    }

    private static BuildingInfo building(Intent intent) {
        return (BuildingInfo) intent.getSerializableExtra("buildingInfo");
    }

    /** What each row shows: name|layers. */
    private static List<String> rows(Activity list) {
        // Idling first applies pending adapter changes. Only rows the RecyclerView has laid out
        // are read, so rows further down are not listed.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = list.findViewById(R.id.recyclerView);
        List<String> out = new ArrayList<>();
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            out.add(text(row, R.id.communityName) + "|" + text(row, R.id.villageName));
        }
        return out;
    }
}
