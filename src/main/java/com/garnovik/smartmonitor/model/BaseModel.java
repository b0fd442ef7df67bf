/*
 * Generic reply envelope with public code, payload, message and request id fields.
 */
package com.garnovik.smartmonitor.model;

public class BaseModel<T> {
    public String code;
    public T data;
    public String message;
    public String requestId;
    public static final String CODE_SUCCESS = "00";
}
