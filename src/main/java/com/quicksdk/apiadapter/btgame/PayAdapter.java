/*
 * Turns a framework payment request into a channel payment and reports the outcome through
 * QuickSDK's pay notifier. pay stores the order in the singleton, builds channel parameters from
 * the order, the checked role data and the logged-in user's token and name, then starts the
 * channel payment, whose success, failure and cancel callbacks map onto paySuccessed, payFailed
 * and payCanceled. Those result methods read the stored order. charge is empty and getPayParams
 * returns null.
 */
package com.quicksdk.apiadapter.btgame;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IPayAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.ex.ExCollector;
import com.quicksdk.ex.ExNode;
import com.quicksdk.utility.AppConfig;
import com.zqhy.sdk.callback.PayCallBack;
import com.zqhy.sdk.model.PayParams;
import com.zqhy.sdk.platform.BtGameSDKApi;

public class PayAdapter implements IPayAdapter {

	private String logTag = ActivityAdapter.logTag;

	/**
	 * Set by each pay call and read by the result callbacks; a new pay overwrites the previous
	 * order.
	 */
	private String sdkOrderId;
	private OrderInfo orderInfo;
	
	private static class AdapterHolder {
		static PayAdapter instance = new PayAdapter();
	}

	public static PayAdapter getInstance() {
		return AdapterHolder.instance;
	}

	public String getCallbackURL() {
		StringBuilder builder = new StringBuilder();
		builder.append("http://callback.sdk.quicksdk.net/callback/").append(
				AppConfig.getInstance().getChannelType()).append("/").append(
				AppConfig.getInstance().getProductCode());
		return builder.toString();
	}

	/**
	 * Prefixes the count only when it isn't 1: count 1 with goods Gold gives Gold, count 3 gives
	 * 3Gold.
	 */
	public String getGoodsDes() {
		StringBuilder builder = new StringBuilder();
		builder.append(orderInfo.getCount() == 1 ? "" : orderInfo.getCount())
				.append(orderInfo.getGoodsName());// 商品数量+商品名称；
		return builder.toString();
	}

	/**
	 * Prefers the framework order id and falls back to the game's own order id when that is null
	 * or empty.
	 */
	public String getOrderId() {
		return TextUtils.isEmpty(sdkOrderId) ? orderInfo.getCpOrderID()
				: sdkOrderId;
	}

	@Override
	public String getPayParams() {
		return null;
	}

	@Override
	public void pay(Activity activity, String sdkOrderID, String productCode,
			OrderInfo orderInfo, GameRoleInfo gameRoleInfo) {
		Log.d(logTag, "pay");
		if (orderInfo == null) {
			Log.e(logTag, "pay orderInfo is null error, return");
			payFailed("没有订单信息");
			return;
		}
		// Stored before building params because getOrderId and the later callbacks read these
		// fields.
		this.sdkOrderId = sdkOrderID;
		this.orderInfo = orderInfo;
		
		try{
		CheckGameRoleInfo.setGameRoleInfo(gameRoleInfo);
		
		PayParams payParams = new PayParams();
		payParams.setServerid(CheckGameRoleInfo.getServerID());
		payParams.setAmount((float) orderInfo.getAmount());
		payParams.setToken(UserAdapter.getInstance()
				.getUserInfo(activity).getChannelToken());
		payParams.setUsername(UserAdapter.getInstance().getUserInfo(activity)
				.getUserName());
		// The order id from getOrderId travels in the extension field of the channel payment.
		payParams.setExtendsinfo(getOrderId());
		payParams.setServername(CheckGameRoleInfo.getServerName());
		payParams.setRole_id(CheckGameRoleInfo.getGameRoleID());
		payParams.setRole_name(CheckGameRoleInfo.getGameRoleName());
		payParams.setProduct_name(orderInfo.getGoodsName());
		

		BtGameSDKApi.getInstance().pay(activity, payParams,
				new PayCallBack() {				
					@Override
					public void onPaySuccess(String message) {
						paySuccessed();
					}
					
					@Override
					public void onPayFailure(String message) {
						payFailed(message);
					}
					
					@Override
					public void onPayCancel() {
						payCanceled();
					}
				});
		}catch (Exception e) {
			// Any exception while building params or starting the payment is reported under the
			// pay node and turned into a failure callback.
			ExCollector.reportError(e, ExNode.PAY);
			payFailed(e);
		}
	}

	public void payCanceled() {
		Log.d(logTag, "pay canceled");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onCancel(orderInfo.getCpOrderID());
		}
	}

	/**
	 * A null message is sent as empty text, and without a stored order the game order id is sent
	 * empty.
	 */
	public void payFailed(String message) {
		Log.e(logTag, "pay failed: " + message);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			if (message == null) {
				message = "";
			}
			// no order has been stored yet when pay is called without order info
			String cpOrderId = orderInfo == null ? "" : orderInfo.getCpOrderID();
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(cpOrderId, message, "");
		}
	}

	public void payFailed(Throwable e) {
		Log.e(logTag, "pay failed");
		SdkAdapter.printThrowableInfo(e);
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier()
					.onFailed(orderInfo.getCpOrderID(), e.getMessage(), "");
		}
	}

	/**
	 * Reports the framework order id, the game's order id and the order's extra params.
	 */
	public void paySuccessed() {
		Log.d(logTag, "pay success");
		if (QuickSDK.getInstance().getPayNotifier() != null) {
			QuickSDK.getInstance().getPayNotifier().onSuccess(sdkOrderId,
					orderInfo.getCpOrderID(), orderInfo.getExtrasParams());
		}
	}

	@Override
	public void charge(Activity activity, OrderInfo orderInfo,
			GameRoleInfo gameRoleInfo) {
	
	}
}
