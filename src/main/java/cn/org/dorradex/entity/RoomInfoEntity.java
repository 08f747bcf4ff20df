/*
 * Holds one household record that is stored in room_info_local and also read and written as JSON
 * through Gson, where several fields use other keys. Fields marked @Transient are not columns of
 * the table. They carry the street, community, village and building names, the table list and the
 * danger count, which exist only in memory or in JSON. Instances sort by offlineID through
 * compareTo.
 */
package cn.org.dorradex.entity;

import cn.org.dorradex.common.NoToJsonAn;
import cn.org.dorradex.model.TableName4Room;

import com.google.gson.annotations.SerializedName;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;
import com.lidroid.xutils.db.annotation.Transient;

import java.io.Serializable;
import java.util.List;

// 数据库房屋信息
@Table(name = "room_info_local")
public class RoomInfoEntity implements Serializable,
        Comparable<RoomInfoEntity> {
    private static final long serialVersionUID = -5610937781283019174L;
    /**
     * Row key of the local table. It also carries NoToJsonAn, unlike the JSON-renamed fields
     * below.
     */
    @NoToJsonAn
    @Id
    private int _Id;
    /**
     * In JSON this is read and written under the key "doorID". Type and name likewise use "type"
     * and "name".
     */
    @SerializedName("doorID")
    private Long householdID;
    private Long offlineID;
    @SerializedName("type")
    private Integer householdType;
    @SerializedName("name")
    private String householdName;
    @Transient
    private String buildingName;
    @Transient
    private String streetName;
    @Transient
    private String communityName;
    @Transient
    private String villageName;
    @Transient
    private List<TableName4Room> tableInfo;
    /**
     * Integer rather than int, so a record with no local building stays null instead of 0.
     */
    private Integer buildingID4Local;

    /**
     * Comes from the JSON key "dangerQuantity" but is never stored in the table.
     */
    @SerializedName("dangerQuantity")
    @Transient
    private Integer errorCount;
    
    /**
     * Stored in the table and mapped to the JSON key "remark".
     */
    @SerializedName("remark")
    private String roomRemark;

    public Long getHouseholdID() {
        return householdID;
    }

    public void setHouseholdID(Long householdID) {
        this.householdID = householdID;
    }

    public Long getOfflineID() {
        return offlineID;
    }

    public void setOfflineID(Long offlineID) {
        this.offlineID = offlineID;
    }

    public Integer getHouseholdType() {
        return householdType;
    }

    public void setHouseholdType(Integer householdType) {
        this.householdType = householdType;
    }

    public String getHouseholdName() {
        return householdName;
    }

    public void setHouseholdName(String householdName) {
        this.householdName = householdName;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public String getCommunityName() {
        return communityName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public String getVillageName() {
        return villageName;
    }

    public void setVillageName(String villageName) {
        this.villageName = villageName;
    }

    public List<TableName4Room> getTableInfo() {
        return tableInfo;
    }

    public void setTableInfo(List<TableName4Room> tableInfo) {
        this.tableInfo = tableInfo;
    }

    public Integer getErrorCount() {
        return errorCount;
    }

    public void setErrorCount(Integer errorCount) {
        this.errorCount = errorCount;
    }

    public Integer getBuildingID4Local() {
        return buildingID4Local;
    }

    public void setBuildingID4Local(Integer buildingID4Local) {
        this.buildingID4Local = buildingID4Local;
    }

    @Override
    public String toString() {
        // The four names are joined with "/" and nulls print as text. For example, street "S" and
        // no community give "S/null/...".
        return streetName + "/" + communityName + "/" + villageName + "/" + buildingName;
    }

    @Override
    public int compareTo(RoomInfoEntity o) {
        // If only this record has an offlineID, the result is that id as an int. For example, 5
        // against null gives 5.
        if (o.getOfflineID() == null && this.offlineID != null) {
            return offlineID.intValue();
        } else if (o.getOfflineID() != null && this.offlineID == null) {
            // If only the other record has one, the result is the other's id. For example, null
            // against 5 also gives 5.
            return o.getOfflineID().intValue();
        } else if (o.getOfflineID() != null && this.offlineID != null) {
            // With both present, the difference is cast to int. For example, 7 against 3 gives 4,
            // and 3 against 7 gives -4.
            return (int) (offlineID - o.getOfflineID());
        } else {
            // Two records without offlineIDs compare as equal.
            return 0;
        }
    }

	public String getRoomRemark() {
		return roomRemark;
	}

	public void setRoomRemark(String roomRemark) {
		this.roomRemark = roomRemark;
	}

}
