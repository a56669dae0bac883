// Stand-in for the channel's sign-in and pay SDK: it answers at once, in this process. A run or a
// test plays the channel's user with setAccount and the channel's relogin request with reLogin;
// pay answers unpaid unless a test's own call to setPaying says otherwise.
package com.zqhy.sdk.platform;

import android.app.Activity;
import android.util.Log;

import com.zqhy.sdk.callback.ExitCallBack;
import com.zqhy.sdk.callback.GameDataReFreshCallBack;
import com.zqhy.sdk.callback.InitCallBack;
import com.zqhy.sdk.callback.LoginCallBack;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.callback.ReLoginCallBack;
import com.zqhy.sdk.model.GameDataParams;
import com.zqhy.sdk.model.PayParams;

public class BtGameSDKApi {
    public static final String TAG = "BtGameSDK";
    private static final BtGameSDKApi instance = new BtGameSDKApi();

    private String uid;
    private String username;
    private String token;
    private boolean paying;
    private ReLoginCallBack reLoginCallBack;

    public static BtGameSDKApi getInstance() {
        return instance;
    }

    public void init(Activity activity, int pid, String appkey, InitCallBack callBack) {
        Log.d(TAG, "init pid=" + pid);
        callBack.onInitSuccess();
    }

    public void registerReLoginCallBack(ReLoginCallBack callBack) {
        reLoginCallBack = callBack;
    }

    public void login(Activity activity, LoginCallBack callBack) {
        if (uid == null) {
            callBack.onLoginFailure("no account signed in");
        } else {
            callBack.onLoginSuccess(uid, username, token);
        }
    }

    public void pay(Activity activity, PayParams params, PayCallBack callBack) {
        Log.d(TAG, "pay " + params);
        if (paying) {
            callBack.onPaySuccess("paid");
        } else {
            callBack.onPayFailure("not paid");
        }
    }

    public void reFreshGameData(Activity activity, GameDataParams params, GameDataReFreshCallBack callBack) {
        Log.d(TAG, "reFreshGameData " + params);
        callBack.reFreshOk();
    }

    public void exit(Activity activity, int type, ExitCallBack callBack, Object extra) {
        Log.d(TAG, "exit");
        callBack.onExit();
    }

    /** The account the channel's login answers with; a null uid makes login fail. */
    public void setAccount(String uid, String username, String token) {
        this.uid = uid;
        this.username = username;
        this.token = token;
    }

    /** The channel asks the game to sign in again. */
    public void reLogin() {
        if (reLoginCallBack != null) {
            reLoginCallBack.onReLogin();
        }
    }

    /** For a test's own call only: whether pay answers paid. */
    public void setPaying(boolean paying) {
        this.paying = paying;
    }
}
