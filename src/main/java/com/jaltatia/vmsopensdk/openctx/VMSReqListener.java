package com.jaltatia.vmsopensdk.openctx;

/**
 * Receives the response of an asynchronous SDK request, on an SDK thread.
 */
public interface VMSReqListener<T> {
    int callBack(VMSSDKResponse<T> response);
}
