/*
 * Carries a payment order as two strings, the order body and a merchant trade number. Gson reads
 * them from the JSON keys named in the annotations.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 支付宝付款订单信息
 */
public class AlipayOrderInfo implements Serializable{

    /**
     * Both fields stay null until a setter or Gson fills them.
     */
    @SerializedName("body")
    private String body;
    @SerializedName("merchantOutTradeNo")
    private String merchantOutTradeNo;

    public String getBody() {
        return body;
    }

    public String getMerchantOutTradeNo() {
        return merchantOutTradeNo;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setMerchantOutTradeNo(String merchantOutTradeNo) {
        this.merchantOutTradeNo = merchantOutTradeNo;
    }
}
