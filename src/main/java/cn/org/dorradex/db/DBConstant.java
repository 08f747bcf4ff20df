/*
 * Builds the fixed and derived names used for local storage: the backup folder, the SQLite file,
 * per-account and per-area files, and sheet JSON files keyed by table type.
 */
package cn.org.dorradex.db;

public class DBConstant {
    public static final String BACKUP_DB = "/cllock/backup/";

    // SQLite 数据库名称
    public static final String DB_NAME = "cllock.db";

    /**
     * account is upper-cased: "ab" gives "cjAB.db".
     */
    public static String DBName(String account){
        return "cj" + account.toUpperCase() + ".db";
    }

    public static String deviceConfig(String areaCode) {
        return "device_config_"+areaCode+".json";
    }
    public static String sheetFileName(int tableType) {
        return "sheeta"+tableType+".json";
    }
    public static String sheetCacheFileName(int tableType) {
        return "sheetCachea"+tableType+".json";
    }
    /**
     * Lower-cases the type, so "A1" gives "sheeta1.json", the same name as sheetFileName(1); the
     * String cache variant below keeps the case as given.
     */
    public static String sheetFileName(String tableType) {
        return "sheet"+tableType.toLowerCase()+".json";
    }
    public static String sheetCacheFileName(String tableType) {
        return "sheetCache"+tableType+".json";
    }


}
