/*
 * Integer identifiers for the app's requests; most are named like the URL fields in RequestUrls,
 * but the two are paired by name only. The values fall into two ranges, 0 to 21 and 160 and up,
 * and the list is not sorted, so check the whole list before choosing a new value.
 */
package cn.org.dorradex.common;

/**
 * 请求命令符
 *
 *
 */
public class Command {

    public final static int LOGIN = 0;//登录
    public final static int UPLOAD_PIC_PATHS = 1;//上传图片地址
	public final static int AREA_DATA_LOAD = 2;//加载区县数据
    public final static int LOAD_BUILDING_LIST = 3;//加载楼栋数据
    public final static int SUBMIT_BUILDING_DATA = 4;//增删改楼栋数据
    public final static int LOAD_ROOM_LIST = 5;//加载房间数据
    public final static int SUBMIT_ROOM_DATA = 6;//更新房间数据
    public final static int LOAD_TABLE1_DATA = 7;//加载表一数据
    public final static int SUBMIT_TABLE1_DATA = 8;//更新表一数据
    public final static int EDIT_BUILDING_DATA = 9;//编辑楼栋数据
    /**
     * The values jump from 9 to 16 here; this class defines nothing from 10 to 15.
     */
    public final static int EDIT_ROOM_DATA = 16;//编辑房间数据
    public final static int ROOM_DETAIL_TABLE_NAME = 17;//获取房间详情表名
    public final static int BUILDING_NOT_CHECK_IN_LOAD = 18;//加载入户状态
    public final static int BUILDING_NOT_CHECK_IN_SAVE = 19;//保存入户状态
    public final static int LOGIN_OUT = 20;//退出登录
    public final static int EDIT_TABLE_DATA = 21;//编辑表一数据
	/**
	 * The second range starts here, and its entries are out of numeric order, for example 185
	 * comes before 184.
	 */
	public final static int REFRESH_LOGIN = 160;    //刷新登陆
	public final static int TYPE_DATA_LOAD = 161;//加载类型数据
    public final static int DEVICE_DATA_LOAD = 162;//请求设备表数据
	public final static int LOAD_TABLE_A_DATA = 163;// 加载A表一(实则为配置表)数据
	public final static int DELETE_TABLE_DATA = 165;// 删除表数据
	public final static int DANGER_BUILDING_LIST = 166;// 危险房屋列表
	public final static int DELETE_ROOM_DATA = 167;// 删除房间
	public final static int DANGER_DETAIL_INFO = 168;// 危险房屋详情信息
	public final static int SUBMIT_DANGER_DETAIL_INFO = 169;// 提交危险房屋详情信息
	public final static int MODIFY_PASSWORD = 170;// 修改密码
	public final static int SCAN_QR_CODE = 171;// 扫码添加入户状态
	public final static int BANNER_LOAD = 172;// Banner
	public final static int DEVICE_DATA_USER_LOAD = 185;// 用户设备管理
	public final static int DEVICE_DATA_USER_ADD = 184;// 用户设备管理保存
	public final static int GET_VERSION_INFO = 183;// 获取App版本号
	public final static int EDIT_ROOM_DATA_REMARK = 182;// 提交房间隐患信息

    /**
     * Named like RequestUrls.BUILDING_NOT_CHECK_IN_DEL.
     */
    public final static int BUILDING_NOT_CHECK_IN_DEL = 164;
	public final static int SUBMIT_BUILDING_STATE = 180; //提交楼栋状态,隐患情况
	public final static int SUBMIT_BUILDING_STATE2 = 181; //提交楼栋状态,安全状态
	public final static int SUBMIT_BUILDING_STATE3 = 184;

}
