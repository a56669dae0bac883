package com.quicksdk.apiadapter.btgame;

import com.quicksdk.entity.GameRoleInfo;

/**
 * Keeps the role the game set last; pay and role reports read its server and role fields from
 * here.
 */
public class CheckGameRoleInfo {

	/**
	 * Null until setGameRoleInfo runs, so every getter below throws NullPointerException if called
	 * first.
	 */
	private static GameRoleInfo gameRoleInfo;

	public static void setGameRoleInfo(GameRoleInfo roleInfo) {
		gameRoleInfo = roleInfo;
	}

	public static String getServerID() {
		return gameRoleInfo.getServerID();
	}

	public static String getServerName() {
		return gameRoleInfo.getServerName();
	}

	public static String getGameRoleID() {
		return gameRoleInfo.getGameRoleID();
	}

	public static String getGameRoleName() {
		return gameRoleInfo.getGameRoleName();
	}

	public static String getGameRoleLevel() {
		// The role level is the user level from the last role set.
		return gameRoleInfo.getGameUserLevel();
	}
}
