/*
 * Sends role reports the way the game would and checks both the shared role statics and the
 * server's event log. A login report stores its fields with typeId 0 and logs event 51. A create
 * report gives typeId 1 and logs event 52. A level-up report gives typeId 2. An unknown type, or
 * an ext_json without party_name, is refused and leaves the stored role unchanged.
 */
package com.ld.game;

import static com.ld.game.Example.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ld.lib.SdkBase;
import com.ld.lib.SdkBase.CallBackInfo;
import com.mironia.manager.ZalleRen_RoleInfo;

import org.junit.Test;

public class RoleReportTest extends ChainTestBase {

	/**
	 * StaticsReport must return true even when it refuses, so a refusal shows only in invoke_ret;
	 * role_level 7 is stored as the string "7".
	 */
	private CallBackInfo report(String type, String roleName, String extJson) {
		SdkBase.ParamStatics role = new SdkBase.ParamStatics();
		role.type = type;
		role.role_id = "r-" + roleName;
		role.role_name = roleName;
		role.role_level = 7;
		role.vip = 2;
		role.ext_json = extJson;
		CallBackInfo result = new CallBackInfo();
		assertTrue(sdk.StaticsReport("{}", role, result, ""));
		return result;
	}

	/**
	 * Prefix match on the server's event lines, read while holding the list's lock.
	 */
	private boolean logged(String event) {
		synchronized (server.events) {
			return server.events.stream().anyMatch(e -> e.startsWith(event));
		}
	}

	@Test
	public void roleLoginAndCreateAreStoredAndLogged() {
		init();
		assertTrue(report("__role_login", "hero", "{\"party_name\":\"red\"}").invoke_ret);
		assertEquals("hero", ZalleRen_RoleInfo.roleName);
		assertEquals(0, ZalleRen_RoleInfo.typeId);
		assertEquals("7", ZalleRen_RoleInfo.roleLevel);
		assertEquals("red", ZalleRen_RoleInfo.partyName);
		idleUntil(() -> logged("51 登录游戏"));
		assertTrue(logged("51 登录游戏"));

		assertTrue(report("__role_create", "mage", "{\"party_name\":\"blue\"}").invoke_ret);
		assertEquals(1, ZalleRen_RoleInfo.typeId);
		idleUntil(() -> logged("52 创建角色"));
		assertTrue(logged("52 创建角色"));

		assertTrue(report("__role_level_up", "sage", "{\"party_name\":\"green\"}").invoke_ret);
		assertEquals(2, ZalleRen_RoleInfo.typeId);
		assertEquals("sage", ZalleRen_RoleInfo.roleName);
	}

	@Test
	public void anUnknownTypeOrAnExtJsonWithoutPartyNameIsRefused() {
		init();
		report("__role_login", "kept", "{\"party_name\":\"red\"}");
		assertFalse(report("__role_logout", "other", "{\"party_name\":\"red\"}").invoke_ret);
		assertFalse(report("__role_login", "other", "{\"guild\":\"red\"}").invoke_ret);
		assertEquals("kept", ZalleRen_RoleInfo.roleName);
	}
}
