// Stand-in for the channel SDK's PayCallBack.
package com.zqhy.sdk.callback;

public interface PayCallBack {
    void onPaySuccess(String mess);

    void onPayFailure(String mess);

    void onPayCancel();
}
