// Stand-in for the QuickSDK framework's IExtendAdapter, which a channel adapter implements.
package com.quicksdk.apiadapter;

import android.app.Activity;

public interface IExtendAdapter {
    String callFunction(Activity activity, int code);

    boolean isFunctionSupported(int code);
}
