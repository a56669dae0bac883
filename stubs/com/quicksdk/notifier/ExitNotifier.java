// Stand-in for the QuickSDK framework's ExitNotifier, which the game implements.
package com.quicksdk.notifier;

public interface ExitNotifier {
    void onSuccess();

    void onFailed(String code, String msg);
}
