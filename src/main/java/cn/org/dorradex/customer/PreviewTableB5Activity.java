/*
 * Preview screen for this table; it only supplies its layout resource to the base class.
 */
package cn.org.dorradex.customer;

/**
 *电缆线路介质损耗
B_Table_05
 */
public class PreviewTableB5Activity extends PreviewTableBActivity {
	@Override
	protected int getLayoutResId() {
		return R.layout.pv_view_table_b5_activity;
	}

}
