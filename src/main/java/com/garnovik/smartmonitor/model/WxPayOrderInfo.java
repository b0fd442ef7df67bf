/*
 * Carries one WeChat payment order as Gson reads it from the server reply; every value, the
 * timestamp included, is kept as a String exactly as sent. It is Serializable, so an instance can
 * be put whole into an Intent extra or Bundle.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 微信付款订单信息: the signed fields handed to the WeChat SDK, and the merchant's own trade number.
 */
public class WxPayOrderInfo implements Serializable {

    @SerializedName("appid")
    private String appid;
    @SerializedName("partnerid")
    private String partnerid;
    @SerializedName("prepayid")
    private String prepayid;
    /**
     * The JSON key is packageValue, not package, so the reply must use that spelling for this
     * field to be filled.
     */
    @SerializedName("packageValue")
    private String packageValue;
    @SerializedName("noncestr")
    private String noncestr;
    @SerializedName("timestamp")
    private String timestamp;
    @SerializedName("sign")
    private String sign;
    @SerializedName("merchantOutTradeNo")
    private String merchantOutTradeNo;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageValue() {
        return packageValue;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }

    public String getMerchantOutTradeNo() {
        return merchantOutTradeNo;
    }
}
