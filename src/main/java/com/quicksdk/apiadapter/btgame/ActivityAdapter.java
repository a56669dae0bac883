/*
 * Forwards host activity lifecycle events to the channel and holds the application context and log
 * tag that other adapters here use. onApplicationInit must run first, storing the context and
 * building the tag from the channel name setting. onResume shows the channel's floating window
 * once a user is logged in, onStop hides it and onDestroy tears it down and clears the context.
 */
package com.quicksdk.apiadapter.btgame;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.ui.FloatWindowManager;

public class ActivityAdapter implements IActivityAdapter {

	/**
	 * Empty until onApplicationInit sets it; other adapters copy it when they are created.
	 */
	public static String logTag = "";
	private static Context appContext;

	private static class AdapterHolder {
		static ActivityAdapter instance = new ActivityAdapter();
	}

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * Resolves a resource id by name and type in the app package; valid only between
	 * onApplicationInit and onDestroy, since it reads the stored context.
	 */
	public static int getResId(String name, String className) {
		return appContext.getResources().getIdentifier(name, className,
				appContext.getPackageName());
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode,
								 int resultCode, Intent data) {
		Log.d(logTag, "onActivityResult");
	}

	@Override
	public void onApplicationInit(Context appContext) {
		ActivityAdapter.appContext = appContext;
		logTag = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
		Log.d(logTag, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.d(logTag, "onCreate");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.d(logTag, "onDestroy");
		appContext = null;
		FloatWindowManager.getInstance(activity.getApplicationContext()).destroyFloat();
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.d(logTag, "onNewIntent");
	}

	@Override
	public void onPause(Activity activity) {
		Log.d(logTag, "onPause");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.d(logTag, "onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.d(logTag, "onResume");
		// A non-null user info counts as logged in; before login the floating window stays hidden.
		if (UserAdapter.getInstance().getUserInfo(activity) != null) {
			FloatWindowManager.getInstance(activity.getApplicationContext()).showFloat();
		}
	}

	@Override
	public void onStart(Activity activity) {
		Log.d(logTag, "onStart");
	}

	@Override
	public void onStop(Activity activity) {
		Log.d(logTag, "onStop");
		FloatWindowManager.getInstance(activity.getApplicationContext()).hideFloat();
	}
}
