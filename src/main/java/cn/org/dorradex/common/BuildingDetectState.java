/*
 * Three building inspection states, each pairing a string code from "1" to "3" with a Chinese
 * display label.
 */
package cn.org.dorradex.common;

public enum BuildingDetectState {
	notDetected("1", "未检测"),
    checking("2", "检测中"),
    completed("3", "已完成");

    private String strCode;
    private String strDesc;

	private BuildingDetectState(String strCode, String strDesc) {
		this.strCode = strCode;
		this.strDesc = strDesc;
	}


	public String getStrCode() {
        return strCode;
    }

	public String getStrDesc() {
        return strDesc;
    }
}
