// Stand-in for the QuickSDK framework's Sdk: keeps the product code and forwards init, exit and
// each lifecycle call to the channel's adapters.
package com.quicksdk;

import android.app.Activity;
import android.content.Intent;

import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

public class Sdk {
    private static final Sdk instance = new Sdk();

    public static Sdk getInstance() {
        return instance;
    }

    private IActivityAdapter activityAdapter() {
        return QuickSDK.getInstance().adapters().adtActivity();
    }

    public void init(Activity activity, String productCode, String productKey) {
        AppConfig.getInstance().setProductCode(productCode);
        QuickSDK.getInstance().adapters().adtSdk().init(activity);
    }

    public void exit(Activity activity) {
        QuickSDK.getInstance().adapters().adtSdk().exit(activity);
    }

    public void onCreate(Activity activity) {
        activityAdapter().onCreate(activity);
    }

    public void onStart(Activity activity) {
        activityAdapter().onStart(activity);
    }

    public void onRestart(Activity activity) {
        activityAdapter().onRestart(activity);
    }

    public void onPause(Activity activity) {
        activityAdapter().onPause(activity);
    }

    public void onResume(Activity activity) {
        activityAdapter().onResume(activity);
    }

    public void onStop(Activity activity) {
        activityAdapter().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        activityAdapter().onDestroy(activity);
    }

    public void onNewIntent(Intent intent) {
        activityAdapter().onNewIntent(intent);
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        activityAdapter().onActivityResult(activity, requestCode, resultCode, data);
    }
}
