// Stand-in for the QuickSDK framework's Payment: no order server here, so the channel's pay
// adapter gets an empty SDK order id and the product code.
package com.quicksdk;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.utility.AppConfig;

public class Payment {
    private static final Payment instance = new Payment();

    public static Payment getInstance() {
        return instance;
    }

    public void pay(Activity activity, OrderInfo orderInfo, GameRoleInfo roleInfo) {
        QuickSDK.getInstance().adapters().adtPay()
                .pay(activity, "", AppConfig.getInstance().getProductCode(), orderInfo, roleInfo);
    }
}
