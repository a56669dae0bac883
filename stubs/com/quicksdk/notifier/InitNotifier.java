// Stand-in for the QuickSDK framework's InitNotifier, which the game implements.
package com.quicksdk.notifier;

public interface InitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
