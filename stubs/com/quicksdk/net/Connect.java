// Stand-in for the QuickSDK framework's server check of a signed-in user: there is no server
// here, so the user goes straight to the notifier.
package com.quicksdk.net;

import android.app.Activity;

import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

public class Connect {
    private static final Connect instance = new Connect();

    public static Connect getInstance() {
        return instance;
    }

    public void login(Activity activity, UserInfo userInfo, LoginNotifier notifier) {
        notifier.onSuccess(userInfo);
    }

    public void login(Activity activity, UserInfo userInfo, SwitchAccountNotifier notifier) {
        notifier.onSuccess(userInfo);
    }
}
