package cn.org.dorradex.service;

/**
 * Callbacks through which upload progress, failures and final success reach the screen.
 */
public interface ProcessShowView {

	/**
	 * 显示服务器返回的错误
	 * @param object
	 * @param e
	 */
	void failure(Object object, Exception e);

	/**
	 * 保存表格提示
	 * @param string
	 * @param status
	 */
	void showTip(Object string, int status);

	/**
	 * 处理成功
	 * @param object
	 */
	void success(Object object);

}
