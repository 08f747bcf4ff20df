/*
 * Holds a user's display name, account, access and refresh tokens, and unit name, each mapped from
 * a JSON key by Gson. clone gives a shallow copy.
 */
package cn.org.dorradex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserInfo implements Serializable,Cloneable {

    private static final long serialVersionUID = -7529611730683297728L;
    @SerializedName("name")
    private String nikeName;
    @SerializedName("account")
    private String cellPhone;

    @SerializedName("access_token")
    private  String loginToken;

    @SerializedName("refresh_token")
    private String refreshToken;

    @SerializedName("detectionUnit")
    private  String unitName;

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    /**
     * Falls back to the account when the name is null or empty. For example, a user with name ""
     * and account "123" shows "123".
     */
    public String getNikeName() {
        if(this.nikeName==null||this.nikeName.equals(""))
            return this.cellPhone;
        return nikeName;
    }

    public void setNikeName(String nikeName) {
        this.nikeName = nikeName;
    }

    public String getCellPhone() {
        return cellPhone;
    }

    public void setCellPhone(String cellPhone) {
        this.cellPhone = cellPhone;
    }

    /**
     * Copies all fields through Object.clone. Every field is a String, so the copy shares the same
     * immutable values. Returns null if CloneNotSupportedException is thrown.
     */
    @Override
    public UserInfo clone(){
        UserInfo o=null;
        try {
            o= (UserInfo) super.clone();
        }catch (CloneNotSupportedException e){
            e.printStackTrace();
        }
        return o;
    }

    public String getLoginToken() {
        return loginToken;
    }

    public void setLoginToken(String loginToken) {
        this.loginToken = loginToken;
    }

    public String getUnitName() {
        return unitName;
    }

    public void setUnitName(String unitName) {
        this.unitName = unitName;
    }

}
