/*
 * Process-wide statics that each accepted report overwrites; typeId is 0 for role login, 1 for
 * create and 2 for level up.
 */
package com.mironia.manager;

/**
 * The game's last role report.
 */
public class ZalleRen_RoleInfo {
	public static int typeId;
	public static String roleId;
	public static String roleName;
	public static String roleLevel;
	public static String zoneId;
	public static String zoneName;
	public static String balance;
	public static String vip;
	public static String partyName;
}
