/*
 * Carries one hazard record: its place, number, description and proposal, and the initial
 * inspection, re-inspection and rectification entries with their times. It also holds a status,
 * three picture fields and a list of detection records. Each DetectRecord keeps its creator,
 * creation time, reason, state and its own Picture list.
 */
package cn.org.dorradex.model.b;

import cn.org.dorradex.common.CheckStatus;

import java.io.Serializable;
import java.util.List;

public class DangerDataDetail implements Serializable {
    private static final long serialVersionUID = 2232930794249262859L;

    private String formID;
    private String buildingLocation;
    private String doorName;

    /*隐患编号*/
    private Integer dangerID;
    private String dangerNumber;
    /*安装或使用地点*/
    private String location;
    /*部位*/
    private String level;
    /*检测情况*/
    private String desc;
    /*
     * 检测报告中的建议
     * */
    private String proposal;

    /**
     * Stored as a plain string, with no link to the unit field of any other model.
     */
    private String detectionUnit;

    /**
     * Each step keeps a value and its time as two strings, so no date format is enforced here.
     */
    private String initialInspection;
    private String initialInspectionTime;

    private String reInspection;
    private String reInspectionTime;

    private String rectification;
    private String rectificationTime;

    /**
     * Status of the whole record as a CheckStatus. DetectRecord keeps its own state as a plain
     * String.
     */
    private CheckStatus state;
    /**
     * Public field with no accessors. Callers read and assign the list directly, and it is null
     * until assigned.
     */
    public List<DetectRecord> record;

    /**
     * Each picture field is a single String, while DetectRecord keeps a list of Picture entries.
     */
    private String dangerPicture;//隐患图片
    private String rectificationPicture;//整改图片
    private String testPicture;//检测图片

    public String getFormID() {
        return formID;
    }

    public void setFormID(String formID) {
        this.formID = formID;
    }

    public String getBuildingLocation() {
        return buildingLocation;
    }

    public void setBuildingLocation(String buildingLocation) {
        this.buildingLocation = buildingLocation;
    }

    public String getDoorName() {
        return doorName;
    }

    public void setDoorName(String doorName) {
        this.doorName = doorName;
    }

    public Integer getDangerID() {
        return dangerID;
    }

    public void setDangerID(Integer dangerID) {
        this.dangerID = dangerID;
    }

    public String getDangerNumber() {
        return dangerNumber;
    }

    public void setDangerNumber(String dangerNumber) {
        this.dangerNumber = dangerNumber;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getProposal() {
        return proposal;
    }

    public void setProposal(String proposal) {
        this.proposal = proposal;
    }

    public String getRectificationPicture() {
        return rectificationPicture;
    }

    public void setRectificationPicture(String rectificationPicture) {
        this.rectificationPicture = rectificationPicture;
    }

    /**
     * Declared among the methods but an ordinary instance field like the rest. DetectRecord has
     * its own separate reason.
     */
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getDetectionUnit() {
        return detectionUnit;
    }

    public void setDetectionUnit(String detectionUnit) {
        this.detectionUnit = detectionUnit;
    }

    public String getInitialInspection() {
        return initialInspection;
    }

    public void setInitialInspection(String initialInspection) {
        this.initialInspection = initialInspection;
    }

    public String getInitialInspectionTime() {
        return initialInspectionTime;
    }

    public void setInitialInspectionTime(String initialInspectionTime) {
        this.initialInspectionTime = initialInspectionTime;
    }

    public String getReInspection() {
        return reInspection;
    }

    public void setReInspection(String reInspection) {
        this.reInspection = reInspection;
    }

    public String getReInspectionTime() {
        return reInspectionTime;
    }

    public void setReInspectionTime(String reInspectionTime) {
        this.reInspectionTime = reInspectionTime;
    }

    public String getRectification() {
        return rectification;
    }

    public void setRectification(String rectification) {
        this.rectification = rectification;
    }

    public String getRectificationTime() {
        return rectificationTime;
    }

    public void setRectificationTime(String rectificationTime) {
        this.rectificationTime = rectificationTime;
    }

    public CheckStatus getState() {
        return state;
    }

    public void setState(CheckStatus state) {
        this.state = state;
    }

    public String getDangerPicture() {
        return dangerPicture;
    }

    public void setDangerPicture(String dangerPicture) {
        this.dangerPicture = dangerPicture;
    }

    public String getTestPicture() {
        return testPicture;
    }

    public void setTestPicture(String testPicture) {
        this.testPicture = testPicture;
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing DangerDataDetail and is
     * created in Java as detail.new DetectRecord().
     */
    public class DetectRecord{
        private String createTime;
        private String creator;
        /**
         * Public and without accessors, unlike the other fields here.
         */
        public String id;
        private String reason;
        /**
         * Null until setPicture is called. The getter returns the held list itself, not a copy.
         */
        private List<Picture> picture;
        private String state;

        public void setState(String state) {
            this.state = state;
        }

        public String getState() {
            return state;
        }

        public void setPicture(List<Picture> picture) {
            this.picture = picture;
        }

        public List<Picture> getPicture() {
            return picture;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getReason() {
            return reason;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreator(String creator) {
            this.creator = creator;
        }

        public String getCreator() {
            return creator;
        }
    }

    /**
     * Also a non-static inner class; it holds one picture name.
     */
    public class Picture{
        private String picName;

        public void setPicName(String picName) {
            this.picName = picName;
        }

        public String getPicName() {
            return picName;
        }
    }

}
