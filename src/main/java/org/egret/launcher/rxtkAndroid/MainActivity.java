/*
 * Hosts the Egret game runtime inside rootLayout and connects it to the QuickSDK wrapper in
 * SdkMgr. onCreate must hand this activity to SdkMgr before SdkMgr's onCreate and init run,
 * because those calls pass the stored activity to the SDK. It then registers the JS-callable
 * interfaces and starts the runtime load, which moves forward through the progress callback. Every
 * lifecycle event and activity result is passed to SdkMgr after the matching super call. Results
 * from the SDK travel back to the game through callJSNative.
 */
package org.egret.launcher.rxtkAndroid;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.pelnovan.quick.bt.R;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.egret.launcher.egret_android_launcher.NativeCallback;
import org.egret.runtime.launcherInterface.INativePlayer;

public class MainActivity extends NativeActivity {
	/**
	 * The same token is used for the first runtime load and for every delayed retry.
	 */
	private final String token =  "YOUR_EGRET_TOKEN";
	private final boolean showFPS = false;
	private FrameLayout rootLayout = null;

	public MainActivity() {
	}
	//处理UI相关任务时需要
	private Handler handler = new Handler();
	/**
	 * 游戏从启动到开始运行大概可以拆分为四个阶段
	 * 1.requestingRuntime 请求launcher相关文件
	 * 2.loadingRuntime 加载EgretEngine库的时候
	 * 3.loadingGame 加载游戏内容时
	 * 4.gameStarted 游戏加载结束，开始运行时
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		// Must come after setContentView; before that, findViewById cannot find the layout's view.
		rootLayout = findViewById(R.id.rootLayout);

		// The runtime draws into rootLayout, so the view has to exist before the load starts.
		launcher.initViews(rootLayout);

		// setRootView stores the activity and installs the SDK notifiers, so every callback is in
		// place before init can report a result.
		SdkMgr.getInstance().setRootView(this);
		SdkMgr.getInstance().onCreate();
		SdkMgr.getInstance().init();

		// The interfaces are registered before loadRuntime so the game script can call them as
		// soon as it is running.
		setListeningJs();

		//设置简单的接口
		setExternalInterfaces();

		// These launcher settings are assigned before loadRuntime at the end of this method, so
		// they apply to this load.
		launcher.closeLoadingViewAutomatically = 1;
		launcher.clearGameCache = 0;
		launcher.logLevel = 2;
		// The launcher reports each loading phase here by a status string; only two statuses lead
		// to an action.
		progressCallback = new NativeCallback() {
			@Override
			public void onCallback(String status, int progress) {
				if (status.equals("requestingRuntime")
						|| status.equals("loadingRuntime")) {
					// 请求launcher文件时
					// 加载core库时
					return;
				} else if (status.equals("retryRequestingRuntime")) {
					// Each retry status schedules one more load after 1000 ms with the same token,
					// so repeated failures lead to repeated retries.
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							launcher.loadRuntime(token);
						}
					}, 1000);
				} else if (status.equals("loadingGame")) {
					// 启动运行时
					launcher.startRuntime(false);
				} else if (status.equals("gameStarted")) {
				} else if (status.equals("loadRuntimeFailed")) {
				}
			}
		};
		launcher.loadRuntime(token);
	}

	@Override
	protected void onStart() {
		super.onStart();
		SdkMgr.getInstance().onStart();
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		SdkMgr.getInstance().onRestart();
	}

	@Override
	protected void onPause() {
		super.onPause();
		SdkMgr.getInstance().onPause();
	}

	@Override
	protected void onResume() {
		super.onResume();
		SdkMgr.getInstance().onResume();
	}

	@Override
	protected void onStop() {
		super.onStop();
		SdkMgr.getInstance().onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		SdkMgr.getInstance().onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		SdkMgr.getInstance().onNewIntent(intent);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		SdkMgr.getInstance().onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * super is not called, so Back never closes the activity directly; SdkMgr.exit asks the
	 * player, and only the SDK exit success callback finishes the activity.
	 */
	@Override
	public void onBackPressed() {
		SdkMgr.getInstance().exit();
	}

	private void setExternalInterfaces()
	{
		// Debug echo: logs the message from the game and answers by calling the game's callJS
		// function.
		launcher.setExternalInterface("callNative", new INativePlayer.INativeInterface () {
			@Override
			public void callback (String message) {
				Log.d("Egret Launcher", message);
				launcher.callExternalInterface("callJS", "message from native");
			}
		});
	}


	/**
	 * Each name that the game script calls maps to one SdkMgr method, and the raw message string
	 * is passed through unchanged.
	 */
	public void setListeningJs(){
		launcher.setExternalInterface("SDKInitNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKInitNative(message);
			}
		});
		launcher.setExternalInterface("SDKLoginNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKLoginNative(message);
			}
		});
		launcher.setExternalInterface("SDKLogoutNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKLogoutNative(message);
			}
		});
		launcher.setExternalInterface("SDKPayNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKPayNative(message);
			}
		});
		launcher.setExternalInterface("SDKRoleDataNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKRoleDataNative(message);
			}
		});
		launcher.setExternalInterface("SDKsetDataNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKsetDataNative(message);
			}
		});
		launcher.setExternalInterface("SDKExitNative", new INativePlayer.INativeInterface() {
			@Override
			public void callback(String message) {
				SdkMgr.getInstance().SDKExitNative(message);
			}
		});
	}
	/**
	 * Thin wrapper so SdkMgr can call any named JS function; SdkMgr uses it directly only for
	 * callChannelType.
	 */
	public void callJS(String function,String data){
		launcher.callExternalInterface(function,data);
    }
	/**
	 * All SDK results reach the game through the single JS function callJSNativeFunc, told apart
	 * by the callType field.
	 */
	public void callJSNative(String data){
		callJS("callJSNativeFunc",data);
	}
}
