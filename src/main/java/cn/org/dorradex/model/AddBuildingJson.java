/*
 * Carries the details of a new building for Gson. Some keys are renamed with @SerializedName, and
 * the rest use the field names as JSON keys. Every field is a String or a boxed Integer, so a
 * value that is never set stays null rather than 0. There is no logic beyond the accessors.
 */
package cn.org.dorradex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

// 新增楼栋信息
public class AddBuildingJson implements Serializable {
    private static final long serialVersionUID = -6377389533796330026L;

    /**
     * The JSON key is "Name" with a capital N. Gson matches keys exactly, so "name" would not fill
     * this field.
     */
    @SerializedName("Name")
    private String buildingName;
    /**
     * The checked-in count travels under "roomNumber" and the not-checked-in count under
     * "notEnter". Both are kept as text.
     */
    @SerializedName("roomNumber")
    private String checkin;
    @SerializedName("notEnter")
    private String nocheckin;
    /**
     * The contact person maps to "contacts".
     */
    @SerializedName("contacts")
    private String contactsUser;
    @SerializedName("Layer")
    private String layer;
    /**
     * The key is spelled "contactNumbe" exactly. A sender using any other spelling leaves phone
     * null.
     */
    @SerializedName("contactNumbe")
    private String phone;

    private String userName;
    private Integer buildingID;
    private String unitName;
    private String time;
    private String street;
    /**
     * The key is "commutiny", spelled as the field is.
     */
    private String commutiny;
    private String village;
    /**
     * Longitude and latitude are separate strings, and latlong is a third, independent field.
     * Nothing here keeps them consistent.
     */
    private String longitude;
    private String latitude;
    private String address;
    /**
     * The total door count is a string, so no numeric check is made.
     */
    private String totalDoor;

    /**
     * Boxed ids, so an unset area id is null. Under Gson's default settings, null fields are left
     * out when serializing.
     */
    private Integer streetID;
    private Integer communityID;
    private Integer villageID;
    private String latlong;
    /**
     * Both areas are free text with no unit or number format enforced.
     */
    private String constructionArea;
    private String detectionArea;

    public Integer getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(Integer buildingID) {
        this.buildingID = buildingID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getCommutiny() {
        return commutiny;
    }

    public void setCommutiny(String commutiny) {
        this.commutiny = commutiny;
    }

    public String getVillage() {
        return village;
    }

    public void setVillage(String village) {
        this.village = village;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCheckin() {
        return checkin;
    }

    public void setCheckin(String checkin) {
        this.checkin = checkin;
    }

    public String getNocheckin() {
        return nocheckin;
    }

    public void setNocheckin(String nocheckin) {
        this.nocheckin = nocheckin;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getLayer() {
        return layer;
    }

    public void setLayer(String layer) {
        this.layer = layer;
    }

    public String getTotalDoor() {
        return totalDoor;
    }

    public void setTotalDoor(String totalDoor) {
        this.totalDoor = totalDoor;
    }

    public String getContactsUser() {
        return contactsUser;
    }

    public void setContactsUser(String contactsUser) {
        this.contactsUser = contactsUser;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public Integer getStreetID() {
        return streetID;
    }

    public void setStreetID(Integer streetID) {
        this.streetID = streetID;
    }

    public Integer getCommunityID() {
        return communityID;
    }

    public void setCommunityID(Integer communityID) {
        this.communityID = communityID;
    }

    public Integer getVillageID() {
        return villageID;
    }

    public void setVillageID(Integer villageID) {
        this.villageID = villageID;
    }

    public String getLatlong() {
        return latlong;
    }

    public void setLatlong(String latlong) {
        this.latlong = latlong;
    }

    public String getConstructionArea() {
        return constructionArea;
    }

    public void setConstructionArea(String constructionArea) {
        this.constructionArea = constructionArea;
    }

    public String getDetectionArea() {
        return detectionArea;
    }

    public void setDetectionArea(String detectionArea) {
        this.detectionArea = detectionArea;
    }
}
