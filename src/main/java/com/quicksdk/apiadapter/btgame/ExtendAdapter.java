/*
 * Reports that this channel offers no extra functions: every code is unsupported and callFunction
 * returns an empty string.
 */
package com.quicksdk.apiadapter.btgame;

import android.app.Activity;
import android.util.Log;

import com.quicksdk.apiadapter.IExtendAdapter;

public class ExtendAdapter implements IExtendAdapter {

	/**
	 * Copied from ActivityAdapter.logTag once, when the singleton is built.
	 */
	private String logTag = ActivityAdapter.logTag;

	private static class AdapterHolder {
		static ExtendAdapter instance = new ExtendAdapter();
	}

	public static ExtendAdapter getInstance() {
		return AdapterHolder.instance;
	}

	@Override
	public String callFunction(Activity activity, int code) {
		// 传入int类型参数，返回String类型结果
		Log.d(logTag, "callFunction");
		return "";
	}

	@Override
	public boolean isFunctionSupported(int code) {
		// 传入int类型函数编号，返回boolean类型值
		Log.d(logTag, "isSupportedFunc");
		return false; // 注:返回false表示该渠道不支持
	}

}
