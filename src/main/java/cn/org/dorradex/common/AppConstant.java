/*
 * Constants shared across the app: intent and request keys, a date pattern, the app directory, a
 * regex that finds image paths in JSON text, and an MD5-based ID builder.
 */
package cn.org.dorradex.common;

import java.util.regex.Pattern;

import org.dorradex.github.utils.MD5;

/**
 * App静态常量
 * 
 * 
 */
public class AppConstant {

	public final static String APP_TYPE = "Android";
	public static final String ENCODING = "UTF-8";
	public static final String TFORMATE_YMD = "yyyy-MM-dd"; //年月日时间格式
	/**
	 * A "picName", "livePicPath" or "overallPicPath" key must be followed by a path that starts
	 * with "/", has up to 80 non-blank characters and ends in one of the listed extension
	 * spellings, so ".Jpg" does not match. In "picName":"/p/a.jpg the path is group 6 and ".jpg"
	 * is group 7.
	 */
	public static final Pattern pic4List = Pattern.compile("(((\"picName\":\")|(\"livePicPath\":\")|(\"overallPicPath\":\")))(/\\S{0,80})(\\.(jpg|gif|bmp|png|HEIC|heic|JPG|GIF|PNG|BMP|jpeg|JPEG))");

	public static String getUUID(String userName) {
		return getUUID(userName,0);
	}
	/**
	 * 组建生成UUID
	 * 
	 * @param userName
	 *            用户名作为入参
	 * @return UUID
	 */
	public static String getUUID(String userName, int index) {
		// The name, the current milliseconds and the index are joined before hashing; for example
		// "bob", 1000 and 2 hash "bob10002". The index tells apart IDs made in the same
		// millisecond.
		String uuid = MD5.encode(userName + System.currentTimeMillis()+ index);
		return uuid;
	}

	/**
	 * 应用程序目录
	 */
	public final static String APP_DIR = "/welock/";

	public class KEY {
		public static final String IS_FIRST_GUIDE = "is_first_guide";//是否第一次使用引导
	}
	public class cacheFile{

		/**
		 * 存放请求设备信息表配置信息
		 */
		public static final String Table_b_device_Config = "Table_b_device_Config";
	}

	public class IntentKey {
		public static final String SET_CHECK_IN_DATA = "check_in_data_reason";
		public static final String IS_EMPTY_SET_CHECK_IN_DATA = "is_empty_check_in_data_reason";
		public static final String MAP_LAT = "map_lat";
		public static final String MAP_LONG = "map_long";
		public static final String MAP_ADDRESS = "map_address_info";

		public static final String IMAGE_PATHS = "show_pic";//在vieoPager里显示的图片
	}

	public class RequestCode {
		public static final int SET_CHECK_IN_DATA = 1;//是否入户状态值
		public static final int BUILDING_MAP_ADDRESS = 2;//地图楼栋地址
		public static final int UPLOAD_ERROR_PIC = 3;//上传错误图片
		public static final int UPLOAD_Infrared_PIC = 4;//上传红外图片
	}

	public class Other{
		public static final int UPLOAD_SUCCESS_SYNC = -1000;//上传成功同步图片方向代号
	}
}
