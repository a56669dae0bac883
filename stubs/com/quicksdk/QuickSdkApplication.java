// Stand-in for the QuickSDK framework's application: loads the channel settings from the assets
// file and lets the channel's activity adapter init with the application.
package com.quicksdk;

import android.app.Application;

import com.quicksdk.utility.AppConfig;

import java.io.IOException;
import java.io.InputStream;

public class QuickSdkApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        try (InputStream in = getAssets().open(AppConfig.FILE)) {
            AppConfig.getInstance().load(in);
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + AppConfig.FILE, e);
        }
        QuickSDK.getInstance().adapters().adtActivity().onApplicationInit(this);
    }
}
