/*
 * Connects a platform login SDK to QuickSDK's user interface. Login starts on BtGameSDKApi, and
 * its callbacks become QuickSDK success, cancel or failure notifications. A successful login or
 * account switch builds a UserInfo and passes it to Connect with the matching notifier. The one
 * shared instance holds that UserInfo: logout clears it, and role reports read its username and
 * token, so setGameRoleInfo sends nothing until a login has succeeded.
 */
package com.quicksdk.apiadapter.btgame;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.net.Connect;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.platform.BtGameSDKApi;
import com.zqhy.sdk.ui.FloatWindowManager;

public class UserAdapter implements IUserAdapter{

	/**
	 * Null until a login or account switch succeeds, and reset to null by logoutSuccessed;
	 * getUserInfo returns it unchanged, so callers get null when nobody is logged in.
	 */
	private UserInfo userInfo = null;
	
	/**
	 * Holder idiom: the instance is built when AdapterHolder is first loaded, on the first
	 * getInstance call, and class initialisation runs once.
	 */
	public static UserAdapter getInstance(){
		return AdapterHolder.instance;
	}
	
	private static class AdapterHolder{
		static UserAdapter instance = new UserAdapter();

		private AdapterHolder(){}
	}

	String logTag = ActivityAdapter.logTag;
	/**
	 * Set on each platform login success; the next non-create role report clears it and sends op 1
	 * instead of op 2.
	 */
	boolean loginPending = false;

	@Override
	public UserInfo getUserInfo(Activity activity) {
		return userInfo;
	}

	@Override
	public void login(final Activity activity) {
		Log.d(logTag, "login");
		try{
			BtGameSDKApi.getInstance().login(activity, new LoginCallBack() {
				@Override
				public void onLoginSuccess(String uid, String username, String token) {
					// The user is stored and handed to Connect before the flag is set and the
					// floating window is shown.
					loginSuccessed(activity, uid,username,token);
					Log.e(logTag,username);
					loginPending = true;
					FloatWindowManager.getInstance(activity.getApplicationContext()).showFloat();
				}

				@Override
				public void onLoginFailure(String message) {
					loginFailed(message);
				}

				@Override
				public void onLoginCancel() {
					loginCanceled();
				}
			});
		}catch(Exception e){
			// Only exceptions thrown while starting the login land here; failures the platform
			// reports later use the String overload.
			ExCollector.reportError(e, ExNode.LOGIN);
			loginFailed(e);
		}
	}

	public void loginCanceled(){
		Log.d(logTag, "login canceled");
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			QuickSDK.getInstance().getLoginNotifier().onCancel();
		}
	}
	
	public void loginFailed(String content) {
		Log.e(logTag, "login failed content："+content);
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			// A null message becomes an empty string, and the second argument is always empty.
			QuickSDK.getInstance().getLoginNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	public void loginFailed(Throwable t){
		Log.e(logTag, "login failed");
		SdkAdapter.printThrowableInfo(t);
		if(QuickSDK.getInstance().getLoginNotifier() != null){
			// The throwable's message is passed as is, so it may be null here, unlike the String
			// overload.
			QuickSDK.getInstance().getLoginNotifier().onFailed(t.getMessage(), "");
		}
	}
	
	public void loginSuccessed(Activity activity, String uid, String username, String token){
		Log.d(logTag, "login successed");
		
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);
		
		// The login notifier goes to Connect, so the game hears of the login outcome through
		// Connect, not directly from this method.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());
	}

	@Override
	public void logout(Activity activity) {
		Log.d(logTag, "logout");
		try{
			// The platform SDK is not called; local state is cleared and success is reported
			// before the float is hidden, so an exception from hideFloat adds a failure notice
			// after that success.
			logoutSuccessed();
			FloatWindowManager.getInstance(activity.getApplicationContext()).hideFloat();
		}catch(Exception e){
			ExCollector.reportError(e, ExNode.LOGOUT);
			logoutFailed(e);
		}
	}

	public void logoutFailed(String content) {
		Log.e(logTag, "logout failed content："+content);
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(content == null ? "" : content, "");
		}
	}
	
	public void logoutFailed(Throwable t){
		Log.e(logTag, "logout failed");
		SdkAdapter.printThrowableInfo(t);
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onFailed(t.getMessage(), "");
		}
	}
	
	public void logoutSuccessed(){
		Log.d(logTag, "logout successed");
		userInfo = null;
		if(QuickSDK.getInstance().getLogoutNotifier() != null){
			QuickSDK.getInstance().getLogoutNotifier().onSuccess();
		}
	}

	public void switchAccountCanceled(){
		Log.d(logTag, "login canceled");
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onCancel();
		}
	}

	public void switchAccountFailed(String content) {
		Log.e(logTag, "login failed content："+content);
		if(QuickSDK.getInstance().getSwitchAccountNotifier() != null){
			QuickSDK.getInstance().getSwitchAccountNotifier().onFailed(content == null ? "" : content, "");
		}
	}

	public void switchAccountSuccessed(Activity activity, String uid, String username, String token){
		Log.d(logTag, "switchAccount successed");
		
		userInfo = new UserInfo();
		userInfo.setUID(uid);
		userInfo.setUserName(username);
		userInfo.setToken(token);
		
		// Same steps as loginSuccessed, but the result goes to the switch-account notifier.
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getSwitchAccountNotifier());
	}

	@Override
	public void setGameRoleInfo(Activity activity, GameRoleInfo roleInfo, boolean iscreate) {
		Log.d(logTag, "setGameRoleInfo");
		// Stored before the login check, so the CheckGameRoleInfo getters below return this
		// report's values.
		CheckGameRoleInfo.setGameRoleInfo(roleInfo);
		// Role data needs a logged-in user; before login and after logout it is not reported.
		if(userInfo == null){
			Log.e(logTag, "setGameRoleInfo: no user logged in");
			return;
		}

		GameDataParams params = new GameDataParams();
		try{
			// A level that parseInt rejects, such as "abc" or null, falls back to 1; the server ID
			// below does the same.
			params.setGame_level(Integer.parseInt(CheckGameRoleInfo.getGameRoleLevel()));
		}catch(Exception e){
			e.printStackTrace();
			params.setGame_level(1);
		}
		params.setRole_name(CheckGameRoleInfo.getGameRoleName());
		params.setUsername(userInfo.getUserName());
		params.setToken(userInfo.getToken());
		int role_id;
		try {
			role_id = Integer.parseInt(CheckGameRoleInfo.getGameRoleID());
		}catch (Exception e){
			e.printStackTrace();
			// Fallback when the role ID is not a decimal int: a non-negative hash of it, so the same
			// role is reported with the same ID each time.
			role_id = String.valueOf(CheckGameRoleInfo.getGameRoleID()).hashCode() & Integer.MAX_VALUE;
		}
		params.setRole_id(role_id);
		try{
			params.setServerid(Integer.parseInt(CheckGameRoleInfo.getServerID()));
		}catch(Exception e){
			e.printStackTrace();
			params.setServerid(1);
		}
		params.setServername(CheckGameRoleInfo.getServerName());
		// op 1 for role creation or the first report after a login, op 2 otherwise
		if(iscreate){
			params.setOp(1);
		}else{
			if(loginPending){
				loginPending = false;
				params.setOp(1);
			}else{
				params.setOp(2);
			}

		}
		// The outcome is only logged, and nothing is passed back to the game or to QuickSDK.
		BtGameSDKApi.getInstance().reFreshGameData(activity, params, new GameDataReFreshCallBack() {
			@Override
			public void reFreshOk() {
				Log.d(logTag,"reFreshOk");
			}

			@Override
			public void reFreshFailure(String message) {
				Log.d(logTag,"reFreshFailure:"+message);
			}
		});
	}
}
