/*
 * Stores one node of an address tree as a row of the xUtils table address_config2, with a link to
 * its parent node, a type code and street, community and village ids. As a PairValue, it shows the
 * node name as its value when one is set. Two entities count as equal when their node id and type
 * match, whatever their row key, name or parent.
 */
package cn.org.dorradex.entity;

import cn.org.dorradex.model.PairValue;

import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.io.Serializable;

@Table(name="address_config2")
public class AddressEntity extends PairValue implements Serializable {
	
	private static final long serialVersionUID = 2933878930114702528L;

	@Id
	private int _id;
	
	private int addressNodeId;
	
	private String addressNoteName;
	
	private int addressNoteParentId;
	
	/**
	 * Defaults to 0, so an entity whose type was never set compares as type 0 in equals.
	 */
	private int addressType=0;
	
	private int streetID;
	private int communityID;
	private int villageID;

	public int get_id() {
		return _id;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	public int getAddressNodeId() {
		return addressNodeId;
	}

	public void setAddressNodeId(int addressNodeId) {
		this.addressNodeId = addressNodeId;
	}

	public String getAddressNoteName() {
		return addressNoteName;
	}

	public void setAddressNoteName(String addressNoteName) {
		this.addressNoteName = addressNoteName;
	}

	public int getAddressNoteParentId() {
		return addressNoteParentId;
	}

	public void setAddressNoteParentId(int addressNoteParentId) {
		this.addressNoteParentId = addressNoteParentId;
	}

	public int getAddressType() {
		return addressType;
	}

	public void setAddressType(int addressType) {
		this.addressType = addressType;
	}
	public int getStreetID() {
		return streetID;
	}

	public void setStreetID(int streetID) {
		this.streetID = streetID;
	}

	public int getCommunityID() {
		return communityID;
	}

	public void setCommunityID(int communityID) {
		this.communityID = communityID;
	}

	public int getVillageID() {
		return villageID;
	}

	public void setVillageID(int villageID) {
		this.villageID = villageID;
	}

	@Override
	public boolean equals(Object obj) {
		// Row key, name, parent and area ids are ignored here. For example, rows 3 and 9 that both
		// hold node 12 with type 0 are equal, while node 12 with type 1 is not. Any object that is
		// not an AddressEntity, including null, gives false.
		if(obj instanceof AddressEntity){
			AddressEntity node =(AddressEntity)obj;
			return node.getAddressNodeId() == this.getAddressNodeId() && node.getAddressType() == this.getAddressType();
		}
		return false;
	}
	
	/**
	 * Only null falls back to the PairValue value. An empty name is returned as it is.
	 */
	@Override
	public String getValue() {
		if(addressNoteName == null){
			return super.getValue();
		}
		return addressNoteName;
	}
}
