/*
 * One row of region data with an int id and a name for each of street, community and village.
 * There are only getters, so unset ids read as 0 and unset names as null.
 */
package cn.org.dorradex.model;

/**
 * 区域数据（街道/社区/村）一行
 */
public class AddressJson {

    private int streetID;
    private String streetName;
    private int communityID;
    private String communityName;
    private int villageID;
    private String villageName;

    public int getStreetID() {
        return streetID;
    }

    public String getStreetName() {
        return streetName;
    }

    public int getCommunityID() {
        return communityID;
    }

    public String getCommunityName() {
        return communityName;
    }

    public int getVillageID() {
        return villageID;
    }

    public String getVillageName() {
        return villageName;
    }
}
