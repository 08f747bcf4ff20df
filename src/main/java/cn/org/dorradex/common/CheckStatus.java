/*
 * Four review outcomes, each pairing the code string that CheckStatusAdapter uses in JSON with a
 * Chinese display label.
 */
package cn.org.dorradex.common;

public enum CheckStatus {
	TOBERECTIFIED("ToBeRectified", "待整改"),//待整改
    NOTPASS("NotPass", "未通过"),//未通过
    TOBEREINSPECTION("TobeReInspection", "待复检"),//待复检
    PASS("Pass", "通过");//通过
    private String strCode;
    private String strDesc;

	private CheckStatus(String strCode, String strDesc) {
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
