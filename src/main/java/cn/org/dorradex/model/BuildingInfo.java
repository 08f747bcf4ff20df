/*
 * Holds a building's inspection details as read from and written to JSON through Gson. Several
 * fields are renamed with @SerializedName. The count getters turn a null into 0, and the tester
 * and recorder getters turn a null into an empty string, so callers reading through them never see
 * null there. Some extra fields are public and have no accessors. toString builds a location line
 * from the area and building names.
 */
package cn.org.dorradex.model;

import cn.org.dorradex.common.NoToJsonAn;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BuildingInfo implements Serializable {
    private static final long serialVersionUID = -4804891174772273621L;

    /**
     * Filled from the JSON key "hamletName". It is also marked NoToJsonAn, like the street and
     * community names.
     */
    @SerializedName("hamletName")
    @NoToJsonAn
    private String villageName;

    @NoToJsonAn
    private String streetName;

    @NoToJsonAn
    private String communityName;

    /**
     * Boxed, so a building without an id stays null here, unlike the count getters further down.
     */
    private Integer buildingID;

    private String buildingName;

    private String proName;

    private String entrust;

    private String buildingAddress;

    private String contact;

    private String phone;

    private String acreage;

    private String testDate;

    private String nature;

    private String testContent;

    private String layers;

    private String gridmanName;

    private String temperature;

    private String humidity;

    /**
     * The three pictures use the JSON keys "workPic", "housePic" and "overallPic" for the
     * live-check, door-number and building pictures.
     */
    @SerializedName("workPic")
    private String liveCheckPic;

    @SerializedName("housePic")
    private String buildingNumberPic;

    @SerializedName("overallPic")
    private String buildingPic;

    private String dangerNotice;

    /**
     * The keys cross: homeRate reads "testRate" and completeRate reads "householdRate".
     */
    @SerializedName("testRate")
    private String homeRate;

    @SerializedName("householdRate")
    private String completeRate;

    /**
     * The detected count comes from "testDoorQuantity".
     */
    @SerializedName("testDoorQuantity")
    private Integer detectCount;

    private Integer doorQuantity;

    private Integer dangerQuantity;

    private String recorder;

    private String tester;

    private String doorNumber;

    /**
     * Gson builds this class through its implicit no-arg constructor, so the initializer runs and
     * isTest stays "N" when the key is absent.
     */
    public String isTest = "N";

    /**
     * These primitive totals read as 0 when their keys are missing.
     */
    public int totalReview;

    public int totalRectify;

    public int totalDanger;

    /**
     * Initial and repeat test numbers and the reinspection time are plain strings with no format
     * checks.
     */
    public String initialTestNumber;

    public String againTestNumber;

    public String reinspectionTime;
    public String buildingCode;
    public String note;

    public Integer getDangerQuantity() {
        // A stored null reads as 0. The field itself stays null, so setDangerQuantity(null)
        // followed by getDangerQuantity() yields 0.
        return dangerQuantity == null ? 0 : dangerQuantity;
    }

    public void setDangerQuantity(Integer dangerQuantity) {
        this.dangerQuantity = dangerQuantity;
    }

    public Integer getBuildingID() {
        return buildingID;
    }

    public void setBuildingID(Integer buildingID) {
        this.buildingID = buildingID;
    }

    public String getBuildingName() {
        return buildingName;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public String getProName() {
        return proName;
    }

    public void setProName(String proName) {
        this.proName = proName;
    }

    public String getEntrust() {
        return entrust;
    }

    public void setEntrust(String entrust) {
        this.entrust = entrust;
    }

    public String getBuildingAddress() {
        return buildingAddress;
    }

    public void setBuildingAddress(String buildingAddress) {
        this.buildingAddress = buildingAddress;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAcreage() {
        return acreage;
    }

    public void setAcreage(String acreage) {
        this.acreage = acreage;
    }

    public String getTestDate() {
        return testDate;
    }

    public void setTestDate(String testDate) {
        this.testDate = testDate;
    }

    public String getNature() {
        return nature;
    }

    public void setNature(String nature) {
        this.nature = nature;
    }

    public String getTestContent() {
        return testContent;
    }

    public void setTestContent(String testContent) {
        this.testContent = testContent;
    }

    public String getLayers() {
        return layers;
    }

    public void setLayers(String layers) {
        this.layers = layers;
    }

    public String getGridmanName() {
        return gridmanName;
    }

    public Integer getDoorQuantity() {
        // The same null-to-0 rule applies to the door count.
        return doorQuantity == null ? 0 : doorQuantity;
    }

    public void setDoorQuantity(Integer doorQuantity) {
        this.doorQuantity = doorQuantity;
    }

    public void setGridmanName(String gridmanName) {
        this.gridmanName = gridmanName;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getHumidity() {
        return humidity;
    }

    public void setHumidity(String humidity) {
        this.humidity = humidity;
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

    @Override
    public String toString() {
        // Prefixes the fixed label "当前位置：" ("current location") and prints nulls as text. For
        // example, a building with no village name gives ".../null/B".
        return "当前位置：" + streetName + "/" + communityName + "/" + villageName
                + "/" + buildingName;
    }

    public String getBuildingPic() {
        return buildingPic;
    }

    public void setBuildingPic(String buildingPic) {
        this.buildingPic = buildingPic;
    }

    public String getBuildingNumberPic() {
        return buildingNumberPic;
    }

    public void setBuildingNumberPic(String buildingNumberPic) {
        this.buildingNumberPic = buildingNumberPic;
    }

    public String getTester() {
        // Returns an empty string instead of null, so callers can concatenate the result directly.
        // The recorder getter below does the same.
        return tester == null ? "" : tester;
    }

    public void setTester(String tester) {
        this.tester = tester;
    }

    public String getRecorder() {
        return recorder == null ? "" : recorder;
    }

    public void setRecorder(String recorder) {
        this.recorder = recorder;
    }

    public String getDoorNumber() {
        return doorNumber;
    }

    public void setDoorNumber(String doorNumber) {
        this.doorNumber = doorNumber;
    }

    public String getLiveCheckPic() {
        return liveCheckPic;
    }

    public void setLiveCheckPic(String liveCheckPic) {
        this.liveCheckPic = liveCheckPic;
    }

    public String getDangerNotice() {
        return dangerNotice;
    }

    public void setDangerNotice(String dangerNotice) {
        this.dangerNotice = dangerNotice;
    }

    public String getCompleteRate() {
        return completeRate;
    }

    public void setCompleteRate(String completeRate) {
        this.completeRate = completeRate;
    }

    public Integer getDetectCount() {
        // The detected count also reads as 0 when null.
        return detectCount == null ? 0 : detectCount;
    }

    public void setDetectCount(Integer detectCount) {
        this.detectCount = detectCount;
    }

    public String getHomeRate() {
        return homeRate;
    }

    public void setHomeRate(String homeRate) {
        this.homeRate = homeRate;
    }
}
