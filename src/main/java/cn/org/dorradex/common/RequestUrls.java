/*
 * Endpoint addresses for the app's requests. Every field except APP_DOWNLOAD is DOMAIN plus a
 * fixed path, joined once when the class is initialized, and most field names match a constant in
 * Command. The fields are not final, but changing DOMAIN later leaves the joined URLs unchanged,
 * so the base has to come from the app.domain system property before this class is first used.
 */
package cn.org.dorradex.common;

/**
 * 请求地址
 *
 */
public class RequestUrls {

    /**
     * Uses the app.domain system property, or the built-in base when it is not set.
     */
    public static String DOMAIN = System.getProperty("app.domain", "https://app.inspection.example/");



    /**
     * A full address of its own that does not depend on DOMAIN.
     */
    public static String APP_DOWNLOAD = "https://mb.inspection.example/Default/download";
    public static String LOGIN = DOMAIN + "/api/Account/GetToken";
    public static String REFRESH_LOGIN = DOMAIN + "/api/Account/refreshToken";
    public static String TYPE_DATA_LOAD = DOMAIN + "/api/Basic/data";//类型数据
    public static String AREA_DATA_LOAD = DOMAIN + "/api/Basic/AreaData";//初始化加载区县
    public static String DEVICE_DATA_LOAD = DOMAIN + "/api/Basic/DetectDeviceData";//初始化加载设备表
    public static String LOAD_BUILDING_LIST = DOMAIN + "/api/Basic/BuildingData";//加载楼栋列表
    public static String SUBMIT_BUILDING_DATA = DOMAIN + "/api/Basic/BuildingChange";//提交楼栋编辑模块数据
    public static String EDIT_BUILDING_DATA = DOMAIN + "/api/Area/GetBuildingInfo";//加载楼栋编辑模块数据
    public static String SUBMIT_BUILDING_STATE = DOMAIN + "/api/Basic/BuildingState";//提交楼栋状态(隐患情况)
    public static String LOAD_ROOM_LIST = DOMAIN + "/api/Basic/buildingDoorData";//请求房间列表
    public static String SUBMIT_ROOM_DATA = DOMAIN + "/api/Basic/buildingDoorAdd";//提交房间列表
    public static String EDIT_ROOM_DATA = DOMAIN + "/api/Basic/buildingDoorEdit";//编辑房间列表
    public static String DELETE_ROOM_DATA = DOMAIN + "/api/Basic/buildingDoorDel";//删除房间
    public static String UPLOAD_PIC = DOMAIN + "/api/Basic/Upload";//图片上传
    /**
     * Ends in "?type=", so the caller must add the table type value to complete the query.
     */
    public static String LOAD_TABLE1_DATA = DOMAIN + "/api/config/GetTableDataInfo?type=";//加载表一数据
    public static String SUBMIT_TABLE1_DATA = DOMAIN + "/api/Form/Submit";//提交表一数据
    public static String SHOW_PIC_PATH = DOMAIN + "/img/";//显示图片
    public static String ROOM_DETAIL_TABLE_NAME = DOMAIN + "/api/Form/DoorDangerTable";//获取房间详情中的表名
    public static String BUILDING_NOT_CHECK_IN_SAVE = DOMAIN + "/api/Basic/buildingNothomeAdd";//楼栋入户保存
    public static String BUILDING_NOT_CHECK_IN_DEL = DOMAIN + "/api/Basic/buildingNothomeDel";//楼栋入户删除
    public static String BUILDING_NOT_CHECK_IN_LOAD = DOMAIN + "/api/Basic/buildingNothomeData";//楼栋入户加载
    public static String LOGIN_OUT = DOMAIN + "/api/Account/Signout";//退出登录
    public static String EDIT_TABLE_DATA = DOMAIN + "/api/Form/DoorDangerTableInfo";//编辑表一数据
    public static String DELETE_TABLE_DATA = DOMAIN + "/api/Form/del";//删除表数据
    public static String LOAD_TABLE_A_DATA = DOMAIN + "/api/Basic/formData";//加载表数据(配置表)
	public static String DANGER_BUILDING_LIST = DOMAIN + "/api/Form/DangerData";//危险房屋列表
	public static String DANGER_DETAIL_INFO = DOMAIN + "/api/Form/DangerDataInfo";//危险房屋详情
	public static String SUBMIT_DANGER_DETAIL_INFO = DOMAIN + "/api/Form/DangerDataReInspection";//提交危险房屋详情
	public static String MODIFY_PASSWORD = DOMAIN + "/api/Account/ChangePassword";//修改密码
	public static String SCAN_QR_CODE = DOMAIN + "/api/Basic/BuildingScanCode";//扫描二维码
	public static String BANNER_LOAD = DOMAIN + "/api/Basic/Banner";//Banner图片
	public static String DEVICE_DATA_USER_LOAD = DOMAIN + "/api/Basic/UserDeviceList";//用户设备管理
	public static String DEVICE_DATA_USER_ADD = DOMAIN + "/api/Basic/UserDeviceAdd";//用户设备管理保存
	public static String EDIT_ROOM_DATA_REMARK = DOMAIN + "/api/Basic/buildingDoorEditRemark";//提交房间备注
	public static String GET_VERSION_INFO = DOMAIN + "/api/Account/version";//获取App版本信息

}
