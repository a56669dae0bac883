// Stand-in for the QuickSDK framework's LoginNotifier, which the game implements.
package com.quicksdk.notifier;

import com.quicksdk.entity.UserInfo;

public interface LoginNotifier {
    void onCancel();

    void onSuccess(UserInfo userInfo);

    void onFailed(String code, String msg);
}
