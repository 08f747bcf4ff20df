/*
 * Two fixed household kinds, each with an int code and a display label. getType gives 1 for ROOM
 * and 2 for PUBLIC_AREA.
 */
package cn.org.dorradex.model;

/**
 * 房屋类型，type 与 householdType 一致
 */
public enum RoomType {
    ROOM(1, "房间"),
    PUBLIC_AREA(2, "公共区域");

    private int type;
    private String desc;

    private RoomType(int type, String desc) {
        this.type = type;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }
}
