/*
 * Pairs a table name with a table data number, which Gson reads and writes under the JSON keys
 * formName and formID, and keeps an offline ID alongside them.
 */
package cn.org.dorradex.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TableName4Room implements Serializable{

    private static final long serialVersionUID = 836737217647391637L;

    @SerializedName("formName")
    private String tableName;
    @SerializedName("formID")
    private String tableDataNumber;

    /**
     * A boxed Long, so it stays null until set. It has no SerializedName, so Gson uses the field
     * name offlineID.
     */
    private Long offlineID;

    public String getTableName() {
        return tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

    public String getTableDataNumber() {
        return tableDataNumber;
    }

    public void setTableDataNumber(String tableDataNumber) {
        this.tableDataNumber = tableDataNumber;
    }

    public Long getOfflineID() {
        return offlineID;
    }

    public void setOfflineID(Long offlineID) {
        this.offlineID = offlineID;
    }
}
