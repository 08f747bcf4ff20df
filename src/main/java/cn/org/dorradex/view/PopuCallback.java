package cn.org.dorradex.view;

/**
 * 
 * 弹框回调接口
 * 
 */

public interface PopuCallback {
	
	/**
	 * 回调
	 * @param object
	 */
	void callBack(Object object);

}
