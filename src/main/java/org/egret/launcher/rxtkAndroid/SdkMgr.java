/*
 * Bridges the game's JS calls to QuickSDK and returns SDK results to the game as JSON strings. A
 * single lazily created instance holds the activity that MainActivity registers through
 * setRootView; that call also installs the SDK notifiers. Requests from JS arrive through the
 * SDK*Native methods, which start login, logout, payment, role-data updates or exit. Outcomes come
 * back through the notifiers, which build JSON objects carrying callType and sdkcode and send them
 * through callJSNative to the single JS function callJSNativeFunc. The lifecycle methods forward
 * each activity event to the SDK, passing the registered activity.
 */
package org.egret.launcher.rxtkAndroid;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.quicksdk.Extend;
import com.quicksdk.Payment;
import com.quicksdk.QuickSDK;
import com.quicksdk.Sdk;
import com.quicksdk.User;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.quicksdk.notifier.SwitchAccountNotifier;

import org.egret.launcher.egret_android_launcher.NativeActivity;
import org.json.JSONException;
import org.json.JSONObject;

public class SdkMgr {
    static String platform = "quick";

    /**
     * Stays null until setRootView runs, so every method that touches the activity or calls the
     * SDK with it has setRootView as a precondition.
     */
    private MainActivity _rootActivity = null;

    public NativeActivity _launcher = null;
    private static SdkMgr _instance;

    private void _init(){

    }

    /**
     * The instance is created on the first call and reused after that; MainActivity's first call
     * comes in its onCreate, before any JS request can arrive.
     */
    public static SdkMgr getInstance() {
        if(_instance == null){
            _instance = new SdkMgr();
            _instance._init();
        }
        return _instance;
    }

    /**
     * Calling this again points _rootActivity at the new activity and re-installs the notifiers.
     * The notifiers read _instance and _rootActivity only when they fire, so they always use the
     * most recently registered activity.
     */
    public void setRootView(MainActivity rootActivity) {
        _rootActivity = rootActivity;
        initQkNotifiers();
    }

    /**
     * Every notifier result is sent through here, so it arrives at the game's callJSNativeFunc.
     */
    public void callJSNative(String message){
        _rootActivity.callJSNative(message);
    }

    /**
     * The message is ignored: the channel type goes to JS first, and then the SDK login starts.
     * The login outcome returns later through the LoginNotifier.
     */
    public void SDKInitNative(String message){
        SDKChannelTypeNative();
        login();
    }
    /**
     * The message content is not read; each call opens the SDK login flow.
     */
    public void SDKLoginNative(String message){
        login();
    }

    public void SDKLogoutNative(String message){
        logout();
    }

    /**
     * The raw JSON string from the game is parsed in pay.
     */
    public void SDKPayNative(String message){
        pay(message);
    }

    public void SDKRoleDataNative(String message){
    }

    /**
     * The raw JSON string from the game is parsed in setData.
     */
    public void SDKsetDataNative(String message){
        setData(message);
    }

    public void SDKExitNative(String message){
        exit();
    }
    /**
     * Concatenating with "" turns the channel type into text, e.g. 9 becomes "9". It is sent to
     * callChannelType rather than through callJSNativeFunc, so the game reads it as a separate
     * callback.
     */
    public void SDKChannelTypeNative(){
        String type = "" + Extend.getInstance().getChannelType();
        _rootActivity.callJS("callChannelType",type);
    }
    public void callPlatformNative(){
    }



    /**
     * Holds the UserInfo from the most recent successful login; a successful account switch does
     * not update it.
     */
    static UserInfo user;

    /**
     * The setters are chained on one QuickSDK instance. In every JSON sent to JS, sdkcode "0"
     * means success, "-1" means failure and "-2" means a cancelled account switch. For example, a
     * successful init sends {"callType":"init","sdkcode":"0","tag":"success","value":""}. A
     * JSONException while building an object is caught, and then nothing is sent for that event.
     */
    private void initQkNotifiers() {
        QuickSDK.getInstance()
                .setInitNotifier(
                        // 初始化过程通知
                        new InitNotifier() {
                            @Override
                            public void onSuccess() {
                                // 初始化SDK成功回调
                                 try {
                                     JSONObject json = new JSONObject();
                                     json.put("callType","init");
                                     json.put("sdkcode","0");
                                     json.put("tag", "success");
                                     json.put("value", "");
                                     // _instance is the object that installed these notifiers,
                                     // since setRootView is called on the singleton.
                                     _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                // The SDK's code and msg are not copied into the JSON, so JS sees
                                // only the failure tag.
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("callType","init");
                                    json.put("sdkcode","-1");
                                    json.put("tag", "fail");
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                                // 初始化SDK失败回调
                            }
                        })
                .setLoginNotifier(
                        // 登录过程通知
                        new LoginNotifier() {
                            // A cancelled login sends nothing to JS, so the game gets no callback
                            // for it.
                            @Override
                            public void onCancel() {
                                // 登录取消回调
                            }

                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // A null userInfo is dropped without any message to JS.
                                if (userInfo != null) {
                                    user = userInfo;

                                    String uid = userInfo.getUID();
                                    String username = userInfo.getUserName();
                                    String token = userInfo.getToken();
                                    // A success looks like
                                    // {"UID":..,"username":..,"token":..,"callType":"login","sdkcode":"0"}.
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("UID",uid);
                                        json.put("username",username);
                                        json.put("token",token);
                                        json.put("callType","login");
                                        json.put("sdkcode","0");

                                        _instance.callJSNative(json.toString());
                                    } catch (JSONException e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                try {
                                    JSONObject json = new JSONObject();

                                    json.put("callType","login");
                                    json.put("sdkcode","-1");
                                    // The "msg" key carries the SDK's code argument, not its msg
                                    // text.
                                    json.put("msg", code);
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                            }
                        })
                .setLogoutNotifier(
                        // 注销过程通知
                        new LogoutNotifier() {
                            // A logout sends only callType and sdkcode, with no user data.
                            @Override
                            public void onSuccess() {
                                // 注销成功回调
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("callType","logout");
                                    json.put("sdkcode","0");
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("callType","logout");
                                    json.put("sdkcode","-1");
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                                // 注销失败回调
                            }
                        })
                .setSwitchAccountNotifier(
                        // 切换用户过程通知
                        new SwitchAccountNotifier() {
                            @Override
                            public void onCancel() {
                                // A cancel is reported with sdkcode "-2", which only this callback
                                // uses.
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("callType","switchAccount");
                                    json.put("sdkcode","-2");
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                            }

                            @Override
                            public void onSuccess(UserInfo userInfo) {
                                // Sends the same fields as a login success but with callType
                                // "switchAccount"; the static user is left unchanged.
                                if (userInfo != null) {
                                    String uid = userInfo.getUID();
                                    String username = userInfo.getUserName();
                                    String token = userInfo.getToken();
                                    try {
                                        JSONObject json = new JSONObject();
                                        json.put("UID",uid);
                                        json.put("username",username);
                                        json.put("token",token);
                                        json.put("callType","switchAccount");
                                        json.put("sdkcode","0");

                                        _instance.callJSNative(json.toString());
                                    } catch (JSONException e) {
                                    }
                                }
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                try {
                                    JSONObject json = new JSONObject();
                                    json.put("callType","switchAccount");
                                    json.put("sdkcode","-1");
                                    // As with login failures, "msg" holds the code rather than the
                                    // message text.
                                    json.put("msg", code);
                                    _instance.callJSNative(json.toString());
                                } catch (JSONException e) {
                                }
                                // 切换账号失败回调
                            }
                        })
                .setPayNotifier(
                        // 支付状态通知
                        new PayNotifier() {
                            @Override
                            public void onCancel(String orderID) {
                                // 取消支付回调
                            }

                            @Override
                            public void onFailed(String orderID, String code,
                                                 String msg) {
                                // 支付失败回调
                            }

                            @Override
                            public void onSuccess(String orderID,
                                                  String productCode, String extrasParams) {
                                // 支付成功回调
                            }
                        })
                .setExitNotifier(
                        // 退出过程通知
                        new ExitNotifier() {
                            // This is the only place the shown code finishes the activity, so
                            // every exit path ends here once the SDK confirms it.
                            @Override
                            public void onSuccess() {
                                _rootActivity.finish();// 退出游戏成功回调
                            }

                            @Override
                            public void onFailed(String code, String msg) {
                                // 退出游戏失败回调
                            }
                        });
    }

    /**
     * Must run after setRootView, because the SDK receives _rootActivity; the outcome arrives
     * through the InitNotifier.
     */
    public void init() {
            Sdk.getInstance().init(_rootActivity,
                    "YOUR_PRODUCT_CODE",
                    "YOUR_PRODUCT_KEY");
    }

    /**
     * runOnUiThread runs at once on the UI thread or posts to it otherwise, so the SDK login UI
     * always starts on the UI thread, whichever thread the request came from.
     */
    public void login() {
        _rootActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().login(_rootActivity);
            }
        });
    }

    public void logout() {
        _rootActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                User.getInstance().logout(_rootActivity);
            }
        });
    }

    /**
     * When the SDK provides its own exit dialog, the SDK exit is called directly. Otherwise a
     * local confirm dialog appears, and only the confirm button calls the SDK exit. Either way,
     * the activity closes through the ExitNotifier.
     */
    public void exit() {
        if (QuickSDK.getInstance().isShowExitDialog()) {
            // SDK提供退出框时调用SDK退出接口
            Sdk.getInstance().exit(_rootActivity);
        } else {
            new AlertDialog.Builder(_rootActivity)
                    .setTitle("退出")
                    .setMessage("是否退出游戏?")
                    .setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(
                                        DialogInterface dialogInterface, int i) {
                                    Sdk.getInstance().exit(_rootActivity);
                                }
                            }).setNegativeButton("取消", null).show();
        }
    }

    /**
     * Every key read below must be present in the message. getString throws JSONException for a
     * missing key; the exception is caught, and no payment starts. This method reads the server
     * name from "server_name", while setData reads "serverName".
     */
    public void pay(String message) {
//        message 是json格式
        try{
        JSONObject args = new JSONObject(message);
        String price = args.getString("price");
        String unitName = args.getString("unitName");
        String callBackInfo = args.getString("callBackInfo");
        String callBackUrl = args.getString("callBackUrl");
        String roleId = args.getString("roleId");
        String roleName = args.getString("roleName");
        String roleLevel = args.getString("roleLevel");
        String partyName = args.getString("partyName");
        String vip = args.getString("vip");
        String serverId = args.getString("serverId");
        String server_name = args.getString("server_name");
        String balance = args.getString("balance");
        String orderId = args.getString("orderId");
        String count = args.getString("count");
        String goodsId = args.getString("goodsId");

        GameRoleInfo gameRoleInfo = new GameRoleInfo();// 游戏角色信息
        gameRoleInfo.setServerID(serverId);// 所在服务器ID
        gameRoleInfo.setServerName(server_name);// 所在服务器名称
        gameRoleInfo.setGameRoleName(roleName);// 角色名称
        gameRoleInfo.setGameRoleID(roleId);// 角色ID
        gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
        gameRoleInfo.setVipLevel(vip);// 当前用户VIP等级
        gameRoleInfo.setGameBalance(balance);// 用户游戏币余额
        gameRoleInfo.setPartyName(partyName);// 当前角色所属帮派

        OrderInfo orderInfo = new OrderInfo();// 商品(充值)信息
        orderInfo.setCpOrderID(orderId);// 订单号
        orderInfo.setGoodsName(unitName);// 商品名称
        // count and price must be decimal integer strings: price "6" becomes amount 6.0, and count
        // "1" becomes 1. Integer.valueOf throws NumberFormatException for anything else, and the
        // JSONException handler does not catch it.
        orderInfo.setCount(Integer.valueOf(count));//购买数量
        orderInfo.setAmount(Integer.valueOf(price).doubleValue());//金额
        orderInfo.setGoodsID(goodsId);//商品的ID
        // callBackInfo is handed to the SDK as its pass-through parameter.
        orderInfo.setExtrasParams(callBackInfo);//透传参数

        // The payment result is reported later through the PayNotifier, not through a return
        // value.
        Payment.getInstance().pay(_rootActivity, orderInfo, gameRoleInfo);
        } catch (JSONException e) {
        }
    }

    /**
     * All 19 keys, including datatype, must be present. If any is missing, the caught
     * JSONException means the SDK call is skipped.
     */
    public void setData(String message) {
//        message 是json格式，datatype 为 createrole 或 levelup
        GameRoleInfo gameRoleInfo = new GameRoleInfo();
        try{
        JSONObject args = new JSONObject(message);
            String datatype = args.getString("datatype");
        String roleId = args.getString("roleId");
        String roleName = args.getString("roleName");
        String roleLevel = args.getString("roleLevel");
        String partyName = args.getString("partyName");
        String balance = args.getString("balance");
        String vip = args.getString("vip");
        String serverId = args.getString("serverId");
        String server_name = args.getString("serverName");
        String roleCTime = args.getString("roleCTime");
        String roleLevelMTime = args.getString("roleLevelMTime");
        String partyId = args.getString("partyId");
        String gender = args.getString("gender");
        String power = args.getString("power");
        String partyRoleId = args.getString("partyRoleId");
        String partyRoleName = args.getString("partyRoleName");
        String careerId = args.getString("careerId");
        String careerName = args.getString("careerName");
        String friendlist = args.getString("friendlist");

        gameRoleInfo.setServerID(serverId);// 所在服务器ID
        gameRoleInfo.setServerName(server_name);// 所在服务器名称
        gameRoleInfo.setGameRoleName(roleName);// 角色名称
        gameRoleInfo.setGameRoleID(roleId);// 角色ID
        gameRoleInfo.setGameBalance(balance);// 用户游戏币余额
        gameRoleInfo.setVipLevel(vip);// 当前用户VIP等级
        gameRoleInfo.setGameUserLevel(roleLevel);// 角色等级
        gameRoleInfo.setPartyName(partyName);// 当前角色所属帮派
        gameRoleInfo.setRoleCreateTime(roleCTime);// 游戏内角色创建的时间
        gameRoleInfo.setPartyId(partyId);// 工会ID
        gameRoleInfo.setGameRoleGender(gender);// 性别
        gameRoleInfo.setGameRolePower(power);// 角色战力
        gameRoleInfo.setPartyRoleId(partyRoleId);// 同盟会ID
        gameRoleInfo.setPartyRoleName(partyRoleName);// 同盟职位
        gameRoleInfo.setProfessionId(careerId);// 职业ID
        gameRoleInfo.setProfession(careerName);// 职业名称
        gameRoleInfo.setFriendlist(friendlist);// 好友关系

        // datatype selects the flag passed to the SDK: "createrole" passes true and "levelup"
        // passes false. Any other value builds the role info but never sends it.
        if (datatype.equals("createrole")) {
            User.getInstance().setGameRoleInfo(_rootActivity, gameRoleInfo, true);//角色创建
        }else if(datatype.equals("levelup")){
            User.getInstance().setGameRoleInfo(_rootActivity, gameRoleInfo, false);//角色升级
        }
        } catch (JSONException e) {
        }
    }

    /**
     * Runs after setRootView, since it passes _rootActivity. It also sets the SDK's landscape flag
     * to false.
     */
    protected void onCreate() {
        Sdk.getInstance().onCreate(_rootActivity);
        QuickSDK.getInstance().setIsLandScape(false);
    }

    /**
     * Like the other lifecycle forwarders below, this passes the activity stored by setRootView to
     * the matching SDK call; MainActivity calls each one after its own super call.
     */
    protected void onStart() {
        Sdk.getInstance().onStart(_rootActivity);
    }

    protected void onRestart() {
        Sdk.getInstance().onRestart(_rootActivity);
    }

    protected void onPause() {
        Sdk.getInstance().onPause(_rootActivity);
    }

    protected void onResume() {
        Sdk.getInstance().onResume(_rootActivity);
    }

    protected void onStop() {
        Sdk.getInstance().onStop(_rootActivity);
    }

    protected void onDestroy() {
        Sdk.getInstance().onDestroy(_rootActivity);
    }

    /**
     * Unlike the other forwarders, this one passes only the intent and not the activity.
     */
    protected void onNewIntent(Intent intent) {
        Sdk.getInstance().onNewIntent(intent);
    }

    /**
     * Forwards every activity result, so SDK screens started for a result get their replies.
     */
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Sdk.getInstance().onActivityResult(_rootActivity, requestCode, resultCode, data);
    }

    public void setRoleData(String message) {
    }
}
