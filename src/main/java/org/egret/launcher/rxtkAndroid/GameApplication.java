/*
 * Application subclass that inherits QuickSdkApplication's setup; onCreate only defers to the
 * parent.
 */
package org.egret.launcher.rxtkAndroid;

import com.quicksdk.QuickSdkApplication;

public class GameApplication extends QuickSdkApplication {
	@Override
	public void onCreate() {
		super.onCreate();
	}
}
