/*
 * Shows the QuickSDK splash on a white background, then opens MainActivity and finishes itself, so
 * Back does not return to the splash.
 */
package org.egret.launcher.rxtkAndroid;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

	public class SplashActivity extends QuickSdkSplashActivity {
		@Override
		public void onSplashStop() {
			Intent intent = new Intent(this,MainActivity.class);
			startActivity(intent);
			finish();
		}//闪屏结束时启动主界面

		//背景色
		@Override
		public int getBackgroundColor() {
			return Color.WHITE;
		}
	}
