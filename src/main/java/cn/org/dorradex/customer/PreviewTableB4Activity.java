/*
 * Preview screen for this table; it only supplies its layout resource to the base class.
 */
package cn.org.dorradex.customer;

/**
 * 绝缘电阻
B_Table_04
 */
public class PreviewTableB4Activity extends PreviewTableBActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b4_activity;
	}

}
