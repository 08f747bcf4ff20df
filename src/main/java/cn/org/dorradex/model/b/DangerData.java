/*
 * One hazard with its id, door name, location, level, time and state, read through getters.
 * dangerID is an Integer, so it can be null. desc is a public field with no getter and is read or
 * written directly.
 */
package cn.org.dorradex.model.b;

import java.io.Serializable;

/**
 * 隐患列表的一项；state 为 CheckStatus 的 strCode
 */
public class DangerData implements Serializable {

    private static final long serialVersionUID = 3757082440949961265L;

    private Integer dangerID;
    private String doorName;
    private String location;
    private String level;
    private String time;
    private String state;
    public String desc;

    public Integer getDangerID() {
        return dangerID;
    }

    public String getDoorName() {
        return doorName;
    }

    public String getLocation() {
        return location;
    }

    public String getLevel() {
        return level;
    }

    public String getTime() {
        return time;
    }

    public String getState() {
        return state;
    }
}
