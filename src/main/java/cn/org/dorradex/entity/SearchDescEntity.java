/*
 * Maps one row of the xUtils table search_desc. The row holds text fields keyed to a table entry
 * and its title, with a description, proposal, level and number, plus a household type and a show
 * flag. It is a plain holder with no logic of its own.
 */
package cn.org.dorradex.entity;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name = "search_desc")
public class SearchDescEntity implements Serializable {

	private static final long serialVersionUID = 1612574721152150311L;

	/**
	 * Row key that xUtils uses to identify the record.
	 */
	@Id
	private int _id;

	private String tableDataNumber;

	private String tableTitle;
	
	private String desc;
	
	private String proposal;
	
	/**
	 * Level and number are kept as text, so any ordering or comparison on them is by string.
	 */
	private String level;
	
	private String number;
	
	/**
	 * A primitive int, so an unset type reads as 0 rather than null.
	 */
	private int householdType;
	/**
	 * Defaults to false until set.
	 */
	private boolean show;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public String getTableDataNumber() {
		return tableDataNumber;
	}

	public void setTableDataNumber(String tableDataNumber) {
		this.tableDataNumber = tableDataNumber;
	}

	public String getTableTitle() {
		return tableTitle;
	}

	public void setTableTitle(String tableTitle) {
		this.tableTitle = tableTitle;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getProposal() {
		return proposal;
	}

	public void setProposal(String proposal) {
		this.proposal = proposal;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getNumber() {
		return number;
	}

	public void setNumber(String number) {
		this.number = number;
	}

	public int getHouseholdType() {
		return householdType;
	}

	public void setHouseholdType(int householdType) {
		this.householdType = householdType;
	}

	public boolean isShow() {
		return show;
	}

	public void setShow(boolean show) {
		this.show = show;
	}
	
}
