/*
 * A row of the empty_room_reason table, keyed by _id, linking a building id and a room name to the
 * reason the room was not entered. roomId has a getter but no setter here.
 */
package cn.org.dorradex.model;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 未入户房间及原因；roomId 为服务器上的编号，仅本地保存的为空
 */
@Table(name = "empty_room_reason")
public class EmptyRoomReasonInfo {

    @Id
    private int _id;

    private String buildingId;

    /**
     * Integer rather than int, so a missing id can be null instead of 0.
     */
    private Integer roomId;

    private String roomName;

    private String reason;

    public String getBuildingId() {
        return buildingId;
    }

    public void setBuildingId(String buildingId) {
        this.buildingId = buildingId;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
