/*
 * Stores one filled-in check table as a row of table_a_data, with its area ids, address, date,
 * draft flag and the raw JSON answers in checkData. getPicList parses checkData with
 * UIHelper.getGsonToList into one of two unit shapes, chosen by whether tableName contains "B". It
 * then gathers the picture paths that do not begin with "http", which are the pictures still held
 * only locally. Fields marked NoToJsonAn hold local bookkeeping, while buildingID, offlineID,
 * tableName and checkData carry no such mark.
 */
package cn.org.dorradex.entity;

import cn.org.dorradex.common.NoToJsonAn;
import cn.org.dorradex.common.UIHelper;
import cn.org.dorradex.model.PairValue;
import cn.org.dorradex.model.PicNameInfo;
import cn.org.dorradex.model.Table1DataSubConfigItem;
import cn.org.dorradex.model.Table1DataUnit;
import cn.org.dorradex.model.b.Table2DataUnit;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.dorradex.github.utils.StringUtils;

// 数据库检查表数据
@Table(name = "table_a_data")
public class TableADataEntity extends PairValue implements Serializable {
    /**
     * Row key of the local table.
     */
    @NoToJsonAn
    @Id
    private int _Id;
    @NoToJsonAn
    private int streetID;
    @NoToJsonAn
    private int communityID;
    @NoToJsonAn
    private int villageID;
    @NoToJsonAn
    private String address;
    @NoToJsonAn
    private String createDate;
    /**
     * A primitive int that is 0 unless set.
     */
    @NoToJsonAn
    private int draft;
    private Long buildingID;
    private Long offlineID;
    @NoToJsonAn
    private String tableTitle;
    private String tableName;
    /**
     * Raw JSON text. Its element type depends on tableName, so both fields must be kept in step
     * when either one changes.
     */
    private String checkData;

    public int getDraft() {
        return draft;
    }

    public void setDraft(int draft) {
        this.draft = draft;
    }

    public int get_Id() {
        return _Id;
    }

    public void set_Id(int _Id) {
        this._Id = _Id;
    }

    public Long getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(Long buildingID) {
        this.buildingID = buildingID;
    }

    public Long getOfflineID() {
        return offlineID;
    }

    public void setOfflineID(Long offlineID) {
        this.offlineID = offlineID;
    }

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getCheckData() {
        return checkData;
    }

    public void setCheckData(String checkData) {
        this.checkData = checkData;
    }

    /**
     * Builds a new list on each call and keeps the order in which paths appear, including
     * duplicates.
     */
    public ArrayList<String> getPicList() {
        ArrayList<String> picList = new ArrayList<>();
        // The test is case-sensitive. For example, "TableB" takes this branch, while "tableb" or a
        // null tableName falls through to the Table1DataUnit parse.
        if (tableName != null && tableName.contains("B")) {
            List<Table2DataUnit> tableList = UIHelper.getGsonToList(checkData,
                    Table2DataUnit.class);
            for (Table2DataUnit unit : tableList) {
                String livePic = unit.getLivePicPath();
                // Empty paths and paths with an "http" prefix are skipped. That prefix also
                // matches "https".
                if (StringUtils.isNotEmpty(livePic)
                        && !livePic.startsWith("http")) {
                    picList.add(livePic);
                }
                // Each unit adds at most two paths, live first and then overall. For example, live
                // "a.jpg" with an overall path starting "http" adds only "a.jpg".
                String overallPic = unit.getOverallPicPath();
                if (StringUtils.isNotEmpty(overallPic)
                        && !overallPic.startsWith("http")) {
                    picList.add(overallPic);
                }
            }
        } else {
            List<Table1DataUnit> table1List = UIHelper.getGsonToList(checkData,
                    Table1DataUnit.class);
            for (Table1DataUnit unit : table1List) {
                // The walk goes unit, then error items, then image entries. Each level is iterated
                // directly, so every errorData and imgData list must be non-null.
                List<Table1DataSubConfigItem> errData = unit.getErrorData();
                for (Table1DataSubConfigItem error : errData) {
                    List<PicNameInfo> picInfo = error.getImgData();
                    for (PicNameInfo info : picInfo) {
                        // Null names and names that start with "http" are left out.
                        if (info.getPicName() != null
                                && !info.getPicName().startsWith("http")) {
                            picList.add(info.getPicName());
                        }
                    }
                }
            }
        }
        return picList;
    }

    public String getTableTitle() {
        return tableTitle;
    }

    public void setTableTitle(String tableTitle) {
        this.tableTitle = tableTitle;
    }

    public int getStreetID() {
        return streetID;
    }

    public void setStreetID(int streetID) {
        this.streetID = streetID;
    }

    public int getCommunityID() {
        return communityID;
    }

    public void setCommunityID(int communityID) {
        this.communityID = communityID;
    }

    public int getVillageID() {
        return villageID;
    }

    public void setVillageID(int villageID) {
        this.villageID = villageID;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCreateDate() {
        return createDate;
    }

    public void setCreateDate(String createDate) {
        this.createDate = createDate;
    }
}
