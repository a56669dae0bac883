// Stand-in for the QuickSDK framework's OrderInfo: the order the game pays for, as plain fields.
package com.quicksdk.entity;

public class OrderInfo {
    private String cpOrderId;
    private String goodsName;
    private int count;
    private double amount;
    private String goodsId;
    private String extrasParams;

    public String getCpOrderID() {
        return cpOrderId;
    }

    public void setCpOrderID(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setGoodsID(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getExtrasParams() {
        return extrasParams;
    }

    public void setExtrasParams(String extrasParams) {
        this.extrasParams = extrasParams;
    }
}
