/*
 * Holds one table error entry: a level, number, text, description, proposal and a list of picture
 * entries. Equality and hash use only text, desc, proposal and number, so two entries with
 * different level or imgData still match.
 */
package cn.org.dorradex.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class TableAErrorDataModel implements Serializable {

    private static final long serialVersionUID = -5793353642477286670L;

    private String level;

    /**
     * desc and proposal start as empty strings, not null, so a new instance does not equal one
     * whose desc or proposal was set to null.
     */
    private String desc = "";
    private String number;
    private String text;
    private String proposal = "";
    /**
     * Starts as an empty mutable list. setImgData replaces it with the caller's list reference as
     * given.
     */
    private List<PicNameInfo> imgData = new ArrayList<>();

    public TableAErrorDataModel() {
        super();
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public List<PicNameInfo> getImgData() {
        return imgData;
    }

    public void setImgData(List<PicNameInfo> imgData) {
        this.imgData = imgData;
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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Each of text, desc, proposal and number must be null on both sides or equal on both sides.
     * For example, text "A" with a null number equals another text "A" with a null number, but not
     * one whose number is "1".
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        TableAErrorDataModel that = (TableAErrorDataModel) o;
        if(text==null&&that.text!=null)return false;
        if(desc==null&&that.desc!=null)return false;
        if(proposal==null&&that.proposal!=null)return false;
        if(number==null&&that.number!=null)return false;
        if(text!=null&&that.text==null)return false;
        if(desc!=null&&that.desc==null)return false;
        if(proposal!=null&&that.proposal==null)return false;
        if(number!=null&&that.number==null)return false;
        if(text==null&&that.text==null&&desc==null&&that.desc==null&&proposal==null&&that.proposal==null&&number==null&&that.number==null)return true;
        return Objects.equals(text, that.text) && Objects.equals(desc, that.desc) && Objects.equals(proposal, that.proposal)&&Objects.equals(number, that.number);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal entries give equal hashes.
        // Changing level or imgData leaves the hash unchanged.
        return Objects.hash(text, desc, proposal,number);
    }
}
