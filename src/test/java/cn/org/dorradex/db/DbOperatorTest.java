/*
 * Checks that an offline room can be stored, updated, found and deleted through DbOperator in the
 * account's database after that database is created at an older schema and then upgraded by
 * initDb. The table is built by hand at version 6 and closed first, so the app's own open step
 * performs the upgrade, and reading the room remark back then runs against the upgraded table.
 */
package cn.org.dorradex.db;

import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.org.dorradex.AppTestCase;
import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.entity.RoomInfoEntity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DbOperatorTest extends AppTestCase {

    @Test
    public void offlineRoomIsStoredFoundAndDeletedInTheUpgradedUserDatabase() {
        AppApplication app = (AppApplication) RuntimeEnvironment.getApplication();
        // the user's database as the previous version (6) left it: no room remarks yet
        SQLiteDatabase old = app.openOrCreateDatabase(DBConstant.DBName(ACCOUNT), 0, null);
        old.execSQL("CREATE TABLE room_info_local (_Id INTEGER PRIMARY KEY AUTOINCREMENT, householdID INTEGER,"
                + " offlineID INTEGER, householdType INTEGER, householdName TEXT, buildingID4Local INTEGER)");
        old.setVersion(6);
        old.close();
        app.getUserInfo().setCellPhone(ACCOUNT);
        app.initDb();

        RoomInfoEntity room = room("101房");
        room.setOfflineID(1700000000001L);
        // The same entity is saved twice with one offline id; the count of 1 that follows shows
        // the second save updated the first row instead of adding another.
        DbOperator.saveOrUpdateRoom(room);
        room.setRoomRemark("住户不在家");
        DbOperator.saveOrUpdateRoom(room);
        // The same building with "1" finds the single room while "2" finds none, so the second
        // argument filters the rooms as well.
        assertEquals(1, DbOperator.findRoomAllByBuilding(3, "1").size());
        assertTrue(DbOperator.findRoomAllByBuilding(3, "2").isEmpty());
        assertEquals("住户不在家", DbOperator.findRoomOffLineID(1700000000001L).getRoomRemark());
        // A fresh entity with no offline id still matches, so this lookup goes by building and
        // name alone; the "102房" lookup returns null.
        assertNotNull(DbOperator.findRoomBuildingAndName(room("101房")));
        assertNull(DbOperator.findRoomBuildingAndName(room("102房")));

        // The room is deleted as read back from the database rather than through the in-memory
        // entity.
        DbOperator.deleteRoom(DbOperator.findRoomOffLineID(1700000000001L));
        assertNull(DbOperator.findRoomOffLineID(1700000000001L));
    }

    /**
     * Building 3, type 1 and the given name, with no offline id or server id set.
     */
    private static RoomInfoEntity room(String name) {
        RoomInfoEntity room = new RoomInfoEntity();
        room.setBuildingID4Local(3);
        room.setHouseholdType(1);
        room.setHouseholdName(name);
        return room;
    }
}
