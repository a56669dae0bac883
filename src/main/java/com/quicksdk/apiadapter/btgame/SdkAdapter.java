/*
 * Initializes and shuts down the channel SDK and relays results to QuickSDK's init and exit
 * notifiers. init reads the pid and appkey settings, starts the channel SDK, and only after
 * success registers a relogin callback that reports a logout through UserAdapter. exit opens the
 * channel's exit flow, counting only onExit as success. Each failure path has a message form and a
 * Throwable form; the latter logs the full stack trace through printThrowableInfo, which
 * PayAdapter also uses.
 */
package com.quicksdk.apiadapter.btgame;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.platform.BtGameSDKApi;

import java.io.PrintWriter;
import java.io.StringWriter;

public class SdkAdapter implements ISdkAdapter {

	/**
	 * Static copy taken from ActivityAdapter.logTag when this class is loaded.
	 */
	private static String logTag = ActivityAdapter.logTag;
	/**
	 * Never changed in this class, so isShowExitDialog always reports true.
	 */
	private boolean showExitDialog = true;

	private static class AdapterHolder {
		static SdkAdapter instance = new SdkAdapter();
	}

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Prints the stack trace into a string so the whole trace lands in one error log entry between
	 * begin and end markers.
	 */
	public static void printThrowableInfo(Throwable throwable) {
		Log.e(logTag, "====printThrowableInfo begin====");
		StringWriter sw = new StringWriter();
		PrintWriter pw = new PrintWriter(sw);
		throwable.printStackTrace(pw);
		Log.e(logTag, sw.toString());
		Log.e(logTag, "====printThrowableInfo end====");
	}

	@Override
	public void checkUpdate(Activity activity) {
	
	}

	@Override
	public void exit(Activity activity) {
		Log.d(logTag, "exit");
		try {
			
			BtGameSDKApi.getInstance().exit(activity,1, new ExitCallBack() {
				// Cancelling and choosing to continue the game are both reported as a failed exit,
				// so the game keeps running.
				@Override
				public void onCancel() {
					exitFailed("onCancel");
				}
				
				@Override
				public void onContinueGame() {
					exitFailed("onContinueGame");
				}
				
				@Override
				public void onExit() {
					exitSuccessed();
				}
			}, null);

		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.EXIT);
			exitFailed(e);
		}
	}

	/**
	 * A null message is sent as empty text.
	 */
	public void exitFailed(String message) {
		Log.e(logTag, "exit failed :" + message);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			if (message == null) {
				message = "";
			}
			QuickSDK.getInstance().getExitNotifier().onFailed(message, "");
		}
	}

	public void exitFailed(Throwable e) {
		Log.e(logTag, "exit failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void exitSuccessed() {
		Log.d(logTag, "exit successed");
		if (QuickSDK.getInstance().getExitNotifier() != null) {
			QuickSDK.getInstance().getExitNotifier().onSuccess();
		}
	}

	@Override
	public String getChannelSdkVersion() {
		return "8.0";
	}

	@Override
	public String getSdkSubVersion() {
		return "4";
	}

	@Override
	public void init(Activity activity) {
		Log.d(logTag, "init");
		try {

			// A missing or non-numeric pid makes parseInt throw, which the catch turns into an
			// init failure.
			int pid = Integer.parseInt(AppConfig.getInstance().getConfigValue("pid"));
			String key = AppConfig.getInstance().getConfigValue("appkey");
			BtGameSDKApi.getInstance().init(activity, pid, key, new InitCallBack() {	

				@Override
				public void onInitSuccess() {
					initSuccessed();
					// Registered only after a successful init; a channel relogin request is
					// reported to the game as a logout.
					BtGameSDKApi.getInstance().registerReLoginCallBack(new ReLoginCallBack() {					
						@Override
						public void onReLogin() {
							UserAdapter.getInstance().logoutSuccessed();
						}
					});
				}
				
				@Override
				public void onInitFailure(String message) {
					initFailed(message);
				}
			});
		
		} catch (Exception e) {
			ExCollector.reportError(e, ExNode.INIT);
			initFailed(e);
		}
	}
	public void initFailed(String message) {
		Log.e(logTag, "init failed:" + message);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			if (message == null) {
				message = "";
			}
			QuickSDK.getInstance().getInitNotifier().onFailed(message, "");
		}
	}

	public void initFailed(Throwable e) {
		Log.e(logTag, "init failed");
		printThrowableInfo(e);
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier()
					.onFailed(e.getMessage(), "");
		}
	}

	public void initSuccessed() {
		Log.d(logTag, "init successed");
		if (QuickSDK.getInstance().getInitNotifier() != null) {
			QuickSDK.getInstance().getInitNotifier().onSuccess();
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return showExitDialog;
	}
}
