/*
 * A mutable holder for one role report that the game fills in with setters before passing it to
 * setRoleData. The setters do no checks, and every field is text except typeId, so the level,
 * balance and vip arrive as strings and callers convert them. createTime has a setter and no
 * getter.
 */
package com.hy.gametools.manager;

/**
 * The role report of the game. typeId: 0 role login, 1 role created, 2 level up.
 */
public class HY_GameRoleInfo {

	private int typeId;
	private String roleId;
	private String roleName;
	/**
	 * Kept as a string, so a level of 1 is stored as "1".
	 */
	private String roleLevel;
	private String zoneId;
	private String zoneName;
	/**
	 * The balance is text as well, and it is never parsed in this class.
	 */
	private String balance;
	private String vip;
	private String partyName;
	private String createTime;

	public int getTypeId() {
		return typeId;
	}

	public void setTypeId(int typeId) {
		this.typeId = typeId;
	}

	public String getRoleId() {
		return roleId;
	}

	public void setRoleId(String roleId) {
		this.roleId = roleId;
	}

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public String getRoleLevel() {
		return roleLevel;
	}

	public void setRoleLevel(String roleLevel) {
		this.roleLevel = roleLevel;
	}

	public String getZoneId() {
		return zoneId;
	}

	public void setZoneId(String zoneId) {
		this.zoneId = zoneId;
	}

	public String getZoneName() {
		return zoneName;
	}

	public void setZoneName(String zoneName) {
		this.zoneName = zoneName;
	}

	public String getBalance() {
		return balance;
	}

	public void setBalance(String balance) {
		this.balance = balance;
	}

	public String getVip() {
		return vip;
	}

	public void setVip(String vip) {
		this.vip = vip;
	}

	public String getPartyName() {
		return partyName;
	}

	public void setPartyName(String partyName) {
		this.partyName = partyName;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
}
