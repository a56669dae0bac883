// Stand-in for the QuickSDK framework's PayNotifier, which the game implements.
package com.quicksdk.notifier;

public interface PayNotifier {
    void onCancel(String orderID);

    void onFailed(String orderID, String code, String msg);

    void onSuccess(String orderID, String productCode, String extrasParams);
}
