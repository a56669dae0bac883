// Stand-in for the channel SDK's GameDataReFreshCallBack.
package com.zqhy.sdk.callback;

public interface GameDataReFreshCallBack {
    void reFreshOk();

    void reFreshFailure(String message);
}
