// Stand-in for the QuickSDK framework's LogoutNotifier, which the game implements.
package com.quicksdk.notifier;

public interface LogoutNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
