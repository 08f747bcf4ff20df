/*
 * Static persistence helpers over the shared AppApplication.db handle, using xUtils Selector and
 * WhereBuilder queries for search descriptions, keyword use counts, empty-room reasons, rooms,
 * table A/C records, testing devices, config values, type data and a street, community and village
 * address tree. Most methods first check the handle for null and skip the work when it is absent.
 * Database errors are caught, printed and swallowed rather than thrown. List-saving methods drop
 * the entity's table before writing, so each call replaces the stored set rather than merging with
 * it. Failures show only as a default result: some finders return an empty list, others null, and
 * counts return 0.
 */
package cn.org.dorradex.db;

import cn.org.dorradex.app.AppApplication;
import cn.org.dorradex.entity.AddressEntity;
import cn.org.dorradex.entity.ConfigEntity;
import cn.org.dorradex.entity.KeywordsEntity;
import cn.org.dorradex.entity.RoomInfoEntity;
import cn.org.dorradex.entity.SearchDescEntity;
import cn.org.dorradex.entity.TableADataEntity;
import cn.org.dorradex.entity.TestingDeviceEntity;
import cn.org.dorradex.model.BaseTypeDataModel;
import cn.org.dorradex.model.EmptyRoomReasonInfo;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;

import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.StringUtils;

/**
 * 数据库操作类
 */
public class DbOperator {
    /*******************SearchDescEntity*******************************************/
    public static void saveSearchDescList(List<SearchDescEntity> searchDescList){

        // Replaces rather than merges: dropping the table first removes rows from any earlier
        // download, and if saveAll then fails the dropped rows are not restored and the error is
        // only printed.
        try {
            if (AppApplication.db != null) {
                AppApplication.db.dropTable(SearchDescEntity.class);
                AppApplication.db.saveAll(searchDescList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 both for an empty table and when the handle is null or the count fails, so callers
     * cannot tell these cases apart.
     */
    public static long findSearchDescCount(){
        long result = 0;
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.count(SearchDescEntity.class);
            }
        } catch (DbException e) {
            e.printStackTrace();
            result = 0;
        }
        return result;
    }

    public static List<SearchDescEntity> findSearchDescList(String desc,int householdType){
        // Stays null if the handle is null or the query fails, so callers must check before
        // iterating.
        List<SearchDescEntity> result = null;
        try {
            // householdType 为 2 时使用另一组表编号
            String[] tableDataNumbers = {"A1", "A3", "A4", "A2", "A6", "A5", "C1"};
            // Type 2 adds A7 and leaves out A3 and A6, so a description stored under A3 is found
            // for other household types but not for type 2.
            if(householdType == 2){
                tableDataNumbers = new String[]{"A7", "A4", "A1", "A2", "A5", "C1"};
            }
            // The text is wrapped in % for a substring LIKE match, e.g. "wall" becomes "%wall%";
            // any % or _ the caller passes keeps its wildcard meaning in LIKE.
            WhereBuilder descLike = WhereBuilder.b("desc", "like", "%"+desc+"%");
            // A row must satisfy both the table-number list and the description match.
            Selector selector = Selector.from(SearchDescEntity.class).where("tableDataNumber","in",tableDataNumbers).and(descLike);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /*******************关键字表*******************************************/
    public static List<KeywordsEntity> listKeywords(long viewId) {
        List<KeywordsEntity> result = null;
        try {
            Selector selector = Selector.from(KeywordsEntity.class).where("viewId", "=", viewId);
            selector.limit(8);
            // The true flag asks for descending order, so together with limit 8 the list holds the
            // eight keywords with the highest use counts for this view.
            selector.orderBy("times", true);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Null from a missing handle, a failed query or findAll itself is replaced by an empty
        // list, so callers never receive null.
        if (result == null) {
            result = new ArrayList<KeywordsEntity>();
        }
        return result;
    }

    public static void addOrUpdateKeywords(long viewId, String keywords) {
        // Blank keywords and viewId 0 are ignored, so no counter is kept for them.
        if (StringUtils.isEmpty(keywords)) {
            return;
        }
        if (viewId == 0) {
            return;
        }
        try {
            Selector selector = Selector.from(KeywordsEntity.class).where("viewId", "=", viewId).and("keywords", "=", keywords).limit(8);
            KeywordsEntity entity = AppApplication.db.findFirst(selector);
            // Keywords are counted per view: a first use creates a row with times 1 and a later
            // use adds one, so a keyword seen twice before is saved with times 3.
            if (entity == null) {
                entity = new KeywordsEntity();
                entity.setKeywords(keywords);
                entity.setTimes(1);
                entity.setViewId(viewId);
            } else {
                entity.setTimes(entity.getTimes() + 1);
            }
            // saveOrUpdate inserts the new entity or rewrites the existing row found above with
            // its raised count.
            AppApplication.db.saveOrUpdate(entity);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /*******************空置房*******************************************/

    public static void saveOrUpdateEmptyRoom(final EmptyRoomReasonInfo entity) {
        // Inserts a new empty-room reason or updates the stored one for this entity.
        try {
            if (AppApplication.db != null) {
                AppApplication.db.saveOrUpdate(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * Catches every Exception, not only DbException, so any failure yields a count of 0.
     */
    public static long findEmptyRoomAllCount() {
        long result = 0;
        try {
            if(AppApplication.db != null){
                result = AppApplication.db.count(EmptyRoomReasonInfo.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }


    /**
     * Deletes the row that corresponds to this entity; nothing happens when the handle is null.
     */
    public static void deleteEmptyRoom(final EmptyRoomReasonInfo entity) {
        try {
            if (AppApplication.db != null) {
                AppApplication.db.delete(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static List<EmptyRoomReasonInfo> findAllEmptyRoom() {
        // This empty list is what callers get when the handle is null or the query throws;
        // otherwise findAll's own result is returned as is.
        List<EmptyRoomReasonInfo> result = new ArrayList<EmptyRoomReasonInfo>();
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(EmptyRoomReasonInfo.class);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }
    public static List<EmptyRoomReasonInfo> findAllEmptyRoomByBuilding(String buildingID4Local) {
        List<EmptyRoomReasonInfo> result = new ArrayList<EmptyRoomReasonInfo>();
        try {
            // Filters on the buildingId column, using the local building id passed in.
            Selector selector = Selector.from(EmptyRoomReasonInfo.class).where("buildingId", "=", buildingID4Local);

            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    /*******************楼中房间*******************************************/

    public static void saveOrUpdateRoom(final RoomInfoEntity entity) {
        // Inserts the room or updates the stored row for the same entity.
        try {
            if (AppApplication.db != null) {
                AppApplication.db.saveOrUpdate(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteRoomByOfflineID(final String offlineID) {
        try {
            if (AppApplication.db != null) {
                // Deletes every room row with this offlineID, not just the first one.
                AppApplication.db.delete(RoomInfoEntity.class, WhereBuilder.b("offlineID", "=", offlineID));
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    public static void deleteRoom(final RoomInfoEntity entity) {
        try {
            if (AppApplication.db != null) {
                // Removes the single row that corresponds to the given entity.
                AppApplication.db.delete(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据 OffLine ID 查找房间
     * @param offlineID OffLineID
     * @return null / 房间Entity
     */
    public static RoomInfoEntity findRoomOffLineID(long offlineID) {
        RoomInfoEntity result = null;
        try {
            // Takes the first match, so if several rooms share an offlineID only one of them is
            // returned.
            Selector selector = Selector.from(RoomInfoEntity.class).where("offlineID", "=", offlineID);
            if (AppApplication.db != null) {
                result = AppApplication.db.findFirst(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static RoomInfoEntity findRoomBuildingAndName(RoomInfoEntity entity ) {
        RoomInfoEntity result = null;
        try {
            // Matches on building, household type and household name rather than on the entity's
            // id, so it finds an already stored room equal to the given one; a null entity throws
            // NullPointerException, which the DbException catch does not handle.
            Selector selector = Selector.from(RoomInfoEntity.class)
                    .where("buildingID4Local", "=", entity.getBuildingID4Local())
                    .and("householdType","=",entity.getHouseholdType())
                    .and("householdName","=",entity.getHouseholdName());
            if (AppApplication.db != null) {
                result = AppApplication.db.findFirst(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<RoomInfoEntity> findRoomAllByBuilding(int buildingID,String type) {
        List<RoomInfoEntity> result = null;
        try {
            Selector selector = Selector.from(RoomInfoEntity.class)
                    .where("buildingID4Local", "=", buildingID)
                    .and("householdType","=",type);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        // Never returns null: a missing handle, a failed query or a null findAll result gives an
        // empty list.
        if(result == null){
            result = new ArrayList<RoomInfoEntity>();
        }
        return result;
    }

    /*******************表A表C*******************************************/
    /**
     * 更新表A表C
     * @param entity Entity
     */
    public static void saveOrUpdateTableA(final TableADataEntity entity) {
        try {
            if (AppApplication.db != null) {
                // Saves table A/C data or updates the stored record for the same entity.
                AppApplication.db.saveOrUpdate(entity);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 查找表数据根据 楼宇ID 表名 或离线 ID
     *
     * @param buildingID buildingID
     * @param tableNumber  表名
     * @param offlineID    离线ID
     * @return Entity
     */
    public static TableADataEntity findTableAData(Long buildingID, String tableNumber, Long offlineID) {
        TableADataEntity result = null;
        try {
        	// A null buildingID fails unboxing here and lands in the Exception catch, returning
        	// null; zero or negative ids become -100, e.g. 0 becomes -100, so rows stored with
        	// building id 0 are no longer matched and the lookup leans on offlineID instead.
        	if(buildingID <= 0){
        	    buildingID = (long)-100;
            }
            if (AppApplication.db != null) {
                // Takes the first row that passes the buildingID-or-offlineID condition and the
                // tableName check; null when there is none, the handle is null or the query fails.
                result = AppApplication.db.findFirst(Selector.from(TableADataEntity.class)
                        .where(WhereBuilder.b("buildingID", "=", buildingID).or("offlineID", "=", offlineID))
                        .and("tableName", "=", tableNumber));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查找表数据 根据 楼宇ID 表名
     *
     * @param buildingID 楼宇ID
     * @param tableNumber  表名
     * @return 结果List
     */
    public static List<TableADataEntity> findTableADataAll(String buildingID, String tableNumber) {
        // Returns null when the handle is null or on error; buildingID is compared as given, here
        // as a String.
        List<TableADataEntity> result = null;
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(Selector.from(TableADataEntity.class)
                        .where("buildingID", "=", buildingID)
                        .and("tableName", "=", tableNumber));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查找表数据 根据 离线 ID
     *
     * @param offlineID 离线ID
     * @return 结果List
     */
    public static List<TableADataEntity> findTableADataAll(String offlineID) {
        // Returns the records of every table name for this offlineID, or null on a missing handle
        // or an error.
        List<TableADataEntity> result = null;
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(Selector.from(TableADataEntity.class)
                        .where("offlineID", "=", offlineID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 查找所有表
     *
     * @return 结果List
     */
    public static List<TableADataEntity> findTableADataAll() {
        // Loads every table record at once; null when the handle is missing or the load fails.
        List<TableADataEntity> result = null;
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(TableADataEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
    public static long findTableADataAllCount() {
        long result = 0;
        try {
            if (AppApplication.db != null) {
                // Returns 0 for an empty table as well as for a missing handle or any error.
                result = AppApplication.db.count(TableADataEntity.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static List<TableADataEntity> findTableADataAllLimit(int count) {
        List<TableADataEntity> result = null;
        try {
            if (AppApplication.db != null) {
                // No order is set, so which rows come back is left to SQLite; e.g. count 10 gives
                // at most ten records.
                result = AppApplication.db.findAll(Selector.from(TableADataEntity.class).limit(count));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static void deleteTableAData(TableADataEntity entity) {
        try {
            if (AppApplication.db != null) {
                // Deletes the stored row matching this entity.
                AppApplication.db.delete(entity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteTableADataByOfflineID(String offlineID) {
        try {
            if (AppApplication.db != null) {
                // Removes every table record under this offlineID, whatever its tableName.
                AppApplication.db.delete(TableADataEntity.class, WhereBuilder.b("offlineID", "=", offlineID));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void deleteTableADataByOfflineIDTableName(String offlineID,String tableNumber) {
        try {
            if (AppApplication.db != null) {
                // Narrower than deleteTableADataByOfflineID: only the record of one table for this
                // offlineID is deleted, e.g. offlineID 5 with "A1" leaves the other tables of that
                // offlineID in place.
                AppApplication.db.delete(TableADataEntity.class,
                        WhereBuilder.b("offlineID", "=", offlineID)
                                .and("tableName","=",tableNumber));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 某表的所有仪器
     * @param tableNumber 表名
     * @return List<TestingDeviceEntity>
     */
    public static List<TestingDeviceEntity> getDevices(String tableNumber) {
        List<TestingDeviceEntity> result = null;
        try {
            // Devices are filtered by their tableNumber column, and the result is never null.
            Selector selector = Selector.from(TestingDeviceEntity.class).where("tableNumber", "=", tableNumber);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<TestingDeviceEntity>();
        }
        return result;
    }

    private static List<ConfigEntity> getConfigData(String typeName) {
        // Shared lookup for config rows of one category, selected by exact typeName; it never
        // returns null and catches every Exception.
        List<ConfigEntity> result = null;
        try {
            Selector selector = Selector.from(ConfigEntity.class).where("typeName", "=", typeName);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<ConfigEntity>();
        }
        return result;
    }

    /**
     * 获取楼宇使用性质数据
     *
     * @return 结果List
     */
    public static List<ConfigEntity> getBuildingTypeData() {
        // The category name is matched exactly against typeName, so it must equal the stored text.
        return getConfigData("建筑使用性质");
    }

    /**
     * 获取检测内容数据
     *
     * @return 结果List
     */
    public static List<ConfigEntity> getTestContentData() {
        return getConfigData("检测内容");
    }

    /**
     * 更新静态表
     *
     * @param configList 配置列表
     */
    public static void saveOrUpdateConfigList(List<ConfigEntity> configList) {
        try {
            if (AppApplication.db != null) {

                // Dropping first makes this a full replacement of the config table, so config rows
                // absent from configList are gone afterwards.
                AppApplication.db.dropTable(ConfigEntity.class);
                AppApplication.db.saveOrUpdateAll(configList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * 保存仪器表
     */
    public static void saveOrUpdateDeviceList(List<TestingDeviceEntity> listDevice) {
        try {
            if (AppApplication.db != null) {
                // Same replace-all pattern for devices: the device table is dropped, then
                // listDevice is written.
                AppApplication.db.dropTable(TestingDeviceEntity.class);
                AppApplication.db.saveOrUpdateAll(listDevice);
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存楼宇类型表
     */
    public static void saveOrUpdateTypeList(List<BaseTypeDataModel> typeList) {
        try {
            if (AppApplication.db != null) {
                // Drops the type table and writes typeList, replacing all stored types.
                AppApplication.db.dropTable(BaseTypeDataModel.class);
                AppApplication.db.saveOrUpdateAll(typeList);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 保存地址表
     */
    public static void saveOrUpdateList(List<AddressEntity> listAddress) {
        try {
            if (AppApplication.db != null) {
                // Replaces the whole address table with listAddress; the dropped rows are not
                // restored if saving fails.
                AppApplication.db.dropTable(AddressEntity.class);
                AppApplication.db.saveOrUpdateAll(listAddress);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取地址级联下拉A
     *
     * @param parentId 父节点ID
     * @return 地址list
     */
    public static List<AddressEntity> getAddressEntity(Integer parentId) {
        List<AddressEntity> result = null;
        try {
            // Children of one node, in ascending addressNodeId order (false means not descending);
            // never null.
            Selector selector = Selector.from(AddressEntity.class).where("addressNoteParentId", "=", parentId).orderBy("addressNodeId", false);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<AddressEntity>();
        }
        return result;
    }

    /**
     * 获取地址级联下拉A 在街道中
     *
     * @return 地址list
     */
    public static List<AddressEntity> getAddressEntityStreet() {
        List<AddressEntity> result = null;
        try {
            // Top level of the address cascade: rows of addressType 1, with the group by clause
            // collapsing rows that share street, community and village ids into one each.
            Selector selector = Selector
                    .from(AddressEntity.class)
                    .where("addressType", "=", 1)
                    .expr("group by streetID,communityID,villageID")
                    .orderBy("addressNodeId", false);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<AddressEntity>();
        }
        return result;
    }

    /**
     * 获取地址级联下拉A 在社区中
     *
     * @return 地址list
     */
    public static List<AddressEntity> getAddressEntityCommunity(Integer streetID) {
        List<AddressEntity> result = null;
        try {
            // Second level: addressType 2 rows within the given streetID, grouped and ordered like
            // the street query.
            Selector selector = Selector
                    .from(AddressEntity.class)
                    .where("addressType", "=", 2)
                    .and("streetID", "=", streetID)
                    .expr("group by streetID,communityID,villageID")
                    .orderBy("addressNodeId", false);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<AddressEntity>();
        }
        return result;
    }

    /**
     * 获取地址级联下拉A 在村组中
     *
     * @return 地址list
     */
    public static List<AddressEntity> getAddressEntityVillage(Integer communityID) {
        List<AddressEntity> result = null;
        try {
            // Third level: addressType 3 rows within the given communityID.
            Selector selector = Selector
                    .from(AddressEntity.class)
                    .where("addressType", "=", 3)
                    .and("communityID", "=", communityID)
                    .expr("group by streetID,communityID,villageID")
                    .orderBy("addressNodeId", false);
            if (AppApplication.db != null) {
                result = AppApplication.db.findAll(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (result == null) {
            result = new ArrayList<AddressEntity>();
        }
        return result;
    }

    /**
     * 根据 父级ID 查找结果集
     *
     * @param NoteparentId 父节点Id
     * @return AddressEntity
     */
    public static AddressEntity findAddressEntityByParentId(Integer NoteparentId) {
        AddressEntity addressEntity = null;
        // Returns the first child row of the given parent, not the parent itself; null when it has
        // none, the handle is null or the query fails.
        Selector selector = Selector.from(AddressEntity.class).where(WhereBuilder.b("addressNoteParentId", "=", NoteparentId));
        try {
            if (AppApplication.db != null) {
                addressEntity = AppApplication.db.findFirst(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return addressEntity;
    }

    /**
     * 根据节点ID查询
     */
    public static AddressEntity findAddressEntityByNodeId(Integer nodeId,int type) {
        AddressEntity result = null;
        // Both the node id and the address type must match, so the same node id at a different
        // level is not returned.
        Selector selector = Selector.from(AddressEntity.class).where(
                WhereBuilder.b("addressNodeId", "=", nodeId).and("addressType","=",type));
        try {
            if (AppApplication.db != null) {
                result = AppApplication.db.findFirst(selector);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
        return result;
    }

}
