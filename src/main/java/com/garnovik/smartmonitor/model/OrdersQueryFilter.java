/*
 * Carries one order query condition: a field name, an operate value that defaults to eq, and a
 * String value. Constants name the accepted fields and the date and trade status codes.
 */
package com.garnovik.smartmonitor.model;

import com.google.gson.annotations.SerializedName;

//订单的查询条件
public class OrdersQueryFilter {

    //订单编号
    public static final String FIELD_ORDER_NUMBER="orderNumber";
    //订单日期条件
    public static final String FIELD_DATE_CONDITION="dateCondition";
    //交易状态
    public static final String FIELD_TRADE_STATUS="tradeStatus";

    public static final int  DATE_CONDITION_0=0;
    //一周内
    public static final int  DATE_CONDITION_1=1;
    //一个月内
    public static final int  DATE_CONDITION_2=2;
    //三个月内
    public static final int  DATE_CONDITION_3=3;
    //半年内
    public static final int  DATE_CONDITION_4=4;
    //一年内
    public static final int  DATE_CONDITION_5=5;
    //两年内
    public static final int  DATE_CONDITION_6=6;

    //未支付
    public static final int TRADE_STATUS_1 = 1;
    //支付成功
    public static final int TRADE_STATUS_2 = 2;
    //交易关闭
    public static final int TRADE_STATUS_3 = 3;
    //部分退款
    public static final int TRADE_STATUS_4 = 4;

    @SerializedName(value = "fieldName")
    private String fieldName;
    /**
     * eq is also set when Gson builds the object through the implicit no-argument constructor, so
     * JSON without an operate key keeps eq.
     */
    @SerializedName(value = "operate")
    private String operate = "eq";
    /**
     * value is a String, so the int codes must be converted first. For example,
     * setValue(String.valueOf(DATE_CONDITION_2)) stores "2", to be paired with
     * FIELD_DATE_CONDITION as the fieldName.
     */
    @SerializedName(value = "value")
    private String value;

    public String getFieldName() {
        return fieldName;
    }

    public String getOperate() {
        return operate;
    }

    public String getValue() {
        return value;
    }

    public void setFieldName(String fieldName) {
        this.fieldName = fieldName;
    }

    public void setOperate(String operate) {
        this.operate = operate;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
