/*
 * Preview screen for this table; it only supplies its layout resource to the base class.
 */
package cn.org.dorradex.customer;

/**
 * 接地电阻
B_Table_03
 */
public class PreviewTableB3Activity extends PreviewTableBActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b3_activity;
	}

}
